package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.PrefsUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity
import com.quameto.autoclosing.R
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.alternativeInstallationLocations.AlternativeInstallationLocation
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.decode_installation_locations.DecodeInstallationLocationsBody
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.decode_installation_locations.DecodeInstallationLocationsCommand
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.decode_installation_locations.DecodeInstallationLocationsPayload
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.text.MessageFormat

/**
 * Tells the technician where to install the device in a vehicle: the vehicle's model, model year and manufacture
 * year (and optionally the device model) against the installation location hints.
 *
 * The hints come from the CSO back end (DecodeInstallationLocationsCommand, GET {version}/ordensservicos/getLocaisInst).
 * When that fails (no token before login, no network) the hints MainActivity cached in preferences from the cloud
 * store ("locaisInstalacaoAlternativos") are used instead; both have the same fields. An entry matches by the rule
 * WorkOrderEquipmentsFragment applies to a work order's vehicle: its model equal (ignoring case here, as it is typed)
 * or empty, manufacture year not after anoFabricacao, model year not before anoModelo, and, when a device model is
 * typed, its device model equal or empty. Every matching entry is listed, with its message and its picture.
 *
 * Opened without arguments from the login, main and work-order menus.
 */
class DecodeInstallationLocationDialogFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {
        val TAG: String = DecodeInstallationLocationDialogFragment::class.qualifiedName!!

        /** The preferences key under which MainActivity caches the cloud store's list as JSON. */
        private const val PREFS_ALTERNATIVE_INSTALLATION_LOCATIONS = "locaisInstalacaoAlternativos"

