/*
 * Lets a technician mark each equipment on a work order as removed and then finish the removal
 * order with the server. On every resume it requests the order's items, builds a WOConfig and the
 * equipment list once in an offline task, and shows that list in rows whose taps toggle each
 * item's removed flag. The finish button needs every item marked; it asks for notes when none are
 * stored, then requests GPS permission, rejects a null or mock location, builds the finish body
 * and sends the finish command. The fields equipments, woConfig, observationText and adapter carry
 * state between these steps, and a success clears the back stack and opens the work order list.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.calbetor.utils.android.androidtools.ColorUtils;
import br.com.calbetor.utils.android.androidtools.PermissionsUtils;
import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.IRequestPermission;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.interfaces.OnItemClickListener;
import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.utils.java.TimerUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.GPSResponseTracker;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.WorkOrderListFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog.NotesTextDialogFragment;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Serves as the click listener for both the finish button and the empty-state text, so both routes
 * pass through onClick.
 */
public class EquipmentsRemovalFragment extends  BaseFragment implements View.OnClickListener {
    public final static String TAG = EquipmentsRemovalFragment.class.getName();
    @Override
    public String getThisTag() {
        return TAG;
    }
    /**
     * Null until the notes dialog returns; while it is empty, each finish attempt opens the dialog
     * again. It is sent as the observation in the finish body.
     */
    private String observationText;
    /**
     * Built once from woConfig, masters first and then device accessories. The removed flags on
     * these objects are what rows toggle, isAllSelected checks and the finish body reads.
     */
    private ArrayList<WOConfig.Equipment> equipments;
    /**
     * Created on the first successful load and reused by later loads, which call setListAndNotify
     * instead of building a new adapter.
     */
    private EquipmentsRemovalAdapter adapter;
    private WorkOrderItem workOrderItem;
    /**
     * Stays null until the first load completes. It also guards the rebuild, so later resumes keep
     * the existing list and its removed flags. onClick reads it only after isAllSelected has
     * passed, and that needs a non-empty list, which only exists once woConfig is set.
     */
    private WOConfig woConfig;

    private transient RecyclerView recyclerViewEquipmentsRemoval;
    private transient Button btEquipmentsRemovalFinishWorkOrder;
    private transient TextView tvHaveNoEquipmentsRemoval;

    /**
     * Puts the work order item into the arguments under its class name, the same key onCreate
     * reads back. The item must therefore be Serializable.
     */
    public static EquipmentsRemovalFragment newInstance(WorkOrderItem workOrderItem) {
        EquipmentsRemovalFragment instance = new EquipmentsRemovalFragment();
        Bundle extras = new Bundle();
        extras.putSerializable(WorkOrderItem.class.getName(), workOrderItem);
        instance.setArguments(extras);
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            this.workOrderItem = (WorkOrderItem) extras.getSerializable(WorkOrderItem.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.z_old_fragment_equipments_removal, container, false);
        // Views are found and wired before the view is returned, so later callbacks can use the
        // fields.
        configView(view);
        return view;
    }

