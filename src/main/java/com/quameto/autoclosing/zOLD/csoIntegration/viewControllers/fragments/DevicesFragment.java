/*
 * Lists a work order's master devices, lets the user configure each one through a setup dialog,
 * checks an optional odometer field, and then either opens the accessories screen or saves the
 * activation setup and opens the tests screen. newInstance puts the arguments in a Bundle, and
 * onCreate reads them back. Every onResume reloads the work order items, builds the WOConfig the
 * first time only, and binds its master list to the adapter. The setup dialog reports back through
 * onDeviceConfigured, which changes the configured and compatible flags on the adapter's list and
 * refreshes the rows. woConfig is shared by the load, click and callback paths, and it stays null
 * until the first load completes.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.androidtools.ColorUtils;
import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.interfaces.OnItemClickListener;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments.AvailableEquipmentsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup.SaveActivationSetupBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup.SaveActivationSetupCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup.SaveActivationSetupPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog.DeviceSetupDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements DeviceSetupDialogFragment.DeviceSelection so the setup dialog, which is given this
 * fragment, can report each result to onDeviceConfigured.
 */
public class DevicesFragment extends BaseFragment implements DeviceSetupDialogFragment.DeviceSelection, View.OnClickListener {

    //region IValidate ____________________________________________________________________________

    public interface IValidate extends Serializable {

        /**
         * Extends Serializable, so an implementation can be stored in a Bundle with
         * putSerializable.
         */
        void validate(boolean isSuccess, boolean isRetry);
    }

    //endregion ___________________________________________________________________________________

    public static final String TAG = DevicesFragment.class.getName();

    //region Components ___________________________________________________________________________

    private transient Button btDevicesApply;
    /**
     * The view fields are transient, so Java serialization leaves them out of any serialized form
     * of this fragment.
     */
    private transient TextView tvHaveNoMaster;
    private transient EditText etOdometer;
    private transient TextInputLayout tilOdometer;
    private transient RecyclerView recyclerView;

    /**
     * Created on the first successful load and reused after that; onDeviceConfigured edits its
     * list in place.
     */
    private LibRecyclerViewAdapter<WOConfig.MasterDevice, DeviceViewHolder> adapter;

    //endregion ___________________________________________________________________________________

    //region Variables ____________________________________________________________________________

    private WOConfig woConfig;
    /**
     * Holds the latest work order items response and is forwarded to DeviceAccessoriesFragment.
     */
    private WorkOrderItemsPayload workOrderItemsPayload;
    private AvailableEquipmentsPayload availableEquipmentsPayload;
    /**
     * Read from the arguments; it decides whether the odometer field is shown and required, and it
     * supplies the WO number for the items request.
     */
    private WorkOrderItem workOrderItem;

    //endregion ___________________________________________________________________________________

    //region Constructor __________________________________________________________________________

    public static DevicesFragment newInstance(WorkOrderItem workOrderItem,
                                              AvailableEquipmentsPayload availableEquipmentsPayload) {
        // The keys are the simple class names, and onCreate reads the values back with the same
        // keys.
        Bundle bundle = new Bundle();
        DevicesFragment devicesFragment = new DevicesFragment();
        bundle.putSerializable(WorkOrderItem.class.getSimpleName(), workOrderItem);
        bundle.putSerializable(AvailableEquipmentsPayload.class.getSimpleName(), availableEquipmentsPayload);
        devicesFragment.setArguments(bundle);
        return devicesFragment;
    }

    //endregion ___________________________________________________________________________________

