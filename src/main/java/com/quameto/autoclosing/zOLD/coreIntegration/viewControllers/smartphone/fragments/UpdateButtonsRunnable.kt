/*
 * Recomputes the visibility of the work order screen's action buttons. It uses the work order's
 * same-day flag, TechnicianTripService's running state and whether the technician is inside the
 * radius. Start-trip is decided first. Next is then set opposite to start-trip, and unproductive
 * copies next, so the three steps must keep this order. With requestFocus, it also scrolls to
 * whichever action button ended up visible, after a delay.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.view.View
import android.widget.Button

import androidx.core.widget.NestedScrollView

import br.com.calbetor.utils.java.TimerUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService

class UpdateButtonsRunnable (
    private val fragment: WorkOrderInfoFragment,
    private val requestFocus: Boolean
) : Runnable
{
    override fun run ()
    {
        // Posted to the UI thread, so the view may be gone by the time this runs.
        if (fragment.view == null) return

        // Null flags count as false, so a missing work order hides start-trip.
        val isSameDay = fragment.workOrderItem?.isSameDay == true
        val isTripRunning = TechnicianTripService.running
        val isInsideRadius = fragment.isInsideRadius == true

        var button =
            fragment.requireView ().findViewById<Button> (R.id.btWorkOrderInfoStartTrip)

        if (button != null)
        {
            // Start-trip shows only for the same day, with no trip running, outside the radius. A
            // running trip or being inside the radius hides it.
            button.visibility = if (isSameDay && !isTripRunning && !isInsideRadius)
            {
                View.VISIBLE
            }
            else
            {
                View.GONE
            }
        }

        button =
            fragment.requireView ().findViewById (R.id.btWorkOrderInfoNext)

        if (button != null)
        {
            val buttonStartTrip =
                fragment.requireView ().findViewById<Button> (R.id.btWorkOrderInfoStartTrip)

            // Next is the complement of start-trip; if start-trip is absent from the layout, next
            // is shown.
            button.visibility = if (buttonStartTrip != null && buttonStartTrip.visibility == View.VISIBLE)
            {
                View.GONE
            }
            else
            {
                View.VISIBLE
            }
        }

        button =
            fragment.requireView ().findViewById<Button> (R.id.btWorkOrderInfoUnproductive)

        if (button != null)
        {
            val buttonNext =
                fragment.requireView ().findViewById<Button> (R.id.btWorkOrderInfoNext)

            // Unproductive mirrors next's visibility, falling back to GONE if next is absent.
            button.visibility = buttonNext?.visibility ?: View.GONE
        }

        if (requestFocus)
        {
            // Scrolls down to the visible action button once the layout has settled
            TimerUtils.putTimer (
                object : TimerUtils.TimerListener
                {
                    override fun onTimeIsUp ()
                    {
                        val rootView = fragment.view ?: return

                        val scrollView =
                            rootView.findViewById<NestedScrollView> (R.id.nestedScrollViewWorkOrderInfo)

                        if (scrollView != null)
                        {
                            val buttonStartTrip =
                                rootView.findViewById<Button> (R.id.btWorkOrderInfoStartTrip)

                            // Visibility is read again when the timer fires, since it may have
                            // changed during the 400 ms delay.
                            val button = if (buttonStartTrip != null && buttonStartTrip.visibility == View.VISIBLE)
                            {
                                buttonStartTrip
                            }
                            else
                            {
                                rootView.findViewById<Button> (R.id.btWorkOrderInfoNext)
                            }

                            // Sets the scroll offset to the button's bottom coordinate within its
                            // parent, or to 0 (the top) when neither button exists.
                            scrollView.scrollY = button?.bottom ?: 0
                        }
                    }
                },
                400
            )
        }
    }
}
