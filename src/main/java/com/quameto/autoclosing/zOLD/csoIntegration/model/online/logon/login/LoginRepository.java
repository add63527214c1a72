/*
 * Gets a LoginPayload either from a bundled mock or from the login web service; strategyType makes
 * the choice from the mock setting. fromMock waits briefly, parses a mock payload and sets its
 * reset-password flag at random. fromWS calls the versioned login endpoint synchronously and turns
 * a failed or missing response into an exception.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login;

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

import java.util.Random;

import retrofit2.Response;

class LoginRepository extends BaseRepository<LoginBody, LoginPayload> {

    LoginRepository(ProjectActivity activity, int rscErrorMessage, ITaskResult<LoginPayload> iTaskResult) {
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
    protected LoginPayload fromMock(LoginBody body) throws Exception {
        // Blocks the calling thread for 250 ms, so the mock behaves like a slow network call.
        Thread.sleep(250);

        LoginPayload payload = mockParse(LoginPayload.class, "mocks/payloads_old/");
        // nextInt(30) returns 0 to 29, so the flag is true for one value in 30, about one mock
        // login in thirty.
        payload.setResetPassword((new Random().nextInt(30)) == 0);

        return payload;
    }

    @Override
    protected LoginPayload fromWS(LoginBody body) throws Exception {
        // The token is built from the username and password, and both are also sent as arguments;
        // execute blocks the current thread until the server answers.
        Response<LoginPayload> response = BaseRetrofitRequest.getRestRetrofit(activity)
                .executeLogin(
                        MethodVersionUtils.getMethodVersion(activity,"{version}/login/login"),
                        TokenUtils.generateUpperCaseToken(body.getUsername(), body.getPassword()),
                        body.getUsername(), body.getPassword())
                .execute();

        if (response != null) {
            if (response.isSuccessful()) {
                // Retrofit can return a null body on success, and the command then reports that as
                // an error.
                return response.body();
            } else {
                // Responses outside the 2xx range are turned into an exception by responseHandle
                // and thrown here.
                throw responseHandle(response);
            }
        } else {
            // Uses the caller's message resource, or R.string.login_failed when that resource id
            // is 0.
            throw new AutoClosingException(
                    AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.login_failed));
        }
    }

}
