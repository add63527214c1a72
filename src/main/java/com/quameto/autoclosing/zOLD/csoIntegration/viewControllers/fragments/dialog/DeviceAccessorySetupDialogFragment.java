/*
 * The dialog works on one entry of the list passed in, writing the chosen serial, location, master
 * and ports into it and then calling the callback. Index 0 of the master and location spinners,
 * and the "- - - - -" entry of each port spinner, count as no choice, so every lookup rejects
 * index 0 and port indexes are shifted by one. Changing the master or the location of an
 * unconfigured bonded item requests the three port lists from the server and rebuilds the port
 * spinners. A configured item keeps every input disabled until the apply button clears its setup,
 * which also requests the ports again.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments.AvailableEquipmentsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.accessories_setup.AccessoriesSetupBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.accessories_setup.AccessoriesSetupCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.accessories_setup.AccessoriesSetupPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.device_accessories_setup.DeviceAccessoriesSetupBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.device_accessories_setup.DeviceAccessoriesSetupCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.device_accessories_setup.DeviceAccessoriesSetupPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsPayload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Sets up one device accessory or accessory of a CSO work order, in the way of the core
 * DeviceAccessorySetupDialogFragment: its serial (a device accessory without one takes an
 * available device of the order), its installation location and, when it is bonded to a master,
 * the master and the input, output and communication ports, whose lists the server gives for the
 * master's model, the item and the location. The result goes to the IConfigureEquipment with the
 * row's position; a configured item's apply button undoes its setup instead.
 */
public class DeviceAccessorySetupDialogFragment extends SetupDialogFragment implements View.OnClickListener {

    /**
     * Full class name, usable as the dialog's tag.
     */
    public static final String TAG = DeviceAccessorySetupDialogFragment.class.getName();

    /**
     * Argument keys for the row index and the whole list; the other arguments are keyed by class
     * names.
     */
    private static final String EXTRA_POSITION = "@EXTRA_POSITION";
    private static final String EXTRA_LIST = "@EXTRA_LIST";

    /**
     * Serializable so it can travel in the arguments.
     */
    public interface IConfigureEquipment extends Serializable {
        /**
         * position is the row index given to newInstance; configure is true after a successful
         * apply and false after a setup is undone.
         */
        void configure(int position, boolean configure);
    }

    private WorkOrderItemsPayload workOrderItemsPayload;
    private WOConfig woConfig;
    private ArrayList<WOConfig.EquipmentDeviceAccessory> equipments;
    private WOConfig.EquipmentDeviceAccessory equipment;
    /**
     * Index into equipments; it is also reported back through IConfigureEquipment so the caller
     * knows which row changed.
     */
    private int position;
    private AvailableEquipmentsPayload availableEquipmentsPayload;
    private IConfigureEquipment iConfigureEquipment;

    /**
     * The order's masters with a dummy entry at index 0, so spinner index i maps to masters.get(i)
     * and index 0 means no master.
     */
    private ArrayList<WOConfig.MasterDevice> masters;
    /**
     * The list built by copyToShow for this item, rebuilt on each configView; spinner index i maps
     * to installationLocations.get(i).
     */
    private InstallationLocationsPayload installationLocations;
    /**
     * Port lists for the chosen master and location; they start from the item's saved lists, each
     * server reply replaces them, and a null or empty list hides that port row.
     */
    private ArrayList<Integer> inputPorts;
    private ArrayList<Integer> outputPorts;
    private ArrayList<Integer> communicationPorts;

    private transient EditText etDeviceAccessorySetupSerial;
    private transient View llDeviceAccessorySetupBond;
    private transient Spinner spnDeviceAccessorySetupMasters;
    private transient Spinner spnDeviceAccessorySetupInstallationLocations;
    private transient Spinner spnDeviceAccessorySetupInputPorts;
    private transient Spinner spnDeviceAccessorySetupOutputPorts;
    private transient Spinner spnDeviceAccessorySetupCommunicationPorts;
    private transient Button btDeviceAccessorySetupApply;

