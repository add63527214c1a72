/*
 * Finishes a work order as an unproductive visit once a device location is available, or with none
 * if the location is null. onLocation hands one background task to the fragment: onPreExecute
 * shows the blocker, onExecute builds the request body, and onComplete sends it with
 * FinishUnproductiveVisitWorkOrderCommand. Success and error both stop TechnicianTripService. A
 * UserMessageException has its message shown in a dialog, and any error hides the blocker. The
 * body field connects the two task steps, so onComplete depends on onExecute having run first.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.content.Context
import android.location.Location
import android.view.View

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitField
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder.FinishUnproductiveVisitWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder.FinishUnproductiveVisitWorkOrderCommand
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService

/**
 * The constructor captures the notes and the follow-the-service flag so they can be sent when the
 * location arrives.
 */
class ExecuteFinishUnproductiveVisitOnLocation(fragment: TechnicianCallDialogFragment, notesText: String?, customerFollowTheService: Boolean) : TechnicianCallDialogFragment.OnLocation {
    private val fragment = fragment
    private val notesText = notesText
    private val customerFollowTheService = customerFollowTheService
    override fun onLocation(location: Location?) {
        try {
            fragment.startThreadOffline(object : ITask{
                // Set in onExecute and read with !! in onComplete.
                var body: FinishUnproductiveVisitWorkOrderBody? = null
                override fun onPreExecute() {
                    fragment.progressBlockerTechnicianCall?.visibility = View.VISIBLE
                }

                // Collects everything the finish request needs from the fragment's work order, the
                // selected reason, the field lists, the logged-in user and the location. A null
                // location leaves the provider, coordinates and accuracy null.
                override fun onExecute() {
                    val woNumber = fragment.workOrderItem?.woNumber
                    val woSequenceNumber = fragment.workOrderItem?.woSequenceNumber
                    val provider = location?.provider
                    val latitude = location?.latitude
                    val longitude = location?.longitude
                    val accuracy = location?.accuracy
                    // distance between the device and the work order address
                    var distance = 0F
                    // With no location, distance stays 0 and isWithinRadius below comes out false.
                    if (location != null) {
                        val originalLocation = Location("fused").apply {
                            // A missing address latitude or longitude falls back to 0.0, so the
                            // distance is then measured to that coordinate.
                            this.latitude = fragment.workOrderItem?.workOrderAddress?.latitude ?: 0.0
                            this.longitude = fragment.workOrderItem?.workOrderAddress?.longitude ?: 0.0
                        }
                        distance = location.distanceTo(originalLocation)
                    }
                    val radius = fragment.workOrderItem?.workOrderAddress?.radius
                    // A null radius counts as 0, so the check can only pass with a known radius.
                    // For example, a distance of 35.2 m with a radius of 50 gives true, and 60.0 m
                    // gives false.
                    val isWithinRadius = location != null && distance < (radius ?: 0)
                    val notesText = notesText
                    val technicianCpf = QuametoApplication.getInstance().user_2?.technicianCpf
                    val customerFollowTheService = customerFollowTheService
                    val reasonId =
                        fragment.unproductiveVisitReason?.id
                    // Text fields go first and image fields second, and a null list is skipped, so
                    // allFields may be empty.
                    val allFields = arrayListOf<UnproductiveVisitField?>().apply {
                        fragment.unproductiveVisitFields?.let { addAll(it) }
                        fragment.unproductiveVisitImageFields?.let { addAll(it) }
                    }
                    val allFieldsBody = UnproductiveVisitField.convertToBody(allFields)
                    body = FinishUnproductiveVisitWorkOrderBody(
                            woNumber = woNumber,
                            woSequenceNumber = woSequenceNumber,
                            sourceLocation = provider,
                            latitude = latitude,
                            longitude = longitude,
                            accuracyInMeters = accuracy,
                            isInsideRadius = isWithinRadius,
                            comment = notesText,
                            technicianDocumentNumber = technicianCpf,
                            clientFollowServiceExecution = customerFollowTheService,
                            unproductiveType = reasonId,
                            unproductiveVisitReasonList = allFieldsBody
                    )
                }

                override fun onComplete() {
                    // Sends the body built in onExecute. The ITaskResult below reacts to the
                    // server response.
                    FinishUnproductiveVisitWorkOrderCommand(fragment.projectActivity, body!!
                            , object : ITaskResult<BaseResponse> {
                        override fun onPreExecute() {
                        }

                        override fun onComplete(result: BaseResponse?) {
                            // Analytics logging is wrapped so that a failure there cannot stop the
                            // success dialog or the cleanup after it.
                            try {
                                FirebaseUtils.logWorkOrderFinishedEvent("UNPRODUCTIVE")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Uses the server's payload message when there is one, and otherwise
                            // the local success string. Both the activity and this dialog close
                            // only once the user confirms.
                            fragment.alertDialogInstanceNoTitleNotCancelable(
                                    result?.acPayloadResult?.message
                                            ?: fragment.getStringFromId(R.string.technician_call_work_order_success)
                            ) {
                                fragment.finishActivity()
                                fragment.dismiss()
                            }
                            // The trip service is stopped as soon as the success dialog is shown,
                            // without waiting for the user.
                            TechnicianTripService.stop(fragment.activity as Context?)
                            fragment.progressBlockerTechnicianCall?.visibility = View.GONE
                        }

                        // Stops the trip service as success does, then hands the response's
                        // exception to onAnyError and returns its result.
                        override fun onError(result: BaseResponse?): Boolean {
                            TechnicianTripService.stop(fragment.activity as Context?)
                            return onAnyError(result?.exception)
                        }

                    }) .execute()
                }

                // Always hides the blocker. It returns true only for a UserMessageException, after
                // showing its message, and false for anything else, including null.
                override fun onAnyError(exception: Exception?): Boolean {
                    fragment.progressBlockerTechnicianCall?.visibility = View.GONE
                    return when (exception) {
                        is UserMessageException -> {
                            fragment.alertDialogInstanceNoTitle(exception.message)
                            true
                        }
                        else -> false
                    }
                }
            })
        } catch (e: Exception) {
            // Exceptions thrown while the task is being started land here and show a
            // non-cancelable error dialog.
            fragment.alertDialogInstanceNoTitleNotCancelable(R.string.error_unproductive_visit_reasons)
        }
    }
}
