/*
 * Sends a password recovery request for a cpf and cnpj, or reads a bundled mock when the mock flag
 * is on. strategyType returns the code that picks the source. fromWS calls the versioned recovery
 * path through the Retrofit client without a token, and passes a token built from fixed strings
 * with the two ids. The call runs synchronously, and failures become exceptions.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword;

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

import retrofit2.Call;
import retrofit2.Response;

class ForgotPasswordRepository extends BaseRepository<ForgotPasswordBody, ForgotPasswordPayload> {

    ForgotPasswordRepository(ProjectActivity activity, int messageError, ITaskResult<ForgotPasswordPayload> iTaskResult) {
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
    protected ForgotPasswordPayload fromMock(ForgotPasswordBody body) throws Exception {
        // Blocks the calling thread for 250 ms before parsing the mock response.
        Thread.sleep(250);

        ForgotPasswordPayload mockWeb = mockParse(ForgotPasswordPayload.class);
        return mockWeb;
    }

    @Override
    protected ForgotPasswordPayload fromWS(ForgotPasswordBody body) throws Exception {
        // The token argument comes from TokenUtils with two fixed strings, not from a logged-in
        // session, because this request is made through getRestRetrofit.
        Call<ForgotPasswordPayload> call = BaseRetrofitRequest.getRestRetrofit(activity).executeRestorePassword(
                MethodVersionUtils.getMethodVersion(activity,
                        "{version}/login/recuperarsenha"),
                TokenUtils.generateUpperCaseToken("stringqualquer", "stringqualquer"),
                body.getCpf(), body.getCnpj());

        Response<ForgotPasswordPayload> response = call.execute();
        // With no response, the error text falls back to forgot_password_failed when
        // rscErrorMessage is 0.
        if (response == null) {
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage != 0 ?
                    rscErrorMessage
                    : R.string.forgot_password_failed));
        } else if (response.isSuccessful()) {
            // The body may be null on success; the command then raises a user message.
            return response.body();
        } else {
            // Responses that are not successful become the exception from responseHandle, which is
            // thrown.
            throw responseHandle(response);
        }
    }
}