    //region Android Methods ______________________________________________________________________

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments both fields stay null, so the odometer field is hidden and not
        // required.
        if (bundle != null) {
            availableEquipmentsPayload = (AvailableEquipmentsPayload) bundle.getSerializable(AvailableEquipmentsPayload.class.getSimpleName());
            workOrderItem = (WorkOrderItem) bundle.getSerializable(WorkOrderItem.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.z_old_fragment_devices, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActionBarTitle(R.string.devices_title);
        toolbarCreateBackArrow();
        tilOdometer = findViewById(view, R.id.tilDevicesOdometer);
        // Assigns the view and registers this fragment as its listener in one expression; tapping
        // this text calls the items load again.
        setOnClickListener(tvHaveNoMaster = findViewById(view, R.id.tvHaveNoMaster), this);
        etOdometer = tilOdometer.getEditText();
        // isOdometerEnabled returns a Boolean object, so both checks come before unboxing, and a
        // null value counts as disabled.
        if (workOrderItem != null &&
                workOrderItem.isOdometerEnabled() != null && workOrderItem.isOdometerEnabled()) {
            showView(tilOdometer);
        } else {
            goneView(tilOdometer);
        }
        recyclerView = findViewById(view, R.id.recyclerViewDevices);
        // Vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getProjectActivity(), LinearLayoutManager.VERTICAL, false));
        setOnClickListener(btDevicesApply = findViewById(view, R.id.btDevicesApply), this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from a pushed fragment reloads the items; woConfig
        // is kept, so edits made earlier are not lost.
        FirebaseUtils.INSTANCE.logEventOpenScreen("SCREEN_EQUIPMENTS");
        executeCommandWorkOrderItems();
    }

    //endregion ___________________________________________________________________________________

    //region Commands Methods _____________________________________________________________________

    private void executeCommandWorkOrderItems() {
        // Requests are only started while the fragment is resumed; otherwise the call does
        // nothing.
        if (isResumed() == false) return;
        try {
            new WorkOrderItemsCommand(getProjectActivity(),
                    WorkOrderItemsBody.create(workOrderItem.getWoNumber()),
                    R.string.wo_info_error_work_order_items,
                    new ITaskResult<WorkOrderItemsPayload>() {
                        @Override
                        public void onPreExecute() throws Exception {
                            // Blocks input and hides both the list and the retry text until the
                            // request ends.
                            showProgressBlocker(R.id.progressBlockerDevices);
                            goneView(tvHaveNoMaster);
                            hideView(recyclerView);
                        }

                        @Override
                        public void onComplete(WorkOrderItemsPayload payload) throws Exception {
                            // Stored on every load, but woConfig is built from it only once, so
                            // later loads do not rebuild the master list.
                            workOrderItemsPayload = payload;
                            startAsyncOffline(new ITask() {
                                @Override
                                public void onPreExecute() throws Exception {}

                                @Override
                                public void onExecute() throws Exception {
                                    // The null check keeps the first WOConfig, so the
                                    // configuration and odometer value survive the reload that
                                    // each onResume triggers.
                                    if (woConfig == null) {
                                        woConfig = new WOConfig(workOrderItemsPayload, workOrderItem);
                                    }
                                }

                                @Override
                                public void onComplete() throws Exception {
                                    // On the first load the adapter is created; on later loads the
                                    // same list is pushed into the existing adapter. setAdapter
                                    // runs in both cases.
                                    if (adapter == null) {
                                        adapter = getAdapter(woConfig.getMasters());
                                    } else {
                                        adapter.setListAndNotify(woConfig.getMasters());
                                    }
                                    recyclerView.setAdapter(adapter);
                                    // Puts back an odometer value that was entered earlier, for
                                    // example after returning from the accessories screen.
                                    if (woConfig.getOdometerValue() != null) {
                                        setText(etOdometer, StringUtils.valueOf(woConfig.getOdometerValue()));
                                    }
                                    goneProgressBlocker(R.id.progressBlockerDevices);
                                    showView(recyclerView);
                                    goneView(tvHaveNoMaster);
                                }

                                @Override
                                public boolean onAnyError(Exception exception) {
                                    // If building the config fails, the list is hidden and the
                                    // retry text is shown in place of the blocker.
                                    hideView(recyclerView);
                                    showView(tvHaveNoMaster);
                                    goneProgressBlocker(R.id.progressBlockerDevices);
                                    return true;
                                }
                            });
                        }

                        @Override
                        public boolean onError(WorkOrderItemsPayload payload) {
                            hideView(recyclerView);
                            showView(tvHaveNoMaster);
                            goneProgressBlocker(R.id.progressBlockerDevices);
                            if (payload != null) {
                                if (payload.exception instanceof UserMessageException) {
                                    toast(payload.exception.getMessage());
                                    return true;
                                }
                            }
                            return false;
                        }
                    }
            ).execute();
        } catch (Exception e) {
            // Reached when creating or starting the command throws, for example while the request
            // body is being built.
            toast(R.string.wo_info_error_work_order_items);
        }
    }

    /**
     * Saves the current configuration with the true flag of SaveActivationSetupBody.create, and on
     * success opens the tests screen.
     */
    private void executeCommandSendSetupAndGetTests() {
        if (isResumed() == false) return;
        try {
            // Needs a non-null woConfig; its only caller, onClick, checks this before calling.
            new SaveActivationSetupCommand(getProjectActivity(), woConfig.getWoNumber(),
                    SaveActivationSetupBody.create(woConfig, true),
                    R.string.device_accessories_setup_error,
                    new ITaskResult<SaveActivationSetupPayload>() {
                        @Override
                        public void onPreExecute() throws Exception {
                            showProgressBlocker(R.id.progressBlockerDevices);
                        }

                        @Override
                        public void onComplete(SaveActivationSetupPayload payload) throws Exception {
                            goneProgressBlocker(R.id.progressBlockerDevices);
                            // Replaces the content container with TestsFragment, which gets the
                            // same WOConfig instance.
                            startFragTransaction(R.id.content,
                                    TestsFragment.newInstance(woConfig),
                                    TestsFragment.TAG);
                        }

                        @Override
                        public boolean onError(SaveActivationSetupPayload payload) {
                            goneProgressBlocker(R.id.progressBlockerDevices);
                            if (payload != null) {
                                if (payload.exception instanceof UserMessageException) {
                                    toast(payload.exception.getMessage());
                                    return true;
                                }
                            }
                            return false;
                        }
                    })
                    .execute();
        } catch (Exception e) {
            toast(R.string.devices_error);
        }
    }

    //endregion ___________________________________________________________________________________

    //region Listeners Methods ____________________________________________________________________

    @Override
    public void onClick(View v) {
        ViewUtils.blockClickView(v);
        if (v == btDevicesApply) {
            AndroidUtils.hideVirtualKeyboard(this);
            clearEditTextError(etOdometer);
            // The odometer is required only when the work order enables it; an empty value sets a
            // field error and stops the apply.
            if (workOrderItem != null && workOrderItem.isOdometerEnabled() != null && workOrderItem.isOdometerEnabled()) {
                if (StringUtils.isEmpty(getText(etOdometer))) {
                    setEditTextError(etOdometer, R.string.devices_invalid_field);
                    return;
                }
            }
            if (woConfig != null) {
                // The parsed text is stored even when the field is hidden.
                woConfig.setOdometerValue(NumberUtils.toInteger(getText(etOdometer)));
                // If any master is neither configured nor a compatible model, a toast is shown.
                // Otherwise the flow goes to the accessories screen when there are accessories, or
                // saves directly and goes to the tests screen.
                if (woConfig.isAllMastersConfiguredOrCompatibleModel()) {
                    if (woConfig.hasAnyDeviceAccesoriesOrAccessories()) {
                        startFragTransaction(R.id.content,
                                DeviceAccessoriesFragment.newInstance(
                                        availableEquipmentsPayload, workOrderItemsPayload, woConfig),
                                DeviceAccessoriesFragment.TAG);
                    } else {
                        executeCommandSendSetupAndGetTests();
                    }
                } else {
                    toast(R.string.devices_is_not_all_configured_label);
                }
            } else {
                // woConfig is still null while the first load is running or after it has failed.
                toast(R.string.devices_wait_devices_loading);
            }
        } else if (v == tvHaveNoMaster) {
            // Retry for a failed load; the text only shows after an error.
            executeCommandWorkOrderItems();
        }
    }

    //endregion ___________________________________________________________________________________

    //region Adapter ______________________________________________________________________________

    private LibRecyclerViewAdapter<WOConfig.MasterDevice, DeviceViewHolder>
    getAdapter(final ArrayList<WOConfig.MasterDevice> masterDevices) {
        final LibRecyclerViewAdapter<WOConfig.MasterDevice, DeviceViewHolder> adapter;
        adapter = new LibRecyclerViewAdapter<>(getProjectActivity(), masterDevices,
                new LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<WOConfig.MasterDevice, DeviceViewHolder>() {
                    @Override
                    public int getAdapterLayoutId(int viewType) {
                        return R.layout.z_old_adapter_devices;
                    }

                    @Override
                    public void onBindViewHolder(DeviceViewHolder holder, int position,
                                                 ArrayList<WOConfig.MasterDevice> list) throws Exception {
                        WOConfig.MasterDevice masterDevice = list.get(position);
                        // The row title is type and model joined by a dash, for example type
                        // "tracker" with model "x1" gives "tracker-x1" before capitalizeUpperCase.
                        // An empty model leaves the type alone.
                        setText(holder.tvDescription, StringUtils.capitalizeUpperCase(
                                (StringUtils.isNotEmpty(masterDevice.getModel())
                                ? masterDevice.getType() + "-" + masterDevice.getModel()
                                : masterDevice.getType())));
                        // Configured rows use the primary text color and the disabled selector;
                        // rows still waiting use dark red with the enabled selector.
                        if (masterDevice.isConfigured()) {
                            setViewStyle(holder, R.color.textColorPrimary, R.drawable.selector_disable, R.string.devices_configured_label);
                        } else {
                            setViewStyle(holder, R.color.redDarkLib, R.drawable.selector_enable, R.string.devices_configurable_label);
                        }
                        // vDeviceView is shown only for rows marked as compatible models.
                        if (masterDevice.isCompatibleModel()) {
                            showView(holder.vDeviceView);
                        } else {
                            goneView(holder.vDeviceView);
                        }
                    }

                    private void setViewStyle(DeviceViewHolder holder, int color, int drawable, int resource) {
                        setText(holder.tvConfigure, resource);
                        holder.tvConfigure.setBackgroundResource(drawable);
                        ViewUtils.setTextColor(ColorUtils.getColor(getProjectActivity(), color), holder.tvConfigure);
                    }

                    @Override
                    public DeviceViewHolder getViewHolder(View view, final LibRecyclerViewAdapter.OnGetUpdatedList<WOConfig.MasterDevice> updatedList, int viewType) {
                        return new DeviceViewHolder(getProjectActivity(), view, new OnItemClickListener() {
                            @Override
                            public void onItemClicked(View viewItem, final int position) {
                                ViewUtils.blockClickView(viewItem);
                                // A tap on a compatible-model row is ignored. Any other row opens
                                // the setup dialog with its position and this fragment as the
                                // callback.
                                if (masterDevices.get(position).isCompatibleModel()) {
                                    return;
                                }
                                startFragDialogTransaction(DeviceSetupDialogFragment.newInstance(workOrderItem,
                                        availableEquipmentsPayload, woConfig, position, DevicesFragment.this),
                                        DeviceSetupDialogFragment.TAG);
                            }
                        });
                    }
                });
        return adapter;
    }

    private static class DeviceViewHolder extends LibRecyclerViewHolder {

        static final int LAYOUT_ID = R.layout.z_old_adapter_devices;

        private View vDeviceView;
        private TextView tvDescription;
        private TextView tvConfigure;

        DeviceViewHolder(ProjectActivity projectActivity, View view, OnItemClickListener onItemClickListener) {
            super(projectActivity, view, onItemClickListener);
        }

        @Override
        protected void initViews(View view) {
            // Finds the three row views that onBindViewHolder writes to.
            vDeviceView = ViewUtils.findViewById(view, R.id.vDeviceView);
            tvDescription = ViewUtils.findViewById(view, R.id.tvDescription);
            tvConfigure = ViewUtils.findViewById(view, R.id.tvConfigure);
        }
    }

    //endregion ___________________________________________________________________________________

    //region Interface Devices ____________________________________________________________________

    @Override
    public String getThisTag() {
        return TAG;
    }

    @Override
    public void onDeviceConfigured(boolean isConfigurated, boolean isChangeModel, int position) {
        // Rows other than the current one are changed through these two flags. If either is set,
        // the whole list is refreshed; if not, only the row at position is.
        boolean hasAnyChangeList = false;
        boolean hasAnyChangeCompatible = false;
        final ArrayList<WOConfig.MasterDevice> masterDevices = adapter.getList();
        // position indexes the adapter's list, which is the list the dialog was opened from.
        final WOConfig.MasterDevice currentTechnologyMasterDevice = masterDevices.get(position);
        currentTechnologyMasterDevice.setConfigured(isConfigurated);
        // When a device loses its configuration, every activation-bond row whose bonded device id
        // equals this device's id is cleared too. For example, unconfiguring id 7 clears a bond
        // row whose bondedDeviceId is 7.
        if (isConfigurated == false) {
            for (WOConfig.MasterDevice item : masterDevices) {
                if (item.isActivationBond() && NumberUtils.equals(currentTechnologyMasterDevice.getId(), item.getBondedDeviceId())) {
                    item.clearConfiguration();
                    hasAnyChangeList = true;
                }
            }
        }
        if (isConfigurated) {
            // When an ERB Movel type-one master tracker is configured, every ERB Movel master
            // tracker row is cleared and marked compatible. So is every row whose modelId is in
            // this device's compatible model list; for example, with list [3, 5], a row with model
            // 5 is changed.
            if (currentTechnologyMasterDevice.isErbMovel() && currentTechnologyMasterDevice.isTypeOneMasterTracker()) {
                for (WOConfig.MasterDevice item : masterDevices) {
                    if (item.isERBMovelMasterTracker()) {
                        item.clearConfiguration();
                        item.setCompatibleModel(true);
                        hasAnyChangeCompatible = true;
                    } else {
                        // The loop also reaches the current device, so it can be cleared and
                        // marked compatible here if it matches.
                        if (ListUtils.isNotEmpty(currentTechnologyMasterDevice.getCompatibleModels())) {
                            for (Integer integer : currentTechnologyMasterDevice.getCompatibleModels()) {
                                if (NumberUtils.equals(integer, item.getModelId())) {
                                    item.clearConfiguration();
                                    item.setCompatibleModel(true);
                                    hasAnyChangeCompatible = true;
                                }
                            }
                        }
                    }
                }
                if (hasAnyChangeCompatible) {
                    // The notice is shown only when at least one row was changed.
                    alertDialogInstanceNoTitleNotCancelable(R.string.devices_compatible_model);
                }
            }
        } else {
            // When that tracker is unconfigured, every compatible-model row is cleared and made
            // configurable again. The flag is set anyway, so the whole list is refreshed.
            if (currentTechnologyMasterDevice.isErbMovel() && currentTechnologyMasterDevice.isTypeOneMasterTracker()) {
                for (WOConfig.MasterDevice item : masterDevices) {
                    if (item.isCompatibleModel()) {
                        item.clearConfiguration();
                        item.setCompatibleModel(false);
                    }
                }
                hasAnyChangeCompatible = true;
            } else {
                // For any other device, a model change clears its configuration and marks it
                // compatible, and only its own row is refreshed.
                if (isChangeModel) {
                    currentTechnologyMasterDevice.clearConfiguration();
                    currentTechnologyMasterDevice.setCompatibleModel(true);
                }
            }
        }
        // notifyDataSetChanged redraws every row; notifyItemChanged(position) redraws only the row
        // the dialog changed.
        if (hasAnyChangeCompatible || hasAnyChangeList) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    //endregion ___________________________________________________________________________________
}
