/*
 * Fetches the work-order list for one date, either from mock data or from the REST service, and
 * maps each HTTP outcome to a payload or an exception. A 404 reads as an empty list. Any other
 * unsuccessful code becomes a user-facing error message.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders;

import br.com.calbetor.utils.exceptions.UserMessageException;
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

class WorkOrdersRepository extends BaseRepository<WorkOrdersBody, WorkOrdersPayload> {

    WorkOrdersRepository(ProjectActivity activity, int rscErrorMessage, ITaskResult<WorkOrdersPayload> iTaskResult) {
        super(activity, rscErrorMessage, iTaskResult);
    }

    @Override
    protected int strategyType() {
        // The returned value depends only on the mock setting, which is the same check the command
        // uses to pick its thread start.
        if (MockUtils.INSTANCE.isMockEnable(activity)) {
            return 2;
        } else {
            return 4;
        }
    }

    @Override
    protected WorkOrdersPayload fromMock(WorkOrdersBody body) throws Exception {
        // Waits 250 ms before parsing the mock payload, so mock calls also return after a delay.
        Thread.sleep(250);
        return mockParse(WorkOrdersPayload.class);
    }

    @Override
    protected WorkOrdersPayload fromWS(WorkOrdersBody body) throws Exception {
        Response<WorkOrdersPayload> responseRetrofit = BaseRetrofitRequest.getRestRetrofitWithToken(activity)
                .executeWorkOrder(MethodVersionUtils.getMethodVersion(activity, "{version}/ordensservicos/ordens/{date}"),
                        body.getDate())
                .execute();

        // When rscErrorMessage is 0, this list-specific string is used instead, both for the
        // missing-response exception and for the failed-response exception.
        int defaultMessage = R.string.wo_list_error_work_orders;
        if (responseRetrofit == null) {
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : defaultMessage));
        } else {

            // Checked before isSuccessful: a 404 is treated as no orders for the date and yields
            // an empty payload instead of an error.
            if (responseRetrofit.code() == 404) {
                return new WorkOrdersPayload();
            }

            // A successful response with an empty body returns null here, and the command then
            // reports that with its error message.
            if (responseRetrofit.isSuccessful()) {
                return responseRetrofit.body();
            } else {
                throw new UserMessageException(activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : defaultMessage));
            }
        }
    }

}
