/*
 * Shows a work order's equipment list, lets the user configure each item through setup dialogs,
 * then saves the setup and moves on to tests. onCreate copies the arguments from newInstance into
 * fields, and woState becomes the shared mutable state for the whole screen. The
 * installation-locations commands fill in woState, the setup dialogs report back through the
 * callback interfaces to flip each equipment's configured flag, and the apply button checks the
 * odometer and configuration before running the save command. Each onResume fetches installation
 * locations and rebinds the list. After a successful save, the code opens HybridTestsFragment when
 * any device has a selected non-server tests provider, and TestsFragment otherwise.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.AnimUtils
import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.utils.android.androidtools.PrefsUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.utils.java.ExceptionUtils
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectActivity
import br.com.calbetor.viewcontroller.ProjectViewHelper

import com.quameto.autoclosing.BuildConfig
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.equipments.IAccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.quameto.autoclosing.model.domain.woState.exchangeLocationReason.ExchangeLocationsReason
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocations
import com.quameto.autoclosing.model.domain.woState.tests.TestsProviderDescriptor
import com.quameto.autoclosing.ui.tests.hybridTests.HybridTestsFragment
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.alternativeInstallationLocations.AlternativeInstallationLocation
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocationSwitchReason.InstallationLocationSwitchReasonBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocationSwitchReason.InstallationLocationSwitchReasonCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocationSwitchReason.InstallationLocationSwitchReasonResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocations.InstallationLocationsBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocations.InstallationLocationsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocations.InstallationLocationsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.saveActivationSetup.SaveActivationSetupBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.saveActivationSetup.SaveActivationSetupCommand
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.DeviceAccessorySetupDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.MainSetupDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.ProductExchangeDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.text.MessageFormat

/**
 * Implements the three dialog callback interfaces so that the setup and exchange dialogs, which
 * are created with this fragment as their listener, can report their results here. It is also the
 * click listener for the apply button.
 */
