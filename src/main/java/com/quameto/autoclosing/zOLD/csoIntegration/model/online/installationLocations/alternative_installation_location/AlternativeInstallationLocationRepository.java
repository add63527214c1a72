/*
 * Supplies alternative installation locations for AlternativeInstallationLocationCommand, either
 * from mockParse or from a Retrofit call that takes the work order number and item id from the
 * body. strategyType returns 2 or 4 from the same mock flag that the command checks. fromWS turns
 * missing and unsuccessful responses into exceptions.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location;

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

class AlternativeInstallationLocationRepository extends BaseRepository<AlternativeInstallationLocationBody, AlternativeInstallationLocationsPayload> {


    AlternativeInstallationLocationRepository(ProjectActivity activity, int errorMessage, ITaskResult<AlternativeInstallationLocationsPayload> iTaskResult) {
        super(activity, errorMessage, iTaskResult);
    }

    @Override
    protected int strategyType() {
        // 2: offline (mock), 4: realtime
        if (MockUtils.INSTANCE.isMockEnable(activity))
            return 2;
        else
            return 4;
    }

    @Override
    protected AlternativeInstallationLocationsPayload fromMock(AlternativeInstallationLocationBody body) throws Exception {
        // Waits 250 ms, then lets the base class's mockParse build the payload from its class; the
        // body's values are not used.
        Thread.sleep(250);
        return mockParse(AlternativeInstallationLocationsPayload.class);
    }

    @Override
    protected AlternativeInstallationLocationsPayload fromWS(AlternativeInstallationLocationBody body) throws Exception {
        // Uses getRestRetrofitWithToken and sends woNumber and itemId as separate arguments, which
        // may be null because the body holds boxed Integers. Retrofit's execute runs the call
        // synchronously.
        Response<AlternativeInstallationLocationsPayload> response = BaseRetrofitRequest.getRestRetrofitWithToken(activity)
                .executeAlternativeLocations(MethodVersionUtils.getMethodVersion(activity, "{version}/ordensservicos/locaisAlternativo"), body.getWoNumber(), body.getItemId())
                .execute();

        // With rscErrorMessage 0 the text comes from
        // R.string.device_setup_error_alternative_locations; otherwise it comes from the given
        // resource.
        if (response == null)
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.device_setup_error_alternative_locations));

        else if (!response.isSuccessful())
            throw responseHandle(response);

        // Only a successful response gets here, and its body is returned even when null; the
        // command then rejects a null result.
        return response.body();
    }
}
