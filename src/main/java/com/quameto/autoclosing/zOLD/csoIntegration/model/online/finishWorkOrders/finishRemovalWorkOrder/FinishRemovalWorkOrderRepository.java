/*
 * Performs the finish-removal request for a FinishRemovalWorkOrderBody, either returning an empty
 * payload after a short delay in mock mode or calling the web service through Retrofit. Errors
 * from the service come out as thrown exceptions, not as payload fields.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder;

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

public class FinishRemovalWorkOrderRepository
        extends BaseRepository<FinishRemovalWorkOrderBody, FinishRemovalWorkOrderPayload> {

    FinishRemovalWorkOrderRepository(ProjectActivity activity, int rscErrorMessage,
                                     ITaskResult<FinishRemovalWorkOrderPayload> iTaskResult) {
        super(activity, rscErrorMessage, iTaskResult);
    }

    /**
     * Returns 2 when mock mode is enabled for the activity and 4 otherwise; the same MockUtils
     * check picks the thread in FinishRemovalWorkOrderCommand.
     */
    @Override
    protected int strategyType() {
        if (MockUtils.INSTANCE.isMockEnable(activity)) {
            return 2;
        }
        return 4;
    }

    @Override
    protected FinishRemovalWorkOrderPayload fromMock(FinishRemovalWorkOrderBody body) throws Exception {
        // Blocks the calling thread for 250 ms; the returned payload has no fields set.
        Thread.sleep(250);
        FinishRemovalWorkOrderPayload mock = new FinishRemovalWorkOrderPayload();
        return mock;
    }

    @Override
    protected FinishRemovalWorkOrderPayload fromWS(FinishRemovalWorkOrderBody body) throws Exception {
        // The endpoint path keeps a {version} placeholder that MethodVersionUtils.getMethodVersion
        // resolves for the activity; execute() runs the call synchronously on the current thread.
        Response<FinishRemovalWorkOrderPayload> response = BaseRetrofitRequest
                .getRestRetrofitWithTokenNoResponse(activity)
                .executeFinishRemovalWorkOrder(MethodVersionUtils.getMethodVersion(activity,
                        "{version}/fechamentosordensservicos/fechamentoOrdemServicoRetirada"), body).execute();

        if (response == null) {
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.errors_closing));
        }

        // isSuccessful covers HTTP 200 to 299; the body can be null when the server sends none.
        if (response.isSuccessful()) {
            return response.body();
        }

        // Any other status becomes the exception that responseHandle builds, and it is thrown
        // here.
        throw responseHandle(response);
    }
}