class WorkOrderEquipmentsFragment : BaseFragment(),
        MainSetupDialogFragment.OnConfigureDevice,
        DeviceAccessorySetupDialogFragment.OnConfigureDeviceAccessory,
        ProductExchangeDialogFragment.OnProductExchange,
        View.OnClickListener {

    /**
     * Overlay shown while any command runs. Every completion and error path hides it again, except
     * the one that hands off to the switch-reason command.
     */
    private var progressBlockerWoDevices: View? = null
    private var tilDevicesOdometer: TextInputLayout? = null
    private var btDevicesApply: Button? = null
    private var recyclerViewDevices: RecyclerView? = null
    /**
     * Created on the first initList call and then reused; later calls only swap its list.
     */
    private var adapter: LibRecyclerViewAdapter<IEquipment, DeviceViewHolder>? = null

    /**
     * These numbers come from the arguments and go into the installation-location request bodies.
     * The save command reads the numbers stored in woState instead.
     */
    private var woNumber: Int? = null
    private var woSequenceNumber: Int? = null
    private var woState: WOState? = null
    private var vehicleModel: String? = null
    /**
     * The year fields are 0 when the arguments lack them, and they bound the alternative-location
     * filter.
     */
    private var vehicleModelYear: Int = 0
    private var vehicleManufactureYear: Int = 0
    /**
     * Starts as true, but onCreate replaces it with the woState value, or false when woState is
     * null.
     */
    private var isOdometerEnabled: Boolean = true
    private var allowsProductExchange: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no arguments, every field keeps its declared default.
        arguments?.let {
            woNumber = it.getInt(EXTRA_WO_NUMBER)
            woSequenceNumber = it.getInt(EXTRA_WO_SEQUENCE_NUMBER)
            // WOState travels through the Bundle as a Serializable, so this fragment gets its own
            // deserialized instance when the arguments are restored.
            woState = it.getSerializable(EXTRA_WO_STATE) as WOState
            vehicleModel = it.getString(EXTRA_VEHICLE_MODEL)
            vehicleModelYear = it.getInt(EXTRA_VEHICLE_MODEL_YEAR)
            vehicleManufactureYear = it.getInt(EXTRA_VEHICLE_MANUFACTURE_YEAR)

            // When woState is null, both flags fall back to false through the elvis operator.
            isOdometerEnabled = woState?.let { _woState -> _woState.isOdometerEnabled }
                    ?: false
            allowsProductExchange = woState?.let { _woState -> _woState.allowsProductExchange }
                    ?: false
        }

        // Runs before any view exists, because the dialog it may show is built from the context
        // and not from this fragment's layout. No device filter is passed here, so matching uses
        // the model names already in woState.
        checkAlternativeInstallationLocations()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        return inflater.inflate(R.layout.fragment_work_order_equipments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)  {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitle(R.string.wo_equipments_title)
        toolbarCreateBackArrow()

        btDevicesApply = view.findViewById<Button>(R.id.btDevicesApply)
        recyclerViewDevices = view.findViewById<RecyclerView>(R.id.recyclerViewDevices)
        tilDevicesOdometer = view.findViewById<TextInputLayout>(R.id.tilDevicesOdometer)
        progressBlockerWoDevices = view.findViewById(R.id.progressBlockerWoDevices)

        // initList sets this same visibility again on every resume, so the two places must agree.
        tilDevicesOdometer?.let {
            isOdometerEnabled.let { _isOdometerEnabled ->
                it.visibility = if (_isOdometerEnabled)
                    View.VISIBLE
                else
                    View.GONE
            }
        }

        recyclerViewDevices?.layoutManager = LinearLayoutManager(projectActivity, LinearLayoutManager.VERTICAL, false)

        setOnClickListener(btDevicesApply, this)

        view.findViewById<TextView>(R.id.tvWoInfo)
                ?.apply {
                    woState?.let {
                        // With woNumber 123 and woSequenceNumber 2, the single format argument is
                        // the string "123.2".
                        text = MessageFormat.format(getString(R.string.wo_info_work_order_number_sequence), "${it.woNumber}" + "." + "${it.woSequenceNumber}")
                    } ?: run {
                        visibility = View.GONE
                    }
                }

        // In builds with this flag, a sample odometer value is filled in for quick testing.
        if (BuildConfig.DEBUG_AUTO_FILL)
            tilDevicesOdometer?.editText?.setText("12345")
    }

    override fun onResume() {
        super.onResume()

        FirebaseUtils.logEventOpenScreen("SCREEN_EQUIPMENTS")

        // The location fetch comes before initList. The fetch itself returns early if the fragment
        // is not resumed or the locations are already cached in woState.
        executeInstallationsLocationsCommand()
        initList()

        // Prefills the odometer from the stored value only when the field is empty, so text the
        // user has typed is not overwritten when the screen resumes.
        woState?.let {
            it.odometerValue?.let {
                tilDevicesOdometer?.apply {
                    if (TextUtils.isEmpty(editText?.text?.toString()))
                        editText?.setText(woState?.odometerValue.toString())
                }
            }
        }
    }

    // Shows the stored alternative installation location when exactly one matches the vehicle and its equipment
    private fun checkAlternativeInstallationLocations(deviceConfigured: String? = null) {
        // Gson parses the stored JSON list from preferences. If the key is missing, fromJson gets
        // null and returns null, and orEmpty turns that into an empty list.
        val listAlternativeInstallationLocation = GsonBuilder().create()
            .fromJson<List<AlternativeInstallationLocation>>(PrefsUtils.getString(context, "locaisInstalacaoAlternativos"), object : TypeToken<List<AlternativeInstallationLocation>>(){}.type).orEmpty()
            .filter { alternativeInstallationLocation ->
                val isModel = alternativeInstallationLocation.modelo == vehicleModel || alternativeInstallationLocation.modelo.isNullOrEmpty()

                // anoFabricacao is an upper bound: with 2015, vehicles made in 2014 or 2015 match
                // but 2016 does not. A null value matches any year.
                val isManufactureMatchCriteria = alternativeInstallationLocation.anoFabricacao == null || vehicleManufactureYear <= alternativeInstallationLocation.anoFabricacao!!

                // anoModelo is a lower bound: with 2018, model years 2018 and later match. A null
                // value matches any year.
                val isModelYearMatchCriteria = alternativeInstallationLocation.anoModelo == null || vehicleModelYear >= alternativeInstallationLocation.anoModelo!!

                // After a device setup, only entries whose modeloDispositivo equals that device
                // model match. Otherwise an entry matches when modeloDispositivo is null or equals
                // the modelName of some equipment in woState.
                val isModelInstallAlternative = if (deviceConfigured != null)
                    deviceConfigured == alternativeInstallationLocation.modeloDispositivo
                else alternativeInstallationLocation.modeloDispositivo == null || !woState?.allEquipments?.filter { equipment -> equipment.modelName.equals(alternativeInstallationLocation.modeloDispositivo) }.isNullOrEmpty()

                isModel && isManufactureMatchCriteria && isModelYearMatchCriteria && isModelInstallAlternative
            }

        // The dialog appears only when exactly one entry matches. Zero matches or two or more show
        // nothing.
        listAlternativeInstallationLocation.singleOrNull()
                ?.let {
                    // With no context, as when the fragment is detached, no dialog is shown.
                    context?.let { context ->
                        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_alternative_installation_location, null)

                        val dialog = AlertDialog.Builder(projectActivity)
                                .setView(dialogView)
                                .setPositiveButton(android.R.string.ok, null)

                        val tvAlternativeInstallationLocation: TextView = dialogView.findViewById(R.id.tvAlternativeInstallationLocation)
                        tvAlternativeInstallationLocation.text = it.mensagem

                        // A blank or whitespace-only image string is skipped. Otherwise the
                        // untrimmed string is Base64-decoded and turned into a bitmap. If
                        // decodeByteArray cannot decode the bytes it returns null, which leaves
                        // the ImageView empty.
                        it.imagem?.let { imagem ->
                            imagem.trim()
                                    .takeIf { it.isNotEmpty() }
                                    ?.let {
                                        Base64.decode(imagem, Base64.DEFAULT)
                                                .let { byteImage ->
                                                    BitmapFactory.decodeByteArray(byteImage, 0, byteImage.size)
                                                            .let { bitmap ->
                                                                dialogView.findViewById<ImageView>(R.id.ivAlternativeInstallationLocation).setImageBitmap(bitmap)
                                                            }
                                                }
                                    }
                        }
                        // AlertDialog.Builder.show creates the dialog and displays it in one step.
                        dialog.show()
                    }
                }
    }

    /**
     * Binds woState's equipment list to the RecyclerView and refreshes the odometer visibility.
     */
    private fun initList() {
        if (adapter == null) {
            // The adapter receives woState.allEquipments itself, so positions in the adapter are
            // positions in that list. onEquipmentConfigured relies on this.
            adapter = getAdapter(woState?.allEquipments)
        } else {
            adapter?.setListAndNotify(woState?.allEquipments)
        }

        recyclerViewDevices?.adapter = adapter

        // A null woState hides the odometer, as does a woState whose isOdometerEnabled is false.
        tilDevicesOdometer?.visibility = if (woState == null || !woState!!.isOdometerEnabled) View.GONE else View.VISIBLE
    }

    /**
     * Loads installation locations for the work order and caches them in woState.
     */
    private fun executeInstallationsLocationsCommand() {
        if (!isResumed) return

        woState?.let {
            // Once locations are cached, resuming the screen makes no network call and only hides
            // the blocker.
            if (it.installationLocations != null) {
                progressBlockerWoDevices?.visibility = View.GONE
                return
            }
        }

        try {
            InstallationLocationsCommand(projectActivity, InstallationLocationsBody(woNumber, woSequenceNumber), object : ITaskResult<InstallationLocationsResponse> {
                override fun onPreExecute() {
                    progressBlockerWoDevices?.visibility = View.VISIBLE
                }

                override fun onComplete(result: InstallationLocationsResponse?) {
                    woState?.let {
                        // When the parsed result has alternatives, the code chains into the
                        // switch-reason command and returns early. That leaves the blocker visible
                        // until the second command finishes.
                        it.installationLocations = InstallationLocations.parse(result)

                        if (it.installationLocations?.hasAlternative() == true) {
                            executeCommandAlternativeInstallationLocation()
                            return
                        }
                    }

                    progressBlockerWoDevices?.visibility = View.GONE
                }

                // On failure an empty InstallationLocations is stored. Because the field is no
                // longer null, later resumes do not retry the request.
                override fun onError(result: InstallationLocationsResponse?): Boolean {
                    woState?.let {
                        it.installationLocations = InstallationLocations()
                    }

                    progressBlockerWoDevices?.visibility = View.GONE

                    // Returns true after showing a user-facing message itself, and false for any
                    // other error.
                    if (result?.exception is UserMessageException) {
                        toast((result.exception as UserMessageException).message)
                        return true
                    }
                    return false
                }
            }).execute()
        } catch (e: Exception) {
            // This catches exceptions thrown while the command is being built or started, as
            // opposed to errors reported through onError.
            toast(R.string.error_installation_location)
        }
    }

    /**
     * Sends the odometer, the customer-follow flag and all equipment configuration, then navigates
     * to the matching tests screen.
     */
    private fun executeCommandSaveActivationSetup() {
        if (!isResumed) return

        try {
            // The odometer value sent here is the one onClick has just stored in woState.
            SaveActivationSetupCommand(projectActivity, SaveActivationSetupBody(woState?.woNumber, woState?.woSequenceNumber, woState?.odometerValue, woState?.customerFollowTheService, woState?.allEquipments), object : ITaskResult<BaseResponse> {
                override fun onPreExecute() {
                    progressBlockerWoDevices?.visibility = View.VISIBLE
                }

                override fun onComplete(result: BaseResponse?) {
                    // Take a device whose providers are SERVER (selected) and another code
                    // (unselected): it leads to TestsFragment. A selected provider whose code
                    // differs from SERVER.code leads to the hybrid path.
                    if (woState?.allDeviceEquipments?.any { it.testsProviders?.any { it.selected && it.provider != TestsProviderDescriptor.SERVER.code } == true } == true) {
                        // Hybrid tests require API 18 or higher. Older devices get a yes/no
                        // dialog, and only "yes" falls back to TestsFragment.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            startFragTransaction(R.id.content, HybridTestsFragment.newInstance(woState!!), HybridTestsFragment.TAG)
                        } else {
                            createDialogWithMsgYesNoButtonNoTitle(R.string.wo_equipments_update_android_version, object : ProjectViewHelper.AlertDialogYesNoButtonResult {
                                override fun onButtonClick(confirmed: Boolean) {
                                    if (confirmed) {
                                        startFragTransaction(R.id.content, TestsFragment.newInstance(woState), TestsFragment.TAG)
                                    }
                                }
                            })
                        }
                    } else {
                        startFragTransaction(R.id.content, TestsFragment.newInstance(woState), TestsFragment.TAG)
                    }

                    // The blocker is hidden after the fragment transaction is started, whichever
                    // branch was taken.
                    progressBlockerWoDevices?.visibility = View.GONE
                }

                override fun onError(result: BaseResponse?): Boolean {
                    progressBlockerWoDevices?.visibility = View.GONE

                    if (result?.exception is UserMessageException) {
                        toast((result.exception as UserMessageException).message)
                        return true
                    }

                    return false
                }
            }).execute()

        } catch (e: Exception) {
            toast(R.string.error_save_activation_setup)
        }

    }

    /**
     * Fetches the reasons for switching installation location and stores them in woState. It is
     * called only after the locations response reports alternatives.
     */
    private fun executeCommandAlternativeInstallationLocation() {
        try {
            InstallationLocationSwitchReasonCommand(projectActivity, InstallationLocationSwitchReasonBody(woNumber, woSequenceNumber), object : ITaskResult<InstallationLocationSwitchReasonResponse> {
                override fun onPreExecute() {
                    progressBlockerWoDevices?.visibility = View.VISIBLE
                }

                override fun onComplete(result: InstallationLocationSwitchReasonResponse?) {
                    // Only a non-empty reason list replaces exchangeLocationsReason. A null result
                    // or an empty list keeps the previous value.
                    result?.takeIf { it.exchangeLocationReasons != null && !it.exchangeLocationReasons!!.isEmpty() }
                            ?.let {
                                woState?.apply {
                                    exchangeLocationsReason = ExchangeLocationsReason().create(it)
                                }
                            }
                    progressBlockerWoDevices?.visibility = View.GONE
                }

                override fun onError(result: InstallationLocationSwitchReasonResponse?): Boolean {
                    progressBlockerWoDevices?.visibility = View.GONE

                    if (result?.exception is UserMessageException) {
                        // This error path builds the toast text through ExceptionUtils.getMessage
                        // rather than the exception's message property.
                        toast(ExceptionUtils.getMessage(result.exception as UserMessageException))
                        return true
                    }

                    return false
                }
            }).execute()
        } catch (e: Exception) {
            toast(R.string.error_installation_location_switch)
        }
    }

    /**
     * Only the apply button is handled. Clicks on any other view just animate and are briefly
     * blocked.
     */
    override fun onClick(v: View) {
        AnimUtils.animTargetSlightlyCompressExpandXY(v)
        // Blocks further clicks on the tapped view to prevent double submission.
        ViewUtils.blockClickView(v, 1.0)

        if (v === btDevicesApply) {
            AndroidUtils.hideVirtualKeyboard(this)
            clearEditTextError(tilDevicesOdometer?.editText)
            // The odometer is required only when the work order enables it. An empty field sets an
            // inline error and stops here.
            if (isOdometerEnabled) {
                if (StringUtils.isEmpty(getText(tilDevicesOdometer?.editText))) {
                    setEditTextError(tilDevicesOdometer?.editText, R.string.wo_equipments_invalid_field)
                    return
                }
            }

            // A null woState means the equipment data is not ready, so the user is asked to wait.
            woState ?: run {
                toast(R.string.wo_equipments_wait_devices_loading)
                return
            }

            woState?.let {
                // Stores whatever NumberUtils.toInteger produces from the field text. When the
                // odometer is hidden, that text is the stored value prefilled on resume, or empty.
                it.odometerValue = NumberUtils.toInteger(getText(tilDevicesOdometer?.editText))
            }

            // Saving needs all masters and all device accessories configured, plus at least one
            // device with executeFinishTest. Each failed check shows its own message.
            if (woState?.isAllMastersConfigured == true && woState?.isAllDeviceAccessoryConfigured == true) {
                if (woState?.allDeviceEquipments?.firstOrNull { it.executeFinishTest } != null) {
                    executeCommandSaveActivationSetup()
                    return
                } else {
                    alertDialogInstanceNoTitle(R.string.wo_equipments_have_no_testable_equipment_label)
                    return
                }
            } else {
                toast(R.string.wo_equipments_is_not_all_configured_label)
                return
            }
        }
    }

    override fun getThisTag(): String {
        return TAG
    }

    /**
     * Builds the list adapter. Each row shows a description plus serial, and a configure label
     * styled by the configured flag.
     */
    private fun getAdapter(equipments: ArrayList<IEquipment>?): LibRecyclerViewAdapter<IEquipment, DeviceViewHolder> {
        return LibRecyclerViewAdapter(projectActivity, equipments,
                object : LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<IEquipment, DeviceViewHolder>() {
                    override fun getAdapterLayoutId(viewType: Int): Int {
                        return DeviceViewHolder.LAYOUT_ID
                    }

                    override fun getViewHolder(convertView: View, onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<IEquipment>, viewType: Int): DeviceViewHolder {
                        // A row tap blocks clicks on both the row and the whole list, then opens
                        // the setup dialog for that position.
                        return DeviceViewHolder(projectActivity, convertView, object : OnItemClickListener {
                            override fun onItemClicked(v: View, position: Int) {
                                AnimUtils.animTargetSlightlyCompressExpandXY(v.findViewById(R.id.tvConfigure))
                                ViewUtils.blockClickView(v, 1.0)
                                ViewUtils.blockClickView(recyclerViewDevices)

                                executeEquipmentSetup(position, onGetUpdatedList)
                            }
                        })
                    }

                    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int, list: ArrayList<IEquipment>) {
                        list[position].let {
                            // Picks the number to display. Serial "A1" with an empty new serial
                            // shows "A1". A non-empty new serial "B2" wins whatever the old serial
                            // is. When both are empty, or the item is not a device, the number is
                            // "".
                            val modelNo = when (it) {
                                is IDeviceEquipment -> if (it.serialNumber != null && it.serialNumber != "" && (it.newSerialNumber == null || it.newSerialNumber == "")) {
                                    it.serialNumber!!
                                } else if (it.newSerialNumber != null && it.newSerialNumber != "") {
                                    it.newSerialNumber
                                } else {
                                    ""
                                }
                                else -> ""
                            }

                            // The suffix is added only when both the model name and the chosen
                            // number are non-empty. Description "X", model "abc" and number "B2"
                            // give "X - " + capitalizeUpperCase("abc") + " (B2)". Otherwise only
                            // the description shows.
                            setText(holder.tvDescription, it.productServiceDescription + if (StringUtils.isNotEmptyOrNull(it.modelName) && StringUtils.isNotEmptyOrNull(modelNo)) {
                                " - " + StringUtils.capitalizeUpperCase(it.modelName) + " (" + modelNo + ")"
                            } else ""
                            )


                            // Configured rows use the primary text color and the disabled
                            // selector. Rows not yet configured use the red color and the enabled
                            // selector.
                            if (it.configured) {
                                setViewStyle(holder, R.color.textColorPrimary, R.drawable.selector_disable, R.string.wo_equipments_configured_label)
                            } else {
                                setViewStyle(holder, R.color.redDarkLib, R.drawable.selector_enable, R.string.wo_equipments_configurable_label)
                            }
                        }
                    }

                    private fun setViewStyle(holder: DeviceViewHolder, color: Int, background: Int, configureLabel: Int) {
                        setText(holder.tvConfigure, configureLabel)

                        holder.tvConfigure?.setBackgroundResource(background)

                        ViewUtils.setTextColor(ColorUtils.getColor(projectActivity, color), holder.tvConfigure)
                    }
                })
    }

    /**
     * Holds the three views of one adapter_devices row, looked up once in initViews.
     */
    class DeviceViewHolder(context: ProjectActivity, convertView: View?, onItemClickListener: OnItemClickListener) : LibRecyclerViewHolder(context, convertView, onItemClickListener) {

        var vDeviceView: View? = null
        var tvDescription: TextView? = null
        var tvConfigure: TextView? = null

        override fun initViews(convertView: View?) {
            vDeviceView = convertView?.findViewById(R.id.vDeviceView)
            tvDescription = convertView?.findViewById<TextView>(R.id.tvDescription)
            tvConfigure = convertView?.findViewById<TextView>(R.id.tvConfigure)
        }

        companion object {

            const val LAYOUT_ID = R.layout.adapter_devices
        }
    }


    /**
     * Opens the setup dialog that fits the tapped equipment's type. Types that match neither
     * branch do nothing.
     */
    private fun executeEquipmentSetup(position: Int, onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<IEquipment>) {
        onGetUpdatedList.list[position].let {
            when {
                (it is IDeviceEquipment && it is IAccessoryEquipment) || it is IAccessoryEquipment -> {
                    // If any bonded item is not configured, the descriptions of all unconfigured
                    // bonds are joined with newlines and shown in one alert. With bonds [10, 11]
                    // where only 11 is unconfigured, the text is "\n" followed by 11's
                    // description. A bond that getConfiguredEquipment does not find adds an empty
                    // line.
                    if (it.productServiceIdBonds?.isNotEmpty() == true) {
                        for (mRelations in it.productServiceIdBonds!!) {
                            if (woState?.getConfiguredEquipment(mRelations)?.configured != true) {
                                var error = ""
                                for (mRelationsError in it.productServiceIdBonds!!) {
                                    if (woState?.getConfiguredEquipment(mRelationsError)?.configured != true) {
                                        error = error + "\n" + (woState?.getConfiguredEquipment(mRelationsError)?.productServiceDescription
                                                ?: "")
                                    }
                                }

                                alertDialogInstanceNoTitle(MessageFormat.format(getStringFromId(R.string.wo_equipments_device_is_not_configured), error))
                                return
                            }
                        }
                    }

                    // The dialog gets the full list and position, and reports back through
                    // onDeviceAccessoryConfigured.
                    startFragDialogTransaction(DeviceAccessorySetupDialogFragment.newInstance(woState, onGetUpdatedList.list, position, this), DeviceAccessorySetupDialogFragment.TAG)
                }
                // Main equipment opens the main setup dialog, which reports back through
                // onDeviceConfigured.
                it is MainEquipment -> startFragDialogTransaction(MainSetupDialogFragment.newInstance(woState!!, position, this), MainSetupDialogFragment.TAG)
            }
        }
    }

    /**
     * Accessory results never count as a main change, so the third argument is always false.
     */
    override fun onDeviceAccessoryConfigured(configured: Boolean, position: Int) {
        onEquipmentConfigured(position, configured, false)
    }

    override fun onDeviceConfigured(configured: Boolean, compatibleModel: Boolean, position: Int) {
        onEquipmentConfigured(position, configured, compatibleModel)
    }

    /**
     * Applies a setup dialog's result to the equipment at this position in woState.allEquipments
     * and refreshes the list.
     */
    private fun onEquipmentConfigured(position: Int, updateDataSet: Boolean, mainChanged: Boolean) {
        woState?.apply {
            allEquipments?.let {
                val selectedEquipment = it[position]
                selectedEquipment.configured = updateDataSet

                // For work orders of type 1, the alternative-location check runs again, filtered
                // by the model just configured.
                if (woState?.woType == 1) {
                    checkAlternativeInstallationLocations(selectedEquipment.modelName)
                }

                var dataSetChanged = false
                // An unconfigured result clears every equipment that depends on this one,
                // recursively, then clears the equipment itself. A configured result that changed
                // the main equipment clears only this equipment's configuration, and its
                // configured flag stays true.
                if (!updateDataSet) {
                    dataSetChanged = recursiveClearConfigurations(selectedEquipment.productServiceId, it)

                    selectedEquipment.clearConfiguration()

                } else if (mainChanged) {
                    selectedEquipment.clearConfiguration()
                }

                // If dependents were cleared, the whole list is redrawn. Otherwise only the
                // changed row is redrawn.
                adapter?.let {
                    if (dataSetChanged)
                        it.notifyDataSetChanged()
                    else
                        it.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Clears every equipment whose bonds contain the given id, then the equipment bonded to those,
     * and so on. For example, B (id 2, bonds [1]) and C (id 3, bonds [2]): clearing 1 recurses
     * into 2, which clears C, then clears B and returns true. The equipment with the given id is
     * itself excluded by the filter.
     */
    private fun recursiveClearConfigurations(selectedProductServiceId: Long?, allEquipments: ArrayList<IEquipment>): Boolean {
        var removed = false
        allEquipments.filter { !NumberUtils.equals(it.productServiceId, selectedProductServiceId) && it.productServiceIdBonds?.isNotEmpty() == true }
                .forEach {
                    for (item in it.productServiceIdBonds!!) {
                        if (NumberUtils.equals(selectedProductServiceId, item)) {
                            recursiveClearConfigurations(it.productServiceId, allEquipments)
                            removed = true
                            it.clearConfiguration()
                        }
                    }
                }

        return removed
    }

    /**
     * Opens the product exchange dialog for the whole work order.
     */
    override fun onTechnologyChange() {
        startFragDialogTransaction(ProductExchangeDialogFragment.newInstance(woState, this), ProductExchangeDialogFragment.TAG)
    }

    /**
     * After a product exchange this screen is left through the back navigation.
     */
    override fun onProductExchange() {
        onBackPressed()
    }

    companion object {
        private const val EXTRA_WO_NUMBER = "@EXTRA_WO_NUMBER"
        private const val EXTRA_WO_SEQUENCE_NUMBER = "@EXTRA_WO_SEQUENCE_NUMBER"
        private const val EXTRA_WO_STATE = "@EXTRA_WO_STATE"
        private const val EXTRA_VEHICLE_MODEL = "@EXTRA_VEHICLE_MODEL"
        private const val EXTRA_VEHICLE_MODEL_YEAR = "@EXTRA_VEHICLE_MODEL_YEAR"
        private const val EXTRA_VEHICLE_MANUFACTURE_YEAR = "@EXTRA_VEHICLE_MANUFACTURE_YEAR"

        /**
         * Fully qualified class name, used as the transaction tag and returned by getThisTag.
         */
        val TAG = WorkOrderEquipmentsFragment::class.qualifiedName!!

        /**
         * Puts every value into the arguments Bundle. The framework restores a Fragment's
         * arguments when it is recreated, and onCreate reads them back from there.
         */
        fun newInstance(
                woNumber: Int,
                woSequenceNumber: Int,
                woState: WOState,
                vehicleModel: String?,
                modelYear: Int,
                manufactureYear: Int
        ): WorkOrderEquipmentsFragment {

            return WorkOrderEquipmentsFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_WO_NUMBER, woNumber)
                    putInt(EXTRA_WO_SEQUENCE_NUMBER, woSequenceNumber)
                    putSerializable(EXTRA_WO_STATE, woState)
                    putString(EXTRA_VEHICLE_MODEL, vehicleModel)
                    putInt(EXTRA_VEHICLE_MODEL_YEAR, modelYear)
                    putInt(EXTRA_VEHICLE_MANUFACTURE_YEAR, manufactureYear)
                }
            }
        }
    }
}
