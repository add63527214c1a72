package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.finishUnproductiveVisitWorkOrder

import br.com.calbetor.infra.designpatterns.ICommand
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder.FinishUnproductiveVisitWorkOrderBody as FinishBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder.FinishUnproductiveVisitWorkOrderCommand as FinishCommand

/**
 * Sends the technician-call finish through finishWorkOrders' unproductive-visit command (same
 * request, same success rules) and hands its outcome on as a FinishUnproductiveVisitWorkOrderResponse.
 */
class FinishUnproductiveVisitWorkOrderCommand(
    private val activity: ProjectActivity,
    private val request: FinishUnproductiveVisitWorkOrderBody,
    private val iTaskResult: ITaskResult<FinishUnproductiveVisitWorkOrderResponse>
) : ICommand {

    override fun execute() {
        val body = FinishBody(request.woNumber, request.woSequenceNumber, latitude = request.latitude, longitude = request.longitude,
            comment = request.notesText, clientFollowServiceExecution = request.customerFollowTheService)

        FinishCommand(activity, body, object : ITaskResult<BaseResponse> {
            override fun onPreExecute() = iTaskResult.onPreExecute()
            override fun onComplete(result: BaseResponse?) = iTaskResult.onComplete(convert(result))
            override fun onError(result: BaseResponse?) = iTaskResult.onError(convert(result))
        }).execute()
    }

    private fun convert(result: BaseResponse?) = FinishUnproductiveVisitWorkOrderResponse().apply {
        acPayloadResult = result?.acPayloadResult
        exception = result?.exception
    }
}
