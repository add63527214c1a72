/*
 * Turns a location fix into a request that closes the fragment's work order as an unproductive
 * visit. Each call starts a task through startThreadOffline. Its onPreExecute shows the progress
 * blocker. Its onExecute builds a request body from the work-order numbers, GPS data, an in-radius
 * flag, the notes, the technician id, the chosen reason and the form fields. Its onComplete sends
 * that body with a command whose callback does the same as FinishUnproductiveVisitBatchResult.
 * Errors from either stage go through handleAnyError, which hides the blocker and shows messages
 * from UserMessageException.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.location.Location
import android.view.View
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult
import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.UnproductiveVisitReason
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitField
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder.FinishUnproductiveVisitWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder.FinishUnproductiveVisitWorkOrderCommand
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService

/**
 * Handler for location update in FinishUnproductiveVisit.
 */
internal class FinishUnproductiveVisitLocationHandler(
    private val fragment: UnproductiveVisitFragment,
    private val notesText: String?,
    private val customerFollowTheService: Boolean
) : Function1<Location?, Unit> {

    /**
     * A null location still sends a request: provider, coordinates and accuracy are null, and
     * inRadius is false.
     */
    override fun invoke(location: Location?) {
        try {
            fragment.startThreadOffline(object : ITask {
                // This field is written in onExecute and read in onComplete, so onExecute must run
                // first; the non-null assertion below throws otherwise.
                var body: FinishUnproductiveVisitWorkOrderBody? = null

                override fun onPreExecute() {
                    fragment.progressBlockerUnproductiveVisit?.visibility = View.VISIBLE
                }

                override fun onExecute() {
                    val woNumber = fragment.workOrderItem?.woNumber
                    val woSequenceNumber = fragment.workOrderItem?.woSequenceNumber
                    val gpsProvider = location?.provider
                    val latitude = location?.latitude
                    val longitude = location?.longitude
                    val gpsAccuracy = location?.accuracy

                    // distanceTo gives meters to the work-order address. A missing address
                    // coordinate becomes 0.0, and a null location gives 0f. For example, a fix 150
                    // m away with radius 200 gives inRadius true, and with radius 100 gives false.
                    val distance = location?.distanceTo(
                        Location("fused").apply {
                            this.latitude = fragment.workOrderItem?.workOrderAddress?.latitude ?: 0.0
                            this.longitude = fragment.workOrderItem?.workOrderAddress?.longitude ?: 0.0
                        }
                    ) ?: 0f
                    val radius = fragment.workOrderItem?.workOrderAddress?.radius ?: 0
                    // Strict less-than means a missing radius (0) always yields false, since
                    // distance is never negative. A null location always yields false.
                    val inRadius = location != null && distance < radius

                    val report = notesText
                    // This is null when the application has no user_2.
                    val technicianCpf = QuametoApplication.getInstance().user_2?.technicianCpf
                    val customerFollowTheServiceFlag = customerFollowTheService

                    val selectedReason: UnproductiveVisitReason? = fragment.unproductiveVisitReason
                    // Both lists are optional. Regular fields are added before image fields, and
                    // convertToBody receives them in that order.
                    val allFields = ArrayList<UnproductiveVisitField?>()
                    fragment.unproductiveVisitFields?.let { allFields.addAll(it) }
                    fragment.unproductiveVisitImageFields?.let { allFields.addAll(it) }
                    val fields = UnproductiveVisitField.Companion.convertToBody(allFields)

                    body = FinishUnproductiveVisitWorkOrderBody(
                        woNumber,
                        woSequenceNumber,
                        gpsProvider,
                        latitude,
                        longitude,
                        gpsAccuracy,
                        inRadius,
                        report,
                        technicianCpf,
                        customerFollowTheServiceFlag,
                        selectedReason?.id,
                        fields
                    )
                }

                override fun onComplete() {
                    // The command is built with the body from onExecute and run at once; its
                    // callback repeats the batch result handling.
                    FinishUnproductiveVisitWorkOrderCommand(
                        fragment.projectActivity,
                        body!!,
                        object : ITaskResult<BaseResponse> {
                            override fun onPreExecute() {}
                            override fun onComplete(result: BaseResponse?) {
                                // An analytics failure is caught and printed, so it cannot block
                                // the dialog and cleanup that follow.
                                try {
                                    FirebaseUtils.logWorkOrderFinishedEvent("UNPRODUCTIVE")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                var sMessage = result?.acPayloadResult?.message

                                if (sMessage.isNullOrEmpty()) {
                                    sMessage = fragment.getStringFromId(R.string.technician_call_work_order_success)
                                }

                                // The dialog cannot be cancelled; the Runnable passed here is what
                                // finishes the activity.
                                fragment.alertDialogInstanceNoTitleNotCancelable(sMessage, Runnable {
                                    fragment.finishActivity()
                                })

                                TechnicianTripService.stop(fragment.activity)
                                fragment.progressBlockerUnproductiveVisit?.visibility = View.GONE
                            }

                            override fun onError(result: BaseResponse?): Boolean {
                                // The trip service is stopped on failure as well, before the error
                                // is handled.
                                TechnicianTripService.stop(fragment.activity)
                                return handleAnyError(result?.exception)
                            }
                        }
                    ).execute()
                }

                // Errors raised inside the task's own stages use the same handler as command
                // errors.
                override fun onAnyError(exception: Exception?): Boolean {
                    return handleAnyError(exception)
                }
            })
        } catch (e: Exception) {
            // This only catches exceptions thrown while starting the task, and shows a fixed error
            // string instead of the exception text.
            fragment.alertDialogInstanceNoTitleNotCancelable(R.string.error_unproductive_visit_reasons)
        }
    }

    /**
     * It hides the blocker in every case. It returns true only for a UserMessageException, after
     * showing its message. For a null or any other exception it returns false and shows nothing.
     */
    private fun handleAnyError(exception: Exception?): Boolean {
        fragment.progressBlockerUnproductiveVisit?.visibility = View.GONE
        return when (exception) {
            is UserMessageException -> {
                fragment.alertDialogInstanceNoTitle(exception.message)
                true
            }
            else -> false
        }
    }
}
