/*
 * Produces the result of finishing a work order for FinishWorkOrderCommand, either as an empty
 * fake payload or from a Retrofit call. strategyType reports 2 or 4 from the same mock flag that
 * the command checks, and fromMock and fromWS each build the payload from one source. fromWS turns
 * a missing or unsuccessful response into an exception instead of returning it.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder;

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

public class FinishWorkOrderRepository extends BaseRepository<FinishWorkOrderBody, FinishWorkOrderPayload> {


    FinishWorkOrderRepository(ProjectActivity activity, int errorMessage, ITaskResult<FinishWorkOrderPayload> iTaskResult) {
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
    protected FinishWorkOrderPayload fromMock(FinishWorkOrderBody body) throws Exception {
        // Waits 250 ms before returning an empty payload; the body is not read.
        Thread.sleep(250);

        return new FinishWorkOrderPayload();
    }

    @Override
    protected FinishWorkOrderPayload fromWS(FinishWorkOrderBody body) throws Exception {
        // The path with its {version} placeholder goes through MethodVersionUtils first, and
        // Retrofit's execute runs the call synchronously on the current thread.
        Response<FinishWorkOrderPayload> response = BaseRetrofitRequest.getRestRetrofitWithTokenNoResponse(activity)
                .executeFinishWorkOrder(MethodVersionUtils.getMethodVersion(activity, "{version}/fechamentosordensservicos/fechamentoOrdemServico"), body)
                .execute();

        // The error text falls back only when no message resource was given: rscErrorMessage 0
        // gives R.string.errors_closing, while a nonzero id gives that id's string.
        if (response == null)
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.errors_closing));

        else if (!response.isSuccessful())
            throw responseHandle(response);

        // Reached only for a successful response, whose body is returned as is.
        return response.body();
    }
}