    /**
     * Passes the layout and a screen label to the base class.
     */
    public DeviceAccessorySetupDialogFragment() {
        super(R.layout.z_old_dialog_fragment_device_accessory_setup, "SCREEN_DEVICE_ACCESSORY_SETUP");
    }

    /**
     * The whole list and the position are stored, not the single item, so onCreate can pick the
     * row with equipments.get(position).
     */
    public static DeviceAccessorySetupDialogFragment newInstance(WorkOrderItemsPayload workOrderItemsPayload, WOConfig woConfig,
                                                                 ArrayList<WOConfig.EquipmentDeviceAccessory> list, int position,
                                                                 AvailableEquipmentsPayload availableEquipmentsPayload,
                                                                 IConfigureEquipment iConfigureEquipment) {
        DeviceAccessorySetupDialogFragment fragment = new DeviceAccessorySetupDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(WorkOrderItemsPayload.class.getSimpleName(), workOrderItemsPayload);
        args.putSerializable(WOConfig.class.getSimpleName(), woConfig);
        args.putSerializable(EXTRA_LIST, list);
        args.putInt(EXTRA_POSITION, position);
        args.putSerializable(AvailableEquipmentsPayload.class.getSimpleName(), availableEquipmentsPayload);
        args.putSerializable(IConfigureEquipment.class.getName(), iConfigureEquipment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The lines after this block need the arguments, so the dialog is only usable when created
        // through newInstance.
        if (args != null) {
            workOrderItemsPayload = (WorkOrderItemsPayload) args.getSerializable(WorkOrderItemsPayload.class.getSimpleName());
            woConfig = (WOConfig) args.getSerializable(WOConfig.class.getSimpleName());
            equipments = (ArrayList<WOConfig.EquipmentDeviceAccessory>) args.getSerializable(EXTRA_LIST);
            position = args.getInt(EXTRA_POSITION);
            availableEquipmentsPayload = (AvailableEquipmentsPayload) args.getSerializable(AvailableEquipmentsPayload.class.getSimpleName());
            iConfigureEquipment = (IConfigureEquipment) args.getSerializable(IConfigureEquipment.class.getName());
        }
        // The same object as the caller's row, so the setup written here is seen there.
        equipment = equipments.get(position);
        // Built once per creation; configView and getSelectedMaster rely on index 0 being the
        // dummy entry.
        masters = WOConfig.MasterDevice.createMasterDevicesWithDummy(woConfig.getMasters());
    }

    @Override
    protected void configView(View view) {
        toolbarCreateBackArrow((Toolbar) findViewById(view, R.id.toolbarDeviceAccessorySetup), onClickBtCancel());
        setText((TextView) findViewById(view, R.id.tvDeviceAccessorySetupDescription), StringUtils.capitalizeUpperCase(equipment.getDescription()));

        etDeviceAccessorySetupSerial = findViewById(view, R.id.etDeviceAccessorySetupSerial);
        llDeviceAccessorySetupBond = findViewById(view, R.id.llDeviceAccessorySetupBond);
        spnDeviceAccessorySetupMasters = findViewById(view, R.id.spnDeviceAccessorySetupMasters);
        spnDeviceAccessorySetupInstallationLocations = findViewById(view, R.id.spnDeviceAccessorySetupInstallationLocations);
        spnDeviceAccessorySetupInputPorts = findViewById(view, R.id.spnDeviceAccessorySetupInputPorts);
        spnDeviceAccessorySetupOutputPorts = findViewById(view, R.id.spnDeviceAccessorySetupOutputPorts);
        spnDeviceAccessorySetupCommunicationPorts = findViewById(view, R.id.spnDeviceAccessorySetupCommunicationPorts);
        setOnClickListener(btDeviceAccessorySetupApply = findViewById(view, R.id.btDeviceAccessorySetupApply), this);

        // Only a device accessory carries a serial; for an accessory the field is hidden, stays
        // empty, and apply never reads it.
        if (equipment instanceof WOConfig.DeviceAccessory) {
            showView(etDeviceAccessorySetupSerial);
            setText(etDeviceAccessorySetupSerial, ((WOConfig.DeviceAccessory) equipment).getSerialNumber());
        } else {
            goneView(etDeviceAccessorySetupSerial);
        }

        // Needs WOInfoFragment to have stored the locations on the application before this dialog
        // opens; the list shown comes from copyToShow with this item.
        installationLocations = QuametoApplication.getInstance().getOldInstallationLocationsPayload().copyToShow(equipment);
        spnDeviceAccessorySetupInstallationLocations.setAdapter(getSpinnerAdapter(getNames(installationLocations)));
        // Starts at 1 to skip the placeholder; with no saved location or no id match the spinner
        // stays at index 0.
        for (int i = 1; equipment.getInstallationLocation() != null && i < installationLocations.size(); i++) {
            if (NumberUtils.equals(installationLocations.get(i).getId(), equipment.getInstallationLocation().getId())) {
                spnDeviceAccessorySetupInstallationLocations.setSelection(i);
                break;
            }
        }

        // Only bonded items use a master and ports; for others the whole bond block is hidden and
        // apply skips those checks.
        if (equipment.isWithBond()) {
            showView(llDeviceAccessorySetupBond);
            ArrayList<String> masterNames = new ArrayList<>();
            for (WOConfig.MasterDevice master : masters) {
                // The dummy shows its type text as is; a real master shows its capitalised type, a
                // space and its serial.
                masterNames.add(master.isDummy() ? master.getType()
                        : StringUtils.capitalizeUpperCase(master.getType()) + " " + StringUtils.valueOf(master.getSerialNumber()));
            }
            spnDeviceAccessorySetupMasters.setAdapter(getSpinnerAdapter(masterNames));
            for (int i = 1; equipment.getBondedDeviceId() != null && i < masters.size(); i++) {
                if (NumberUtils.equals(masters.get(i).getId(), equipment.getBondedDeviceId())) {
                    spnDeviceAccessorySetupMasters.setSelection(i);
                    break;
                }
            }
            // Starting from the ports saved on the item lets a configured item show its chosen
            // ports without a server call.
            inputPorts = equipment.getInputPorts();
            outputPorts = equipment.getOutputPorts();
            communicationPorts = equipment.getCommunicationPorts();
            configPortsSpinners();

            // One listener serves both spinners, and a configured item never triggers a reload.
            // Android also calls onItemSelected when a spinner is first laid out, so an
            // unconfigured item asks for ports as soon as the dialog shows, provided a master and
            // a location are already selected.
            AdapterView.OnItemSelectedListener onSelected = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!equipment.isConfigured()) executeCommandPorts();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            };
            spnDeviceAccessorySetupMasters.setOnItemSelectedListener(onSelected);
            spnDeviceAccessorySetupInstallationLocations.setOnItemSelectedListener(onSelected);
        } else {
            goneView(llDeviceAccessorySetupBond);
        }

