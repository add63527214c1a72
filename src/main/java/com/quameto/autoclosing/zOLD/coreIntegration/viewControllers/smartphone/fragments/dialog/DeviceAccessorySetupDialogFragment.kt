/*
 * Shows a dialog for setting up one device or accessory equipment taken from a WOState. The user
 * enters a serial or model name by typing, auto-complete or barcode scan, then picks an
 * installation location and, for bonded equipment, a main device and a single port. onCreate reads
 * the arguments and builds the main-device list, onViewCreated wires the views and restores a
 * configured equipment's choices, and onActivityCreated requests the available equipments. Apply
 * either resets a configured equipment or runs isValid asynchronously; a valid result is written
 * onto the equipment by setEquipmentConfiguration. Then either the callback fires and the dialog
 * closes, or, for a bond not yet confirmed, a setup command is sent.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.AnimUtils
import br.com.calbetor.utils.android.androidtools.PermissionsUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.components.AutoFilterAutoCompleteTextView
import br.com.calbetor.utils.android.devtools.AbsListViewAdapter
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter
import br.com.calbetor.utils.android.devtools.LogsDroid
import br.com.calbetor.utils.interfaces.IRequestPermission
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.utils.java.TimerUtils
import com.quameto.autoclosing.BuildConfig
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.equipments.AccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.DeviceEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IAccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.quameto.autoclosing.model.domain.woState.exchangeLocationReason.ExchangeLocationReason
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocation
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocations
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableAccessory
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableDevice
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableEquipment
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.PortType
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.QRBarcodeUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory.SetupAccessoryBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory.SetupAccessoryCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory.SetupAccessoryResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupDeviceAccessory.SetupDeviceAccessoryBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupDeviceAccessory.SetupDeviceAccessoryCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupDeviceAccessory.SetupDeviceAccessoryResponse
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment
import com.google.zxing.integration.android.IntentIntegrator
import java.io.Serializable
import java.text.MessageFormat

/**
 * Implements View.OnClickListener so the apply button, both scanner icons and the location-switch
 * button share one onClick, which tells them apart by comparing view identity with the views found
 * by id.
 */
class DeviceAccessorySetupDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Restored from the arguments in onCreate and told (configured, position): false when a
     * configured equipment is reset, true after a successful apply.
     */
    private var onConfigureDeviceAccessory: OnConfigureDeviceAccessory? = null

    /**
     * Deserialized from the arguments. Almost every branch tests isMaintenance or isInstallation
     * on it, and a null state is handled like a non-maintenance one.
     */
    internal var woState: WOState? = null
    /**
     * The location list currently bound to the spinner. It is rebuilt by copyForProductService
     * with false, or with true after a switch reason is chosen or when a configured location is
     * missing from the first list.
     */
    private var installationLocations: InstallationLocations? = null
    /**
     * All device accessory equipments of the state. The port-conflict check in isValid reads it
     * with !!, so it must be non-null whenever a port type has been selected.
     */
    private var equipmentDeviceAccessories: ArrayList<IAccessoryEquipment>? = null
    /**
     * The equipment being edited, taken from allEquipments at position. It is changed in place by
     * setEquipmentConfiguration and by the port spinners' placeholder handling.
     */
    internal var deviceAccessoryEquipment: IAccessoryEquipment? = null

    /**
     * Id of the chosen installation location; null while the spinner sits on index 0.
     */
    private var selectedInstallationLocationId: Long? = null
    /**
     * Set only from the reason dialog, and resolved to a reason object in
     * setEquipmentConfiguration.
     */
    private var selectedReasonExchangeLocalId: Long? = null
    /**
     * PortType.type of the last real port picked. It decides which configured port field receives
     * selectedPort, and it is also written into the equipment's typeId.
     */
    private var selectedPortType: Int? = null
    /**
     * Port value from the spinner's list; null while the placeholder is selected.
     */
    private var selectedPort: Int? = null
    /**
     * The main-devices spinner stores its item here even at index 0, which is the dummy. For that
     * reason validation also requires the spinner position to be above 0.
     */
    private var selectedBondedDeviceEquipment: IDeviceEquipment? = null
    /**
     * Backing list of the main-devices spinner: the dummy at index 0, followed by the configured
     * equipment for each bond id that has one.
     */
    private var deviceEquipments: ArrayList<IDeviceEquipment>? = null
    /**
     * Match found by the latest validation run. It is cleared at the start of each run and read by
     * setEquipmentConfiguration.
     */
    private var foundedAvailableEquipment: AvailableEquipment? = null
    /**
     * Index into woState.allEquipments. It is also handed back through the callback so the caller
     * can find the equipment.
     */
    private var position: Int = 0
    /**
     * Records which text field the next scan result fills; it is set just before the scanner
     * starts.
     */
    private var qrBarcodeCameraSelected = QRBarcodeButtonPressed.QR_BARCODE_INVALIDATE

    /**
     * Runs the checks inside startAsyncOffline's ITask: onPreExecute shows the blocker, onExecute
     * sets isValid and errorString, and onComplete reports. validateBlock is called only when no
     * error message was set (or from onAnyError). When a message exists, it is shown as a toast
     * and the blocker is hidden here, because the caller's block never runs.
     */
    private fun isValid(validateBlock: (isValid: Boolean) -> Unit) {

            startAsyncOffline(object : ITask {

                // Task-local results. errorString 0 means "no message", and errorConcatString is
                // the optional format argument for that message.
                private var isValid = false
                private var errorString = 0
                private var errorConcatString: String? = null

                override fun onPreExecute() {
                    // The blocker stays visible until onComplete, onAnyError or the apply handler
                    // hides it.
                    requireView().findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)?.visibility = View.VISIBLE

                    // Clears any error left on the serial field by an earlier run before the new
                    // checks start.
                    clearEditTextError(requireView().findViewById<View>(R.id.actvAccessorySetupSerial) as TextView?)
                }

                @Suppress("RemoveExplicitTypeArguments")
                override fun onExecute() {
                    // Reset first so a match from an earlier run can never reach
                    // setEquipmentConfiguration.
                    foundedAvailableEquipment = null

                    // Exchange mode means a maintenance state with the exchange switch checked. It
                    // selects which field holds the serial that gets checked.
                    val isMaintenanceAndExchange: Boolean = woState != null && woState!!.isMaintenance && (requireView().findViewById<View>(R.id.swExchangeDeviceSetup) as SwitchCompat?)?.isChecked == true
                    // In exchange mode the new serial is read from the exchange field; otherwise
                    // it is read from the main serial field.
                    val actvAccessorySetupSerial = if (isMaintenanceAndExchange) requireView().findViewById<View>(R.id.actvInstalledAccessorySetupExchange) as TextView? else requireView().findViewById<View>(R.id.actvAccessorySetupSerial) as TextView?

                    val deviceAccessoryEquipment: IAccessoryEquipment? = this@DeviceAccessorySetupDialogFragment.deviceAccessoryEquipment

                    // Always read from the main serial field, whatever the mode. In exchange mode
                    // this is the installed serial that is compared with the new one further down.
                    val serialNumber = getText(requireView().findViewById<View>(R.id.actvAccessorySetupSerial) as TextView?)

                    // For any equipment that is not an AccessoryEquipment, an empty chosen field
                    // stops validation with a message and moves focus to that field.
                    if (deviceAccessoryEquipment != null && deviceAccessoryEquipment !is AccessoryEquipment && StringUtils.isEmpty(getText(actvAccessorySetupSerial))) {
                        errorString = R.string.device_accessory_setup_invalid_field
                        isValid = false

                        requestFocus(actvAccessorySetupSerial!!)
                        return
                    }

                    // In maintenance without exchange, the whole available-equipment search and
                    // its checks are skipped, and the code goes straight to the location and bond
                    // checks below.
                    if (woState != null && woState!!.isMaintenance && !isMaintenanceAndExchange) {
                        if (!woState!!.isMaintenance) {
                            isValid = false
                            errorString = R.string.device_accessories_serial_error
                            return
                        }
                    } else {
                        // When the device list was searched, the accessory list is not
                        var isDeviceSearched = false

                        // Devices are searched when the equipment is null or a DeviceEquipment and
                        // the state lists available devices. Each serial is compared ignoring case
                        // after removeSpaces, and the first match wins.
                        if ((deviceAccessoryEquipment == null || deviceAccessoryEquipment is DeviceEquipment) && ListUtils.isNotEmpty(woState?.availableEquipments?.availableDevices)) {
                            // Set before the loop, so once the device list was searched the
                            // accessory search is skipped even when no device matched.
                            isDeviceSearched = true

                            for (availableDevice in woState?.availableEquipments?.availableDevices!!) {
                                if (StringUtils.equalsIgnoreCase(StringUtils.removeSpaces(availableDevice.serialNumber), StringUtils.removeSpaces(getText(actvAccessorySetupSerial)))) {
                                    foundedAvailableEquipment = availableDevice
                                    break
                                }
                            }
                        }

                        // Accessories are matched on modelName against the main field's text,
                        // using equalsIgnoreSpecialCharacterAndCase after removeSpaces; the first
                        // match wins.
                        if (!isDeviceSearched && (deviceAccessoryEquipment == null || deviceAccessoryEquipment is AccessoryEquipment) && ListUtils.isNotEmpty(woState?.availableEquipments?.availableAccessories)) {
                            for (availableAccessory in woState?.availableEquipments?.availableAccessories!!) {
                                if (StringUtils.equalsIgnoreSpecialCharacterAndCase(StringUtils.removeSpaces(availableAccessory.modelName), StringUtils.removeSpaces(serialNumber))) {
                                    foundedAvailableEquipment = availableAccessory
                                    break
                                }
                            }
                        }

                        // foundedAvailableEquipment is a fragment field and is cleared when the
                        // validation starts, so only a match from this run counts.
                        if (foundedAvailableEquipment == null) {
                            // Nothing in the available lists matched the entered text.
                            isValid = false
                            errorString = R.string.device_accessories_serial_error
                            return
                        } else if (woState == null || !woState!!.isMaintenance) {
                            // Checked only when the accessory already has a modelId. An accessory
                            // without one accepts any matched model.
                            if (deviceAccessoryEquipment is AccessoryEquipment && foundedAvailableEquipment is AvailableAccessory && deviceAccessoryEquipment.modelId != null) {
                                if (!StringUtils.equalsIgnoreSpecialCharacterAndCase(StringUtils.removeSpaces(deviceAccessoryEquipment.modelName), StringUtils.removeSpaces(foundedAvailableEquipment?.modelName))) {
                                    isValid = false
                                    errorString = R.string.device_accessories_setup_error_model
                                    // The equipment's expected modelName is used as the message's
                                    // format argument.
                                    errorConcatString = deviceAccessoryEquipment.modelName
                                    return
                                }
                            }

                            // Same rule for devices, checked only when the device already has a
                            // serialNumber.
                            if (deviceAccessoryEquipment is IDeviceEquipment && foundedAvailableEquipment is AvailableDevice && (deviceAccessoryEquipment as IDeviceEquipment).serialNumber != null) {
                                if (!StringUtils.equalsIgnoreSpecialCharacterAndCase(StringUtils.removeSpaces((deviceAccessoryEquipment as IDeviceEquipment).serialNumber), StringUtils.removeSpaces((foundedAvailableEquipment as AvailableDevice).serialNumber))) {
                                    isValid = false
                                    errorString = R.string.device_accessories_setup_error_model
                                    errorConcatString = deviceAccessoryEquipment.modelName
                                    return
                                }
                            }
                        }

                        // During a maintenance exchange of a device, a new serial equal to the
                        // installed one (ignoring case and spaces) is rejected.
                        if (woState != null && woState!!.isMaintenance && deviceAccessoryEquipment is IDeviceEquipment) {
                            val newSerialNumber = getText(actvAccessorySetupSerial)

                            if (StringUtils.equalsIgnoreCase(StringUtils.removeSpaces(serialNumber), StringUtils.removeSpaces(newSerialNumber))) {
                                errorString = R.string.device_setup_error_equals_serial
                                isValid = false
                                return
                            }
                        }

                        // With the exchange switch on, the entered serial is rejected when it
                        // equals the modelName of another device equipment in the state, where
                        // another means a different id. allDeviceEquipments is read with !!.
                        for (equipment in woState?.allDeviceEquipments!!) {
                            if ((requireView().findViewById<View>(R.id.swExchangeDeviceSetup) as SwitchCompat?)?.isChecked == true && StringUtils.equalsIgnoreCase(StringUtils.removeSpaces(serialNumber), StringUtils.removeSpaces(equipment.modelName)) && NumberUtils.notEquals(equipment.id, deviceAccessoryEquipment?.id)) {
                                errorString = R.string.device_setup_error_used
                                isValid = false
                                return
                            }
                        }
                    }

                        // A location counts only when the spinner exists, is past index 0 and an
                        // id was stored. Elvis binds tighter than >, so a missing spinner gives
                        // (0) > 0, which is false.
                        val isInstallationLocation = requireView().findViewById<View>(R.id.spnInstallationLocations) != null && (requireView().findViewById<View>(R.id.spnInstallationLocations) as Spinner?)?.selectedItemPosition ?: 0 > 0 && selectedInstallationLocationId != null

                        // A missing location sets an error message, so onComplete shows it as a
                        // toast instead of calling the caller's block.
                        if (!isInstallationLocation) {
                            errorString = R.string.device_accessories_setup_error_installation_location
                            isValid = false
                        } else if (deviceAccessoryEquipment != null && deviceAccessoryEquipment.withBond) {

                            // A main device counts only when the spinner is past the dummy at
                            // index 0.
                            val isBondedEquipment = requireView().findViewById<View>(R.id.spnMainDevices) != null && (requireView().findViewById<View>(R.id.spnMainDevices) as Spinner?)?.selectedItemPosition ?: 0 > 0 && selectedBondedDeviceEquipment != null

                            // Checked only once the bond is confirmed. A port used by another
                            // equipment invalidates the input when this equipment has bond ids,
                            // and the helper sets the message.
                            if (bondConfiguredWebservice && isPortAlreadyConfiguredInAnotherEquipment(selectedPortType)) {
                                if (deviceAccessoryEquipment.productServiceIdBonds?.isNotEmpty() == true) {
                                    isValid = false
                                    return
                                }
                            }

                            val isAnyPort = selectedPort != null

                            // Example: with withBond true and bondConfiguredWebservice false, no
                            // port is needed, so a chosen location and main device make this true.
                            // Once bondConfiguredWebservice is true, a port is also required.
                            isValid = (!deviceAccessoryEquipment.withBond || !bondConfiguredWebservice || isAnyPort) && isBondedEquipment && isInstallationLocation
                        } else {
                            // Equipment without a bond needs only a location. Marking the bond as
                            // configured sends onClick down the dismiss path rather than the setup
                            // command.
                            isValid = true
                            bondConfiguredWebservice = true
                        }
                }

                override fun onComplete() {
                    if (errorString == 0) {
                        validateBlock.invoke(isValid)
                    } else {
                        // The resource is formatted with errorConcatString, which is null for
                        // every message except the model mismatch.
                        toast(getString(errorString, errorConcatString))
                        requireView().findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)?.visibility = View.GONE
                    }
                }

                // Any exception during the task reports invalid. The apply handler then shows the
                // generic invalid-fields toast and hides the blocker again.
                override fun onAnyError(exception: Exception): Boolean {
                    validateBlock.invoke(false)
                    requireView().findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)?.visibility = View.GONE
                    return false
                }

                @Suppress("RemoveExplicitTypeArguments")
                private fun isPortAlreadyConfiguredInAnotherEquipment(selectedPortType: Int?): Boolean {
                    if (selectedPortType != null) {

                        for (equipmentDeviceAccessory in this@DeviceAccessorySetupDialogFragment.equipmentDeviceAccessories!!) {

                            val isPortAlreadyConfigured: Boolean = when {

                                selectedPortType == PortType.INPUT.type -> NumberUtils.equals(equipmentDeviceAccessory.bondedEquipment?.id, selectedBondedDeviceEquipment?.id)
                                        && NumberUtils.equals(equipmentDeviceAccessory.installationPort?.configuredInputPort, selectedPort) && NumberUtils.notEquals(equipmentDeviceAccessory.id, deviceAccessoryEquipment?.id)

                                selectedPortType == PortType.OUTPUT.type -> NumberUtils.equals(equipmentDeviceAccessory.bondedEquipment?.id, selectedBondedDeviceEquipment?.id)
                                        && NumberUtils.equals(equipmentDeviceAccessory.installationPort?.configuredOutputPort, selectedPort) && NumberUtils.notEquals(equipmentDeviceAccessory.id, deviceAccessoryEquipment?.id)

                                selectedPortType == PortType.COMMUNICATION.type -> NumberUtils.equals(equipmentDeviceAccessory.bondedEquipment?.id, selectedBondedDeviceEquipment?.id)
                                        && NumberUtils.equals(equipmentDeviceAccessory.installationPort?.configuredCommunicationPort, selectedPort) && NumberUtils.notEquals(equipmentDeviceAccessory.id, deviceAccessoryEquipment?.id)
                                else -> false
                            }

                            if (isPortAlreadyConfigured) {
                                errorString = R.string.device_accessories_port_already_configured_error
                                return true
                            }
                        }
                    }

                    return false
                }
            })
    }

    /**
     * True once a bond is regarded as confirmed. While it is false, a valid apply on bonded
     * equipment sends a setup command instead of closing. isValid sets it for unbonded equipment,
     * and being internal it can also be written from elsewhere in the module.
     */
    internal var bondConfiguredWebservice: Boolean = false

    /**
     * Values for qrBarcodeCameraSelected. The scan result handler has branches only for the two
     * button values, so a result arriving with QR_BARCODE_INVALIDATE is dropped.
     */
    private object QRBarcodeButtonPressed : Serializable {
        internal val QR_BARCODE_INVALIDATE = -1

        internal val QR_BARCODE_1 = 1
        internal val QR_BARCODE_2 = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back or an outside tap does not close the dialog; it is left through the toolbar arrow,
        // apply, or a failed reason lookup.
        isCancelable = false

        // The argument keys are the qualified class names written by newInstance.
        onConfigureDeviceAccessory = arguments?.getSerializable(OnConfigureDeviceAccessory::class.qualifiedName) as OnConfigureDeviceAccessory?
        position = arguments?.getInt(EXTRA_POSITION) ?: 0
        woState = arguments?.getSerializable(WOState::class.qualifiedName) as WOState?

        deviceEquipments = ArrayList()

        // The dummy holds index 0, so the main-devices spinner's first row means "nothing chosen".
        deviceEquipments?.add(0, MainEquipment.createDeviceDummy())

        equipmentDeviceAccessories = woState?.allDeviceAccessoryEquipments

        // The cast throws when the item at position is not an IAccessoryEquipment, and get throws
        // when position is out of range for allEquipments.
        deviceAccessoryEquipment = woState?.allEquipments?.get(position) as IAccessoryEquipment?

        for (id in deviceAccessoryEquipment?.productServiceIdBonds!!) {
            // The loop header requires the equipment and its productServiceIdBonds to be non-null.
            // Ids without a configured equipment are skipped, so the spinner can have fewer rows
            // than there are bonds.
            woState?.getConfiguredEquipment(id)?.let { deviceEquipments?.add(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        removeTitleBar()
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        return inflater.inflate(R.layout.dialog_fragment_device_accessory_setup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back arrow runs the listener returned by onClickBtCancel.
        toolbarCreateBackArrow(requireView().findViewById(R.id.toolbarAccessorySetup), onClickBtCancel())

        // One listener serves both text fields: pressing Done or Enter acts like tapping apply.
        val onEditorActionListener = TextView.OnEditorActionListener { _, action, event ->
            var handled = false
            // && binds tighter than ||, so this fires for a key event whose action equals
            // IME_ACTION_DONE or whose key is Enter, and also for any Done action id without an
            // event.
            if (event != null && (event.action == EditorInfo.IME_ACTION_DONE || event.keyCode == KeyEvent.KEYCODE_ENTER) || action == EditorInfo.IME_ACTION_DONE) {
                onClick(requireView().findViewById<Button>(R.id.btAccessorySetupApply))
                handled = true
            }
            handled
        }

        // Switches both fields to upper-case text input. For a DeviceEquipment without a serial,
        // and when the state has available equipments, this happens only if some available device
        // fits it and has a serial containing an alphanumeric character.
        val keyboardConfig = {
            var isKeyboardConfigurable = true

            if (deviceAccessoryEquipment is DeviceEquipment && StringUtils.isEmpty((deviceAccessoryEquipment as DeviceEquipment).serialNumber)
                    && ListUtils.isNotEmpty(woState?.availableEquipments?.allAvailableEquipments)) {

                val equipment = deviceAccessoryEquipment as DeviceEquipment?

                // Without a matching available device the input type is left unchanged
                isKeyboardConfigurable = false

                // A reversed copy is walked, so the last available devices are checked first while
                // the state's own list keeps its order.
                for (availableDevice in ArrayList<AvailableDevice>(woState?.availableEquipments?.availableDevices ?: ArrayList()).apply { reverse() }) {

                    // Grouping: an installation state accepts any device; otherwise typeId must
                    // match, and modelId must match when the equipment has one. The serial must
                    // contain an alphanumeric character in both cases.
                    if ((woState?.isInstallation == true
                            || NumberUtils.equals(equipment?.typeId, NumberUtils.toLong(availableDevice.typeId))
                            && (equipment?.modelId == null || NumberUtils.equals(equipment?.modelId, NumberUtils.toLong(availableDevice.modelId))))
                            && StringUtils.containsAlphanumericCharacter(availableDevice.serialNumber)) {
                        isKeyboardConfigurable = true
                        break
                    }
                }
            }

            if (isKeyboardConfigurable) {
                requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial)?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange)?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
        }

        // Outside maintenance there is nothing to exchange, so the switch and the exchange section
        // are hidden.
        if (woState == null || !woState!!.isMaintenance) {
            goneViews(requireView().findViewById(R.id.swExchangeDeviceSetup), requireView().findViewById(R.id.llExchangeDeviceSetup))

            keyboardConfig.invoke()
        } else {
            showViews(requireView().findViewById<View>(R.id.swExchangeDeviceSetup))

            (requireView().findViewById<View>(R.id.swExchangeDeviceSetup) as SwitchCompat?)?.isChecked = deviceAccessoryEquipment?.thereWasExchange() ?: false
            // The switch and the exchange section start from thereWasExchange; the change listener
            // is attached only afterwards, so setting isChecked here does not trigger it.
            handleExchangeDevice(deviceAccessoryEquipment?.thereWasExchange() ?: false)

            // The exchange field is prefilled with the device's newSerialNumber or the accessory's
            // modelName.
            setText(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange), when (deviceAccessoryEquipment) {
                is IDeviceEquipment -> (deviceAccessoryEquipment as IDeviceEquipment).newSerialNumber
                is AccessoryEquipment ->  (deviceAccessoryEquipment as AccessoryEquipment).modelName
                else -> ""
            })
            (requireView().findViewById<View>(R.id.actvInstalledAccessorySetupExchange) as? AutoFilterAutoCompleteTextView)?.setOnEditorActionListener(onEditorActionListener)

            // A finger lift runs executeFilter so suggestions appear without typing. Returning
            // false leaves the touch to the field itself.
            requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange).setOnTouchListener(View.OnTouchListener { _, event -> if (event.action == MotionEvent.ACTION_UP) requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange).executeFilter(); false })

            keyboardConfig.invoke()

            (requireView().findViewById<View>(R.id.swExchangeDeviceSetup) as? SwitchCompat)?.setOnCheckedChangeListener { _, isChecked -> handleExchangeDevice(isChecked) }

            // The installed serial or model name is filled in only when the main field is still
            // empty.
            if (StringUtils.isEmpty(getText(requireView().findViewById<View>(R.id.actvAccessorySetupSerial) as TextView?))) {
                (requireView().findViewById<View>(R.id.actvAccessorySetupSerial) as? AutoFilterAutoCompleteTextView)?.setText(
                    when (deviceAccessoryEquipment) {

                        is IDeviceEquipment? -> (deviceAccessoryEquipment as DeviceEquipment).serialNumber
                        is AccessoryEquipment -> (deviceAccessoryEquipment as AccessoryEquipment).modelName
                        else -> ""
                    }
                )
                // Moves the cursor to the end of the filled text.
                ViewUtils.setEndSelection(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial))
            }
        }

        (requireView().findViewById<View>(R.id.tvAccessorySetupType) as TextView?)?.text = deviceAccessoryEquipment?.productServiceDescription

        requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial).setOnEditorActionListener(onEditorActionListener)
        requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial).setOnTouchListener(View.OnTouchListener { _, event -> if (event.action == MotionEvent.ACTION_UP) requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial).executeFilter(); false })

        setOnClickListener(requireView().findViewById<AppCompatImageView>(R.id.ivQRBarcodeReader), this)
        setOnClickListener(requireView().findViewById<AppCompatImageView>(R.id.ivNewQRBarcodeReader), this)

        // The location-switch button appears only when the state has alternative locations to
        // switch to.
        if (woState?.installationLocations?.hasAlternative() == true) {
            showView(requireView().findViewById<TextView>(R.id.btDeviceSetupInstallationLocation))
            setOnClickListener(requireView().findViewById<TextView>(R.id.btDeviceSetupInstallationLocation), this)
        } else {
            goneView(requireView().findViewById<TextView>(R.id.btDeviceSetupInstallationLocation))
        }

        // The first list is built with false; the true variant is used after a switch reason or
        // when a configured location is not found.
        installationLocations = woState?.installationLocations?.copyForProductService(deviceAccessoryEquipment?.productServiceId, false)
        configInstallationLocationsSpinner()

        // Only bonded equipment shows the main-device selector and builds its spinner.
        if (deviceAccessoryEquipment is DeviceEquipment && (deviceAccessoryEquipment as DeviceEquipment).withBond ||
                deviceAccessoryEquipment is AccessoryEquipment && (deviceAccessoryEquipment as AccessoryEquipment).withBond) {
            showViews(requireView().findViewById(R.id.tvMainDeviceLabel), requireView().findViewById(R.id.spnMainDevices))

            configMainDevicesSpinner()
        } else {
            goneViews(requireView().findViewById(R.id.tvMainDeviceLabel), requireView().findViewById(R.id.spnMainDevices))
        }

        // The hint asks for a name for accessories and a serial for everything else, on both
        // fields.
        val resId = if (deviceAccessoryEquipment is AccessoryEquipment) R.string.device_accessory_setup_wo_type_accessory_name else R.string.device_accessory_setup_wo_type_serial

        (requireView().findViewById<View>(R.id.actvAccessorySetupSerial) as? AutoFilterAutoCompleteTextView)?.setHint(resId)
        (requireView().findViewById<View>(R.id.actvInstalledAccessorySetupExchange) as? AutoFilterAutoCompleteTextView)?.setHint(resId)

        requireView().findViewById<View>(R.id.btAccessorySetupApply)?.setOnClickListener(this)

        // An already configured equipment has its choices restored, and the apply button is
        // relabelled as reconfigure.
        if (deviceAccessoryEquipment != null && deviceAccessoryEquipment!!.configured) {
            requireView().findViewById<Button>(R.id.btAccessorySetupApply)?.setText(R.string.device_accessory_setup_reconfigure)

            // In maintenance the stored value goes into the exchange field, because the main field
            // holds the installed serial.
            val editText: TextView? = if (woState != null && woState!!.isMaintenance) requireView().findViewById<View>(R.id.actvInstalledAccessorySetupExchange) as TextView? else requireView().findViewById<View>(R.id.actvAccessorySetupSerial) as TextView?

            setText(editText, if (deviceAccessoryEquipment is DeviceEquipment) (deviceAccessoryEquipment as DeviceEquipment).serialNumber else (deviceAccessoryEquipment?.modelName ?: deviceAccessoryEquipment?.productServiceDescription))

            if (deviceAccessoryEquipment?.installationLocation != null) {

                var isSelectedPosition = false

                // Selects the spinner index whose location id equals the equipment's, and records
                // whether a match was found. It is run again after the list is rebuilt.
                val runnable = Runnable {

                    for (i in 0 until installationLocations!!.size) {

                        val installationLocation = installationLocations?.get(i)

                        if (deviceAccessoryEquipment?.installationLocation != null && NumberUtils.equals(deviceAccessoryEquipment?.installationLocation?.id, NumberUtils.toLong(installationLocation?.id))) {

                            (requireView().findViewById<View>(R.id.spnInstallationLocations) as Spinner?)?.setSelection(i)

                            isSelectedPosition = true
                            return@Runnable
                        }
                    }
                }
                runnable.run()

                // The equipment location may only exist in the alternative locations
                if (!isSelectedPosition) {
                    // When the first list has no match, the list with the true flag is bound and
                    // the search is repeated.
                    installationLocations = woState?.installationLocations?.copyForProductService(deviceAccessoryEquipment?.productServiceId, true)
                    configInstallationLocationsSpinner()
                    runnable.run()
                }
            }

            if (deviceAccessoryEquipment?.bondedEquipment != null && (deviceAccessoryEquipment is DeviceEquipment && (deviceAccessoryEquipment as DeviceEquipment).withBond ||
                            deviceAccessoryEquipment is AccessoryEquipment && (deviceAccessoryEquipment as AccessoryEquipment).withBond)) {

                // Selects the main device whose id equals the bonded equipment's id. The dummy at
                // index 0 takes part in the comparison too.
                for (index in 0 until deviceEquipments!!.size) {
                    val deviceEquipment = deviceEquipments?.get(index)
                    if (deviceAccessoryEquipment?.bondedEquipment != null && NumberUtils.equals(deviceAccessoryEquipment?.bondedEquipment?.id, deviceEquipment?.id)) {
                        (requireView().findViewById<View>(R.id.spnMainDevices) as Spinner?)?.setSelection(index)
                        break
                    }
                }
            }

            // Each flag is true when the equipment already has that kind of port configured.
            val isConfiguredInputPort = deviceAccessoryEquipment?.installationPort?.configuredInputPort != null
            val isConfiguredOutputPort = deviceAccessoryEquipment?.installationPort?.configuredOutputPort != null
            val isConfiguredCommunicationPort = deviceAccessoryEquipment?.installationPort?.configuredCommunicationPort != null

            if ((isConfiguredInputPort || isConfiguredOutputPort || isConfiguredCommunicationPort) && (deviceAccessoryEquipment is DeviceEquipment && (deviceAccessoryEquipment as DeviceEquipment).withBond || deviceAccessoryEquipment is AccessoryEquipment && (deviceAccessoryEquipment as AccessoryEquipment).withBond)) {
                // The port spinners are built only for bonded equipment that already has a
                // configured port.
                configPorts(deviceAccessoryEquipment?.installationPort?.inputPorts, deviceAccessoryEquipment?.installationPort?.outputPorts, deviceAccessoryEquipment?.installationPort?.communicationPorts)

                // Each call runs after configPorts has inserted the placeholder, so the selected
                // index already includes that shift.
                reconfigurePort(isConfiguredInputPort, deviceAccessoryEquipment?.installationPort?.configuredInputPort, deviceAccessoryEquipment?.installationPort?.inputPorts, requireView().findViewById(R.id.spnInputPort))
                reconfigurePort(isConfiguredOutputPort, deviceAccessoryEquipment?.installationPort?.configuredOutputPort, deviceAccessoryEquipment?.installationPort?.outputPorts, requireView().findViewById(R.id.spnOutputPort))
                reconfigurePort(isConfiguredCommunicationPort, deviceAccessoryEquipment?.installationPort?.configuredCommunicationPort, deviceAccessoryEquipment?.installationPort?.communicationPorts, requireView().findViewById(R.id.spnCommunicationPort))
            }
        } else if (BuildConfig.DEBUG_AUTO_FILL) {

                // Debug auto-fill picks the first real location when the spinner has more than the
                // placeholder row.
                requireView().findViewById<Spinner>(R.id.spnInstallationLocations)?.let {
                    if (it.count > 1) {
                        it.setSelection(1)
                    }
                }

                if((deviceAccessoryEquipment is DeviceEquipment && (deviceAccessoryEquipment as DeviceEquipment).withBond ||
                                deviceAccessoryEquipment is AccessoryEquipment && (deviceAccessoryEquipment as AccessoryEquipment).withBond)) {
                    // Same auto-fill for the main device, skipping the dummy.
                    requireView().findViewById<Spinner>(R.id.spnMainDevices)?.let {
                        if (it.count > 1) {
                            it.setSelection(1)
                        }
                    }
                }
        }

        // Fields are locked once the equipment is configured
        setEnabled(deviceAccessoryEquipment == null || !deviceAccessoryEquipment!!.configured, requireView().findViewById(R.id.actvInstalledAccessorySetupExchange), requireView().findViewById(R.id.ivNewQRBarcodeReader), requireView().findViewById(R.id.swExchangeDeviceSetup), requireView().findViewById(R.id.spnInstallationLocations), requireView().findViewById(R.id.btDeviceSetupInstallationLocation),
                requireView().findViewById(R.id.spnMainDevices), requireView().findViewById(R.id.spnInputPort), requireView().findViewById(R.id.spnOutputPort), requireView().findViewById(R.id.spnCommunicationPort))
        // The main serial field and its scanner are editable only outside maintenance and before
        // configuration; in maintenance they always show the installed value.
        setEnabled((woState == null || !woState!!.isMaintenance) && (deviceAccessoryEquipment == null || !deviceAccessoryEquipment!!.configured), requireView().findViewById(R.id.actvAccessorySetupSerial), requireView().findViewById(R.id.ivQRBarcodeReader))

        val textView = view.findViewById<TextView>(R.id.tvWorkOrderNumber)
        if (textView != null) {
            if (woState != null) {
                // Example: woNumber 123 and woSequenceNumber 4 give "123.4", which fills the
                // resource's first placeholder.
                textView.text = MessageFormat.format(getString(R.string.wo_info_work_order_number_sequence), woState!!.woNumber.toString() + "." + woState!!.woSequenceNumber)
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The available-equipment request starts here, after the view and the exchange switch
        // listener exist, since its failure path unchecks that switch.
        configEquipmentsAutoCompleteTextView()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start so the dialog stays full width with wrap-content height.
        setDialogLayoutParams()
        setGravity(Gravity.TOP)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        // Hides the soft keyboard 400 ms after start through TimerUtils.
        TimerUtils.putTimer(object : TimerUtils.TimerListener {
            override fun onTimeIsUp() {
                AndroidUtils.hideVirtualKeyboard(this@DeviceAccessorySetupDialogFragment)
            }
        }, 400L)
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logEventOpenScreen("SCREEN_DEVICE_ACCESSORY_SETUP")
        updateToolbar(requireView().findViewById(R.id.toolbarAccessorySetup))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The scanner result is handled first; super still receives every result, scanner or not.
        handleQRBarcodeScanner(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Rebuilds the adapter and listener each time it is called. Does nothing while the spinner is
     * absent or no list has been built.
     */
    private fun configInstallationLocationsSpinner() {
        if (requireView().findViewById<View>(R.id.spnInstallationLocations) != null && installationLocations != null) {
            val simpleArrayAdapter = AbsListViewArrayAdapter(context, installationLocations, R.layout.simple_spinner_item, object : AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<InstallationLocation>() {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?, resource: InstallationLocation?, layoutLineId: Int): View? {
                    var view: View? = convertView
                    // A recycled row is reused; a new row is inflated only when there is none and
                    // a context exists.
                    if (context != null && view == null) {
                        view = LayoutInflater.from(context).inflate(layoutLineId, parent, false)
                    }

                    val tvLineSpinner = if (view != null) view.findViewById<View>(R.id.text) as TextView else null
                    setText(tvLineSpinner, resource?.name ?: "")

                    return view
                }
            }, R.layout.simple_dropdown_spinner_item)

            (requireView().findViewById<View>(R.id.spnInstallationLocations) as Spinner?)?.adapter = simpleArrayAdapter

            (requireView().findViewById<View>(R.id.spnInstallationLocations) as Spinner?)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                    // Index 0 maps to null, so the placeholder row never counts as a chosen
                    // location.
                    selectedInstallationLocationId = if (i > 0 && ListUtils.isNotEmpty(installationLocations)) installationLocations?.get(i)?.id else null
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {

                }
            }
        }
    }

    /**
     * Always returns true. For equipment without a bond it hides the main-device block, and for an
     * AccessoryEquipment it also hides the serial input area and the scanner message.
     */
    private fun configMainDevicesSpinner(): Boolean {
        if (deviceAccessoryEquipment != null && deviceAccessoryEquipment!!.withBond) {
            val simpleArrayAdapter = AbsListViewArrayAdapter(context, deviceEquipments, R.layout.simple_spinner_item, object : AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<IDeviceEquipment>() {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?, resource: IDeviceEquipment?, layoutLineId: Int): View? {
                    var view: View? = convertView
                    if (view == null) {
                        view = LayoutInflater.from(context).inflate(layoutLineId, parent, false)
                    }

                    val tvLineSpinner = if (view != null) view.findViewById<View>(R.id.text) as TextView else null
                    // Row 0 shows only the description. Other rows append " - " and
                    // newSerialNumber when set, otherwise serialNumber; for example "sensor" with
                    // newSerialNumber "X1" becomes "sensor - X1" before capitalisation.
                    setText(tvLineSpinner, StringUtils.capitalizeUpperCaseFirstLetterOfEachWord(resource?.productServiceDescription + if (position == 0) "" else " - " + (if (StringUtils.isNotEmptyOrNull(resource?.newSerialNumber)) resource?.newSerialNumber else resource?.serialNumber)))

                    return view
                }
            }, R.layout.simple_dropdown_spinner_item)

            (requireView().findViewById<View>(R.id.spnMainDevices) as Spinner?)?.adapter = simpleArrayAdapter

            (requireView().findViewById<View>(R.id.spnMainDevices) as Spinner?)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                    // Index 0 stores the dummy, which the validation rejects through the spinner
                    // position check.
                    selectedBondedDeviceEquipment = deviceEquipments?.get(i)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {

                }
            }
        } else {
            goneViews(requireView().findViewById<View>(R.id.llMainDevice))

            if (deviceAccessoryEquipment is AccessoryEquipment) {
                goneViews(requireView().findViewById(R.id.tvAccessorySetup), requireView().findViewById(R.id.rlAccessorySetup), requireView().findViewById(R.id.tvQRBarcodeReaderMessage))
            }
        }

        return true
    }

    /**
     * Builds one port spinner. It edits the caller's list in place, which includes the equipment's
     * installationPort lists, by putting -11 in front only when it is not already first.
     */
    private fun configPortSpinner(spinner: Spinner?, ports: ArrayList<Int>?, type: Int) {
        if (spinner != null && ListUtils.isNotEmpty(ports)) {

            // -11 marks the empty first item
            if (ListUtils.isEmpty(ports) || ports!![0] != -11) {
                // Inserting at index 0 makes spinner positions and list indices match, which
                // onItemSelected and reconfigurePort rely on.
                ports?.add(0, -11)
            }

            spinner.adapter = AbsListViewArrayAdapter<Int?>(context, ports, R.layout.simple_spinner_item, object : AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<Int?>() {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?, resource: Int?, layoutLineId: Int): View? {
                    var view: View? = convertView
                    if (view == null) {
                        view = LayoutInflater.from(context).inflate(layoutLineId, parent, false)
                    }

                    val tvLineSpinner = if (view != null) view.findViewById<View>(R.id.text) as TextView else null
                    // The -11 row is shown as "- - -"; every other row shows the number.
                    setText(tvLineSpinner, if (resource != null && resource == -11) "- - -" else StringUtils.valueOf(resource))

                    return view
                }
            }, R.layout.simple_dropdown_spinner_item) as SpinnerAdapter?

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The first callback comes from the spinner's initial selection.
                private var initialSelection = true

                // Choosing a real port records its type and, on unconfigured equipment, disables
                // the other two spinners, so only one port type can be chosen at a time.
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                    if (i > 0) {
                        if (type == PortType.INPUT.type) {
                            selectedPortType = PortType.INPUT.type

                            if (deviceAccessoryEquipment == null || !deviceAccessoryEquipment!!.configured) {
                                setEnabled(true, requireView().findViewById(R.id.spnInputPort))
                                setEnabled(false, requireView().findViewById(R.id.spnOutputPort), requireView().findViewById(R.id.spnCommunicationPort))
                            }
                        } else if (type == PortType.OUTPUT.type) {
                            selectedPortType = PortType.OUTPUT.type

                            if (deviceAccessoryEquipment == null || !deviceAccessoryEquipment!!.configured) {
                                setEnabled(true, requireView().findViewById(R.id.spnOutputPort))
                                setEnabled(false, requireView().findViewById(R.id.spnInputPort), requireView().findViewById(R.id.spnCommunicationPort))
                            }
                        } else if (type == PortType.COMMUNICATION.type) {
                            selectedPortType = PortType.COMMUNICATION.type

                            if (deviceAccessoryEquipment == null || !deviceAccessoryEquipment!!.configured) {
                                setEnabled(true, requireView().findViewById(R.id.spnCommunicationPort))
                                setEnabled(false, requireView().findViewById(R.id.spnInputPort), requireView().findViewById(R.id.spnOutputPort))
                            }
                        }

                        // ports[i] is valid because the placeholder shares index 0 with the
                        // spinner.
                        selectedPort = if (ports != null) ports[i] else null
                    } else {
                        if (deviceAccessoryEquipment == null || !deviceAccessoryEquipment!!.configured) {
                            // Going back to the placeholder re-enables all three spinners so
                            // another type can be chosen.
                            setEnabled(true, requireView().findViewById(R.id.spnInputPort), requireView().findViewById(R.id.spnOutputPort), requireView().findViewById(R.id.spnCommunicationPort))
                        }

                        // Picking the placeholder, other than as the initial selection, clears
                        // every configured port on the equipment object right away, not only when
                        // apply is pressed.
                        if (!initialSelection) {
                            deviceAccessoryEquipment?.installationPort?.configuredInputPort = null
                            deviceAccessoryEquipment?.installationPort?.configuredOutputPort = null
                            deviceAccessoryEquipment?.installationPort?.configuredCommunicationPort = null
                        }
                        selectedPort = null
                    }
                    // Cleared after the first callback, so only later placeholder picks clear the
                    // stored ports.
                    initialSelection = false
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {

                }
            }
        }
    }

    /**
     * Selects the configured port in the spinner. Example: ports [3, 5] become [-11, 3, 5], so
     * configured port 5 selects index 2. Nothing happens when the flag is false or the list is
     * empty.
     */
    private fun reconfigurePort(isConfiguredPort: Boolean, configuredPort: Int?, ports: ArrayList<Int>?, spinner: Spinner?) {
        if (isConfiguredPort && ListUtils.isNotEmpty(ports)) {
            for (index in (ports?: ArrayList()).indices) {
                if (NumberUtils.equals(configuredPort, ports?.get(index))) {
                    spinner?.setSelection(index)
                    break
                }
            }
        }
    }

    /**
     * Hides the whole port area when no list has entries; otherwise it builds and shows only the
     * rows whose list is non-empty.
     */
    internal fun configPorts(inputPorts: ArrayList<Int>?, outputPorts: ArrayList<Int>?, communicationPorts: ArrayList<Int>?) {
        val hasInputPorts = ListUtils.isNotEmpty(inputPorts)
        val hasOutputPorts = ListUtils.isNotEmpty(outputPorts)
        val hasCommunicationPorts = ListUtils.isNotEmpty(communicationPorts)

        if (!hasInputPorts && !hasOutputPorts && !hasCommunicationPorts) {
            goneView(requireView().findViewById<LinearLayout>(R.id.llPortConfig))
        } else {
            showView(requireView().findViewById<LinearLayout>(R.id.llPortConfig))

            if (hasInputPorts) {
                configPortSpinner(requireView().findViewById(R.id.spnInputPort), inputPorts, PortType.INPUT.type)
                showViews(requireView().findViewById<View>(R.id.llInputPort))
            } else {
                goneViews(requireView().findViewById<View>(R.id.llInputPort))
            }

            if (hasOutputPorts) {
                configPortSpinner(requireView().findViewById(R.id.spnOutputPort), outputPorts, PortType.OUTPUT.type)
                showViews(requireView().findViewById<View>(R.id.llOutputPort))
            } else {
                goneViews(requireView().findViewById<View>(R.id.llOutputPort))
            }

            if (hasCommunicationPorts) {
                configPortSpinner(requireView().findViewById(R.id.spnCommunicationPort), communicationPorts, PortType.COMMUNICATION.type)
                showViews(requireView().findViewById<View>(R.id.llCommunicationPort))
            } else {
                goneViews(requireView().findViewById<View>(R.id.llCommunicationPort))
            }

            // Debug auto-fill selects the first real port of the first type that has ports;
            // exceptions are only logged.
            if (BuildConfig.DEBUG_AUTO_FILL) {
                try {
                    if (hasInputPorts) {
                        (requireView().findViewById<View>(R.id.spnInputPort) as Spinner?)?.setSelection(1)
                    } else if (hasOutputPorts) {
                        (requireView().findViewById<View>(R.id.spnOutputPort) as Spinner?)?.setSelection(1)
                    } else {
                        (requireView().findViewById<View>(R.id.spnCommunicationPort) as Spinner?)?.setSelection(1)
                    }
                } catch (exception: Exception) {
                    LogsDroid.error(exception)
                }
            }
        }
    }

    /**
     * Requests the available equipments used for matching and suggestions. It is skipped for
     * configured equipment and, in maintenance, while the exchange switch is off.
     */
    private fun configEquipmentsAutoCompleteTextView() {
        if (woState != null && woState!!.isMaintenance) {
            if (deviceAccessoryEquipment != null && deviceAccessoryEquipment!!.configured) {
                return
            }

            if ((requireView().findViewById<View>(R.id.swExchangeDeviceSetup) as SwitchCompat?)?.isChecked != true) {
                return
            }
        }

        if ((woState == null || !woState!!.isMaintenance) && deviceAccessoryEquipment != null && deviceAccessoryEquipment!!.configured) {
            return
        }

        try {
            // The body carries woNumber, woSequenceNumber and the productServiceId, and the
            // listener receives this fragment.
            AvailableEquipmentsCommand(projectActivity, AvailableEquipmentsBody(woState?.woNumber, woState?.woSequenceNumber, deviceAccessoryEquipment?.productServiceId), ConfigEquipmentsAutoCompleteListener(this)).execute()
        } catch (exception: Exception) {
            // If the request cannot start, unchecking the switch runs handleExchangeDevice(false)
            // through its listener, which hides and clears the exchange field.
            if (woState != null && woState!!.isMaintenance) {
                (requireView().findViewById<View>(R.id.swExchangeDeviceSetup) as SwitchCompat?)?.isChecked = false
            }

            toast(R.string.error_available_equipments)
        }
    }

    override fun onClick(view: View) {
        AnimUtils.animTargetSlightlyCompressExpandXY(view)
        ViewUtils.blockClickView(view, 0.4)

        AndroidUtils.hideVirtualKeyboard(this)

        if (view === requireView().findViewById<View>(R.id.btAccessorySetupApply)) {

            // The label goes back to apply; on the configured path this turns the button from
            // reconfigure into a fresh apply.
            requireView().findViewById<Button>(R.id.btAccessorySetupApply)?.setText(R.string.device_accessory_setup_apply)

            // For a configured equipment, apply means reset: the caller is told false, the port
            // choice is dropped, and the fields and spinners are cleared and unlocked so the
            // equipment can be set up again.
            if (deviceAccessoryEquipment != null && deviceAccessoryEquipment!!.configured) {
                onConfigureDeviceAccessory?.onDeviceAccessoryConfigured(false, position)

                selectedPort = null
                selectedPortType = null

                if (woState != null && woState!!.isMaintenance) {
                    (requireView().findViewById<View>(R.id.swExchangeDeviceSetup) as SwitchCompat?)?.isChecked = false

                    // In maintenance the installed value is put back in the main field and the
                    // exchange field is emptied.
                    setText(requireView().findViewById<View>(R.id.actvAccessorySetupSerial) as TextView?, if (deviceAccessoryEquipment is DeviceEquipment) (deviceAccessoryEquipment as DeviceEquipment).serialNumber else deviceAccessoryEquipment?.modelName)
                    setText(requireView().findViewById<View>(R.id.actvInstalledAccessorySetupExchange) as TextView?, "")
                } else {
                    setText(requireView().findViewById<View>(R.id.actvAccessorySetupSerial) as TextView?, "")
                }

                // Rebinding the default list drops any alternative list chosen earlier.
                installationLocations = woState?.installationLocations?.copyForProductService(deviceAccessoryEquipment?.productServiceId, false)
                configInstallationLocationsSpinner()

                (requireView().findViewById<View>(R.id.spnMainDevices) as Spinner?)?.setSelection(0)
                // The port area is hidden until the port spinners are built again.
                goneView(requireView().findViewById<LinearLayout>(R.id.llPortConfig))

                setEnabled(true, requireView().findViewById(R.id.actvInstalledAccessorySetupExchange), requireView().findViewById(R.id.ivNewQRBarcodeReader), requireView().findViewById(R.id.swExchangeDeviceSetup), requireView().findViewById(R.id.spnInstallationLocations), requireView().findViewById(R.id.btDeviceSetupInstallationLocation),
                        requireView().findViewById(R.id.spnMainDevices), requireView().findViewById(R.id.spnInputPort), requireView().findViewById(R.id.spnOutputPort), requireView().findViewById(R.id.spnCommunicationPort))
                // Even after a reset, the main serial field stays locked in maintenance.
                setEnabled(woState == null || !woState!!.isMaintenance, requireView().findViewById(R.id.actvAccessorySetupSerial), requireView().findViewById(R.id.ivQRBarcodeReader))

                // Available equipments are fetched again only for an installation state.
                if (woState != null && woState!!.isInstallation) {
                    configEquipmentsAutoCompleteTextView()
                }
            } else {
                // The block runs only when isValid reached a result without an error message, or
                // when the task failed.
                isValid {

                    if (it) {
                        setEquipmentConfiguration()

                        // Bonded equipment whose bond is not yet confirmed goes to the setup
                        // command. The blocker stays visible and the dialog stays open, with the
                        // outcome left to the command's result handler.
                        if (deviceAccessoryEquipment != null && deviceAccessoryEquipment!!.withBond && !bondConfiguredWebservice) {
                            executeCommand()
                        } else {
                            if (onConfigureDeviceAccessory != null) {
                                // The caller is told true first, then the analytics event is
                                // logged, and the dialog closes.
                                onConfigureDeviceAccessory?.onDeviceAccessoryConfigured(true, position)

                                FirebaseUtils.logAutoClosingFinishedEvent("DEVICE_ACCESSORY_SETUP")
                            }

                            requireView().findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)?.visibility = View.GONE

                            dismiss()
                        }
                    } else {
                        // Reached for isValid false without a specific message, and when the
                        // validation task failed.
                        toast(R.string.device_accessory_setup_invalid_fields)

                        requireView().findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)?.visibility = View.GONE
                    }
                }
            }
        } else if (view === requireView().findViewById<View>(R.id.ivQRBarcodeReader) || view === requireView().findViewById<View>(R.id.ivNewQRBarcodeReader)) {
            scanQRBarcodeReader(view)
        } else if (view === requireView().findViewById<View>(R.id.btDeviceSetupInstallationLocation)) {
            // Opens the reason picker; choosing a reason switches the location spinner to the list
            // that includes alternatives.
            chooseInstallationLocationSwitchReason()
        }
    }

    /**
     * Copies the dialog's choices onto the edited equipment. Run only after a valid isValid, so
     * foundedAvailableEquipment belongs to that run.
     */
    private fun setEquipmentConfiguration() {
        val equipment: IAccessoryEquipment? = deviceAccessoryEquipment

        if (foundedAvailableEquipment != null && equipment != null) {
            // The matched available item is applied together with the current state of the
            // exchange switch.
            equipment.setAvailableEquipmentInfo((requireView().findViewById<View>(R.id.swExchangeDeviceSetup) as SwitchCompat?)?.isChecked == true, foundedAvailableEquipment)
        }

        if (equipment != null) {
            // The reason is looked up through getForId on the state's reasons, and stays null when
            // the state has none.
            equipment.exchangeLocalReason = if (woState != null && woState!!.exchangeLocationsReason != null) woState!!.exchangeLocationsReason!!.getForId(selectedReasonExchangeLocalId) else null
        }

        if (equipment != null) {
            // The chosen location id is turned into the state's payload for that location.
            equipment.installationLocation = if (woState != null && woState!!.installationLocations != null) woState!!.installationLocations!!.getInstallationLocationPayloadById(selectedInstallationLocationId) else null
        }

        if (equipment != null) {
            equipment.bondedEquipment = selectedBondedDeviceEquipment
        }

        if (equipment != null && equipment.withBond) {
            // For bonded equipment, the chosen main device's details are also copied onto the
            // equipment.
            equipment.setDeviceEquipmentInfo(selectedBondedDeviceEquipment)

            if (selectedPortType != null) {
                // typeId is overwritten with the port type's numeric value, and selectedPort goes
                // into the matching configured port field; the other two fields are left as they
                // are.
                equipment.typeId = selectedPortType!!.toLong()

                if (selectedPortType == PortType.INPUT.type) {
                    equipment.installationPort?.configuredInputPort = selectedPort
                } else if (selectedPortType == PortType.OUTPUT.type) {
                    equipment.installationPort?.configuredOutputPort = selectedPort
                } else if (selectedPortType == PortType.COMMUNICATION.type) {
                    equipment.installationPort?.configuredCommunicationPort = selectedPort
                }
            }
        }

        if (deviceAccessoryEquipment is AccessoryEquipment) {
            (deviceAccessoryEquipment as AccessoryEquipment).thereWasExchange = (requireView().findViewById<View>(R.id.swExchangeDeviceSetup) as SwitchCompat?)?.isChecked ?: false
        }
    }

    /**
     * Removes from the given list, in place, the ports already used by configured accessories
     * bonded to the same productServiceId as this equipment's bonded device. Example: input ports
     * [1, 2, 3] with such an accessory on configuredInputPort 2 give [1, 3]. Returns the same
     * list, or a new empty list when there are no accessories or no ports.
     */
    internal fun removeAlreadyConfiguredPorts(ports: ArrayList<Int>?, type: Int): ArrayList<Int>? {
        if (ListUtils.isEmpty(equipmentDeviceAccessories) || ListUtils.isEmpty(ports)) {
            return ArrayList()
        }

        for (mEquipmentDeviceAccessory in equipmentDeviceAccessories!!) {
            if (type == PortType.INPUT.type) {
                if (mEquipmentDeviceAccessory.installationPort != null && ports != null && !ports.isEmpty() && mEquipmentDeviceAccessory.installationPort?.configuredInputPort != null) {
                    // Removals go to a copy because the loop iterates over ports itself.
                    val copyPorts = ArrayList(ports)

                    for (port in ports) {
                        if (deviceAccessoryEquipment?.bondedEquipment?.productServiceId == mEquipmentDeviceAccessory.bondedEquipment?.productServiceId && mEquipmentDeviceAccessory.configured && mEquipmentDeviceAccessory.installationPort?.configuredInputPort == port) {
                            copyPorts.remove(port)
                        }
                    }

                    // Clearing and refilling keeps the same list instance, so callers holding it
                    // see the result.
                    ports.clear()
                    if (copyPorts.isNotEmpty()) {
                        ports.addAll(copyPorts)
                    }
                }
            } else if (type == PortType.OUTPUT.type) {
                if (mEquipmentDeviceAccessory.installationPort != null && ports != null && ports.isNotEmpty() && mEquipmentDeviceAccessory.installationPort?.configuredOutputPort != null) {
                    val copyPorts = ArrayList(ports)

                    for (port in ports) {
                        if (deviceAccessoryEquipment?.bondedEquipment?.productServiceId == mEquipmentDeviceAccessory.bondedEquipment?.productServiceId && mEquipmentDeviceAccessory.configured && mEquipmentDeviceAccessory.installationPort?.configuredOutputPort == port) {
                            copyPorts.remove(port)
                        }
                    }

                    ports.clear()
                    if (copyPorts.isNotEmpty()) {
                        ports.addAll(copyPorts)
                    }
                }
            } else if (type == PortType.COMMUNICATION.type) {
                if (mEquipmentDeviceAccessory.installationPort != null && ports != null && ports.isNotEmpty() && mEquipmentDeviceAccessory.installationPort?.configuredCommunicationPort != null) {
                    val copyPorts = ArrayList(ports)

                    for (port in ports) {
                        if (deviceAccessoryEquipment?.bondedEquipment?.productServiceId == mEquipmentDeviceAccessory.bondedEquipment?.productServiceId && mEquipmentDeviceAccessory.configured && mEquipmentDeviceAccessory.installationPort?.configuredCommunicationPort == port) {
                            copyPorts.remove(port)
                        }
                    }

                    ports.clear()
                    if (copyPorts.isNotEmpty()) {
                        ports.addAll(copyPorts)
                    }
                }
            }
        }

        return ports
    }

    /**
     * Asks for camera and storage permission first; nothing happens when the camera is refused.
     * The tapped icon is recorded so the result fills the matching field.
     */
    private fun scanQRBarcodeReader(view: View) {
        PermissionsUtils.requestCameraExternalStoragePermission(projectActivity!!, object : IRequestPermission {

            override fun permissionResponse(permissions: PermissionsUtils.PermissionMap) {
                if (permissions.isCameraAllowed) {
                    qrBarcodeCameraSelected = if (view === requireView().findViewById<View>(R.id.ivQRBarcodeReader))
                        QRBarcodeButtonPressed.QR_BARCODE_1
                    else
                        if (view === requireView().findViewById<View>(R.id.ivNewQRBarcodeReader))
                            QRBarcodeButtonPressed.QR_BARCODE_2
                        else
                            QRBarcodeButtonPressed.QR_BARCODE_INVALIDATE

                    // Started through the support fragment so the result arrives in this
                    // fragment's onActivityResult.
                    val integrator = IntentIntegrator.forSupportFragment(this@DeviceAccessorySetupDialogFragment)
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                    integrator.setPrompt(getStringFromId(R.string.device_accessory_setup_qrbarcode_msg))
                    // Camera id 0, with the beep off and the barcode image kept in the result.
                    integrator.setCameraId(0)
                    integrator.setBeepEnabled(false)
                    integrator.setBarcodeImageEnabled(true)
                    integrator.initiateScan()
                }
            }
        })
    }

    private fun handleQRBarcodeScanner(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult gives null for results that are not from the scanner, so those are
        // ignored here.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        if (result != null) {
            if (result.contents != null) {
                val serialNumber: String? = QRBarcodeUtils.handleQRBarcode(result.contents)

                // An empty parse shows a warning, but the field is still overwritten below with
                // that empty value.
                if (StringUtils.isEmpty(serialNumber)) {
                    toast(getStringFromId(R.string.device_accessory_setup_invalid_qrbarcode_msg))
                }

                when (qrBarcodeCameraSelected) {

                    QRBarcodeButtonPressed.QR_BARCODE_1 -> {
                        setText(requireView().findViewById<View>(R.id.actvAccessorySetupSerial) as TextView?, serialNumber)
                        ViewUtils.setEndSelection(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial))
                    }

                    QRBarcodeButtonPressed.QR_BARCODE_2 -> {
                        setText(requireView().findViewById<View>(R.id.actvInstalledAccessorySetupExchange) as TextView?, serialNumber)
                        ViewUtils.setEndSelection(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange))
                    }
                }
            }
        }
    }

    /**
     * Reacts to the exchange switch. For a device it shows the exchange field and requests
     * available equipments; for an accessory it only requests them; when turned off it hides and
     * clears the field.
     */
    private fun handleExchangeDevice(change: Boolean) {
        if (change && deviceAccessoryEquipment is IDeviceEquipment) {
            showViews(requireView().findViewById<View>(R.id.llExchangeDeviceSetup))

            configEquipmentsAutoCompleteTextView()

            if (BuildConfig.DEBUG_AUTO_FILL) {
                if (deviceAccessoryEquipment == null || !deviceAccessoryEquipment!!.configured) {

                    if (ListUtils.isNotEmpty(woState?.availableEquipments?.availableDevices)) {

                        // Debug auto-fill walks a reversed copy and fills in the first device of
                        // the same type and model whose serial differs from the installed one.
                        for (availableDevice in woState?.availableEquipments?.availableDevices?.let { ArrayList(it) }?.apply { reverse() } ?: ArrayList<AvailableDevice>()) {

                            if (NumberUtils.equals(deviceAccessoryEquipment?.typeId, NumberUtils.toLong(availableDevice.typeId)) && (deviceAccessoryEquipment?.modelId == null || NumberUtils.equals(deviceAccessoryEquipment?.modelId, NumberUtils.toLong(availableDevice.modelId))) && StringUtils.notEquals(availableDevice.serialNumber, getText(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial)))) {
                                setText(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange), availableDevice.serialNumber)
                                ViewUtils.setEndSelection(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange))

                                break
                            }
                        }
                    }
                }
            }
        } else if (change && deviceAccessoryEquipment is AccessoryEquipment) {
            configEquipmentsAutoCompleteTextView()
        } else {
            AndroidUtils.hideVirtualKeyboard(this)
            goneViews(requireView().findViewById<View>(R.id.llExchangeDeviceSetup))

            clearTextField(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange))
        }

        // Reapplied because showing or hiding the exchange section changes the dialog's height.
        setDialogLayoutParams()
    }

    private fun setDialogLayoutParams() {
        setLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun executeCommand() {
        // Does nothing unless the fragment is resumed, so no command is sent from a paused dialog.
        if (!isResumed) {
            return
        }

        try {
            if (deviceAccessoryEquipment is DeviceEquipment) {

                try {
                    // A device sends its bonded equipment's modelId together with its own modelId;
                    // the accessory branch sends its own id instead.
                    SetupDeviceAccessoryCommand(projectActivity, SetupDeviceAccessoryBody(woState?.woNumber, woState?.woSequenceNumber, (deviceAccessoryEquipment as DeviceEquipment?)?.bondedEquipment?.modelId, deviceAccessoryEquipment?.modelId, deviceAccessoryEquipment?.installationLocation?.id), DeviceAccessorySetupResultHandler(this)).execute()
                } catch (exception: Exception) {
                    toast(R.string.error_setup_device_accessory)
                }

            } else if (deviceAccessoryEquipment is AccessoryEquipment) {

                try {
                    SetupAccessoryCommand(projectActivity, SetupAccessoryBody(woState?.woNumber, woState?.woSequenceNumber, deviceAccessoryEquipment?.bondedEquipment?.modelId, deviceAccessoryEquipment?.id, deviceAccessoryEquipment?.installationLocation?.id), AccessorySetupResultHandler(this)).execute()
                } catch (exception: Exception) {
                    toast(R.string.error_setup_accessory)
                }

            }
        } catch (exception: Exception) {
            // The outer catch covers failures outside the two inner try blocks, such as the type
            // checks.
            toast(R.string.device_accessory_setup_error)
        }

    }

    /**
     * Builds a dialog listing the state's exchange location reasons. Picking one stores it and
     * switches the location list to the variant that includes alternatives.
     */
    private fun chooseInstallationLocationSwitchReason() {
        val builder = AlertDialog.Builder(projectActivity)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_installation_location_switch_reason, null)
        val listView = view.findViewById<View>(R.id.listview_installation_location_switch_reason) as ListView

        // Without reasons, the whole setup dialog is closed after the error toast.
        if (ListUtils.isEmpty(woState?.exchangeLocationsReason)) {
            toast(R.string.msg_error_io)
            dismiss()
            return
        }

        listView.adapter = AbsListViewAdapter(woState?.exchangeLocationsReason, object : AbsListViewAdapter.ViewGetterAbsListViewAdapter {
            override fun getView(position: Int, convertView: View?, parentViewGroup: ViewGroup?, item: Any?): View? {
                var convertView = convertView
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.simple_dropdown_spinner_item, parentViewGroup, false)
                }

                val exchangeLocationReason = item as ExchangeLocationReason

                val tvLocationSpinner = if (convertView != null) convertView.findViewById<View>(R.id.text) as TextView else null
                setText(tvLocationSpinner, exchangeLocationReason.reason)

                return convertView
            }
        })

        val dialog = builder.create()

        setOnItemClickListener(listView, object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                ViewUtils.blockClickView(parent)
                // The clicked position indexes the same reason list the adapter shows.
                selectedReasonExchangeLocalId = woState?.exchangeLocationsReason?.get(position)?.id

                installationLocations = woState?.installationLocations?.copyForProductService(deviceAccessoryEquipment?.productServiceId, true)
                configInstallationLocationsSpinner()

                dialog.dismiss()
            }
        })

        val window = dialog.window
        // requestFeature runs before setView and show, since a window feature can only be
        // requested before content is added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setGravity(Gravity.TOP)

        dialog.setView(view)
        dialog.show()
    }

    override fun onBackPressed() {
        AndroidUtils.hideVirtualKeyboard(this)
        super.onBackPressed()
    }

    override fun getThisTag() = TAG

    /**
     * Serializable so it can travel in the fragment's argument Bundle and be restored in onCreate.
     */
    interface OnConfigureDeviceAccessory : Serializable {
        fun onDeviceAccessoryConfigured(configured: Boolean, position: Int)
    }

    companion object {
        /**
         * Returned by getThisTag.
         */
        val TAG = DeviceAccessorySetupDialogFragment::class.qualifiedName!!

        private const val EXTRA_POSITION = "@EXTRA_POSITION"

        /**
         * Stores the state, callback, list and position under the keys that onCreate reads back;
         * position must index woState.allEquipments at an IAccessoryEquipment.
         */
        fun newInstance(woConfig: WOState?, equipmentDeviceAccessories: ArrayList<IEquipment>?, position: Int, onConfigureDeviceAccessory: OnConfigureDeviceAccessory): DeviceAccessorySetupDialogFragment {

            val fragment = DeviceAccessorySetupDialogFragment()

            val extras = Bundle()
            extras.putSerializable(WOState::class.qualifiedName, woConfig)
            extras.putSerializable(OnConfigureDeviceAccessory::class.qualifiedName, onConfigureDeviceAccessory)
            extras.putSerializable(IEquipment::class.qualifiedName, equipmentDeviceAccessories)
            extras.putInt(EXTRA_POSITION, position)

            fragment.arguments = extras

            return fragment
        }
    }
}
