/*
 * Drives finishing a work order from a subclass screen. A click on the finish button checks
 * whether the order can be finished, asks once for observation notes, then requests location
 * permission and a GPS fix. Finally it builds the finish request from the order configuration on a
 * background task and sends it with FinishWorkOrderCommand. observationText and woConfig are
 * shared by all these steps, and woConfig must be set before the button is clicked. Subclasses
 * decide when finishing is allowed and how progress is shown; the button is disabled while work
 * runs and re-enabled on each outcome.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments;

import android.location.Location;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.androidtools.PermissionsUtils;
import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.IRequestPermission;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.utils.java.TimerUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.GPSResponseTracker;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.WorkOrderListFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder.FinishWorkOrderBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder.FinishWorkOrderCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder.FinishWorkOrderPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog.NotesTextDialogFragment;

import java.util.ArrayList;

public abstract class BaseFinishWorkOrderFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Empty until the notes dialog returns; once set, later clicks skip the dialog and go straight
     * to the GPS step.
     */
    private String observationText;

    protected WOConfig woConfig;
    /**
     * onClick handles clicks only on this exact view, and it is disabled while GPS and finishing
     * work run.
     */
    protected transient Button btFinishWorkOrder;

    protected BaseFinishWorkOrderFragment() {
    }

    /////////////////////////////////////////////////////////////////////////////////
    // ON CLICK
    /////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        // Every click blocks the view and hides the keyboard, before the code checks which view
        // was clicked.
        ViewUtils.blockClickView(v);
        AndroidUtils.hideVirtualKeyboard(this);

        if (v == btFinishWorkOrder) {
            if (canFinishWorkOrder()) {
                if (StringUtils.isEmpty(observationText)) {
                    // The dialog's flag is true only for work-order type 1, which is also the type
                    // logged as INSTALLATION on success.
                    startFragDialogTransaction(
                            NotesTextDialogFragment.newInstance(woConfig.getWorkOrderType() == 1, new NotesTextDialogFragment.INotesText() {
                                @Override
                                public void onNotesText(String text, final Boolean customerFollowInstallation) {
                                    observationText = text;
                                    woConfig.setCustomerFollowInstallation(customerFollowInstallation);
                                    // After the delay of 750 given to TimerUtils, the work is
                                    // posted to the UI thread and canFinishWorkOrder is checked
                                    // again before GPS starts, so any change in state meanwhile
                                    // shows the failure toast instead.
                                    TimerUtils.putTimer(new TimerUtils.TimerListener() {
                                        @Override
                                        public void onTimeIsUp() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (canFinishWorkOrder()){
                                                        startGPSTracker();
                                                    } else {
                                                        toast(cannotFinishWorkOrderFailedMessage());
                                                    }
                                                }
                                            });
                                        }
                                    }, 750);

                                }
                            }), NotesTextDialogFragment.TAG
                    );
                } else {
                    // Notes were already given, so go straight to the location step.
                    startGPSTracker();
                }
            } else {
                toast(cannotFinishWorkOrderFailedMessage());
            }
        }
    }

    protected void startGPSTracker() {
        // Both fine and coarse location must be granted; otherwise only a permission toast is
        // shown and nothing is sent.
        PermissionsUtils.requestGPS(this, new IRequestPermission() {
            @Override
            public void permissionResponse(PermissionsUtils.PermissionMap pm) {
                if (pm.isFineLocationAllowed() && pm.isCoarseLocationAllowed()) {
                    // The tracker's showProgress and goneProgress callbacks mirror the button
                    // state, so the button stays disabled only while a fix is being sought.
                    new GPSResponseTracker(getProjectActivity(), new GPSResponseTracker.ReturnGPSLocation() {
                        @Override
                        public void showProgress() {
                            BaseFinishWorkOrderFragment.this.showProgress();
                            setEnabled(false, btFinishWorkOrder);
                        }

                        @Override
                        public void onLocation(Location location) {
                            BaseFinishWorkOrderFragment.this.goneProgress();
                            setEnabled(true, btFinishWorkOrder);
                            // On API 18 and above, a null or mock-provider location is rejected
                            // here. Below 18, isFromMockProvider is not called, and a null
                            // location falls through to the null check in
                            // executeCommandFinishWorkOrder, which shows the same message.
                            if (Build.VERSION.SDK_INT >= 18 && (location == null || location.isFromMockProvider())) {
                                toast(R.string.tests_location_error);
                            } else {
                                executeCommandFinishWorkOrder(location);
                            }
                        }

                        @Override
                        public void goneProgress() {
                            BaseFinishWorkOrderFragment.this.goneProgress();
                            setEnabled(true, btFinishWorkOrder);
                        }
                    });
                } else {
                    toast(R.string.permission_gps);
                }
            }
        });
    }

    protected void executeCommandFinishWorkOrder(final Location location) {
        // Nothing is sent when the fragment is not resumed, for example if the location arrived
        // after the user left the screen.
        if (!isResumed()) return;

        if (location == null) {
            toast(R.string.tests_location_error);
        } else {

            // The body is built in onExecute and sent in onComplete; both lists belong to this one
            // task, so each finish attempt starts with empty lists.
            startAsyncOffline(new ITask() {

                private FinishWorkOrderBody body;
                private ArrayList<FinishWorkOrderBody.Device> devices = new ArrayList<>();
                private ArrayList<FinishWorkOrderBody.Accessory> accessories = new ArrayList<>();

                @Override
                public void onPreExecute() throws Exception {
                    showProgress();
                    setEnabled(false, btFinishWorkOrder);
                }

                @Override
                public void onExecute() throws Exception {
                    FinishWorkOrderBody.Device deviceAccessoryToFinishOrder;
                    FinishWorkOrderBody.Accessory accessoryToFinishOrder;
                    // Each equipment is sorted by its original item type: device items feed
                    // devices and accessory items feed accessories. Other types are skipped, and a
                    // null finish entry adds nothing.
                    for (WOConfig.Equipment equipment : woConfig.getAllEquipments()) {
                        WorkOrderItemsPayload.BaseEquipment baseEquipment = equipment.getOriginalEquipment();
                        if (baseEquipment instanceof WorkOrderItemsPayload.DeviceItem) {
                            deviceAccessoryToFinishOrder = equipment.getDeviceAccessoryToFinishOrder();
                            if (deviceAccessoryToFinishOrder != null) devices.add(deviceAccessoryToFinishOrder);
                        } else if (baseEquipment instanceof WorkOrderItemsPayload.AccessoryItem) {
                            accessoryToFinishOrder = equipment.getAccessoryToFinishOrder();
                            if (accessoryToFinishOrder != null) accessories.add(accessoryToFinishOrder);
                        }
                    }

                    // The technician CPF is read from the application's user object at the moment
                    // the body is built.
                    body = FinishWorkOrderBody.create(woConfig.getWoNumber(),
                            woConfig.getOdometerValue(),
                            QuametoApplication.getInstance().getUser_2().getTechnicianCpf(),
                            observationText,
                            woConfig.isCustomerFollowInstallation(),
                            location,
                            devices,
                            accessories,
                            woConfig.getFinishWorkOrderPictures()
                    );
                }

                @Override
                public void onComplete() throws Exception {
                    try {
                        // Building and executing the command run inside a try, so an exception
                        // thrown synchronously gets the same alert as a failed task, with the
                        // button re-enabled.
                        new FinishWorkOrderCommand(getProjectActivity(), body, R.string.tests_finish_order_error, new ITaskResult<FinishWorkOrderPayload>() {
                            @Override
                            public void onPreExecute() throws Exception { }

                            @Override
                            public void onComplete(FinishWorkOrderPayload response) throws Exception {
                                toast(R.string.tests_work_order_success);
                                setEnabled(true, btFinishWorkOrder);

                                // LOG
                                try {
                                    // Logging failures are printed and ignored, so they cannot
                                    // block leaving the screen.
                                    FirebaseUtils.INSTANCE.logWorkOrderFinishedEvent(woConfig.getWorkOrderType() == 1 ? "INSTALLATION" : "MAINTENANCE");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Clears the back stack before opening the work-order list, so
                                // Back does not return to the finished order. The list is opened through the
                                // activity: clearing the stack removes this fragment from it.
                                goneProgress();
                                ProjectActivity activity = getProjectActivity();
                                clearBackStack();
                                activity.startFragTransaction(R.id.content, WorkOrderListFragment.Companion.newInstance(), WorkOrderListFragment.Companion.getTAG());
                            }

                            @Override
                            public boolean onError(FinishWorkOrderPayload payload) {
                                // A UserMessageException is shown in a dialog that cannot be
                                // cancelled, and returning true marks it handled. Any other
                                // exception, or a null payload, returns false and leaves the error
                                // unhandled here.
                                goneProgress();
                                setEnabled(true, btFinishWorkOrder);
                                if (payload != null && payload.exception instanceof UserMessageException) {
                                    alertDialogInstanceNoTitleNotCancelable(ExceptionUtils.getMessage(payload.exception), new Runnable() {
                                        @Override
                                        public void run() {
                                            goneAllProgressBlockerFORCE();
                                        }
                                    });
                                } else {
                                    return false;
                                }
                                return true;
                            }
                        }).execute();
                    } catch (Exception e) {
                        // The button is re-enabled before the alert, so the user can retry after
                        // dismissing it.
                        setEnabled(true, btFinishWorkOrder);
                        alertDialogInstanceNoTitleNotCancelable(R.string.tests_finish_order_error, new Runnable() {
                            @Override
                            public void run() {
                                goneAllProgressBlockerFORCE();
                            }
                        });
                        goneProgress();
                    }
                }

                @Override
                public boolean onAnyError(Exception erro) {
                    // Any failure while building the body lands here, with the same generic finish
                    // error as a send failure; returning true marks it handled.
                    setEnabled(true, btFinishWorkOrder);
                    alertDialogInstanceNoTitleNotCancelable(R.string.tests_finish_order_error, new Runnable() {
                        @Override
                        public void run() {
                            goneAllProgressBlockerFORCE();
                        }
                    });
                    goneProgress();
                    return true;
                }
            });

        }
    }


    /**
     * Checked on click and again after the notes dialog; false shows the toast from
     * cannotFinishWorkOrderFailedMessage.
     */
    abstract protected boolean canFinishWorkOrder();

    /**
     * Returns a string resource id that is passed to toast.
     */
    abstract protected int cannotFinishWorkOrderFailedMessage();

    /**
     * Called when the GPS fix and the finish request start, and paired with goneProgress on each
     * way they end.
     */
    abstract protected void showProgress();

    abstract protected void goneProgress();
}
