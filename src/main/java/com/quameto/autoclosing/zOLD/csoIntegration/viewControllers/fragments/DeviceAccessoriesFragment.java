/*
 * Shows a list of the accessories in a work order's equipment setup, lets the user configure each
 * one in a dialog, and then saves the setup before moving on to the tests screen. newInstance
 * stores three serializable objects in the arguments, and onCreate reads them back under the same
 * keys. onCreateView builds the list from woConfig's accessory list; tapping a row opens
 * DeviceAccessorySetupDialogFragment, whose callback sets that row's configured flag and redraws
 * it. The Next button checks that every accessory is configured before sending
 * SaveActivationSetupCommand, and only a successful save replaces the content with TestsFragment.
 * Pressing back clears every accessory's configuration before leaving.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.calbetor.utils.android.androidtools.ColorUtils;
import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.interfaces.OnItemClickListener;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments.AvailableEquipmentsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup.SaveActivationSetupBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup.SaveActivationSetupCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup.SaveActivationSetupPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog.DeviceAccessorySetupDialogFragment;

import java.util.ArrayList;

/**
 * Fragment for the accessory step; the button click is handled through View.OnClickListener, and
 * each row click is wired inside the adapter.
 */
public class DeviceAccessoriesFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = DeviceAccessoriesFragment.class.getName();

    private WOConfig woConfig;
    private AvailableEquipmentsPayload availableEquipmentsPayload;
    private WorkOrderItemsPayload workOrderItemsPayload;

    private transient RecyclerView recyclerView;
    private LibRecyclerViewAdapter<WOConfig.EquipmentDeviceAccessory, DeviceAccessoryViewHolder> adapter;

    private transient Button btDeviceAccesoriesNext;

    /**
     * The argument keys are the simple class names, and onCreate must read them with the same keys
     * or the fields come back null.
     */
    public static DeviceAccessoriesFragment newInstance(AvailableEquipmentsPayload availableEquipmentsPayload, WorkOrderItemsPayload workOrderItemsPayload, WOConfig woConfig) {
        Bundle bundle = new Bundle();
        DeviceAccessoriesFragment fragment = new DeviceAccessoriesFragment();

        bundle.putSerializable(AvailableEquipmentsPayload.class.getSimpleName(), availableEquipmentsPayload);
        bundle.putSerializable(WorkOrderItemsPayload.class.getSimpleName(), workOrderItemsPayload);
        bundle.putSerializable(WOConfig.class.getSimpleName(), woConfig);

        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments all three fields stay null, so the fragment depends on being created
        // through newInstance, because later code reads woConfig directly.
        if (args != null) {
            availableEquipmentsPayload = (AvailableEquipmentsPayload)args.getSerializable(AvailableEquipmentsPayload.class.getSimpleName());
            workOrderItemsPayload = (WorkOrderItemsPayload)args.getSerializable(WorkOrderItemsPayload.class.getSimpleName());
            woConfig = (WOConfig) args.getSerializable(WOConfig.class.getSimpleName());
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.z_old_fragment_device_accessories, container, false);
        configView(root);
        return root;
    }


    private void configView(View root) {
        setActionBarTitle(R.string.device_accessories_title);

        toolbarCreateBackArrow();

        // recyclerView must be assigned before loadList runs at the end of this method, because
        // loadList attaches the adapter to it.
        recyclerView = findViewById(root, R.id.recyclerViewDeviceAccessories);

        // A vertical, non-reversed list, so accessories appear in the order of woConfig's list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getProjectActivity(),  LinearLayoutManager.VERTICAL, false));

        btDeviceAccesoriesNext = findViewById(root, R.id.btDeviceAccesoriesNext);
        setOnClickListener(btDeviceAccesoriesNext, this);

        loadList();
    }


    @Override
    public void onResume() {
        super.onResume();
        FirebaseUtils.INSTANCE.logEventOpenScreen("SCREEN_DEVICE_ACCESSORIES");
    }

    @Override
    public void onClick(View v) {
        // Only the Next button is routed here; row taps go through the adapter's own item
        // listener.
        if (v == btDeviceAccesoriesNext) {
            // The click is passed to blockClickView before validation, so this happens on both the
            // valid and the invalid branch.
            ViewUtils.blockClickView(v);
            if (isValid()) {
                executeCommandSendSetupAndGetTests();
            } else {
                toast(R.string.device_accessories_is_not_all_configured_label);
            }
        }

    }



    /**
     * Returns true only when the list has at least one accessory and every accessory reports
     * isConfigured. For example, with three accessories where the second is unconfigured, the loop
     * returns false on the second. An empty list also returns false, so Next never saves a setup
     * with no accessories.
     */
    private boolean isValid() {
        if (ListUtils.isNotEmpty(woConfig.getEquipmentDeviceAccessories())) {
            for (WOConfig.EquipmentDeviceAccessory equipmentDeviceAccessory : woConfig.getEquipmentDeviceAccessories()) {
                if (!equipmentDeviceAccessory.isConfigured()) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The first call builds the adapter from woConfig's list; later calls push the current list
     * through setListAndNotify instead. Both paths re-attach the adapter, which matters after the
     * view is recreated.
     */
    private void loadList() {
        if (adapter == null) {
            adapter = getAdapter();
        } else {
            adapter.setListAndNotify(woConfig.getEquipmentDeviceAccessories());
        }

        recyclerView.setAdapter(adapter);
    }


    private void executeCommandSendSetupAndGetTests() {
        // Returns early if the fragment is not resumed, so no save starts and no fragment
        // transaction follows from a click that arrives while the screen is leaving.
        if (!isResumed()) {
            return;
        }

        try {
            // Any exception thrown while building or starting the command falls through to the
            // catch below and shows the generic setup error.
            new SaveActivationSetupCommand(getProjectActivity(), woConfig.getWoNumber(), SaveActivationSetupBody.create(woConfig, false), R.string.device_accessories_setup_error, new ITaskResult<SaveActivationSetupPayload>() {
                @Override
                public void onPreExecute() throws Exception {
                    // The blocker appears before the request and is hidden in both onComplete and
                    // onError, so it does not stay on screen after either outcome.
                    showProgressBlocker(R.id.progressBlockerDeviceAccessories);
                }

                @Override
                public void onComplete(SaveActivationSetupPayload result) throws Exception {
                    goneProgressBlocker(R.id.progressBlockerDeviceAccessories);
                    // Moves on with the same woConfig, now holding the saved accessory
                    // configuration.
                    startFragTransaction(R.id.content, TestsFragment.newInstance(woConfig), TestsFragment.TAG);

                }

                @Override
                public boolean onError(SaveActivationSetupPayload result) {
                    goneProgressBlocker(R.id.progressBlockerDeviceAccessories);
                    // A UserMessageException carries text meant for the user, so its message is
                    // shown and true marks the error as handled; any other error or a null result
                    // returns false and is left unhandled here.
                    if (result != null && result.exception instanceof UserMessageException) {
                        toast(result.exception.getMessage());
                        return true;
                    }
                    return false;
                }

            }).execute();
        } catch (Exception ex) {
            toast(R.string.device_accessories_setup_error);
        }
    }


    private LibRecyclerViewAdapter<WOConfig.EquipmentDeviceAccessory, DeviceAccessoryViewHolder> getAdapter() {
        // Binds each EquipmentDeviceAccessory to a DeviceAccessoryViewHolder, using one layout for
        // every view type.
        return new LibRecyclerViewAdapter<WOConfig.EquipmentDeviceAccessory, DeviceAccessoryViewHolder>(getProjectActivity(), woConfig.getEquipmentDeviceAccessories(), new LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<WOConfig.EquipmentDeviceAccessory, DeviceAccessoryViewHolder>() {
            @Override
            public void onBindViewHolder(final DeviceAccessoryViewHolder holder, int position, ArrayList<WOConfig.EquipmentDeviceAccessory> list) throws Exception {
                final WOConfig.EquipmentDeviceAccessory equipmentDeviceAccessory = list.get(position);

                setText(holder.tvDescription, StringUtils.capitalizeUpperCase(equipmentDeviceAccessory.getDescription()));

                @StringRes int StringId;
                @DrawableRes int drawableId;
                @ColorRes int colorId;

                // A configured row shows the configured label with the disable selector and the
                // primary text colour. An unconfigured row shows the configurable label with the
                // enable selector and dark red text, so rows that still need work stand out.
                if (equipmentDeviceAccessory.isConfigured()) {
                    StringId = R.string.device_accessories_configured_label;
                    drawableId = R.drawable.selector_disable;
                    colorId = R.color.textColorPrimary;
                } else {
                    StringId = R.string.device_accessories_configurable_label;
                    drawableId = R.drawable.selector_enable;
                    colorId = R.color.redDarkLib;
                }

                setText(holder.tvConfigure, StringId);
                holder.tvConfigure.setBackgroundResource(drawableId);
                ViewUtils.setTextColor(ColorUtils.getColor(getProjectActivity(), colorId), holder.tvConfigure);


            }

            @Override
            public DeviceAccessoryViewHolder getViewHolder(View view, final LibRecyclerViewAdapter.OnGetUpdatedList<WOConfig.EquipmentDeviceAccessory> onGetUpdatedList, int viewType) {
                return new DeviceAccessoryViewHolder(getProjectActivity(), view, new OnItemClickListener() {
                    @Override
                    public void onItemClicked(View view, int position) {
                        ViewUtils.blockClickView(view);
                        // The dialog gets the adapter's current list and the tapped position. Its
                        // callback sets that item's configured flag and refreshes only that row,
                        // so the label and colour chosen in onBindViewHolder update right away.
                        startFragDialogTransaction(DeviceAccessorySetupDialogFragment.newInstance(workOrderItemsPayload, woConfig, onGetUpdatedList.getList(), position, availableEquipmentsPayload, new DeviceAccessorySetupDialogFragment.IConfigureEquipment() {
                            @Override
                            public void configure(int position, boolean configure) {
                                onGetUpdatedList.getList().get(position).setConfigured(configure);
                                adapter.notifyItemChanged(position);
                            }
                        }), DeviceAccessorySetupDialogFragment.TAG);
                    }
                });
            }

            @Override
            public int getAdapterLayoutId(int viewType) {
                return DeviceAccessoryViewHolder.LAYOUT_ID;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Every accessory's configuration is cleared before leaving, so the shared woConfig does
        // not carry half-finished choices back to the previous screen. The null and empty checks
        // let back still work when there is nothing to clear.
        if (woConfig != null && ListUtils.isNotEmpty(woConfig.getEquipmentDeviceAccessories())) {
            for (WOConfig.EquipmentDeviceAccessory equipmentDeviceAccessory : woConfig.getEquipmentDeviceAccessories()) {
                equipmentDeviceAccessory.clearConfiguration();
            }
        }

        super.onBackPressed();
    }

    @Override
    public String getThisTag() {
        return TAG;
    }


    /**
     * Row view holder; the base class receives the click listener, and initViews looks up the
     * description and configure text views by id.
     */
    private static class DeviceAccessoryViewHolder extends LibRecyclerViewHolder {

        static final int LAYOUT_ID = R.layout.z_old_adapter_device_accessories;

        private transient TextView tvDescription;
        private transient TextView tvConfigure;

        DeviceAccessoryViewHolder(ProjectActivity projectActivity, View itemView, OnItemClickListener listener) {
            super(projectActivity, itemView, listener);
        }


        @Override
        protected void initViews(View root) {
            tvDescription = ViewUtils.findViewById(root, R.id.tvDescription);
            tvConfigure = ViewUtils.findViewById(root, R.id.tvConfigure);
        }
    }

}
