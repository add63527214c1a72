/*
 * Lets the user configure one master device of a work order and reports the outcome to the caller
 * through a serializable callback. newInstance packs the work order item, available equipment,
 * config, row position and callback into the arguments, and onCreate reads them back and picks the
 * master at that position. The base class then calls configView, which fills the widgets from that
 * master and loads the installation locations into the spinner. Apply checks the typed serial and
 * the chosen location before writing them into the master. On a configured device the same button
 * clears the master and keeps the dialog open. The reason picker and the alternative-locations
 * request replace the spinner's list and record the reason id that apply stores.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments.AvailableEquipmentsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location.AlternativeInstallationLocationBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location.AlternativeInstallationLocationCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location.AlternativeInstallationLocationPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location.AlternativeInstallationLocationsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason.InstallationLocationSwitchReasonPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason.InstallationLocationSwitchReasonsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationsPayload;

import java.io.Serializable;

/**
 * Sets up one master device of a CSO work order, in the way of the core MainSetupDialogFragment:
 * the serial (an available device of the order; on a maintenance order the installed one, or a
 * new one when the order allows an exchange), the installation location, and, where the order
 * allows it, a location switch with its reason and the alternative locations. The result goes to
 * the DeviceSelection with the row's position; a configured device's apply button undoes its
 * setup instead.
 */
public class DeviceSetupDialogFragment extends SetupDialogFragment implements View.OnClickListener {

    public static final String TAG = DeviceSetupDialogFragment.class.getName();

    /**
     * Key for the row index argument; the other arguments are keyed by class names, and onCreate
     * must read them with the same keys.
     */
    private static final String EXTRA_POSITION = "@EXTRA_POSITION";

    /**
     * Serializable so it can travel in the arguments; DevicesFragment implements it.
     */
    public interface DeviceSelection extends Serializable {
        /**
         * This class passes isConfigurated true after a successful apply and false after a reset,
         * and passes isChangeModel as false in both calls.
         */
        void onDeviceConfigured(boolean isConfigurated, boolean isChangeModel, int position);
    }

    private WorkOrderItem workOrderItem;
    private AvailableEquipmentsPayload availableEquipmentsPayload;
    private WOConfig woConfig;
    private WOConfig.MasterDevice masterDevice;
    /**
     * Index into woConfig.getMasters(), also echoed back through the callback so the caller can
     * find the row.
     */
    private int position;
    private DeviceSelection deviceSelection;

    /**
     * List behind the spinner: row 0 is a placeholder that apply rejects and the selection loop
     * skips. It is first built from the app-wide locations, then replaced by the alternatives once
     * a switch reason is chosen.
     */
    private InstallationLocationsPayload installationLocations;
    /**
     * Reason chosen in the picker; apply copies it into the master. It is cleared on reset and
     * whenever the alternatives request fails.
     */
    private Integer selectedInstallationLocationSwitchReasonId;

    private transient TextView tvDeviceSetupType;
    private transient EditText etDeviceSetupSerial;
    private transient View llDeviceSetupExchange;
    private transient SwitchCompat swDeviceSetupExchange;
    private transient EditText etDeviceSetupNewSerial;
    private transient Spinner spnDeviceSetupInstallationLocations;
    private transient Button btDeviceSetupInstallationLocation;
    private transient Button btDeviceSetupApply;

    public DeviceSetupDialogFragment() {
        // The layout is inflated by the base class, and the screen name is logged on each resume.
        super(R.layout.z_old_dialog_fragment_device_setup, "SCREEN_DEVICE_SETUP");
    }