    private void configView(View view) {
        setActionBarTitle(R.string.equipments_removal_title);
        toolbarCreateBackArrow();
        recyclerViewEquipmentsRemoval = findViewById(view, R.id.recyclerViewEquipmentsRemoval);
        recyclerViewEquipmentsRemoval.setLayoutManager(new LinearLayoutManager(getProjectActivity(),
                LinearLayoutManager.VERTICAL,
                false));
        btEquipmentsRemovalFinishWorkOrder = findViewById(view, R.id.btEquipmentsRemovalFinishWorkOrder);
        // Both the button and the empty-state text use this fragment as their listener, and
        // onClick tells them apart by reference.
        setOnClickListener(btEquipmentsRemovalFinishWorkOrder, this);
        tvHaveNoEquipmentsRemoval = findViewById(view, R.id.tvHaveNoEquipmentsRemoval);
        setOnClickListener(tvHaveNoEquipmentsRemoval, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the items are requested again each time. Only the first success
        // builds the list; later ones just rebind it.
        FirebaseUtils.INSTANCE.logEventOpenScreen("SCREEN_EQUIPMENTS_REMOVAL");
        executeCommandWorkOrderItems();
    }

    private EquipmentsRemovalAdapter getAdapter() {
        // The adapter binds rows straight to the equipments list. The anonymous getter provides
        // the row binding, the layout id and the view holder, whose click listener toggles items.
        return new EquipmentsRemovalAdapter(
                getProjectActivity(),
                equipments,
                new LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<WOConfig.Equipment, EquipmetsRemovalViewHolder>() {

                    @Override
                    public void onBindViewHolder(final EquipmetsRemovalViewHolder viewHolder, int position, ArrayList<WOConfig.Equipment> updatedList) throws Exception {
                        // Each text starts as an empty string. If the item is null, the serial and
                        // location rows are hidden, the model is cleared and the select label is
                        // left as it was.
                        WOConfig.Equipment equipment = updatedList.get(position);
                        String model = "";
                        String serialNumber = "";
                        String installationLocation = "";
                        if (equipment != null) {
                            model = equipment.getModel();
                            if (equipment.getInstallationLocation() != null) {
                                installationLocation = equipment.getInstallationLocation().getName();
                            }
                            // Only MasterDevice and DeviceAccessory carry a serial number; any
                            // other Equipment type shows no serial row.
                            if (equipment instanceof WOConfig.MasterDevice) {
                                serialNumber = ((WOConfig.MasterDevice) equipment).getSerialNumber();
                            } else if (equipment instanceof WOConfig.DeviceAccessory) {
                                serialNumber = ((WOConfig.DeviceAccessory) equipment).getSerialNumber();
                            }
                            // A removed row shows the removed label on the disabled selector. A
                            // pending row shows the remove label in dark red on the enabled
                            // selector.
                            if (equipment.isRemoved())
                                setViewStyle(viewHolder, R.color.textColorPrimary, R.drawable.selector_disable, R.string.equipments_removal_removed_label);
                            else
                                setViewStyle(viewHolder, R.color.redDarkLib, R.drawable.selector_enable, R.string.equipments_removal_remove_label);
                        }
                        if (StringUtils.isNotEmpty(serialNumber)) {
                            // The serial is put into the label's MessageFormat pattern. A null or
                            // empty serial hides the row instead of showing an empty label.
                            setText(viewHolder.tvDescriptionA, MessageFormat.format(getStringFromId(R.string.equipments_removal_serial_number_label), serialNumber));
                            showView(viewHolder.tvDescriptionA);
                        } else
                            goneView(viewHolder.tvDescriptionA);
                        setText(viewHolder.tvDescriptionB, model);
                        if (StringUtils.isNotEmpty(installationLocation)) {
                            setText(viewHolder.tvDescriptionC, MessageFormat.format(getStringFromId(R.string.equipments_removal_installation_location_label), installationLocation));
                            showView(viewHolder.tvDescriptionC);
                        } else
                            goneView(viewHolder.tvDescriptionC);
                    }

                    @Override
                    public int getAdapterLayoutId(int itemViewType) {
                        return EquipmetsRemovalViewHolder.LAYOUT_ID;
                    }

                    @Override
                    public EquipmetsRemovalViewHolder getViewHolder(View itemView, final LibRecyclerViewAdapter.OnGetUpdatedList<WOConfig.Equipment> onGetUpdatedList, int viewType) {
                        return new EquipmetsRemovalViewHolder(
                                getProjectActivity(),
                                itemView,
                                new OnItemClickListener() {
                                    @Override
                                    public void onItemClicked(View v, int position) {
                                        // Flips the removed flag on the clicked item in the
                                        // adapter's current list and redraws only that row, so a
                                        // second tap restores the item. The adapter field has been
                                        // set by the time any row exists to be clicked.
                                        final WOConfig.Equipment equipment = onGetUpdatedList.getList().get(position);
                                        equipment.setRemoved(!equipment.isRemoved());
                                        try {
                                            adapter.notifyItemChanged(position);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    // Sets the select label's text, background and text color together, so a
                    // recycled row never keeps the style of its previous item.
                    private void setViewStyle(EquipmetsRemovalViewHolder viewHolder, int textColor, int selectBackground, int selectText) {
                        setText(viewHolder.tvSelect, selectText);
                        viewHolder.tvSelect.setBackgroundResource(selectBackground);
                        ViewUtils.setTextColor(ColorUtils.getColor(getProjectActivity(), textColor), viewHolder.tvSelect);
                    }

                }
        );
    }

    private void executeCommandWorkOrderItems() {
        // onResume calls this after super.onResume, so the check passes there. Any other caller
        // that is not resumed gets no request.
        if (!isResumed())
            return;
        try {
            new WorkOrderItemsCommand(getProjectActivity(), WorkOrderItemsBody.create(workOrderItem.getWoNumber()), R.string.wo_info_error_work_order_items, new ITaskResult<WorkOrderItemsPayload>() {
                @Override
                public void onPreExecute() throws Exception {
                    // While the request runs, the blocker covers the screen and both the list and
                    // the empty-state text are hidden.
                    showProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
                    goneView(tvHaveNoEquipmentsRemoval);
                    hideView(recyclerViewEquipmentsRemoval);
                }

                @Override
                public void onComplete(final WorkOrderItemsPayload result) throws Exception {
                    // The payload is turned into WOConfig in an offline task: onExecute builds the
                    // data and onComplete updates the views. Failures from either go to
                    // onAnyError.
                    startAsyncOffline(new ITask() {
                        @Override
                        public void onPreExecute() throws Exception {
                        }

                        @Override
                        public void onExecute() throws Exception {
                            // Runs only on the first success. Later calls keep the same objects,
                            // so marks the user has made survive a refetch.
                            if (woConfig == null) {
                                woConfig = new WOConfig(result, workOrderItem);
                                equipments = new ArrayList<>();
                                equipments.addAll(woConfig.getMasters());
                                equipments.addAll(woConfig.getEquipmentDeviceAccessories());
                            }
                        }

                        @Override
                        public void onComplete() throws Exception {
                            // The first load creates the adapter; later loads push the same list
                            // and notify. The adapter is set on the RecyclerView each time either
                            // way.
                            if (adapter == null) {
                                adapter = getAdapter();
                            } else {
                                adapter.setListAndNotify(equipments);
                            }
                            recyclerViewEquipmentsRemoval.setAdapter(adapter);
                            showView(recyclerViewEquipmentsRemoval);
                            goneView(tvHaveNoEquipmentsRemoval);
                            goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
                        }

                        @Override
                        public boolean onAnyError(Exception e) {
                            hideView(recyclerViewEquipmentsRemoval);
                            showView(tvHaveNoEquipmentsRemoval);
                            goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
                            return true;
                        }
                    });
                }

                @Override
                public boolean onError(WorkOrderItemsPayload response) {
                    // A server error shows the empty-state text, which is still clickable. A
                    // UserMessageException message is toasted and reported as handled; any other
                    // error returns false so the command's own handling applies.
                    hideView(recyclerViewEquipmentsRemoval);
                    showView(tvHaveNoEquipmentsRemoval);
                    goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
                    if (response != null && response.exception instanceof UserMessageException) {
                        toast(response.exception.getMessage());
                        return true;
                    }
                    return false;
                }

            }).execute();
        } catch (Exception e) {
            // Covers a failure to build or start the command, for example from the body creation,
            // with the same error text the command uses.
            toast(R.string.wo_info_error_work_order_items);
        }
    }

    private void executeCommandFinishRemovalWorkOrder(final Location location) {
        // The location must be non-null and the list non-empty before any work starts. An empty
        // list is reachable through the empty-state text, which skips the selection check.
        if (!isResumed())
            return;
        if (location == null) {
            toast(R.string.tests_location_error);
            return;
        }
        if (ListUtils.isEmpty(equipments)) {
            toast(R.string.equipments_removal_finish_order_error);
            return;
        }

        startAsyncOffline(new ITask() {

            // These fields live in the task instance: onExecute fills them and onComplete reads
            // them, so each finish attempt starts with empty lists.
            private FinishRemovalWorkOrderBody body;

            private ArrayList<FinishRemovalWorkOrderBody.WorkOrderItems.Device> devices = new ArrayList<>();

            private ArrayList<FinishRemovalWorkOrderBody.WorkOrderItems.Accessory> accessories = new ArrayList<>();

            @Override
            public void onPreExecute() throws Exception {
                showProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
            }

            @Override
            public void onExecute() throws Exception {
                // MasterDevice and DeviceAccessory items go to devices and Accessory items go to
                // accessories. An item of any other type is left out of the body.
                for (WOConfig.Equipment equipment : equipments) {
                    if (equipment instanceof WOConfig.DeviceAccessory || equipment instanceof WOConfig.MasterDevice) {
                        devices.add(equipment.getDeviceAccessoryToFinishRemovalOrder());
                    } else if (equipment instanceof WOConfig.Accessory) {
                        accessories.add(equipment.getAccessoryToFinishRemovalOrder());
                    }
                }
                // The body combines the order number and odometer value from woConfig, the
                // signed-in user's getTechnicianCpf, the notes, the location and both lists.
                body = FinishRemovalWorkOrderBody.create(woConfig.getWoNumber(), woConfig.getOdometerValue(), QuametoApplication.getInstance().getUser_2().getTechnicianCpf(), observationText, location, devices, accessories);
            }

            @Override
            public void onComplete() throws Exception {
                // The finish command is started from onComplete. The blocker shown in onPreExecute
                // stays up until the command reports back or fails to start.
                try {
                    new FinishRemovalWorkOrderCommand(getProjectActivity(), body, R.string.equipments_removal_finish_order_error, new ITaskResult<FinishRemovalWorkOrderPayload>() {
                        @Override
                        public void onPreExecute() throws Exception {
                        }

                        @Override
                        public void onComplete(FinishRemovalWorkOrderPayload response) throws Exception {
                            // On success the user sees a toast, the finish event is logged with
                            // the removal type, and the blocker is removed before navigation.
                            toast(R.string.equipments_removal_work_order_success);
                            FirebaseUtils.INSTANCE.logWorkOrderFinishedEvent("REMOVAL");
                            goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
                            // The back stack is cleared before the work order list is shown, so
                            // back does not return to this finished order. The list is opened through the
                            // activity: clearing the stack removes this fragment from it.
                            ProjectActivity activity = getProjectActivity();
                            clearBackStack();
                            activity.startFragTransaction(R.id.content, WorkOrderListFragment.Companion.newInstance(), WorkOrderListFragment.Companion.getTAG());
                        }

                        @Override
                        public boolean onError(FinishRemovalWorkOrderPayload response) {
                            goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
                            if (response != null && response.exception instanceof UserMessageException) {
                                toast(ExceptionUtils.getMessage(response.exception));
                                return true;
                            }
                            return false;
                        }
                    }).execute();
                } catch (Exception e) {
                    // A failure to build or start the command has to remove the blocker here,
                    // since no command callback will run.
                    goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
                    toast(R.string.equipments_removal_finish_order_error);
                }
            }

            @Override
            public boolean onAnyError(Exception e) {
                goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
                toast(R.string.equipments_removal_finish_order_error);
                return true;
            }

        });
    }


    @Override
    public void onClick(View v) {
        // Called first on every click, before the view is identified.
        ViewUtils.blockClickView(v);
        if (v == btEquipmentsRemovalFinishWorkOrder) {
            // Every row must be marked removed before finishing. On failure isAllSelected has
            // already scrolled to the first unmarked row.
            if (isAllSelected()) {
                if (StringUtils.isEmpty(observationText)) {
                    // The dialog gets a flag for whether getWorkOrderType equals 1. Its callback
                    // stores the customer follow-up answer on woConfig and the notes, then starts
                    // the GPS step after a 750 ms timer.
                    final NotesTextDialogFragment notesTextDialogFragment = NotesTextDialogFragment.newInstance(woConfig.getWorkOrderType() == 1, new NotesTextDialogFragment.INotesText() {
                        @Override
                        public void onNotesText(final String notesText, Boolean customerFollowUp) {
                            woConfig.setCustomerFollowInstallation(customerFollowUp);
                            observationText = notesText;
                            TimerUtils.putTimer(new TimerUtils.TimerListener() {
                                @Override
                                public void onTimeIsUp() {
                                    // onTimeIsUp may run away from the UI thread, so the
                                    // permission request is posted to it explicitly.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            startGPSTracker();
                                        }
                                    });
                                }
                            }, 750);
                        }
                    });
                    startFragDialogTransaction(notesTextDialogFragment, NotesTextDialogFragment.TAG);
                } else {
                    // Notes were given on an earlier attempt, so the dialog is skipped and the GPS
                    // step starts at once.
                    startGPSTracker();
                }
            } else {
                toast(R.string.equipments_removal_select_all_equipments);
            }
        } else if (v == tvHaveNoEquipmentsRemoval) {
            // The empty-state tap skips the selection check. The finish step still refuses an
            // empty list with a toast.
            startGPSTracker();
        }
    }

    private void startGPSTracker() {
        PermissionsUtils.requestGPS(this, new IRequestPermission() {
            @Override
            public void permissionResponse(PermissionsUtils.PermissionMap permissionMap) {
                // Both fine and coarse location must be granted; anything less shows the GPS
                // permission toast and stops.
                if (permissionMap.isFineLocationAllowed() && permissionMap.isCoarseLocationAllowed()) {
                    // The tracker drives the blocker through showProgress and goneProgress and
                    // hands its result to onLocation.
                    new GPSResponseTracker(getProjectActivity(), new GPSResponseTracker.ReturnGPSLocation() {
                        @Override
                        public void showProgress() {
                            showProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
                        }

                        @Override
                        public void onLocation(Location location) {
                            // From API 18 on, a null or mock-provider location is refused here. On
                            // older versions the location goes through unchecked, and a null one
                            // is refused in the finish step instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (location == null || location.isFromMockProvider())) {
                                toast(R.string.tests_location_error);
                                return;
                            }
                            executeCommandFinishRemovalWorkOrder(location);
                        }

                        @Override
                        public void goneProgress() {
                            goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval);
                        }

                    });
                } else {
                    toast(R.string.permission_gps);
                }
            }
        });

    }

    /**
     * A null or empty list counts as not ready. Otherwise it scans in list order and scrolls to
     * the first unmarked item: flags [true, false, false] scroll to row 1 and return false.
     */
    private boolean isAllSelected() {
        if (ListUtils.isEmpty(equipments))
            return false;
        for (int i = 0; i < equipments.size(); i++) {
            if (!equipments.get(i).isRemoved()) {
                recyclerViewEquipmentsRemoval.smoothScrollToPosition(i);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (ListUtils.isNotEmpty(equipments)) {
            for (WOConfig.Equipment equipment : equipments) {
                equipment.setRemoved(false);
            }
        }
        super.onBackPressed();
    }

    /**
     * Binds the shared adapter base to Equipment items and this fragment's view holder, adding no
     * behavior of its own.
     */
    private static class EquipmentsRemovalAdapter extends LibRecyclerViewAdapter<WOConfig.Equipment, EquipmetsRemovalViewHolder> {

        public EquipmentsRemovalAdapter(ProjectActivity activity, ArrayList<WOConfig.Equipment> items, ViewGetterRecyclerViewAdapter<WOConfig.Equipment, EquipmetsRemovalViewHolder> viewGetterRecyclerViewAdapter) {
            super(activity, items, viewGetterRecyclerViewAdapter);
        }
    }

    /**
     * Holds the row's views: A shows the serial, B the model, C the installation location and
     * tvSelect the remove or removed label.
     */
    private static class EquipmetsRemovalViewHolder extends LibRecyclerViewHolder {

        private transient TextView tvDescriptionA;

        private transient TextView tvDescriptionB;

        private transient TextView tvDescriptionC;

        private transient TextView tvSelect;

        /**
         * getAdapterLayoutId returns this for every view type, so all rows use one layout.
         */
        static final int LAYOUT_ID = R.layout.z_old_adapter_equipments_removal;

        public EquipmetsRemovalViewHolder(ProjectActivity activity, View view, OnItemClickListener onItemClickListener) {
            super(activity, view, onItemClickListener);
        }

        @Override
        protected void initViews(View view) {
            tvDescriptionA = ViewUtils.findViewById(view, R.id.tvDescriptionA);
            tvDescriptionB = ViewUtils.findViewById(view, R.id.tvDescriptionB);
            tvDescriptionC = ViewUtils.findViewById(view, R.id.tvDescriptionC);
            tvSelect = ViewUtils.findViewById(view, R.id.tvSelect);
        }

    }

}
