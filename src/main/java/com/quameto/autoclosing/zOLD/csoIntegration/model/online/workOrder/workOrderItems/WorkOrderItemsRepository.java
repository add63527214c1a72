/*
 * Loads a WorkOrderItemsPayload for a work order number through the BaseRepository flow, which
 * picks the mock source or the web service from strategyType. fromWS makes a blocking Retrofit
 * call to a version-resolved items endpoint, returns the parsed body on success, and turns any
 * other outcome into a thrown exception.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems;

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

class WorkOrderItemsRepository extends BaseRepository<WorkOrderItemsBody, WorkOrderItemsPayload> {

    WorkOrderItemsRepository(ProjectActivity activity, int errorMessage, ITaskResult<WorkOrderItemsPayload> result) {
        super(activity, errorMessage, result);
    }

    @Override
    protected int strategyType() {
        // Returns 2 when MockUtils reports mocking enabled for this activity, otherwise 4;
        // BaseRepository decides what each value selects.
        if (MockUtils.INSTANCE.isMockEnable(activity)) {
            return 2;
        }
        return 4;
    }

    @Override
    protected WorkOrderItemsPayload fromMock(WorkOrderItemsBody body) throws Exception{
        // Waits 250 ms, then parses mock data into the payload class; the request body is not
        // used.
        Thread.sleep(250);
        return mockParse(WorkOrderItemsPayload.class);
    }

    @Override
    protected WorkOrderItemsPayload fromWS(WorkOrderItemsBody body) throws Exception{
        // execute() runs the request synchronously and blocks the calling thread until the
        // response arrives.
        Response<WorkOrderItemsPayload> response = BaseRetrofitRequest
                .getRestRetrofitWithToken(activity)
                .executeWorkOrderItems(MethodVersionUtils.getMethodVersion(activity, "{version}/ordensservicos/ordemservicoitens/{numOS}"), body.getWoNumber())
                .execute();

        if (response != null) {
            // isSuccessful covers only 2xx codes; even then the returned body can be null.
            if (response.isSuccessful()) {
                return response.body();
            } else {
                throw responseHandle(response);
            }
        } else {
            // A null response fails with a no-body error, using the error message resource passed
            // in when it is nonzero and the work order items message otherwise.
            throw new AutoClosingException(
                    AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    activity.getStringFromId(rscErrorMessage != 0
                            ? rscErrorMessage
                            : R.string.wo_info_error_work_order_items));
        }
    }
}