    /**
     * Every value goes into the Bundle as Serializable, so the callback must be serializable too.
     */
    public static DeviceSetupDialogFragment newInstance(WorkOrderItem workOrderItem,
                                                        AvailableEquipmentsPayload availableEquipmentsPayload,
                                                        WOConfig woConfig, int position,
                                                        DeviceSelection deviceSelection) {
        DeviceSetupDialogFragment fragment = new DeviceSetupDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(WorkOrderItem.class.getSimpleName(), workOrderItem);
        args.putSerializable(AvailableEquipmentsPayload.class.getSimpleName(), availableEquipmentsPayload);
        args.putSerializable(WOConfig.class.getSimpleName(), woConfig);
        args.putSerializable(DeviceSelection.class.getName(), deviceSelection);
        args.putInt(EXTRA_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are required: without them woConfig stays null and the master lookup below
        // throws, and position must be a valid index into the masters.
        Bundle args = getArguments();
        if (args != null) {
            workOrderItem = (WorkOrderItem) args.getSerializable(WorkOrderItem.class.getSimpleName());
            availableEquipmentsPayload = (AvailableEquipmentsPayload) args.getSerializable(AvailableEquipmentsPayload.class.getSimpleName());
            woConfig = (WOConfig) args.getSerializable(WOConfig.class.getSimpleName());
            deviceSelection = (DeviceSelection) args.getSerializable(DeviceSelection.class.getName());
            position = args.getInt(EXTRA_POSITION);
        }
        // The master is the same object as the caller's row, so the setup written here is seen there.
        masterDevice = woConfig.getMasters().get(position);
    }

    @Override
    protected void configView(View view) {
        // The toolbar's back arrow uses the same handler as cancel.
        toolbarCreateBackArrow((Toolbar) findViewById(view, R.id.toolbarDeviceSetup), onClickBtCancel());

        tvDeviceSetupType = findViewById(view, R.id.tvDeviceSetupType);
        etDeviceSetupSerial = findViewById(view, R.id.etDeviceSetupSerial);
        llDeviceSetupExchange = findViewById(view, R.id.llDeviceSetupExchange);
        swDeviceSetupExchange = findViewById(view, R.id.swDeviceSetupExchange);
        etDeviceSetupNewSerial = findViewById(view, R.id.etDeviceSetupNewSerial);
        spnDeviceSetupInstallationLocations = findViewById(view, R.id.spnDeviceSetupInstallationLocations);
        setOnClickListener(btDeviceSetupInstallationLocation = findViewById(view, R.id.btDeviceSetupInstallationLocation), this);
        setOnClickListener(btDeviceSetupApply = findViewById(view, R.id.btDeviceSetupApply), this);

        // With type "meter" and model "x1" the label is built from "meter-x1"; with an empty model
        // only the type is used; capitalizeUpperCase is applied in both cases.
        setText(tvDeviceSetupType, StringUtils.capitalizeUpperCase(StringUtils.isNotEmpty(masterDevice.getModel())
                ? masterDevice.getType() + "-" + masterDevice.getModel() : masterDevice.getType()));

        // On a maintenance order the installed serial is shown as it is; it is replaced only
        // through the exchange, when the order allows one.
        if (woConfig.isMaintenance()) {
            setText(etDeviceSetupSerial, masterDevice.getSerialNumber());
            if (woConfig.isChangeDevices()) {
                showView(llDeviceSetupExchange);
                // The switch starts on only when a new serial was already recorded for this
                // master.
                swDeviceSetupExchange.setChecked(StringUtils.isNotEmpty(masterDevice.getNewSerialNumber()));
                setText(etDeviceSetupNewSerial, masterDevice.getNewSerialNumber());
                // The listener is attached after setChecked, so filling the saved state does not
                // fire it; updateConfiguredState sets the starting enabled state instead.
                swDeviceSetupExchange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setEnabled(isChecked, etDeviceSetupNewSerial);
                    }
                });
            } else {
                goneView(llDeviceSetupExchange);
            }
        } else {
            goneView(llDeviceSetupExchange);
            // On an unconfigured non-maintenance device the serial field starts empty for the user
            // to type.
            if (masterDevice.isConfigured()) {
                setText(etDeviceSetupSerial, masterDevice.getSerialNumber());
            }
        }

        // The location switch is offered only when the work order item explicitly flags it; a null
        // item or null flag hides it.
        if (workOrderItem != null && Boolean.TRUE.equals(workOrderItem.getShowExchangeLocalInstallation())) {
            showView(btDeviceSetupInstallationLocation);
        } else {
            goneView(btDeviceSetupInstallationLocation);
        }

        // Built fresh from the app-wide payload for this master; the reset path rebuilds it the
        // same way, discarding any alternatives.
        installationLocations = QuametoApplication.getInstance().getOldInstallationLocationsPayload().copyToShow(masterDevice);
        configInstallationLocationsSpinner();
        // A device set to an alternative location shows the alternatives it was chosen from.
        if (masterDevice.getInstallationLocationSwitchReasonPayloadId() != null) executeCommandAlternativeInstallationLocations();

        // Runs last so the enabled states reflect the fields set above.
        updateConfiguredState();
    }

    /**
     * A configured device shows its setup locked, and apply becomes "reconfigure".
     */
    private void updateConfiguredState() {
        boolean configured = masterDevice.isConfigured();
        setText(btDeviceSetupApply, configured ? R.string.cso_device_setup_reconfigure : R.string.cso_device_setup_apply);
        // The main serial is editable only on an unconfigured non-maintenance device; on
        // maintenance the installed serial stays fixed.
        setEnabled(!configured && !woConfig.isMaintenance(), etDeviceSetupSerial);
        setEnabled(!configured, swDeviceSetupExchange, spnDeviceSetupInstallationLocations, btDeviceSetupInstallationLocation);
        // The new serial follows the switch, so it stays disabled while no exchange is requested.
        setEnabled(!configured && swDeviceSetupExchange.isChecked(), etDeviceSetupNewSerial);
    }

    private void configInstallationLocationsSpinner() {
        // A null item shows as an empty row.
        spnDeviceSetupInstallationLocations.setAdapter(getSpinnerAdapter(installationLocations, object -> object != null ? object.getName() : ""));
        if (masterDevice.getInstallationLocation() != null) {
            // Starts at 1 to skip the placeholder; ids are compared with NumberUtils.equals, and
            // when none matches the spinner keeps the adapter's default selection.
            for (int i = 1; i < installationLocations.size(); i++) {
                if (NumberUtils.equals(installationLocations.get(i).getId(), masterDevice.getInstallationLocation().getId())) {
                    spnDeviceSetupInstallationLocations.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        ViewUtils.blockClickView(v);
        AndroidUtils.hideVirtualKeyboard(this);
        if (v == btDeviceSetupApply) {
            if (masterDevice.isConfigured()) {
                // Reset path: the master is cleared and the reason id is dropped both on the
                // master and in the field, so a later apply cannot carry the old reason over.
                masterDevice.clearConfiguration();
                masterDevice.setInstallationLocationSwitchReasonPayloadId(null);
                selectedInstallationLocationSwitchReasonId = null;
                setText(etDeviceSetupSerial, woConfig.isMaintenance() ? masterDevice.getSerialNumber() : "");
                setText(etDeviceSetupNewSerial, "");
                // Unchecking fires the listener, which disables the new serial;
                // updateConfiguredState then reapplies all enabled states.
                swDeviceSetupExchange.setChecked(false);
                installationLocations = QuametoApplication.getInstance().getOldInstallationLocationsPayload().copyToShow(masterDevice);
                configInstallationLocationsSpinner();
                // The caller learns of the reset at once, while the dialog stays open for a new
                // setup.
                if (deviceSelection != null) deviceSelection.onDeviceConfigured(false, false, position);
                updateConfiguredState();
            } else {
                apply();
            }
        } else if (v == btDeviceSetupInstallationLocation) {
            chooseInstallationLocationSwitchReason();
        }
    }

    /**
     * Checks in order (serial given, serial among the available devices, same model, not equal to
     * the installed one, not used by another master, a location chosen), showing the first failure.
     */
    private void apply() {
        // An exchange exists only on a maintenance order with the switch on.
        boolean exchange = woConfig.isMaintenance() && swDeviceSetupExchange.isChecked();
        AvailableEquipmentsPayload.Device foundDevice = null;
        // On maintenance without an exchange the serial checks are skipped and only the location
        // is checked; foundDevice stays null, so the master's equipment info is left as it was.
        if (!woConfig.isMaintenance() || exchange) {
            String serial = getText(exchange ? etDeviceSetupNewSerial : etDeviceSetupSerial);
            if (StringUtils.isEmpty(serial)) {
                toast(R.string.cso_device_setup_no_serial);
                return;
            }
            foundDevice = findAvailableDevice(availableEquipmentsPayload, serial);
            if (foundDevice == null) {
                toast(R.string.cso_device_setup_error_not_found);
                return;
            }
            // The model must match only on non-maintenance orders and only when the master has a
            // model id, so an exchanged device may be of another model.
            if (!woConfig.isMaintenance() && masterDevice.getModelId() != null && NumberUtils.notEquals(masterDevice.getModelId(), foundDevice.getModelId())) {
                toast(getString(R.string.cso_device_setup_error_model, StringUtils.valueOf(masterDevice.getModel())));
                return;
            }
            // Spaces are removed and case is ignored on both sides, so "AB 12" typed against an
            // installed "ab12" counts as the same serial.
            if (exchange && StringUtils.equalsIgnoreCase(StringUtils.removeSpaces(serial), StringUtils.removeSpaces(masterDevice.getSerialNumber()))) {
                toast(R.string.cso_device_setup_error_equals_serial);
                return;
            }
            // The identity test skips this master; only the serial numbers of the other configured
            // masters are compared.
            for (WOConfig.MasterDevice another : woConfig.getMasters()) {
                if (another != masterDevice && another.isConfigured()
                        && StringUtils.equalsIgnoreCase(StringUtils.removeSpaces(serial), StringUtils.removeSpaces(another.getSerialNumber()))) {
                    toast(R.string.cso_device_setup_error_used);
                    return;
                }
            }
        }
        int locationPosition = spnDeviceSetupInstallationLocations.getSelectedItemPosition();
        // Rejects the placeholder at 0, a missing list, an index past the end and a dummy entry.
        if (locationPosition <= 0 || installationLocations == null || locationPosition >= installationLocations.size()
                || installationLocations.get(locationPosition).isDummy()) {
            toast(R.string.cso_device_setup_error_installation_location);
            return;
        }

        // The master is written only after every check has passed, so a failed apply leaves it
        // untouched.
        if (foundDevice != null) {
            masterDevice.setAvailableEquipmentInfo(foundDevice);
            if (exchange) masterDevice.setNewSerialNumber(foundDevice.getSerialNumber());
        }
        masterDevice.setInstallationLocation(installationLocations.get(locationPosition));
        // This is null when no reason was chosen, which clears any reason stored earlier.
        masterDevice.setInstallationLocationSwitchReasonPayloadId(selectedInstallationLocationSwitchReasonId);
        if (deviceSelection != null) deviceSelection.onDeviceConfigured(true, false, position);
        FirebaseUtils.INSTANCE.logAutoClosingFinishedEvent("DEVICE_SETUP");
        // The dialog closes only on this success path; each failed check above returns with a
        // toast and keeps it open.
        dismiss();
    }

    /**
     * Picks the reason for switching the location, then shows the order item's alternative
     * locations in place of the usual ones.
     */
    private void chooseInstallationLocationSwitchReason() {
        final InstallationLocationSwitchReasonsPayload reasons = QuametoApplication.getInstance().getOldInstallationLocationSwitchReasonsPayload();
        // With no reasons there is nothing to pick, so the switch cannot proceed.
        if (ListUtils.isEmpty(reasons)) {
            toast(R.string.wo_info_installation_location_switch_reasons_failed);
            return;
        }
        // The items array is parallel to reasons, so the picked index maps straight back to its
        // reason.
        String[] items = new String[reasons.size()];
        for (int i = 0; i < reasons.size(); i++) {
            InstallationLocationSwitchReasonPayload reason = reasons.get(i);
            items[i] = reason.getDescription();
        }
        new AlertDialog.Builder(getProjectActivity())
                .setTitle(R.string.cso_device_setup_switch_reason_title)
                .setItems(items, (dialog, which) -> {
                    // The id is stored before the request; the error paths clear it again.
                    selectedInstallationLocationSwitchReasonId = reasons.get(which).getId();
                    executeCommandAlternativeInstallationLocations();
                })
                .show();
    }

    private void executeCommandAlternativeInstallationLocations() {
        try {
            // The request is keyed by the order number and this master's item id, and the
            // callbacks show and hide the progress blocker around it.
            new AlternativeInstallationLocationCommand(getProjectActivity(),
                    AlternativeInstallationLocationBody.create(woConfig.getWoNumber(), masterDevice.getItemId()),
                    R.string.device_setup_error_alternative_locations,
                    new ITaskResult<AlternativeInstallationLocationsPayload>() {
                        @Override
                        public void onPreExecute() throws Exception {
                            showProgressBlocker(R.id.progressBlockerDeviceSetup);
                        }

                        @Override
                        public void onComplete(AlternativeInstallationLocationsPayload payload) throws Exception {
                            goneProgressBlocker(R.id.progressBlockerDeviceSetup);
                            InstallationLocationsPayload alternatives = new InstallationLocationsPayload();
                            // A null or empty response gives an empty list, so the spinner then
                            // holds only what copyToShow builds from nothing.
                            if (ListUtils.isNotEmpty(payload)) {
                                for (AlternativeInstallationLocationPayload alternative : payload) {
                                    alternatives.add(new InstallationLocationPayload(alternative));
                                }
                            }
                            // Replacing the list makes apply validate and store an alternative
                            // rather than a usual location.
                            installationLocations = alternatives.copyToShow();
                            configInstallationLocationsSpinner();
                        }

                        @Override
                        public boolean onError(AlternativeInstallationLocationsPayload payload) {
                            goneProgressBlocker(R.id.progressBlockerDeviceSetup);
                            // Clearing the id means a failed lookup leaves no reason to be stored
                            // with the usual locations.
                            selectedInstallationLocationSwitchReasonId = null;
                            // A UserMessageException's own message is shown and true returned; any
                            // other error returns false.
                            if (payload != null && payload.exception instanceof UserMessageException) {
                                toast(payload.exception.getMessage());
                                return true;
                            }
                            return false;
                        }
                    }).execute();
        } catch (Exception e) {
            // A failure to build or start the request clears the reason and shows the generic
            // error.
            selectedInstallationLocationSwitchReasonId = null;
            toast(R.string.device_setup_error_alternative_locations);
        }
    }
}
