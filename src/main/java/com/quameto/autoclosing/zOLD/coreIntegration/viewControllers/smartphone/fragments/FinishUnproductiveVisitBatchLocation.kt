/*
 * Builds a batch closure of the selected work orders as an unproductive visit, taking the possibly
 * null location fix as its single argument. Invoking it hands a task to the fragment's offline
 * thread. onPreExecute blocks the screen. onExecute reads the fragment's selection, reason, fields
 * and scheduling bounds into one request body. onComplete sends that body through
 * FinishUnproductiveVisitWorkOrderListCommand. The body field is the only state passed between the
 * steps, so onComplete relies on onExecute having run first.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.location.Location
import android.view.View

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.java.DateUtils

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitField
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrderList.FinishUnproductiveVisitWorkOrderListBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrderList.FinishUnproductiveVisitWorkOrderListCommand

/**
 * notesText and customerFollowTheService are fixed at construction and copied unchanged into every
 * body this instance builds.
 */
internal class FinishUnproductiveVisitBatchLocation(
        private val fragment: UnproductiveVisitFragment,
        private val notesText: String?,
        private val customerFollowTheService: Boolean
) : ((Location?) -> Unit) {

    override fun invoke(location: Location?) {
        try {
            fragment.startThreadOffline(object : FinishUnproductiveVisitBatchTask(fragment) {
                // Set only by onExecute and read by onComplete, so it stays null until onExecute
                // reaches its last statement.
                var body: FinishUnproductiveVisitWorkOrderListBody? = null

                override fun onPreExecute() {
                    fragment.progressBlockerUnproductiveVisit?.visibility = View.VISIBLE
                }

                override fun onExecute() {
                    val workOrderItemsIdsList =
                            fragment
                                    .getSelectedWorkOrders()

                    // With a null location all four values are null and are sent that way; the
                    // request still goes out.
                    val provider = location?.provider
                    val latitude = location?.latitude
                    val longitude = location?.longitude
                    val locationAccuracy = location?.accuracy

                    // With no fix the distance is 0F, and the technician never counts as inside
                    // the area.
                    val distance =
                            if (location != null) {
                                // The target point takes the work order address coordinates. A
                                // missing address or coordinate falls back to 0.0, so the distance
                                // is then measured to latitude 0, longitude 0. distanceTo returns
                                // metres, so a fix 35 m from the address gives 35F.
                                val workOrderLocation =
                                        Location("fused")
                                workOrderLocation.latitude =
                                        fragment
                                                .workOrderItem
                                                ?.workOrderAddress
                                                ?.latitude
                                                ?: 0.0
                                workOrderLocation.longitude =
                                        fragment
                                                .workOrderItem
                                                ?.workOrderAddress
                                                ?.longitude
                                                ?: 0.0
                                location.distanceTo(workOrderLocation)
                            } else 0F

                    // A missing radius becomes 0, and a distance is never negative, so such a work
                    // order never counts as inside. For example, a distance of 35F gives true with
                    // radius 50 and false with radius 30.
                    val radius =
                            fragment
                                    .workOrderItem
                                    ?.workOrderAddress
                                    ?.radius
                                    ?: 0

                    // Whether the technician is inside the work order's radius
                    val locationWithinAreaOfWorkOrder = location != null && distance < radius

                    // technicianCpf is null when there is no user, and closeActionId is null when
                    // no reason is set; both are passed on as null.
                    val user = QuametoApplication.getInstance().user_2
                    val technicianCpf = user?.technicianCpf

                    val closeActionId = fragment.unproductiveVisitReason?.id

                    // Both bounds come from the fragment's batch helpers and are sent as text in a
                    // year-first pattern with milliseconds and no zone offset.
                    val minSchedulingDate =
                            DateUtils.toString(
                                    fragment.getMinSchedulingDateBatch(),
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS"
                            )

                    val maxEndSchedulingDate =
                            DateUtils.toString(
                                    fragment.getMaxSchedulingEndDateBatch(),
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS"
                            )

                    // Plain fields go in first and image fields after them, so the reasons keep
                    // that order. A null list on the fragment is skipped rather than failing.
                    val closeActionData = ArrayList<UnproductiveVisitField?>()
                    fragment
                            .unproductiveVisitFields
                            ?.let { closeActionData.addAll(it) }
                    fragment
                            .unproductiveVisitImageFields
                            ?.let { closeActionData.addAll(it) }

                    val reasons = UnproductiveVisitField.convertToBatchBody(
                            closeActionData
                    )

                    body =
                            FinishUnproductiveVisitWorkOrderListBody(
                                    workOrderItemsIdsList,
                                    provider,
                                    latitude,
                                    longitude,
                                    locationAccuracy,
                                    locationWithinAreaOfWorkOrder,
                                    notesText,
                                    technicianCpf,
                                    customerFollowTheService,
                                    closeActionId,
                                    minSchedulingDate,
                                    maxEndSchedulingDate,
                                    reasons
                            )
                }

                override fun onComplete() {
                    // body!! throws if onExecute never assigned it. The result handler receives
                    // this task.
                    FinishUnproductiveVisitWorkOrderListCommand(
                            fragment.projectActivity,
                            body!!,
                            FinishUnproductiveVisitBatchResult(
                                    this
                            )
                    ).execute()
                }

                // The blocker is hidden for every error before anything else, so the screen is
                // released even when the error is not handled here. Only a UserMessageException is
                // shown, and it is reported as handled with true.
                override fun onAnyError(exception: Exception): Boolean {
                    fragment.progressBlockerUnproductiveVisit?.visibility = View.GONE
                    if (exception is UserMessageException) {
                        fragment.alertDialogInstanceNoTitle(exception.message)
                        return true
                    }
                    return false
                }
            })
        } catch (exception: java.lang.Exception) {
            fragment
                    .alertDialogInstanceNoTitleNotCancelable(R.string.error_unproductive_visit_reasons)
        }
    }
}
