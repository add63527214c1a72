/*
 * Loads installation-location switch reasons either from mock data after a 250 ms pause or from
 * the versioned REST endpoint through the token-authenticated Retrofit client. strategyType
 * returns 2 in mock mode and 4 otherwise for the base repository's executeStrategy. Errors are
 * raised as exceptions rather than returned.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason;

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

class InstallationLocationSwitchReasonRepository extends BaseRepository<InstallationLocationSwitchReasonBody, InstallationLocationSwitchReasonsPayload> {

    InstallationLocationSwitchReasonRepository(ProjectActivity activity, int rscErrorMessage, ITaskResult<InstallationLocationSwitchReasonsPayload> iTaskResult) {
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
    protected InstallationLocationSwitchReasonsPayload fromMock(InstallationLocationSwitchReasonBody body) throws Exception {
        Thread.sleep(250);
        return mockParse(InstallationLocationSwitchReasonsPayload.class);
    }

    @Override
    protected InstallationLocationSwitchReasonsPayload fromWS(InstallationLocationSwitchReasonBody body) throws Exception {
        // No try/catch surrounds this call, so an exception from execute() leaves fromWS at once
        // and reaches the command's onAnyError as it is. The {version} placeholder is resolved
        // first by MethodVersionUtils.
        Response<InstallationLocationSwitchReasonsPayload> response = BaseRetrofitRequest.getRestRetrofitWithToken(activity)
                .executeInstallationLocationSwitchReason(MethodVersionUtils.getMethodVersion(activity, "{version}/ordensservicos/motivoTrocaLocal")).execute();
        if (response == null) {
            // When rscErrorMessage is 0, the message falls back to
            // wo_info_installation_location_switch_reasons_failed.
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.wo_info_installation_location_switch_reasons_failed));
        }
        // Non-2xx responses become the exception built by responseHandle.
        if (!response.isSuccessful()) {
            throw responseHandle(response);
        }
        // The body may be null or an empty list, and the command rejects both.
        return response.body();
    }
}