        // Runs after the bond block so the spinners it enables or disables already have their
        // adapters.
        updateConfiguredState();
    }

    private void updateConfiguredState() {
        boolean configured = equipment.isConfigured();
        setText(btDeviceAccessorySetupApply, configured ? R.string.cso_device_accessory_setup_reconfigure : R.string.cso_device_accessory_setup_apply);
        // The serial is editable only on an unconfigured item whose field is empty; when a saved
        // serial is shown the field stays disabled, and apply then skips the serial lookup because
        // it checks isEnabled().
        setEnabled(!configured && StringUtils.isEmpty(getText(etDeviceAccessorySetupSerial)), etDeviceAccessorySetupSerial);
        setEnabled(!configured, spnDeviceAccessorySetupMasters, spnDeviceAccessorySetupInstallationLocations,
                spnDeviceAccessorySetupInputPorts, spnDeviceAccessorySetupOutputPorts, spnDeviceAccessorySetupCommunicationPorts);
    }

    /**
     * Names keep the list order, so spinner index i names installationLocations.get(i).
     */
    private List<String> getNames(InstallationLocationsPayload locations) {
        ArrayList<String> names = new ArrayList<>();
        for (InstallationLocationPayload location : locations) {
            names.add(location.getName());
        }
        return names;
    }

    private AbsListViewArrayAdapter<String> getSpinnerAdapter(List<String> list) {
        // The items are already strings, so the display mapping returns each one unchanged.
        return getSpinnerAdapter(list, object -> object);
    }

    /**
     * Each port spinner lists "- - - - -" then the ports, and is shown only when the server gave
     * ports of its kind.
     */
    private void configPortsSpinners() {
        configPortSpinner(spnDeviceAccessorySetupInputPorts, inputPorts, equipment.getInputPort());
        configPortSpinner(spnDeviceAccessorySetupOutputPorts, outputPorts, equipment.getOutputPort());
        configPortSpinner(spnDeviceAccessorySetupCommunicationPorts, communicationPorts, equipment.getCommunicationPort());
    }

    private void configPortSpinner(Spinner spinner, ArrayList<Integer> ports, Integer selected) {
        // The spinner's parent view is hidden or shown, so the whole row goes with the spinner.
        View row = (View) spinner.getParent();
        if (ListUtils.isEmpty(ports)) {
            goneView(row);
            return;
        }
        showView(row);
        ArrayList<String> names = new ArrayList<>();
        names.add("- - - - -");
        for (Integer port : ports) {
            names.add(StringUtils.valueOf(port));
        }
        spinner.setAdapter(getSpinnerAdapter(names));
        // Position i in ports is spinner index i + 1 because of the leading placeholder; e.g.
        // ports [3, 5, 7] with 5 saved selects index 2.
        for (int i = 0; selected != null && i < ports.size(); i++) {
            if (NumberUtils.equals(ports.get(i), selected)) {
                spinner.setSelection(i + 1);
                break;
            }
        }
    }

    private WOConfig.MasterDevice getSelectedMaster() {
        int index = spnDeviceAccessorySetupMasters.getSelectedItemPosition();
        // Index 0 is the dummy; out-of-range indexes, including AdapterView.INVALID_POSITION (-1)
        // from a spinner with nothing selected, also give null.
        return index > 0 && index < masters.size() ? masters.get(index) : null;
    }

    private InstallationLocationPayload getSelectedInstallationLocation() {
        int index = spnDeviceAccessorySetupInstallationLocations.getSelectedItemPosition();
        // Besides the placeholder at index 0, any dummy entry in the list also counts as no
        // location.
        if (index <= 0 || index >= installationLocations.size() || installationLocations.get(index).isDummy()) return null;
        return installationLocations.get(index);
    }

    private static Integer getSelectedPort(Spinner spinner, ArrayList<Integer> ports) {
        int index = spinner.getSelectedItemPosition();
        // Undoes the placeholder shift: spinner index 2 with ports [3, 5, 7] gives 5, while index
        // 0, an index past the list, or an empty or null list gives null.
        return ListUtils.isNotEmpty(ports) && index > 0 && index <= ports.size() ? ports.get(index - 1) : null;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.blockClickView(v);
        AndroidUtils.hideVirtualKeyboard(this);
        if (v == btDeviceAccessorySetupApply) {
            // A configured item's button undoes the setup instead of applying it again.
            if (equipment.isConfigured()) {
                // Clears the setup, then the master model and location ids, which apply sets
                // alongside the master.
                equipment.clearConfiguration();
                equipment.setMasterModelId(null);
                equipment.setMasterInstallationLocationId(null);
                // Dropping the port lists hides all three port rows until executeCommandPorts
                // brings new ones.
                inputPorts = outputPorts = communicationPorts = null;
                // The caller learns of the undo before the view is refreshed.
                if (iConfigureEquipment != null) iConfigureEquipment.configure(position, false);
                if (equipment instanceof WOConfig.DeviceAccessory) {
                    // The serial shown is whatever the item holds after clearConfiguration, and
                    // updateConfiguredState uses it to decide whether the field becomes editable
                    // again.
                    setText(etDeviceAccessorySetupSerial, ((WOConfig.DeviceAccessory) equipment).getSerialNumber());
                }
                configPortsSpinners();
                updateConfiguredState();
                // Requests ports for the master and location still selected, since the spinners
                // keep their previous choice after the undo.
                if (equipment.isWithBond()) executeCommandPorts();
            } else {
                apply();
            }
        }
    }

    private void apply() {
        AvailableEquipmentsPayload.Device foundDevice = null;
        // The serial is looked up only when the field can be edited; a serial already on the item
        // keeps its existing device info.
        if (equipment instanceof WOConfig.DeviceAccessory && etDeviceAccessorySetupSerial.isEnabled()) {
            String serial = getText(etDeviceAccessorySetupSerial);
            if (StringUtils.isEmpty(serial)) {
                toast(R.string.cso_device_accessory_setup_no_serial);
                return;
            }
            // findAvailableDevice is inherited from the base class; no match stops the apply with
            // nothing written to the item.
            foundDevice = findAvailableDevice(availableEquipmentsPayload, serial);
            if (foundDevice == null) {
                toast(R.string.cso_device_setup_error_not_found);
                return;
            }
        }
        // Checks run in the order serial, location, master, ports, and the first failure returns
        // with its own message.
        InstallationLocationPayload location = getSelectedInstallationLocation();
        if (location == null) {
            toast(R.string.cso_device_setup_error_installation_location);
            return;
        }
        WOConfig.MasterDevice master = null;
        Integer inputPort = null, outputPort = null, communicationPort = null;
        if (equipment.isWithBond()) {
            master = getSelectedMaster();
            if (master == null) {
                toast(R.string.cso_device_accessory_setup_no_master);
                return;
            }
            inputPort = getSelectedPort(spnDeviceAccessorySetupInputPorts, inputPorts);
            outputPort = getSelectedPort(spnDeviceAccessorySetupOutputPorts, outputPorts);
            communicationPort = getSelectedPort(spnDeviceAccessorySetupCommunicationPorts, communicationPorts);
            // A port is required only for the kinds the server listed; e.g. input ports [1, 2]
            // with nothing chosen fail, while an empty or null output list needs no output port.
            if ((ListUtils.isNotEmpty(inputPorts) && inputPort == null) || (ListUtils.isNotEmpty(outputPorts) && outputPort == null)
                    || (ListUtils.isNotEmpty(communicationPorts) && communicationPort == null)) {
                toast(R.string.cso_device_accessory_setup_no_ports);
                return;
            }
        }

        // Writes start only after every check has passed, so a failed apply leaves the item
        // untouched.
        if (foundDevice != null) {
            ((WOConfig.DeviceAccessory) equipment).setAvailableEquipmentInfo(foundDevice);
        }
        equipment.setInstallationLocation(location);
        if (master != null) {
            equipment.setBondedDeviceId(master.getId());
            equipment.setMasterModelId(master.getModelId());
            // The master's own location id, or null when the master has no location.
            equipment.setMasterInstallationLocationId(master.getInstallationLocation() != null ? master.getInstallationLocation().getId() : null);
            // The lists are stored as well, so reopening the dialog rebuilds the port spinners
            // without a request.
            equipment.setInputPorts(inputPorts);
            equipment.setOutputPorts(outputPorts);
            equipment.setCommunicationPorts(communicationPorts);
            equipment.setInputPort(inputPort);
            equipment.setOutputPort(outputPort);
            equipment.setCommunicationPort(communicationPort);
        }
        // The callback runs before dismiss, with the same position the dialog was opened for.
        if (iConfigureEquipment != null) iConfigureEquipment.configure(position, true);
        FirebaseUtils.INSTANCE.logAutoClosingFinishedEvent("DEVICE_ACCESSORY_SETUP");
        dismiss();
    }

    /**
     * Asks for the port lists once a master and a location are chosen: the accessory setup for an
     * accessory, the device-accessory setup for a device accessory.
     */
    private void executeCommandPorts() {
        // Runs on a master or location change and after an undo; it returns quietly until both a
        // master and a location are chosen.
        final WOConfig.MasterDevice master = getSelectedMaster();
        final InstallationLocationPayload location = getSelectedInstallationLocation();
        if (master == null || location == null) return;
        try {
            // An accessory is sent by its id, a device accessory by its model id; both requests
            // also carry the master's model id and the location id.
            if (equipment instanceof WOConfig.Accessory) {
                new AccessoriesSetupCommand(getProjectActivity(),
                        AccessoriesSetupBody.create(master.getModelId(), equipment.getId(), location.getId()),
                        R.string.device_accessory_setup_error,
                        new ITaskResult<AccessoriesSetupPayload>() {
                            @Override
                            public void onPreExecute() throws Exception {
                                // The blocker shown here is hidden in onPorts or onPortsError.
                                showProgressBlocker(R.id.progressBlockerDeviceAccessorySetup);
                            }

                            @Override
                            public void onComplete(AccessoriesSetupPayload payload) throws Exception {
                                onPorts(payload.getInputPorts(), payload.getOutputPorts(), payload.getCommunicationPorts());
                            }

                            @Override
                            public boolean onError(AccessoriesSetupPayload payload) {
                                return onPortsError(payload != null ? payload.exception : null);
                            }
                        }).execute();
            } else {
                new DeviceAccessoriesSetupCommand(getProjectActivity(),
                        DeviceAccessoriesSetupBody.create(master.getModelId(), equipment.getModelId(), location.getId()),
                        R.string.device_accessory_setup_error,
                        new ITaskResult<DeviceAccessoriesSetupPayload>() {
                            @Override
                            public void onPreExecute() throws Exception {
                                showProgressBlocker(R.id.progressBlockerDeviceAccessorySetup);
                            }

                            @Override
                            public void onComplete(DeviceAccessoriesSetupPayload payload) throws Exception {
                                onPorts(payload.getInputPorts(), payload.getOutputPorts(), payload.getCommunicationPorts());
                            }

                            @Override
                            public boolean onError(DeviceAccessoriesSetupPayload payload) {
                                return onPortsError(payload != null ? payload.exception : null);
                            }
                        }).execute();
            }
        } catch (Exception e) {
            // Reached only when building or starting the command throws; the generic error text is
            // shown and no request runs.
            toast(R.string.device_accessory_setup_error);
        }
    }

    private void onPorts(ArrayList<Integer> input, ArrayList<Integer> output, ArrayList<Integer> communication) {
        goneProgressBlocker(R.id.progressBlockerDeviceAccessorySetup);
        // The server's lists replace the current ones even when null, which hides those rows; each
        // spinner then reselects the item's saved port if it is still listed.
        inputPorts = input;
        outputPorts = output;
        communicationPorts = communication;
        configPortsSpinners();
    }

    private boolean onPortsError(Exception exception) {
        goneProgressBlocker(R.id.progressBlockerDeviceAccessorySetup);
        // Only a UserMessageException's own text is shown here; null and any other exception
        // return false.
        if (exception instanceof UserMessageException) {
            toast(exception.getMessage());
            return true;
        }
        return false;
    }
}
