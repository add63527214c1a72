/*
 * Shows a setup dialog for one main equipment of a work order, where the user enters or scans a
 * serial number, checks it against the work order's available devices, picks an installation
 * location and saves the result into that equipment. newInstance puts the work order, the index
 * and a host callback into the arguments, and onCreate reads them back. onViewCreated and
 * onActivityCreated set up the views for the maintenance or non-maintenance case and for
 * configured or unconfigured equipment. Spinner, reason list and validation fill
 * selectedInstallationLocationId, selectedReasonExchangeLocalId and foundedAvailableDevice, which
 * setDeviceConfiguration reads when Apply passes validation. The host is then told through
 * OnConfigureDevice with the same position.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import android.content.Intent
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
import br.com.calbetor.utils.interfaces.IRequestPermission
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.utils.java.TimerUtils
import com.quameto.autoclosing.BuildConfig
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.quameto.autoclosing.model.domain.woState.exchangeLocationReason.ExchangeLocationReason
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocation
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocations
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableDevice
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.QRBarcodeUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment
import com.google.zxing.integration.android.IntentIntegrator
import java.io.Serializable
import java.text.MessageFormat

/**
 * The class is its own View.OnClickListener, so the apply button, the location change button and
 * both scanner icons share onClick, which tells them apart by comparing the clicked view with
 * findViewById results.
 */
class MainSetupDialogFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * The non-null assertion holds for a named top-level class. The value is the tag returned
         * by getThisTag.
         */
        val TAG = MainSetupDialogFragment::class.qualifiedName!!

        private const val EXTRA_POSITION = "@EXTRA_POSITION"

        /**
         * The fragment must be created here, because onCreate casts the arguments without a
         * fallback. OnConfigureDevice extends Serializable, which lets the callback go into the
         * bundle next to the work order. position indexes woState.mainEquipments and is not range
         * checked.
         */
        fun newInstance(woState: WOState, position: Int, onConfigureDevice: MainSetupDialogFragment.OnConfigureDevice): MainSetupDialogFragment {
            val args = Bundle()

            val fragment = MainSetupDialogFragment()

            // onCreate reads with the same qualifiedName expressions, so the keys stay matched.
            args.putSerializable(WOState::class.qualifiedName!!, woState)
            args.putSerializable(OnConfigureDevice::class.qualifiedName!!, onConfigureDevice)
            args.putInt(EXTRA_POSITION, position)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The scan result arrives later in onActivityResult without any reference to the icon that
     * started it. These values record which serial field should receive it.
     */
    private object QRBarcodeButtonPressed : Serializable {
        const val QR_BARCODE_1 = 1
        const val QR_BARCODE_2 = 2
        const val QR_BARCODE_INVALIDATE = -1
    }

    /**
     * The host receives the position given to newInstance, so it can tell which equipment changed.
     * onClick sends (true, compatibleModel) after a save and (false, false) after a reset.
     */
    interface OnConfigureDevice : Serializable {
        fun onDeviceConfigured(configured: Boolean, compatibleModel: Boolean, position: Int)

        fun onTechnologyChange()
    }

    /**
     * Both come from the arguments. mainEquipment is the element of mainEquipments at position,
     * and clearConfiguration and setDeviceConfiguration change that object directly.
     */
    internal var woState: WOState? = null
    private var mainEquipments: ArrayList<MainEquipment>? = null
    internal var mainEquipment: MainEquipment? = null

    private var position: Int = 0

    /**
     * These are the rows of the location spinner. They start as the product's own list
     * (copyForProductService with false) and are replaced by the list built with true once a
     * change reason is picked, or when the saved location is missing from the first list.
     */
    private var installationLocations: InstallationLocations? = null

    /**
     * Selections are kept here until setDeviceConfiguration reads them. A null location id means
     * no real row is chosen, and isValid rejects that.
     */
    private var selectedInstallationLocationId: Long? = null
    private var selectedReasonExchangeLocalId: Long? = null

    /**
     * The device whose serial matched in isValid. It is reset to null before each lookup and
     * handed to setAvailableEquipmentInfo on save.
     */
    private var foundedAvailableDevice: AvailableDevice? = null

    internal var onConfigureDevice: OnConfigureDevice? = null

    /**
     * Set just before the scan starts and read when the result comes back. The initial -1 makes
     * handleQRBarcodeScanner write nowhere.
     */
    private var qrBarcodeCameraSelected: Int = QRBarcodeButtonPressed.QR_BARCODE_INVALIDATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this set, outside taps and the back key do not cancel the dialog by themselves.
        setCancelable(false)

        // These casts throw when the arguments or entries are missing, so a fragment built without
        // newInstance fails here.
        onConfigureDevice = arguments?.getSerializable(OnConfigureDevice::class.qualifiedName!!) as OnConfigureDevice

        woState = arguments?.getSerializable(WOState::class.qualifiedName!!) as WOState

        position = arguments?.getInt(EXTRA_POSITION) ?: 0

        mainEquipments = woState?.mainEquipments
        // An index outside mainEquipments throws at this point. A null list leaves mainEquipment
        // null, and most later code then falls through its null-safe checks.
        mainEquipment = if ((mainEquipments != null)) mainEquipments!![position] else null

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        removeTitleBar()

        // The window background is made transparent so only the inflated layout's own background
        // is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflater.inflate(R.layout.dialog_fragment_main_setup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarCreateBackArrow(requireView().findViewById(R.id.toolbarMainSetup), onClickBtCancel())

        // Pressing Done or Enter in a serial field acts like tapping Apply, which runs the same
        // validation. When event is null, for example with soft keyboard actions, only actionId
        // can trigger it. Returning true consumes the key.
        val editorActionListener = TextView.OnEditorActionListener { _, actionId, event ->
            if (event?.action == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                onClick(requireView().findViewById(R.id.btDeviceSetupApply))
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        }

        // In maintenance, the exchange switch starts in the state recorded on the equipment.
        // actvMainSetupSerial shows the current serial and is disabled further down, and
        // actvInstalledEquipmentExchange takes the replacement serial.
        if (woState?.isMaintenance == true) {
            showViews(requireView().findViewById<View>(R.id.llExchangeDeviceSetup))

            requireView().findViewById<SwitchCompat>(R.id.swExchangeDeviceSetup)?.isChecked = mainEquipment?.thereWasExchange() ?: false
            handleExchangeDevice(mainEquipment?.thereWasExchange() ?: false)

            setText(requireView().findViewById(R.id.actvInstalledEquipmentExchange), mainEquipment?.newSerialNumber)
            requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledEquipmentExchange)?.run {
                setOnEditorActionListener(editorActionListener)
            }
            // Each finger release reruns the filter, so suggestions open without typing. Returning
            // false lets the normal touch handling, such as focus and cursor placement, continue.
            requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledEquipmentExchange).setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledEquipmentExchange).executeFilter()
                }
                return@setOnTouchListener false
            }
            setOnClickListener(requireView().findViewById(R.id.ivNewQRBarcodeReader), this@MainSetupDialogFragment)

            requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial)?.run {
                this.setText(mainEquipment?.serialNumber)
            }
        } else {
            goneViews(requireView().findViewById(R.id.swExchangeDeviceSetup), requireView().findViewById(R.id.llExchangeDeviceSetup))
        }

        requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial)?.run {
            setOnEditorActionListener(editorActionListener)
        }
        requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial).executeFilter()
            }
            return@setOnTouchListener false
        }
        setOnClickListener(requireView().findViewById(R.id.ivQRBarcodeReader), this)

        // This runs only when no serial is stored yet. It searches the available devices from the
        // end of the list. A candidate counts for installations always, and otherwise only when it
        // has the same type and, if the equipment has a model, the same model. The first candidate
        // whose serial passes containsAlphanumericCharacter switches both serial fields to an
        // upper-case text keyboard, and the search stops there. With no such candidate, the input
        // types stay unchanged.
        if (StringUtils.isEmpty(mainEquipment?.serialNumber) && ListUtils.isNotEmpty(woState?.availableEquipments?.availableDevices)) {
            for (availableDevice in (woState?.availableEquipments?.availableDevices ?: arrayListOf()).reversed()) {
                if (woState?.isInstallation == true || (NumberUtils.equals(mainEquipment?.typeId, availableDevice.typeId) && (mainEquipment?.modelId == null || NumberUtils.equals(mainEquipment?.modelId, availableDevice.modelId)))) {
                    if (StringUtils.containsAlphanumericCharacter(availableDevice.serialNumber)) {
                        requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial).inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                        requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledEquipmentExchange).inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                        break
                    }
                }
            }
        }

        // Toggling the switch shows or hides the exchange section through handleExchangeDevice,
        // which also fetches the equipment list when the switch turns on.
        requireView().findViewById<SwitchCompat>(R.id.swExchangeDeviceSetup)?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
                handleExchangeDevice(isChecked)
            }
        })

        // The location change button appears only when the work order has alternative locations,
        // and it leads to the reason picker.
        if (woState?.installationLocations?.hasAlternative() == true) {
            showView(requireView().findViewById(R.id.btDeviceSetupInstallationLocation))
            setOnClickListener(requireView().findViewById(R.id.btDeviceSetupInstallationLocation), this)
        } else {
            goneView(requireView().findViewById(R.id.btDeviceSetupInstallationLocation))
        }

        // The spinner starts with the locations of this equipment's product service, leaving out
        // the alternative ones.
        installationLocations = woState?.installationLocations?.copyForProductService(mainEquipment?.productServiceId, false)

        configInstallationLocationsSpinner()

        // The label is the description, plus " - " and the capitalized model name when a model is
        // set. For example, description "Router" with model "x1" gives "Router - " followed by
        // capitalizeUpperCase("x1").
        setText(requireView().findViewById(R.id.tvDeviceSetupType), "${mainEquipment?.productServiceDescription}${if (StringUtils.isNotEmptyOrNull(mainEquipment?.modelName)) (" - " + StringUtils.capitalizeUpperCase(mainEquipment?.modelName)) else ""}")

        setOnClickListener(requireView().findViewById(R.id.btDeviceSetupApply), this)

        // Configured equipment opens for review. Apply is relabelled as reconfigure, the saved
        // serial is shown, and the spinner is moved to the saved location.
        if (mainEquipment?.configured == true) {
            setText(requireView().findViewById(R.id.btDeviceSetupApply), R.string.device_setup_reconfigure)

            setText(if (woState?.isMaintenance == true) requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledEquipmentExchange) else requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial), mainEquipment?.serialNumber)
            setText(if (woState?.isMaintenance == true) requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledEquipmentExchange) else requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial), mainEquipment?.serialNumber)

            if (ListUtils.isNotEmpty(installationLocations)) {
                var founded = false
                // The search selects the spinner row whose id equals the saved location's id and
                // sets founded. It is kept in a Runnable so it can run again after the list is
                // rebuilt. Index 0 is also searched.
                val runnable = object : Runnable {
                    override fun run() {
                        for (i in installationLocations!!.indices) {
                            if ((mainEquipment?.installationLocation != null && NumberUtils.equals(installationLocations?.get(i)?.id, mainEquipment?.installationLocation?.id))) {
                                requireView().findViewById<Spinner>(R.id.spnInstallationLocations)?.setSelection(i)
                                founded = true
                                return
                            }
                        }
                    }
                }

                runnable.run()

                // The saved location may only exist among the alternative locations
                if (!founded) {
                    // Example: if the saved location id is 7 and 7 is not in the product's own
                    // list, the list built with true is loaded and searched again. If 7 is still
                    // absent, the spinner keeps the row that the new adapter selected by default.
                    installationLocations = woState?.installationLocations?.copyForProductService(mainEquipment?.productServiceId, true)

                    configInstallationLocationsSpinner()

                    runnable.run()
                }
            }
        }
        else if (BuildConfig.DEBUG_AUTO_FILL) {
            // Debug auto fill preselects row 1, the first row that isValid accepts, because index
            // 0 counts as no location.
            if ((requireView().findViewById<Spinner>(R.id.spnInstallationLocations)?.count ?: 0) > 1) {
                requireView().findViewById<Spinner>(R.id.spnInstallationLocations)?.setSelection(1)
            }
        }

        // Configured equipment keeps every input locked until Apply resets it. In maintenance the
        // original serial field and its scanner stay locked in every case, since only the exchange
        // field takes a serial there.
        setEnabled(mainEquipment?.configured != true, requireView().findViewById(R.id.actvInstalledEquipmentExchange), requireView().findViewById(R.id.ivNewQRBarcodeReader), requireView().findViewById(R.id.swExchangeDeviceSetup), requireView().findViewById<Spinner>(R.id.spnInstallationLocations), requireView().findViewById(R.id.btDeviceSetupInstallationLocation))
        setEnabled((woState?.isMaintenance != true && mainEquipment?.configured != true), requireView().findViewById(R.id.actvMainSetupSerial), requireView().findViewById(R.id.ivQRBarcodeReader))

        /**
         * wo_info_work_order_number_sequence
         */
        view.findViewById<TextView>(R.id.tvTollbarTitle)?.let { tvToolbarTitle ->
            woState?.let { woState ->
                tvToolbarTitle.text = MessageFormat.format(getString(R.string.wo_info_work_order_number_sequence), "${woState.woNumber}.${woState.woSequenceNumber}")
            }?: kotlin.run { tvToolbarTitle.visibility = View.GONE }
        }
    }

    /**
     * This runs after onViewCreated, so the exchange switch state set there is already visible
     * when configEquipmentsAutoCompleteTextView decides whether to fetch.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        configEquipmentsAutoCompleteTextView()
    }

    /**
     * Window layout and gravity are applied once the dialog window exists. The TimerUtils callback
     * with 400 hides any keyboard opened by a field that took focus while the dialog was showing.
     */
    override fun onStart() {
        super.onStart()

        setDialogLayoutParams()

        setGravity(Gravity.TOP)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        TimerUtils.putTimer(object : TimerUtils.TimerListener {
            override fun onTimeIsUp() {
                AndroidUtils.hideVirtualKeyboard(this@MainSetupDialogFragment)
            }
        }, 400)
    }

    override fun onResume() {
        super.onResume()

        // An analytics screen event is logged on every resume, not only on the first opening.
        FirebaseUtils.logEventOpenScreen("SCREEN_DEVICE_SETUP")

        updateToolbar(requireView().findViewById(R.id.toolbarMainSetup))
    }

    /**
     * Scan results arrive here before the base class sees the result. handleQRBarcodeScanner
     * ignores results that IntentIntegrator does not parse.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handleQRBarcodeScanner(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds a new adapter from installationLocations and sets the selection listener again. A new
     * adapter resets the spinner to row 0, whose onItemSelected sets
     * selectedInstallationLocationId to null. Callers that need a saved row therefore select it
     * afterwards. A null list leaves the spinner as it is.
     */
    private fun configInstallationLocationsSpinner() {
        if (context != null && requireView().findViewById<Spinner>(R.id.spnInstallationLocations) == null || installationLocations == null) {
            return
        }

        requireView().findViewById<Spinner>(R.id.spnInstallationLocations)?.adapter = AbsListViewArrayAdapter(context, installationLocations, R.layout.simple_spinner_item, object : AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<InstallationLocation>() {
            // A recycled row view is reused when the spinner provides one. Otherwise the layout
            // given as resId is inflated, and only its text is set to the location name.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?, installationLocation: InstallationLocation?, resId: Int): View {
                var view = convertView
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(resId, parent, false)
                }
                setText(view!!.findViewById(R.id.text), installationLocation?.name ?: "")
                return view
            }
        }, R.layout.simple_dropdown_spinner_item)

        requireView().findViewById<Spinner>(R.id.spnInstallationLocations)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Row 0 always maps to null, so it cannot be saved. For example, choosing row 2
                // stores installationLocations[2].id.
                selectedInstallationLocationId = if (position > 0 && ListUtils.isNotEmpty(installationLocations)) installationLocations?.get(position)?.id else null
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The available equipment list is requested only while a serial is expected: in maintenance
     * with the exchange switch on, or in any non-maintenance work order, and in both cases only
     * for unconfigured equipment. The request carries the work order number, the sequence and the
     * product service id, and AvailableEquipmentsTaskCallback receives the answer.
     */
    private fun configEquipmentsAutoCompleteTextView() {
        if ((woState?.isMaintenance == true && mainEquipment?.configured != true && requireView().findViewById<SwitchCompat>(R.id.swExchangeDeviceSetup)?.isChecked == true) || (woState?.isMaintenance != true && mainEquipment?.configured != true)) {
            try {
                AvailableEquipmentsCommand(getProjectActivity(), AvailableEquipmentsBody(woState?.woNumber, woState?.woSequenceNumber, mainEquipment?.productServiceId), AvailableEquipmentsTaskCallback(this)).execute()
            }
            catch (e: Exception) {
                // If the command throws while starting, maintenance turns the exchange switch off
                // again. Its listener then hides and clears the exchange section, and a toast
                // reports the failure.
                if (woState?.isMaintenance == true) {
                    requireView().findViewById<SwitchCompat>(R.id.swExchangeDeviceSetup)?.isChecked = false
                }

                toast(R.string.error_available_equipments)
            }
        }
    }

    override fun onClick(v: View?) {
        // Every click animates the view, blocks it briefly against repeated taps and hides the
        // keyboard before the dispatch below.
        AnimUtils.animTargetSlightlyCompressExpandXY(v)

        ViewUtils.blockClickView(v, 1.0)

        AndroidUtils.hideVirtualKeyboard(this)

        if (v == requireView().findViewById<Button>(R.id.btDeviceSetupApply)) {
            // Apply on configured equipment is a reset. The configuration is cleared, the fields
            // return to their starting content, the spinner goes back to the product's own list,
            // the host gets (false, false), and the inputs are enabled again.
            if (mainEquipment?.configured == true) {
                setText(requireView().findViewById(R.id.btDeviceSetupApply), R.string.device_setup_apply)

                mainEquipment?.clearConfiguration()

                if (woState?.isMaintenance == true) {
                    requireView().findViewById<SwitchCompat>(R.id.swExchangeDeviceSetup)?.isChecked = false
                    setText(requireView().findViewById(R.id.actvMainSetupSerial), mainEquipment?.serialNumber)
                    setText(requireView().findViewById(R.id.actvInstalledEquipmentExchange), "")
                } else {
                    setText(requireView().findViewById(R.id.actvMainSetupSerial), "")
                }
                setText(requireView().findViewById(R.id.tvDeviceSetupType), mainEquipment?.productServiceDescription)

                ViewUtils.setEndSelection(if (woState?.isMaintenance == true) requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledEquipmentExchange) else requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial))

                installationLocations = woState?.installationLocations?.copyForProductService(mainEquipment?.productServiceId, false)

                configInstallationLocationsSpinner()

                onConfigureDevice?.onDeviceConfigured(false, false, position)

                setEnabled(true, requireView().findViewById(R.id.actvInstalledEquipmentExchange), requireView().findViewById(R.id.ivNewQRBarcodeReader), requireView().findViewById(R.id.swExchangeDeviceSetup), requireView().findViewById(R.id.btDeviceSetupInstallationLocation), requireView().findViewById<Spinner>(R.id.spnInstallationLocations), requireView().findViewById(R.id.btDeviceSetupInstallationLocation))
                setEnabled(woState?.isMaintenance != true, requireView().findViewById(R.id.actvMainSetupSerial), requireView().findViewById(R.id.ivQRBarcodeReader))

                // Installations fetch the available list again right away. Maintenance fetches it
                // only when the exchange switch is turned back on through handleExchangeDevice.
                if (woState?.isInstallation == true) {
                    configEquipmentsAutoCompleteTextView()
                }
            } else {
                // Otherwise the input is validated. A passing check saves into mainEquipment,
                // notifies the host and closes the dialog. When onConfigureDevice is null, the
                // values are still saved but the dialog stays open.
                isValid { configured: Boolean, compatibleModel: Boolean ->
                    if (configured) {
                        setDeviceConfiguration()
                        onConfigureDevice?.let {
                            it.onDeviceConfigured(true, compatibleModel, position)
                            FirebaseUtils.logAutoClosingFinishedEvent("DEVICE_SETUP")
                            dismiss()
                        }
                    }
                    else if (compatibleModel) {
                        onConfigureDevice?.let {
                            it.onDeviceConfigured(false, true, position)
                            FirebaseUtils.logAutoClosingFinishedEvent( "DEVICE_SETUP")
                            dismiss()
                        }
                    }
                }
            }
        } else if (v == requireView().findViewById<TextView>(R.id.btDeviceSetupInstallationLocation)) {
            // Changing the location needs a reason first, and the chosen reason unlocks the
            // alternative locations.
            chooseInstallationLocationSwitchReason()
        } else if (v == requireView().findViewById<AppCompatImageView>(R.id.ivQRBarcodeReader) || v == requireView().findViewById<AppCompatImageView>(R.id.ivNewQRBarcodeReader)) {
            scanQRBarcodeReader(v)
        }
    }

    /**
     * The progress blocker is shown in onPreExecute, and the checks run in onExecute in this
     * order: serial present, serial found, model matches, new serial differs from the old one,
     * serial not used elsewhere, location chosen. The first failure stores a string resource id
     * and returns. onComplete then toasts that message, formatted with errorConcatString, and
     * validateBlock is not called. When every check passes, validateBlock receives true and false.
     */
    private fun isValid(validateBlock: (isValid: Boolean, compatibleModel: Boolean) -> Unit) {
        startAsyncOffline(object : ITask {
            private var isValid = false
            private var errorString: Int = 0
            private var errorConcatString: String? = null
            override fun onPreExecute() {
                requireView().findViewById<View>(R.id.progressBlockerMainSetup)?.visibility = View.VISIBLE

                clearEditTextError(requireView().findViewById(R.id.actvMainSetupSerial), requireView().findViewById(R.id.actvInstalledEquipmentExchange))
            }

            override fun onExecute() {
                // The exchange field is read only in maintenance with the switch on. In every
                // other case the main serial field is read.
                val bExchange = woState?.isMaintenance == true && requireView().findViewById<SwitchCompat>(R.id.swExchangeDeviceSetup)?.isChecked == true
                val sSerial = getText(if (bExchange) requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledEquipmentExchange) else requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial))

                if (StringUtils.isEmpty(sSerial)) {
                    errorString = R.string.device_setup_no_serial
                    isValid = false
                    return
                }

                // Maintenance without an exchange keeps the existing device, so no lookup happens
                // and only the location is checked.
                if (woState?.isMaintenance != true || bExchange) {
                    if (ListUtils.isNotEmpty(woState?.availableEquipments?.availableDevices)) {
                        foundedAvailableDevice = null
                        for (availableDevice in woState?.availableEquipments?.availableDevices!!) {
                            // Spaces are removed and case is ignored, so a typed "ab 12" matches a
                            // stored "AB12". The first match in list order wins.
                            if (StringUtils.equalsIgnoreCase(StringUtils.removeSpaces(availableDevice.serialNumber), StringUtils.removeSpaces(sSerial))) {
                                foundedAvailableDevice = availableDevice
                                break
                            }
                        }

                        if (foundedAvailableDevice == null) {
                            errorString = R.string.device_setup_error_not_found
                            isValid = false
                            return
                        }

                        // An installation whose equipment already names a model accepts only a
                        // device of that model. The model name fills the message's placeholder.
                        if (woState?.isInstallation == true && mainEquipment?.modelId != null && NumberUtils.notEquals(mainEquipment?.modelId, foundedAvailableDevice?.modelId)) {
                            errorString = R.string.device_setup_error_model
                            errorConcatString = mainEquipment?.modelName
                            isValid = false
                            return
                        }

                        // A maintenance exchange is rejected when the new serial equals the
                        // current one under the same spacing and case rules.
                        if (woState?.isMaintenance == true && StringUtils.equalsIgnoreCase(StringUtils.removeSpaces(getText(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial))), StringUtils.removeSpaces(getText(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledEquipmentExchange))))) {
                            errorString = R.string.device_setup_error_equals_serial
                            isValid = false
                            return
                        }

                        // While the exchange switch is on, the serial is rejected if another
                        // equipment already holds it as its new serial. An entry whose id equals
                        // the found device's id is exempt.
                        for (anotherMainEquipment in mainEquipments!!) {
                            if (requireView().findViewById<SwitchCompat>(R.id.swExchangeDeviceSetup)?.isChecked == true && StringUtils.equalsIgnoreCase(StringUtils.removeSpaces(sSerial), StringUtils.removeSpaces(anotherMainEquipment.newSerialNumber)) && NumberUtils.notEquals(anotherMainEquipment.id, foundedAvailableDevice?.id)) {
                                errorString = R.string.device_setup_error_used
                                isValid = false
                                return
                            }
                        }
                    } else if (woState?.isMaintenance != true) {
                        // Without any available list, non-maintenance input cannot be matched and
                        // fails as not found. A maintenance exchange goes on to the location
                        // check.
                        errorString = R.string.device_setup_error_not_found
                        isValid = false
                        return
                    }
                }

                // The spinner must be past row 0 and the listener must have stored an id. A
                // missing spinner also counts as no location.
                val hasLocation = requireView().findViewById<Spinner>(R.id.spnInstallationLocations)?.run { this.selectedItemPosition > 0 && selectedInstallationLocationId != null } ?: false

                if (!hasLocation) {
                    errorString = R.string.device_setup_error_installation_location
                    isValid = false
                    return
                }

                isValid = true
            }

            override fun onComplete() {
                // errorString stays 0 only when onExecute reached its end or returned before
                // setting it. Any other value is shown as a toast.
                if (errorString == 0) {
                    validateBlock(isValid, false)
                } else {
                    toast(getString(errorString, errorConcatString))
                }

                requireView().findViewById<View>(R.id.progressBlockerMainSetup)?.visibility = View.GONE
            }

            // After an exception only the blocker is hidden. There is no toast and no
            // validateBlock call, and true is returned to startAsyncOffline.
            override fun onAnyError(exception: Exception): Boolean {
                requireView().findViewById<View>(R.id.progressBlockerMainSetup)?.visibility = View.GONE
                return true
            }
        })
    }

    /**
     * Writes the validated choices into mainEquipment. The device info goes in with the exchange
     * flag, and the change reason and the location payload are looked up by the stored ids. A null
     * reason id is passed to getForId as it is.
     */
    private fun setDeviceConfiguration() {
        mainEquipment?.setAvailableEquipmentInfo(requireView().findViewById<SwitchCompat>(R.id.swExchangeDeviceSetup)?.isChecked == true, foundedAvailableDevice)

        mainEquipment?.exchangeLocalReason = woState?.exchangeLocationsReason?.getForId(selectedReasonExchangeLocalId)

        mainEquipment?.installationLocation = woState?.installationLocations?.getInstallationLocationPayloadById(selectedInstallationLocationId)
    }

    /**
     * The user must pick a reason before alternative locations are offered. Picking one stores its
     * id, loads the list built with true into the spinner and closes the picker. With no reasons
     * available, an error toast is shown and the whole setup dialog is dismissed.
     */
    private fun chooseInstallationLocationSwitchReason() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_installation_location_switch_reason, null)
        val listView = dialogView.findViewById<ListView>(R.id.listview_installation_location_switch_reason)

        if (ListUtils.isEmpty(woState?.exchangeLocationsReason)) {
            toast(R.string.msg_error_io)

            dismiss()
            return
        }

        listView.adapter = AbsListViewAdapter(woState?.exchangeLocationsReason, object : AbsListViewAdapter.ViewGetterAbsListViewAdapter {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?, item: Any?): View {
                var view = convertView

                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.simple_dropdown_spinner_item, parent, false)
                }

                val exchangeLocalReason = item as ExchangeLocationReason

                val tvReason = ViewUtils.findViewById<TextView>(view!!, R.id.text)
                setText(tvReason, exchangeLocalReason.reason)

                return view
            }
        })

        // The dialog is created before the item listener so that the listener can close it after a
        // choice.
        val dialog = AlertDialog.Builder(getProjectActivity()).create()

        setOnItemClickListener(listView, object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Blocking the list prevents a second tap from running this handler again while
                // the picker closes.
                ViewUtils.blockClickView(parent)

                selectedReasonExchangeLocalId = woState?.exchangeLocationsReason?.get(position)?.id

                installationLocations = woState?.installationLocations?.copyForProductService(mainEquipment?.productServiceId, true)

                configInstallationLocationsSpinner()

                dialog.dismiss()
            }
        })

        val window = dialog.window
        // requestFeature has to be called before content is added, so it comes ahead of setView
        // and show.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setGravity(Gravity.TOP)

        dialog.setView(dialogView)
        dialog.show()
    }

    /**
     * Camera permission comes first. Only when it is granted is the pressed icon recorded and the
     * scan started, with all code formats, camera 0, no beep and the barcode image kept.
     * forSupportFragment routes the result to this fragment's onActivityResult.
     */
    private fun scanQRBarcodeReader(v: View?) {

        PermissionsUtils.requestCameraExternalStoragePermission(this.getProjectActivity()!!, object : IRequestPermission {
            override fun permissionResponse(permissionMap: PermissionsUtils.PermissionMap) {
                if (permissionMap.isCameraAllowed) {
                    qrBarcodeCameraSelected = when (v) {
                        requireView().findViewById<AppCompatImageView>(R.id.ivQRBarcodeReader) -> QRBarcodeButtonPressed.QR_BARCODE_1
                        requireView().findViewById<AppCompatImageView>(R.id.ivNewQRBarcodeReader) -> QRBarcodeButtonPressed.QR_BARCODE_2
                        else -> QRBarcodeButtonPressed.QR_BARCODE_INVALIDATE
                    }

                    IntentIntegrator.forSupportFragment(this@MainSetupDialogFragment).run {
                        setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                        setPrompt(getStringFromId(R.string.device_setup_qrbarcode_msg))
                        setCameraId(0)
                        setBeepEnabled(false)
                        setBarcodeImageEnabled(true)

                        initiateScan()
                    }
                }
            }
        })
    }

    /**
     * parseActivityResult returns null for other request codes, and null contents mean the scan
     * was cancelled. The text is normalized by QRBarcodeUtils.handleQRBarcode. An empty result
     * shows a toast but is still written into the field that qrBarcodeCameraSelected names. When
     * that value is -1, nothing is written.
     */
    private fun handleQRBarcodeScanner(requestCode: Int, resultCode: Int, data: Intent?) {
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data)?.run {
            val result = this

            if (result.contents != null) {
                val formattedResult = QRBarcodeUtils.handleQRBarcode(result.contents)

                if (StringUtils.isEmpty(formattedResult)) {
                    toast(getStringFromId(R.string.device_setup_invalid_qrbarcode_msg))
                }

                when (qrBarcodeCameraSelected) {
                    QRBarcodeButtonPressed.QR_BARCODE_1 -> {
                        setText(requireView().findViewById(R.id.actvMainSetupSerial), formattedResult)
                    }
                    QRBarcodeButtonPressed.QR_BARCODE_2 -> {
                        setText(requireView().findViewById(R.id.actvInstalledEquipmentExchange), formattedResult)
                    }
                }
            }
        }
    }

    /**
     * Turning the switch on shows the exchange section and requests the available list. Turning it
     * off hides the section and clears the exchange field, so a hidden value is never validated.
     */
    private fun handleExchangeDevice(change: Boolean) {
        if (change) {
            showView(requireView().findViewById(R.id.llExchangeDeviceSetup))

            configEquipmentsAutoCompleteTextView()

            // In debug auto fill, the exchange field is filled with the last available device of
            // the same type, and of the same model when one is set, whose serial differs from the
            // current serial.
            if (BuildConfig.DEBUG_AUTO_FILL && mainEquipment?.configured != true && woState?.availableEquipments?.availableDevices != null && ListUtils.isNotEmpty(woState?.availableEquipments?.availableDevices)) {
                for (availableDevice: AvailableDevice in (woState?.availableEquipments?.availableDevices ?: arrayListOf()).reversed()) {
                    if (NumberUtils.equals(mainEquipment?.typeId, availableDevice.typeId) && (mainEquipment?.modelId == null || NumberUtils.equals(mainEquipment?.modelId, availableDevice.modelId)) && StringUtils.notEquals(availableDevice.serialNumber, getText(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvMainSetupSerial)))) {
                        setText(requireView().findViewById(R.id.actvInstalledEquipmentExchange), availableDevice.serialNumber)

                        ViewUtils.setEndSelection(requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledEquipmentExchange))
                        break
                    }
                }
            }
        } else {
            AndroidUtils.hideVirtualKeyboard(this)

            goneView(requireView().findViewById(R.id.llExchangeDeviceSetup))

            clearTextField(requireView().findViewById<TextView>(R.id.actvInstalledEquipmentExchange))
        }

        // The section has changed height, so the window is sized again to full width and content
        // height.
        setDialogLayoutParams()
    }

    private fun setDialogLayoutParams() {
        setLayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the base class handles back, so it does not stay open
        // after the dialog closes.
        AndroidUtils.hideVirtualKeyboard(this)

        super.onBackPressed()
    }

    /**
     * The tag comes from the companion object, so every instance reports the same qualified class
     * name.
     */
    override fun getThisTag(): String {
        return TAG
    }
}
