/*
 * Loads the installation-location decode payload either from mock data or from the versioned REST
 * endpoint using the token-authenticated Retrofit client. strategyType gives the base repository's
 * executeStrategy 2 in mock mode and 4 otherwise. fromMock and fromWS both return the payload type
 * that the command checks afterwards.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.decode_installation_locations;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseRepository;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingErrorType;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit.BaseRetrofitRequest;

import retrofit2.Response;

class DecodeInstallationLocationsRepository extends BaseRepository<DecodeInstallationLocationsBody, DecodeInstallationLocationsPayload> {

    DecodeInstallationLocationsRepository(ProjectActivity activity, int rscErrorMessage, ITaskResult<DecodeInstallationLocationsPayload> iTaskResult) {
        super(activity, rscErrorMessage, iTaskResult);
    }

    @Override
    protected int strategyType() {
        if (MockUtils.INSTANCE.isMockEnable(activity)) {
            return 2;
        } else {
            return 4;
        }
    }

    @Override
    protected DecodeInstallationLocationsPayload fromMock(DecodeInstallationLocationsBody body) throws Exception {
        // Mock data is parsed only after a fixed 250 ms pause.
        Thread.sleep(250);
        return mockParse(DecodeInstallationLocationsPayload.class);
    }

    @Override
    protected DecodeInstallationLocationsPayload fromWS(DecodeInstallationLocationsBody body) throws Exception {
        Response<DecodeInstallationLocationsPayload> response = null;

        // MethodVersionUtils fills the {version} placeholder of the path. Any exception thrown
        // while building or executing the call is only logged here, which leaves response null.
        try {
            response = BaseRetrofitRequest.getRestRetrofitWithToken(activity)
                    .executeDecodeInstallationLocations(MethodVersionUtils.getMethodVersion(activity, "{version}/ordensservicos/getLocaisInst"))
                    .execute();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }

        // A null response therefore means the call threw. The message falls back to
        // decode_installation_location_error when rscErrorMessage is 0, and uses the caller's
        // resource otherwise.
        if (response == null) {
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.decode_installation_location_error));
        }
        // Retrofit's isSuccessful is false outside 2xx. responseHandle turns such a response into
        // the exception thrown here.
        if (!response.isSuccessful()) {
            throw responseHandle(response);
        }

        // The body can be null even on success, and the command reports that case as an error.
        return response.body();
    }
}
