/*
 * Drives the work order screen around the start-trip request. A blocking progress view is shown
 * before the call. On success, TechnicianTripService is started with a TechnicianTrip built from
 * the fragment's work order, the user is offered the address in an external map app, and a button
 * refresh is scheduled before the blocker is hidden. On error, the blocker is hidden and
 * user-facing messages are toasted.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.content.Intent
import android.net.Uri
import android.view.View

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.DateUtils
import br.com.calbetor.utils.java.TimerUtils
import br.com.calbetor.viewcontroller.ProjectViewHelper

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip.TechnicianTrip
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip.WorkOrderAddress
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip.StartTripResponse
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService

class StartTripCallback (
    private val fragment: WorkOrderInfoFragment
) : ITaskResult<StartTripResponse>
{
    override fun onPreExecute ()
    {
        // requireView throws if the fragment has no view yet, unlike the null-safe fragment.view
        // lookups in the other hooks.
        val view = fragment.requireView ().findViewById<View> (R.id.progressBlockerWorkOrderInfo)

        if (view != null)
            view.visibility = View.VISIBLE
    }

    override fun onComplete (result: StartTripResponse?)
    {
        fragment.toast (R.string.wo_info_start_trip)

        // The start time comes from the work order's currentTime rather than the device clock.
        // Integer division below drops milliseconds, e.g. 1700000000123 becomes 1700000000.
        val startDateTime = DateUtils.toDate (fragment.workOrderItem?.currentTime).time

        // The technician id uses the same non-null assertion on user_2, so a missing user throws
        // here after the success toast.
        TechnicianTripService.start (
            fragment.context?.applicationContext,
            TechnicianTrip (
                technicianId = QuametoApplication.getInstance ().user_2!!.technicianId,
                woNumber = fragment.workOrderItem?.woNumber,
                woSequenceNumber = fragment.workOrderItem?.woSequenceNumber,
                chassisNumber = fragment.workOrderItem?.vehicle?.chassis,
                startTripTime = startDateTime / 1000,
                schedulingDatetime = fragment.workOrderItem?.schedulingDatetime,
                travelTotalTimeSeconds = result?.travelTotalTimeSeconds,
                workOrderAddress =
                    WorkOrderAddress (
                        address = fragment.workOrderItem?.workOrderAddress
                    )
            )
        )

        // The map is opened only if the user answers yes; a no answer does nothing.
        fragment.createDialogWithMsgYesNoButtonNoTitle (
            fragment.getStringFromId (R.string.wo_info_start_trip_external_navigator),
            object : ProjectViewHelper.AlertDialogYesNoButtonResult
            {
                override fun onButtonClick (button: Boolean)
                {
                    if (button)
                    {
                        val intent = Intent (Intent.ACTION_VIEW)

                        // Builds a geo URI whose q parameter is "latitude,longitude", e.g.
                        // geo:0,0?z=10&q=-23.5,-46.6, so a map app searches that point at zoom
                        // level 10.
                        intent.data = Uri.parse (
                            "geo:0,0?z=10&q=" +
                                    fragment.workOrderItem?.workOrderAddress?.latitude +
                                    "," +
                                    fragment.workOrderItem?.workOrderAddress?.longitude
                        )

                        // The activity is started only when some installed app can handle the
                        // intent, which avoids ActivityNotFoundException.
                        if (intent.resolveActivity (
                                fragment.activity?.applicationContext?.packageManager!!
                            ) != null
                        )
                        {
                            fragment.startActivity (intent)
                        }
                    }
                }
            }
        )

        // The buttons are refreshed 500 ms later without scrolling, after the trip service start
        // call above has been made.
        TimerUtils.putTimer (
            object : TimerUtils.TimerListener
            {
                override fun onTimeIsUp ()
                {
                    fragment.updateButtons (false)
                }
            },
            500
        )

        // The view is read null-safely because the fragment may have lost it by the time the
        // request completes.
        val view = fragment.view?.findViewById<View> (R.id.progressBlockerWorkOrderInfo)

        if (view != null)
            view.visibility = View.GONE
    }

    override fun onError (result: StartTripResponse?): Boolean
    {
        // The blocker is hidden before the error is classified, so it clears whatever the outcome.
        val view = fragment.view?.findViewById<View> (R.id.progressBlockerWorkOrderInfo)

        if (view != null)
            view.visibility = View.GONE

        // Returns true after toasting a UserMessageException; any other error returns false for
        // the caller to handle.
        if (result?.exception is UserMessageException)
        {
            fragment.toast (result.exception?.message)
            return true
        }

        return false
    }
}
