/*
 * Gets a NewPasswordPayload either from a bundled mock or from the change-password web service;
 * strategyType makes the choice from the mock setting. fromMock waits briefly and returns the
 * parsed mock unchanged. fromWS authenticates with the old password, sends the new one and turns a
 * failed or missing response into an exception.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword;

import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.utils.TokenUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseRepository;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingErrorType;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit.BaseRetrofitRequest;

import retrofit2.Response;

class NewPasswordRepository extends BaseRepository<NewPasswordBody, NewPasswordPayload> {

    NewPasswordRepository(ProjectActivity activity, int rscErrorMessage, ITaskResult<NewPasswordPayload> iTaskResult) {
        super(activity, rscErrorMessage, iTaskResult);
    }

    @Override
    protected int strategyType() {
        // Returns 2 when mock mode is on and 4 otherwise; BaseRepository interprets these codes.
        if(MockUtils.INSTANCE.isMockEnable(activity)) {
            return 2;
        }
        return 4;
    }

    @Override
    protected NewPasswordPayload fromMock(NewPasswordBody body) throws Exception {
        // Blocks the calling thread for 250 ms, so the mock behaves like a slow network call.
        Thread.sleep(250);
        return mockParse(NewPasswordPayload.class);
    }

    @Override
    protected NewPasswordPayload fromWS(NewPasswordBody body) throws Exception {
        // The token comes from the username and old password; the new password is passed
        // separately, and the endpoint template holds a {password} placeholder. execute blocks
        // until the server answers.
        Response<NewPasswordPayload> response = BaseRetrofitRequest.getRestRetrofit(activity)
                .executeChangePassword(
                        MethodVersionUtils.getMethodVersion(activity,"{version}/login/alterarsenha/{password}"),
                        TokenUtils.generateUpperCaseToken(body.getUsername(), body.getOldPassword()),
                        body.getNewPassword())
                .execute();

        if (response != null) {
            if (response.isSuccessful()) {
                // A successful response can carry a null body, which the command then reports as
                // an error.
                return response.body();
            } else {
                // Responses outside the 2xx range are turned into an exception by responseHandle
                // and thrown here.
                throw responseHandle(response);
            }
        } else {
            // Uses the caller's message resource, or R.string.new_password_failed when that
            // resource id is 0.
            throw new AutoClosingException(
                    AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.new_password_failed)
            );
        }
    }

}
