/*
 * Fetches the event-test payload for EventTestCommand, either from mock data or from the REST
 * endpoint, chosen by the mock flag. The live call looks up the method version of the
 * realizarTestes endpoint. It passes the body's semicolon-joined device ids as a separate argument
 * beside the body, and turns an unsuccessful response into an exception through responseHandle.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.event_test;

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

public class EventTestRepository extends BaseRepository<EventTestBody, EventTestPayload> {
    EventTestRepository(ProjectActivity activity, int rscErrorMessage, ITaskResult<EventTestPayload> iTaskResult) {
        super(activity, rscErrorMessage, iTaskResult);
    }

    @Override
    protected int strategyType() {
        int type;
        if (MockUtils.INSTANCE.isMockEnable(activity)) {
            type = 2;
        } else {
            type = 4;
        }
        return type;
    }

    @Override
    protected EventTestPayload fromMock(EventTestBody body) throws Exception {
        Thread.sleep(250); //Simula delay
        // After a 250 ms pause it returns what mockParse gives for EventTestPayload, unlike the
        // save-setup mock, which returns an empty payload.
        return mockParse(EventTestPayload.class);
    }

    @Override
    protected EventTestPayload fromWS(EventTestBody body) throws Exception {
        final Integer methodVersion = MethodVersionUtils.getMethodVersion(activity, "{version}/fechamentosordensservicos/realizarTestes");
        Call<EventTestPayload> call = BaseRetrofitRequest.getRestRetrofitWithTokenNoResponse(activity).executeEventTest(methodVersion, body.getDeviceIds(), body);
        Response<EventTestPayload> response = call.execute();
        EventTestPayload payload;
        // A null Response becomes an AutoClosingException of the no-body error type. Its message
        // uses the caller's resource, or the generic test-event error string when that resource is
        // 0.
        if (response != null) {
            if (response.isSuccessful()) {
                payload = response.body();
            } else {
                throw responseHandle(response);
            }
        } else {
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.test_event_command_error));
        }
        return payload;
    }
}