        fun newInstance(): DecodeInstallationLocationDialogFragment {
            return DecodeInstallationLocationDialogFragment().apply {
                // An empty bundle, since this dialog takes no parameters.
                arguments = Bundle()
            }
        }
    }

    override fun getThisTag(): String = TAG

    /** The hints, once loaded; null until then (or after a failed load), so a search loads them first. */
    private var installationLocations: ArrayList<AlternativeInstallationLocation>? = null

    /** The matches of the last search, shown in the list. */
    private val matches = ArrayList<AlternativeInstallationLocation>()

    /** Set when a search was asked for while the hints were not loaded: it runs once they are. */
    private var searchPending = false

    private val onEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                onClick(requireView().findViewById<Button>(R.id.btDecodeInstallationLocationSearch))
                return true
            }
            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        removeTitleBar()
        return inflater.inflate(R.layout.dialog_fragment_decode_installation_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarCreateBackArrow(view.findViewById<Toolbar>(R.id.toolbarDecodeInstallationLocation), onClickBtCancel())

        view.findViewById<TextInputLayout>(R.id.tilDecodeInstallationLocationDeviceModel)?.editText?.setOnEditorActionListener(onEditorActionListener)

        view.findViewById<RecyclerView>(R.id.rvDecodeInstallationLocation)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DecodeInstallationLocationDialogFragment.getAdapter()
        }

        setOnClickListener(view.findViewById(R.id.btDecodeInstallationLocationSearch), this)

        loadInstallationLocations()
    }

    override fun onStart() {
        super.onStart()
        // Full width, content height, at the top, over a transparent background, as the other menu dialogs.
        setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.TOP)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logEventOpenScreen("SCREEN_DECODE_INSTALLATION_LOCATION")
        updateToolbar(requireView().findViewById(R.id.toolbarDecodeInstallationLocation))
    }

    //region LOAD

    private fun loadInstallationLocations() {
        try {
            DecodeInstallationLocationsCommand(
                getProjectActivity(),
                DecodeInstallationLocationsBody.create(),
                R.string.decode_installation_location_error,
                object : ITaskResult<DecodeInstallationLocationsPayload> {

                    override fun onPreExecute() {
                        showProgressBlocker(R.id.progressBlockerDecodeInstallationLocation)
                    }

                    override fun onComplete(result: DecodeInstallationLocationsPayload?) {
                        goneProgressBlocker(R.id.progressBlockerDecodeInstallationLocation)
                        onInstallationLocations(ArrayList(result.orEmpty().map { location ->
                            AlternativeInstallationLocation(
                                location.imageBase64,
                                location.message,
                                location.vehicleModel,
                                location.modelYear,
                                location.manufactureYear,
                                location.deviceModel
                            )
                        }))
                    }

                    override fun onError(result: DecodeInstallationLocationsPayload?): Boolean {
                        goneProgressBlocker(R.id.progressBlockerDecodeInstallationLocation)
                        val cached = cachedInstallationLocations()
                        if (cached.isNullOrEmpty()) {
                            searchPending = false
                            showMessage(result?.exception?.message ?: getStringFromId(R.string.decode_installation_location_error))
                        } else {
                            onInstallationLocations(cached)
                        }
                        // Its own message is shown in the dialog.
                        return true
                    }
                }
            ).execute()
        } catch (e: Exception) {
            cachedInstallationLocations()?.takeIf { it.isNotEmpty() }?.let { onInstallationLocations(it) }
                ?: showMessage(getStringFromId(R.string.decode_installation_location_error))
        }
    }

    /** The cloud store's hints as MainActivity cached them; null when nothing (or nothing readable) is cached. */
    private fun cachedInstallationLocations(): ArrayList<AlternativeInstallationLocation>? {
        return try {
            GsonBuilder().create().fromJson<ArrayList<AlternativeInstallationLocation>>(
                PrefsUtils.getString(context, PREFS_ALTERNATIVE_INSTALLATION_LOCATIONS),
                object : TypeToken<ArrayList<AlternativeInstallationLocation>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    private fun onInstallationLocations(locations: ArrayList<AlternativeInstallationLocation>) {
        if (view == null) return
        installationLocations = locations

        // The typed fields suggest the models the hints name.
        setSuggestions(R.id.tilDecodeInstallationLocationModel, locations.mapNotNull { it.modelo })
        setSuggestions(R.id.tilDecodeInstallationLocationDeviceModel, locations.mapNotNull { it.modeloDispositivo })

        if (searchPending) {
            searchPending = false
            search()
        }
    }

    private fun setSuggestions(textInputLayoutId: Int, values: List<String>) {
        val suggestions = values.map { it.trim() }.filter { it.isNotEmpty() }.distinct().sorted()
        (requireView().findViewById<TextInputLayout>(textInputLayoutId)?.editText as? AutoCompleteTextView)
            ?.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, suggestions))
    }

    //endregion

    //region SEARCH

    override fun onClick(v: View?) {
        ViewUtils.blockClickView(v)

        if (v == requireView().findViewById<Button>(R.id.btDecodeInstallationLocationSearch)) {
            AndroidUtils.hideVirtualKeyboard(this)

            if (!isAllValid()) return

            if (installationLocations == null) {
                // Not loaded (yet, or the load failed): load them and search then.
                searchPending = true
                loadInstallationLocations()
            } else {
                search()
            }
        }
    }

    private fun textOf(textInputLayoutId: Int): String =
        getText(requireView().findViewById<TextInputLayout>(textInputLayoutId)?.editText).trim()

    /** Model and both years are required; a year is four digits. Each field shows its own error. */
    private fun isAllValid(): Boolean {
        var valid = true

        requireView().findViewById<TextInputLayout>(R.id.tilDecodeInstallationLocationModel)?.apply {
            error = if (textOf(id).isEmpty()) getStringFromId(R.string.decode_installation_location_error_model) else null
            if (error != null) valid = false
        }
        for (yearId in intArrayOf(R.id.tilDecodeInstallationLocationModelYear, R.id.tilDecodeInstallationLocationManufactureYear)) {
            requireView().findViewById<TextInputLayout>(yearId)?.apply {
                error = if (!textOf(id).matches(Regex("\\d{4}"))) getStringFromId(R.string.decode_installation_location_error_year) else null
                if (error != null) valid = false
            }
        }

        return valid
    }

    private fun search() {
        val vehicleModel = textOf(R.id.tilDecodeInstallationLocationModel)
        val vehicleModelYear = textOf(R.id.tilDecodeInstallationLocationModelYear).toIntOrNull() ?: return
        val vehicleManufactureYear = textOf(R.id.tilDecodeInstallationLocationManufactureYear).toIntOrNull() ?: return
        val deviceModel = textOf(R.id.tilDecodeInstallationLocationDeviceModel)

        val found = installationLocations.orEmpty().filter { location ->
            val isModel = location.modelo.isNullOrBlank() || location.modelo!!.trim().equals(vehicleModel, ignoreCase = true)
            val isManufactureMatchCriteria = location.anoFabricacao == null || vehicleManufactureYear <= location.anoFabricacao!!
            val isModelYearMatchCriteria = location.anoModelo == null || vehicleModelYear >= location.anoModelo!!
            val isDeviceModel = deviceModel.isEmpty() || location.modeloDispositivo.isNullOrBlank() ||
                    location.modeloDispositivo!!.trim().equals(deviceModel, ignoreCase = true)
            isModel && isManufactureMatchCriteria && isModelYearMatchCriteria && isDeviceModel
        }

        matches.clear()
        matches.addAll(found)
        requireView().findViewById<RecyclerView>(R.id.rvDecodeInstallationLocation)?.adapter?.notifyDataSetChanged()

        if (found.isEmpty()) {
            showMessage(getStringFromId(R.string.decode_installation_location_not_found))
        } else {
            requireView().findViewById<TextView>(R.id.tvDecodeInstallationLocationMessage)?.visibility = View.GONE
        }
    }

    /** A line above the list: an error, or that nothing matched. */
    private fun showMessage(message: String?) {
        view?.findViewById<TextView>(R.id.tvDecodeInstallationLocationMessage)?.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    //endregion

    //region ADAPTER CONFIG

    private fun getAdapter(): LibRecyclerViewAdapter<AlternativeInstallationLocation, InstallationLocationViewHolder> {
        return LibRecyclerViewAdapter(
            getProjectActivity(),
            matches,
            object : LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<AlternativeInstallationLocation, InstallationLocationViewHolder>() {

                override fun getAdapterLayoutId(viewType: Int): Int = InstallationLocationViewHolder.LAYOUT_ID

                override fun getViewHolder(
                    convertView: View?,
                    onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<AlternativeInstallationLocation?>?,
                    viewType: Int
                ): InstallationLocationViewHolder = InstallationLocationViewHolder(getProjectActivity(), convertView)

                override fun onBindViewHolder(
                    holder: InstallationLocationViewHolder?,
                    position: Int,
                    list: java.util.ArrayList<AlternativeInstallationLocation?>?
                ) {
                    val item = list?.get(position) ?: return

                    holder?.tvDecodeInstallationLocationItem?.text = item.modeloDispositivo
                        ?.takeIf { it.isNotBlank() }
                        ?.let { "${item.mensagem.orEmpty()}\n${MessageFormat.format(getStringFromId(R.string.decode_installation_location_device_model_item), it)}" }
                        ?: item.mensagem

                    // The picture is Base64 text; none (or one that does not decode) hides the image.
                    val bitmap = try {
                        item.imagem?.trim()?.takeIf { it.isNotEmpty() }
                            ?.let { Base64.decode(it, Base64.DEFAULT) }
                            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    holder?.ivDecodeInstallationLocationItem?.apply {
                        setImageBitmap(bitmap)
                        visibility = if (bitmap == null) View.GONE else View.VISIBLE
                    }
                }
            }
        )
    }

    class InstallationLocationViewHolder(
        activity: ProjectActivity?,
        convertView: View?
    ) : LibRecyclerViewHolder(activity, convertView, null) {
        companion object {
            const val LAYOUT_ID = R.layout.adapter_decode_installation_location
        }

        @Transient
        var tvDecodeInstallationLocationItem: TextView? = null
        @Transient
        var ivDecodeInstallationLocationItem: ImageView? = null

        override fun initViews(convertView: View?) {
            tvDecodeInstallationLocationItem = convertView?.findViewById(R.id.tvDecodeInstallationLocationItem)
            ivDecodeInstallationLocationItem = convertView?.findViewById(R.id.ivDecodeInstallationLocationItem)
        }
    }

    //endregion
}
