/*
 * Closes a work order in steps: a click on the finish button checks the subclass's precondition,
 * gathers observation notes once through a dialog, asks for location permission, waits for a GPS
 * fix, and then sends the request matching the work order's type. woState and observationText are
 * shared by every step. The button is disabled while a step runs and enabled again when it ends.
 * Subclasses supply the precondition, the failure message and how progress is shown. On success
 * the activity is finished and the trip service is stopped.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.location.Location
import android.os.Build
import android.view.View
import android.widget.Button
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.AnimUtils
import br.com.calbetor.utils.android.androidtools.PermissionsUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.IRequestPermission
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.ExceptionUtils
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.utils.java.TimerUtils
import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.GPSResponseTracker
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishInstallationWorkOrder.FinishInstallationWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishInstallationWorkOrder.FinishInstallationWorkOrderCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishMaintenanceWorkOrder.FinishMaintenanceWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishMaintenanceWorkOrder.FinishMaintenanceWorkOrderCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderCommand
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.NotesTextDialogFragment

abstract class BaseFinishWorkOrderFragment protected constructor() : BaseFragment(), View.OnClickListener {

    /**
     * onClick compares the clicked view with this reference by identity, so a subclass must assign
     * the same Button it registers this listener on; the transient flag keeps the field out of
     * Java serialization.
     */
    @Transient
    protected var btFinishWorkOrder: Button? = null
    /**
     * Supplies every field of the request body, and its woType picks both the body and the
     * command; when it is null, no body is built and no command is sent.
     */
    protected var woState: WOState? = null

    /**
     * It is only assigned from the notes dialog and never cleared, so once it is non-empty, later
     * clicks skip the dialog and go straight to the GPS step.
     */
    private var observationText: String? = null

    /**
     * Every clicked view gets the keyboard hidden, the press animation and a short block on repeat
     * clicks, but only the finish button goes on to the finish flow.
     */
    override fun onClick(v: View) {

        AndroidUtils.hideVirtualKeyboard(this)
        AnimUtils.animTargetSlightlyCompressExpandXY(v)
        ViewUtils.blockClickView(v, 1.0)

        if (v === btFinishWorkOrder) {

            if (canFinishWorkOrder()) {

                // The first attempt opens the notes dialog, and the rest of the flow waits for its
                // callback.
                if (StringUtils.isEmpty(observationText)) {

                    val text = object : NotesTextDialogFragment.INotesText {
                        // Stores the notes and the customer flag; if woState is null, the flag is
                        // dropped but the notes are kept.
                        override fun onNotesText(notesText: String, customerFollowTheService: Boolean) {
                            observationText = notesText
                            woState?.customerFollowTheService = customerFollowTheService
                            // After a 750 delay, canFinishWorkOrder is checked again because the
                            // state may have changed while the dialog was open; the work is posted
                            // to the UI thread because it touches views and shows toasts.
                            TimerUtils.putTimer(object : TimerUtils.TimerListener {
                                override fun onTimeIsUp() {
                                    runOnUiThread {
                                        if (canFinishWorkOrder()) {
                                            startGPSTracker()
                                        } else {
                                            toast(cannotFinishWorkOrderFailedMessage())
                                        }
                                    }
                                }
                            }, 750)
                        }
                    }

                    startFragDialogTransaction(NotesTextDialogFragment.newInstance(text), NotesTextDialogFragment.TAG)

                } else {
                    startGPSTracker()
                }

            } else {
                toast(cannotFinishWorkOrderFailedMessage())
            }
        }
    }

    protected fun startGPSTracker() {

        // Both fine and coarse location must be granted; if either is missing, the flow stops with
        // a permission toast.
        PermissionsUtils.requestGPS(this, object : IRequestPermission {
            override fun permissionResponse(permissions: PermissionsUtils.PermissionMap) {

                if (permissions.isFineLocationAllowed && permissions.isCoarseLocationAllowed) {

                    // The tracker's progress callbacks also disable and enable the finish button,
                    // so it cannot be pressed while a fix is pending.
                    GPSResponseTracker(projectActivity, object : GPSResponseTracker.ReturnGPSLocation {
                        override fun showProgress() {
                            this@BaseFinishWorkOrderFragment.showProgress()
                            setEnabled(false, btFinishWorkOrder)
                        }
                        override fun onLocation(location: Location?) {
                            goneProgress()
                            // isFromMockProvider needs API 18, so on older devices a null location
                            // passes this check and is caught by the null check in
                            // executeCommandFinishWorkOrder instead.
                            if (Build.VERSION.SDK_INT >= 18) {
                                if (location == null || location.isFromMockProvider) {
                                    toast(R.string.tests_location_error)
                                    return
                                }
                            }
                            executeCommandFinishWorkOrder(location)
                        }
                        override fun goneProgress() {
                            this@BaseFinishWorkOrderFragment.goneProgress()
                            setEnabled(true, btFinishWorkOrder)
                        }
                    })

                } else {
                    toast(R.string.permission_gps)
                }

            }
        })
    }

    /**
     * Returns with no message if the fragment is no longer resumed, for example when the GPS fix
     * arrives after the user has left the screen.
     */
    protected fun executeCommandFinishWorkOrder(location: Location?) {
        if (!isResumed) {
            return
        }
        if (location == null) {
            toast(R.string.tests_location_error)
            return
        }
        // The bodies are fields of this task so that onExecute can build one and onComplete can
        // hand it to the command.
        startAsyncOffline(object : ITask {

            // Only the body that matches woType is set; the other two stay null.
            private var bodyInstallation: FinishInstallationWorkOrderBody? = null
            private var bodyMaintenance: FinishMaintenanceWorkOrderBody? = null
            private var bodyRemoval: FinishRemovalWorkOrderBody? = null

            override fun onPreExecute() {
                showProgress()
                setEnabled(false, btFinishWorkOrder)
            }

            override fun onExecute() {
                // Work order types: 1 = installation, 2 = maintenance, 3 = removal
                when (woState?.woType) {

                    1 -> bodyInstallation = FinishInstallationWorkOrderBody(
                        woState?.woNumber,
                        woState?.woSequenceNumber,
                        location.provider,
                        location.latitude,
                        location.longitude,
                        woState?.odometerValue,
                        NumberUtils.toDouble(location.accuracy),
                        observationText,
                        QuametoApplication.getInstance().user_2.technicianCpf,
                        woState?.productSolutionId,
                        woState?.customerFollowTheService,
                        woState?.allEquipments
                    )

                    2 -> bodyMaintenance = FinishMaintenanceWorkOrderBody(
                        woState?.woNumber,
                        woState?.woSequenceNumber,
                        location.provider,
                        location.latitude,
                        location.longitude,
                        woState?.odometerValue,
                        NumberUtils.toDouble(location.accuracy),
                        observationText,
                        QuametoApplication.getInstance().user_2.technicianCpf,
                        woState?.productSolutionId,
                        woState?.customerFollowTheService,
                        woState?.allEquipments
                    )

                    3 -> bodyRemoval = FinishRemovalWorkOrderBody(
                        woState?.woNumber,
                        woState?.woSequenceNumber,
                        location.provider,
                        location.latitude,
                        location.longitude,
                        woState?.odometerValue,
                        NumberUtils.toDouble(location.accuracy),
                        observationText,
                        QuametoApplication.getInstance().user_2.technicianCpf,
                        woState?.productSolutionId,
                        woState?.customerFollowTheService,
                        woState?.allEquipments
                    )
                }
            }

            // Builds and starts the command; any exception thrown while doing this shows the
            // error_finish_work_order dialog and enables the button again.
            override fun onComplete() {
                try {

                    // The same result callback is used by all three commands.
                    val taskResult = object : ITaskResult<BaseResponse> {
                        override fun onPreExecute() {}
                        override fun onComplete(result: BaseResponse?) {
                            toast(R.string.tests_work_order_success)
                            setEnabled(true, btFinishWorkOrder)
                            // Analytics logging has its own try so that a logging failure cannot
                            // stop the progress from being hidden, the activity from finishing or
                            // the trip service from stopping.
                            try {
                                when (woState?.woType) {
                                    1 -> FirebaseUtils.logWorkOrderFinishedEvent("INSTALLATION")
                                    2 -> FirebaseUtils.logWorkOrderFinishedEvent("MAINTENANCE")
                                    3 -> FirebaseUtils.logWorkOrderFinishedEvent("REMOVAL")
                                }
                            } catch (e: Exception) { e.printStackTrace() }
                            goneProgress()
                            finishActivity()
                            TechnicianTripService.stop(activity)
                        }
                        // A UserMessageException is shown to the user in a non-cancelable dialog
                        // and reported as handled with true; any other error returns false, so
                        // this callback does not handle it.
                        override fun onError(result: BaseResponse?): Boolean {
                            goneProgress()
                            setEnabled(true, btFinishWorkOrder)
                            if (result?.exception != null && result.exception is UserMessageException) {
                                alertDialogInstanceNoTitleNotCancelable(ExceptionUtils.getMessage(result.exception),
                                    Runnable { goneAllProgressBlockerFORCE() })
                                return true
                            }
                            return false
                        }
                    }

                    // This branches on woType again, in the same way as onExecute, so each command
                    // gets the body built for its type; any other value sends no command.
                    when (woState?.woType) {
                        1 -> FinishInstallationWorkOrderCommand(projectActivity, bodyInstallation, taskResult).execute()
                        2 -> FinishMaintenanceWorkOrderCommand(projectActivity, bodyMaintenance, taskResult).execute()
                        3 -> FinishRemovalWorkOrderCommand(projectActivity, bodyRemoval, taskResult).execute()
                    }

                } catch (e: Exception) {
                    setEnabled(true, btFinishWorkOrder)
                    alertDialogInstanceNoTitleNotCancelable(R.string.error_finish_work_order,
                        Runnable { goneAllProgressBlockerFORCE() })
                    goneProgress()
                }
            }

            // Handles errors from the task itself: it enables the button again, shows
            // tests_finish_order_error and reports the error as handled.
            override fun onAnyError(exception: Exception): Boolean {
                setEnabled(true, btFinishWorkOrder)
                alertDialogInstanceNoTitleNotCancelable(R.string.tests_finish_order_error,
                    Runnable { goneAllProgressBlockerFORCE() })
                goneProgress()
                return true
            }

        })
    }

    /**
     * Returns the string resource id shown in a toast when canFinishWorkOrder refuses.
     */
    protected abstract fun cannotFinishWorkOrderFailedMessage(): Int
    /**
     * Called once on click and again after the notes dialog closes, so it must give a fresh answer
     * each time.
     */
    protected abstract fun canFinishWorkOrder(): Boolean
    /**
     * Called by the GPS tracker callbacks and by the task's onPreExecute, always together with
     * disabling the finish button.
     */
    protected abstract fun showProgress()
    /**
     * Called on every end path: a GPS result, a successful finish and each error handler.
     */
    protected abstract fun goneProgress()
}
