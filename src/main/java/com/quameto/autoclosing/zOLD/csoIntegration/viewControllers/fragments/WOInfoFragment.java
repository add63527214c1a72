/*
 * The fragment receives its WorkOrderItem through its arguments, fills read-only text views from
 * it, and turns the start button into a chain of three server commands, each started only from the
 * previous command's onComplete. One progress blocker is shown before the first command and hidden
 * wherever the chain ends: when the next screen opens, on an error through onCommandError, on an
 * exception while building a command, or when a later step finds the fragment no longer resumed. A
 * step that finds the fragment not resumed runs no command and opens no screen.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.Vehicle;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments.AvailableEquipmentsBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments.AvailableEquipmentsCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments.AvailableEquipmentsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason.InstallationLocationSwitchReasonBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason.InstallationLocationSwitchReasonCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason.InstallationLocationSwitchReasonsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationsBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationsCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationsPayload;

import java.text.MessageFormat;

/**
 * Shows a CSO work order (number, type, solution, schedule, vehicle, reasons). Start loads the
 * order's installation locations and the location switch reasons into QuametoApplication (the
 * setup dialogs read them there), then opens the removal screen for a removal order, or loads the
 * available equipment and opens the device setup screen.
 */
public class WOInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Full class name, used as this fragment's tag through getThisTag().
     */
    public static final String TAG = WOInfoFragment.class.getName();

    /**
     * Read from the arguments in onCreate; the command bodies and the next screens read it without
     * a null check, so the fragment must be made with newInstance and a non-null item.
     */
    private WorkOrderItem workOrderItem;

    /**
     * Transient view reference, assigned in onViewCreated and compared by identity in onClick.
     */
    private transient Button btWOInfoStart;

    /**
     * Stores the item under its class's simple name, the same key onCreate reads it back with.
     */
    public static WOInfoFragment newInstance(WorkOrderItem workOrderItem) {
        WOInfoFragment fragment = new WOInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(WorkOrderItem.class.getSimpleName(), workOrderItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getThisTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the item stays null, and onViewCreated leaves the text views at their
        // layout defaults.
        if (bundle != null) {
            workOrderItem = (WorkOrderItem) bundle.getSerializable(WorkOrderItem.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.z_old_fragment_wo_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActionBarTitle(R.string.wo_info_title);
        toolbarCreateBackArrow();
        if (workOrderItem != null) {
            setText((TextView) findViewById(view, R.id.tvWOInfoNumber),
                    MessageFormat.format(getStringFromId(R.string.wo_info_work_order_number_sequence), StringUtils.valueOf(workOrderItem.getWoNumber())));
            // Removal is tested before maintenance, so an item answering true to both shows as
            // removal; an item that is neither shows as installation.
            setText((TextView) findViewById(view, R.id.tvWOInfoType), getStringFromId(workOrderItem.isRemoval()
                    ? R.string.wo_info_type_removal
                    : workOrderItem.isMaintenance() ? R.string.wo_info_type_maintenance : R.string.wo_info_type_installation));
            setText((TextView) findViewById(view, R.id.tvWOInfoSolution), workOrderItem.getSolutionName());
            setText((TextView) findViewById(view, R.id.tvWOInfoScheduling), workOrderItem.getSchedulingDatetime());
            // getVehicleText returns an empty string for a missing vehicle, so the view is cleared
            // rather than left with layout text.
            setText((TextView) findViewById(view, R.id.tvWOInfoVehicle), getVehicleText(workOrderItem.getVehicle()));
            setText((TextView) findViewById(view, R.id.tvWOInfoReasons), workOrderItem.getReasons());
        }
        // The field is assigned here so onClick can tell the start button by reference.
        setOnClickListener(btWOInfoStart = findViewById(view, R.id.btWOInfoStart), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen from another one counts as a new
        // open.
        FirebaseUtils.INSTANCE.logEventOpenScreen("SCREEN_WO_INFO");
    }

    /**
     * Joins plate, brand, model and colour with " - ", skipping null or empty parts; e.g. plate
     * ABC1234, null brand, model Uno and an empty colour give "ABC1234 - Uno". A non-empty chassis
     * then goes on its own line through the wo_info_vehicle_chassis pattern.
     */
    private String getVehicleText(Vehicle vehicle) {
        if (vehicle == null) return "";
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{vehicle.getLicensePlate(), vehicle.getBrand(), vehicle.getModel(), vehicle.getColor()}) {
            if (StringUtils.isNotEmptyOrNull(part)) {
                // A separator goes in only when text is already written, so the result never
                // starts with " - " and never repeats one.
                if (text.length() > 0) text.append(" - ");
                text.append(part);
            }
        }
        if (StringUtils.isNotEmptyOrNull(vehicle.getChassis())) {
            text.append("\n").append(MessageFormat.format(getStringFromId(R.string.wo_info_vehicle_chassis), vehicle.getChassis()));
        }
        return text.toString();
    }

    @Override
    public void onClick(View v) {
        ViewUtils.blockClickView(v);
        if (v == btWOInfoStart) {
            executeCommandInstallationLocations();
        }
    }

    //region Commands _____________________________________________________________________________

    private void executeCommandInstallationLocations() {
        // The blocker is not shown yet at this point, so an early return here has nothing to hide.
        if (!isResumed()) return;
        try {
            new InstallationLocationsCommand(getProjectActivity(),
                    InstallationLocationsBody.create(workOrderItem.getWoNumber()),
                    R.string.wo_info_error_installation_locations,
                    new ITaskResult<InstallationLocationsPayload>() {
                        @Override
                        public void onPreExecute() throws Exception {
                            // Only the first command shows the blocker; the two later steps leave
                            // onPreExecute empty because it is already up, and it stays up across
                            // the whole chain.
                            showProgressBlocker(R.id.progressBlockerWOInfo);
                        }

                        @Override
                        public void onComplete(InstallationLocationsPayload payload) throws Exception {
                            // Stored on the application before the next command starts, so the
                            // locations stay available even if a later step fails.
                            QuametoApplication.getInstance().setOldInstallationLocationsPayload(payload);
                            executeCommandInstallationLocationSwitchReasons();
                        }

                        @Override
                        public boolean onError(InstallationLocationsPayload payload) {
                            // A null payload passes a null exception, which onCommandError handles
                            // as not a UserMessageException.
                            return onCommandError(payload != null ? payload.exception : null);
                        }
                    }).execute();
        } catch (Exception e) {
            // Reached when building or starting the command throws; the blocker is hidden in case
            // onPreExecute already showed it, then this step's own error text is shown.
            goneProgressBlocker(R.id.progressBlockerWOInfo);
            toast(R.string.wo_info_error_installation_locations);
        }
    }

    private void executeCommandInstallationLocationSwitchReasons() {
        // From this step on the blocker is already up, so leaving early must hide it.
        if (!isResumed()) {
            goneProgressBlocker(R.id.progressBlockerWOInfo);
            return;
        }
        try {
            new InstallationLocationSwitchReasonCommand(getProjectActivity(),
                    InstallationLocationSwitchReasonBody.create(),
                    R.string.wo_info_installation_location_switch_reasons_failed,
                    new ITaskResult<InstallationLocationSwitchReasonsPayload>() {
                        @Override
                        public void onPreExecute() throws Exception {}

                        @Override
                        public void onComplete(InstallationLocationSwitchReasonsPayload payload) throws Exception {
                            QuametoApplication.getInstance().setOldInstallationLocationSwitchReasonsPayload(payload);
                            // A removal order skips the available-equipment request and goes
                            // straight to the removal screen.
                            if (workOrderItem.isRemoval()) {
                                goneProgressBlocker(R.id.progressBlockerWOInfo);
                                // The blocker is hidden before the transaction so it does not stay
                                // over the next screen.
                                startFragTransaction(R.id.content,
                                        EquipmentsRemovalFragment.newInstance(workOrderItem),
                                        EquipmentsRemovalFragment.TAG);
                            } else {
                                executeCommandAvailableEquipments();
                            }
                        }

                        @Override
                        public boolean onError(InstallationLocationSwitchReasonsPayload payload) {
                            return onCommandError(payload != null ? payload.exception : null);
                        }
                    }).execute();
        } catch (Exception e) {
            goneProgressBlocker(R.id.progressBlockerWOInfo);
            toast(R.string.wo_info_installation_location_switch_reasons_failed);
        }
    }

    private void executeCommandAvailableEquipments() {
        if (!isResumed()) {
            goneProgressBlocker(R.id.progressBlockerWOInfo);
            return;
        }
        try {
            new AvailableEquipmentsCommand(getProjectActivity(),
                    AvailableEquipmentsBody.create(workOrderItem.getWoNumber()),
                    R.string.wo_info_error_available_equipments,
                    new ITaskResult<AvailableEquipmentsPayload>() {
                        @Override
                        public void onPreExecute() throws Exception {}

                        @Override
                        public void onComplete(AvailableEquipmentsPayload payload) throws Exception {
                            // The equipment reply is handed straight to DevicesFragment; unlike
                            // the two earlier replies it is not stored on the application.
                            goneProgressBlocker(R.id.progressBlockerWOInfo);
                            startFragTransaction(R.id.content,
                                    DevicesFragment.newInstance(workOrderItem, payload),
                                    DevicesFragment.TAG);
                        }

                        @Override
                        public boolean onError(AvailableEquipmentsPayload payload) {
                            return onCommandError(payload != null ? payload.exception : null);
                        }
                    }).execute();
        } catch (Exception e) {
            goneProgressBlocker(R.id.progressBlockerWOInfo);
            toast(R.string.wo_info_error_available_equipments);
        }
    }

    /**
     * Hides the blocker; a UserMessageException's own text is shown here, anything else is left to
     * the command's default handling.
     */
    private boolean onCommandError(Exception exception) {
        goneProgressBlocker(R.id.progressBlockerWOInfo);
        // A null exception fails instanceof, so it also returns false.
        if (exception instanceof UserMessageException) {
            toast(exception.getMessage());
            return true;
        }
        return false;
    }

    //endregion ___________________________________________________________________________________
}
