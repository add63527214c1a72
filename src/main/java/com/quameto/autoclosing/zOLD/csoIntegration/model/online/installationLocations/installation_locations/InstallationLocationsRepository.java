/*
 * Loads the installation locations of one work order, either from a bundled mock or from the REST
 * service. strategyType returns the code that picks the source, based on the mock flag. fromWS
 * fills in a versioned path, sends the work order number through the client that carries a token,
 * and runs the Retrofit call synchronously on the current thread. Failures become
 * AutoClosingException or the exception built by responseHandle.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations;

import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseRepository;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingErrorType;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit.BaseRetrofitRequest;

import retrofit2.Call;
import retrofit2.Response;

class InstallationLocationsRepository extends BaseRepository<InstallationLocationsBody, InstallationLocationsPayload> {

    InstallationLocationsRepository(ProjectActivity activity, int messageError, ITaskResult<InstallationLocationsPayload> iTaskResult) {
        super(activity, messageError, iTaskResult);
    }

    @Override
    protected int strategyType() {
        // 2 = mock, 4 = web service
        if (MockUtils.INSTANCE.isMockEnable(activity)) {
            return 2;
        } else {
            return 4;
        }
    }

    @Override
    protected InstallationLocationsPayload fromMock(InstallationLocationsBody body) throws Exception {
        // Blocks the calling thread for 250 ms before the mock data is parsed.
        Thread.sleep(250);

        InstallationLocationsPayload mockWeb = mockParse(InstallationLocationsPayload.class);
        return mockWeb;
    }

    @Override
    protected InstallationLocationsPayload fromWS(InstallationLocationsBody body) throws Exception {
        // This request uses the Retrofit client with a token, unlike password recovery; the
        // {version} part of the path comes from MethodVersionUtils.
        Call<InstallationLocationsPayload> call = BaseRetrofitRequest.getRestRetrofitWithToken(activity).executeInstallationLocations(
                MethodVersionUtils.getMethodVersion(activity,
                        "{version}/ordensservicos/locais/{numOS}"),
                body.getWoNumber());

        Response<InstallationLocationsPayload> response = call.execute();
        // With no response, the error text is the caller's message resource, or the
        // installation-locations default when rscErrorMessage is 0.
        if (response == null) {
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage != 0 ?
                    rscErrorMessage
                    : R.string.wo_info_error_installation_locations));
        } else if (response.isSuccessful()) {
            // A successful call may still have a null body; the command turns that into a user
            // message.
            return response.body();
        } else {
            // Any response that is not successful becomes an exception from responseHandle and is
            // thrown, never returned.
            throw responseHandle(response);
        }
    }
}
