/*
 * Shows the equipment of a removal work order as a tappable list, and finishes the order once a
 * note and a GPS fix are available. The technician taps each row to mark that equipment removed.
 * Each resume fetches the order's items online. The WOState model and the equipments list are
 * built only on the first successful fetch, so marks survive later resumes, and the adapter is
 * created once and then refreshed. Finishing runs onClick, the optional notes dialog,
 * startGPSTracker for permissions and a location, and then executeCommandFinishRemovalWorkOrder,
 * which builds and sends the request and closes the activity on success. Each IEquipment's
 * configured flag is the shared selection state: row clicks toggle it, isAllSelected reads it and
 * onBackPressed clears it.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.utils.android.androidtools.PermissionsUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.IRequestPermission
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.utils.java.ExceptionUtils
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.utils.java.TimerUtils
import br.com.calbetor.viewcontroller.ProjectActivity
import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.equipments.DeviceEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.GPSResponseTracker
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval.WorkOrderItemsRemovalBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval.WorkOrderItemsRemovalCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval.WorkOrderItemsRemovalResponse
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.NotesTextDialogFragment
import java.text.MessageFormat

/**
 * Also acts as the click listener for its own views; onClick tells them apart by reference.
 */
class EquipmentsRemovalFragment : BaseFragment(), View.OnClickListener {

    companion object {

        /**
         * Fully qualified class name, returned by getThisTag.
         */
        var TAG = EquipmentsRemovalFragment::class.qualifiedName!!

        /**
         * Bundle keys for the three arguments; newInstance writes them and onCreate reads them
         * back under the same keys.
         */
        private const val EXTRA_WO_NUMBER = "@EXTRA_WO_NUMBER"
        private const val EXTRA_WO_SEQUENCE_NUMBER = "@EXTRA_WO_SEQUENCE_NUMBER"
        private const val EXTRA_PRODUCT_SOLUTION_ID = "@EXTRA_PRODUCT_SOLUTION_ID"

        /**
         * Use this factory rather than the constructor, because onCreate fills woNumber,
         * woSequenceNumber and productSolutionId only from the arguments bundle.
         */
        fun newInstance(woNumber: Int, woSequenceNumber: Int, productSolutionId: Long) = EquipmentsRemovalFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_WO_NUMBER, woNumber)
                putInt(EXTRA_WO_SEQUENCE_NUMBER, woSequenceNumber)
                putLong(EXTRA_PRODUCT_SOLUTION_ID, productSolutionId)
            }
        }
    }

    /**
     * Sent with woSequenceNumber in the items request and used to construct WOState.
     */
    var woNumber: Int? = null
    var woSequenceNumber: Int? = null
    /**
     * Read from the arguments but not used when finishing; the request body takes
     * productSolutionId from woState.
     */
    private var productSolutionId: Long? = null

    /**
     * Stays null until the first items response is turned into a model; once set, later fetches do
     * not replace it.
     */
    var woState: WOState? = null
    /**
     * Holds the same WOState.allEquipments elements in a separate list. The adapter, isAllSelected
     * and onBackPressed all work on this list.
     */
    var equipments: ArrayList<IEquipment>? = null

    //////////////////////////////////////////////////
    // OBSERVATIONS SCREEN
    //////////////////////////////////////////////////

    var observationText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt and getLong return 0 for a missing key, so these fields become non-null
        // whenever an arguments bundle exists.
        arguments?.let { arg ->
            woNumber = arg.getInt(EXTRA_WO_NUMBER)
            woSequenceNumber = arg.getInt(EXTRA_WO_SEQUENCE_NUMBER)
            productSolutionId = arg.getLong(EXTRA_PRODUCT_SOLUTION_ID)
        }
    }

    override fun getThisTag() = TAG

    /**
     * Inflates the layout without attaching it; the fragment system attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_equipments_removal, container, false)

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // DEFINE YOUR COMPONENTS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ////////////////////////////////////////////////////////////////////////////////////////////
        // TOOLBAR
        ////////////////////////////////////////////////////////////////////////////////////////////

        setActionBarTitle(R.string.equipments_removal_title)
        toolbarCreateBackArrow()

        // The view references are looked up again on every view creation, so they always point at
        // the current layout.
        recyclerViewEquipmentsRemoval = view.findViewById(R.id.recyclerViewEquipmentsRemoval)
        btEquipmentsRemovalFinishWorkOrder = view.findViewById(R.id.btEquipmentsRemovalFinishWorkOrder)
        tvHaveNoEquipmentsRemoval = view.findViewById(R.id.tvHaveNoEquipmentsRemoval)
        // This field is kept, but progress show and hide calls go through showProgressBlocker and
        // goneProgressBlocker by resource id.
        progressBlockerEquipmentsRemoval = view.findViewById(R.id.progressBlockerEquipmentsRemoval)

        ////////////////////////////////////////////////////////////////////////////////////////////
        // SET RECYCLER VIEW
        ////////////////////////////////////////////////////////////////////////////////////////////

        recyclerViewEquipmentsRemoval?.layoutManager = LinearLayoutManager(projectActivity, LinearLayoutManager.VERTICAL, false)

        ////////////////////////////////////////////////////////////////////////////////////////////
        // EVENTOS
        ////////////////////////////////////////////////////////////////////////////////////////////

        setOnClickListener(btEquipmentsRemovalFinishWorkOrder, this)
    }

    /**
     * Refetches the items on every resume, not once per fragment, so returning from the notes
     * dialog or the permission prompt triggers another request.
     */
    override fun onResume() {
        super.onResume()

        FirebaseUtils.logEventOpenScreen("SCREEN_EQUIPMENTS_REMOVAL")

        ////////////////////////////////////////////////////////////////////////////////////////////
        // BUSCA ON-LINE TODOS OS EQUIPAMENTOS
        ////////////////////////////////////////////////////////////////////////////////////////////

        executeCommandWorkOrderItems()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ADAPTER
    ////////////////////////////////////////////////////////////////////////////////////////////////

    class EquipmentsRemovalItemViewHolder(context: ProjectActivity, convertView: View?, onItemClickListener: OnItemClickListener) : LibRecyclerViewHolder(context, convertView, onItemClickListener) {

        /**
         * Row views filled by onBindViewHolder: serial number, model name, installation location
         * and the remove/removed toggle label.
         */
        var tvDescriptionA: TextView? = null
        var tvDescriptionB: TextView? = null
        var tvDescriptionC: TextView? = null
        var tvSelect: TextView? = null

        /**
         * convertView may be null, in which case every view reference stays null and the setters
         * on them must tolerate null.
         */
        override fun initViews(convertView: View?) {
            tvDescriptionA = convertView?.findViewById(R.id.tvDescriptionA)
            tvDescriptionB = convertView?.findViewById(R.id.tvDescriptionB)
            tvDescriptionC = convertView?.findViewById(R.id.tvDescriptionC)
            tvSelect = convertView?.findViewById(R.id.tvSelect)
        }

        companion object {
            /**
             * Single row layout; getAdapterLayoutId returns it for every viewType.
             */
            const val LAYOUT_ID = R.layout.adapter_equipments_removal
        }
    }

    /**
     * Adds no behaviour of its own; it only fixes the generic types so the fragment can hold a
     * typed adapter field.
     */
    class EquipmentsRemovalAdapter(activity: ProjectActivity, list: ArrayList<IEquipment>, viewGetter: LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<IEquipment, EquipmentsRemovalItemViewHolder>) : LibRecyclerViewAdapter<IEquipment, EquipmentsRemovalItemViewHolder>(activity, list, viewGetter)

    /**
     * Fragment-level reference that the row click listener uses to notify changes, so it must be
     * assigned before the first click.
     */
    @Transient
    @JvmField
    var adapter: EquipmentsRemovalAdapter? = null

    /**
     * Requires equipments to be non-null, which the items fetch guarantees before it calls this.
     * Each call builds a new adapter, so it is called only when the adapter field is still null.
     */
    fun getAdapter(): EquipmentsRemovalAdapter {
        return EquipmentsRemovalAdapter(projectActivity, equipments!!, object : LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<IEquipment, EquipmentsRemovalItemViewHolder>() {

            override fun getAdapterLayoutId(viewType: Int): Int {
                return EquipmentsRemovalItemViewHolder.LAYOUT_ID
            }

            // Builds one holder per inflated row. Its click listener reads the adapter's current
            // list through onGetUpdatedList, so it stays correct after the list is replaced.
            override fun getViewHolder(convertView: View, onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<IEquipment>, viewType: Int): EquipmentsRemovalItemViewHolder {
                // Toggles the removed state of the clicked equipment
                val listener: OnItemClickListener = object : OnItemClickListener {
                    override fun onItemClicked(view: View?, position: Int) {
                        // Flips the selection in place. For example, a row showing the remove
                        // label becomes configured = true and rebinds with the removed label.
                        onGetUpdatedList.list[position].configured = !onGetUpdatedList.list[position].configured
                        // A failed notify only logs the stack trace; the flag has already changed,
                        // so the data and the displayed row can differ until the next rebind.
                        try {
                            adapter?.notifyItemChanged(position)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                return EquipmentsRemovalItemViewHolder(projectActivity, convertView, listener)
            }

            override fun onBindViewHolder(holder: EquipmentsRemovalItemViewHolder, position: Int, list: ArrayList<IEquipment>?) {
                // The list argument is nullable; with a null list every field below falls back to
                // its empty or null branch.
                val equipment: IEquipment? = list?.get(position)

                ////////////////////////////////////////////////////////////////////////////////////
                // VARIABLES
                ////////////////////////////////////////////////////////////////////////////////////

                val serialNumber = if (equipment is MainEquipment) {
                    // Only MainEquipment and DeviceEquipment expose a serial number. Any other
                    // IEquipment yields an empty string, which hides the serial row below.
                    equipment.serialNumber
                } else if (equipment is DeviceEquipment) {
                    equipment.serialNumber
                } else {
                    ""
                }

                val modelName = equipment?.modelName

                // A missing installation location gives an empty string, which hides
                // tvDescriptionC instead of showing an empty label.
                val installationLocationName = if (equipment?.installationLocation != null) equipment.installationLocation?.name else ""

                // configured true means already marked as removed: primary text colour, the
                // disabled selector and the removed label. Otherwise the row shows the red remove
                // prompt.
                if (equipment != null && equipment.configured)
                    setViewStyle(holder, R.color.textColorPrimary, R.drawable.selector_disable, R.string.equipments_removal_removed_label)
                else
                    setViewStyle(holder, R.color.redDarkLib, R.drawable.selector_enable, R.string.equipments_removal_remove_label)

                if (StringUtils.isNotEmpty(serialNumber)) {
                    // The label resource is used as a MessageFormat pattern, with the serial
                    // number as its single argument.
                    setText(holder.tvDescriptionA, MessageFormat.format(getStringFromId(R.string.equipments_removal_serial_number_label), serialNumber))
                    showView(holder.tvDescriptionA)
                } else {
                    goneView(holder.tvDescriptionA)
                }

                // The model name is always set and never hidden, even when it is null.
                setText(holder.tvDescriptionB, modelName)

                if (StringUtils.isNotEmpty(installationLocationName)) {
                    // Same formatting as the serial row, with the location name as the argument.
                    setText(holder.tvDescriptionC, MessageFormat.format(getStringFromId(R.string.equipments_removal_installation_location_label), installationLocationName))
                    showView(holder.tvDescriptionC)
                } else {
                    goneView(holder.tvDescriptionC)
                }
            }

            // Applies label text, background drawable and text colour to tvSelect together, so
            // both selection states always replace all three properties.
            private fun setViewStyle(holder: EquipmentsRemovalItemViewHolder, color: Int, background: Int, configureLabel: Int) {
                setText(holder.tvSelect, configureLabel)
                holder.tvSelect?.setBackgroundResource(background)
                ViewUtils.setTextColor(ColorUtils.getColor(projectActivity, color), holder.tvSelect)
            }
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // COMMAND WS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun executeCommandWorkOrderItems() {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // CASO NÃO ESTEJA CORRENDO O FRAGMENT, NÃO PERMITE NENHUMA AÇÃO
        ////////////////////////////////////////////////////////////////////////////////////////////

        if (!isResumed)
            // Responses arriving for a paused fragment would touch views no longer in use, so the
            // fetch starts only while resumed.
            return

        try {

            ////////////////////////////////////////////////////////////////////////////////////////
            // COMMAND
            ////////////////////////////////////////////////////////////////////////////////////////

            WorkOrderItemsRemovalCommand(projectActivity, WorkOrderItemsRemovalBody(woNumber, woSequenceNumber), object : ITaskResult<WorkOrderItemsRemovalResponse> {
                // Shows the progress blocker and hides both the list and the empty-state text
                // while the request runs.
                override fun onPreExecute() {
                    ////////////////////////////////////////////////////////////////////////////////
                    // ESCOLHEMOS O PROGRESS E ESCONDEMOS A LIST
                    ////////////////////////////////////////////////////////////////////////////////

                    showProgressBlocker(R.id.progressBlockerEquipmentsRemoval)
                    goneView(tvHaveNoEquipmentsRemoval)
                    // hideView is used for the list here, while the empty text uses goneView; both
                    // stay hidden until a callback below picks one.
                    hideView(recyclerViewEquipmentsRemoval)
                }

                // The response is turned into the model inside an offline async task, and the list
                // UI is updated only in that task's onComplete.
                override fun onComplete(result: WorkOrderItemsRemovalResponse?) {
                    ////////////////////////////////////////////////////////////////////////////////
                    // PREENCHE O MODEL
                    ////////////////////////////////////////////////////////////////////////////////

                    startAsyncOffline(object : ITask {
                        override fun onExecute() {
                            ////////////////////////////////////////////////////////////////////////
                            // PASSA O RESULT PARA O MODEL DE EQUIPMENTS
                            ////////////////////////////////////////////////////////////////////////

                            if (woState == null) {
                                // Runs only while woState is null. On later resumes the new result
                                // is ignored and the existing model, with its configured flags, is
                                // kept.
                                woState = WOState(woNumber, woSequenceNumber, result)
                                equipments = ArrayList()
                                // Asserts allEquipments is non-null. The list gets the same
                                // elements, so toggling configured on a row also changes the
                                // object held by woState.
                                equipments?.addAll(woState?.allEquipments!!)
                            }
                        }

                        // Creates the adapter on the first completion. Later completions pass the
                        // current equipments list to setListAndNotify.
                        override fun onComplete() {
                            ////////////////////////////////////////////////////////////////////////
                            // CASO VAZIO ATUALIZA CASO SEJA CRIADO
                            ////////////////////////////////////////////////////////////////////////

                            if (adapter == null)
                                adapter = getAdapter()
                            else
                                adapter?.setListAndNotify(equipments)

                            // Assigned on every completion, because a recreated view has a new
                            // RecyclerView that does not yet have the existing adapter.
                            recyclerViewEquipmentsRemoval?.adapter = adapter

                            ////////////////////////////////////////////////////////////////////////
                            // ESCOLHEMOS A LIST E ESCONDEMOS O PROGRESS
                            ////////////////////////////////////////////////////////////////////////

                            showView(recyclerViewEquipmentsRemoval)
                            // A successful fetch always hides the empty text, even when the
                            // equipment list itself has no items.
                            goneView(tvHaveNoEquipmentsRemoval)
                            goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval)
                        }

                        override fun onPreExecute() {}
                        // Any failure while building the model shows the empty-state text instead
                        // of the list. Returning true reports the error as handled.
                        override fun onAnyError(e: Exception?): Boolean {
                            hideView(recyclerViewEquipmentsRemoval)
                            showView(tvHaveNoEquipmentsRemoval)
                            goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval)

                            return true
                        }
                    })
                }

                // Server errors also switch to the empty state. Only a UserMessageException is
                // shown as a toast and reported handled; any other error returns false.
                override fun onError(response: WorkOrderItemsRemovalResponse?): Boolean {
                    hideView(recyclerViewEquipmentsRemoval)
                    showView(tvHaveNoEquipmentsRemoval)
                    goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval)

                    val e = response?.exception
                    if (e is UserMessageException) {
                        toast(e.message)
                        return true
                    }

                    return false
                }
            }).execute()
        } catch (e: Exception) {
            // Catches exceptions thrown while creating or starting the command, not errors
            // returned later through onError.
            toast(R.string.error_removal_work_order_items)
        }
    }

    /**
     * Sends the finish request. It is reached from the GPS callback and returns early, with a
     * toast where shown, if the fragment is not resumed, the location is null or there is no
     * equipment.
     */
    fun executeCommandFinishRemovalWorkOrder(location: Location?) {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // CASO NÃO ESTEJA CORRENDO O FRAGMENT, NÃO PERMITE NENHUMA AÇÃO
        ////////////////////////////////////////////////////////////////////////////////////////////

        if (!isResumed)
            return

        ////////////////////////////////////////////////////////////////////////////////////////////
        // CASO EXISTA ERROR DE LOCATION
        ////////////////////////////////////////////////////////////////////////////////////////////

        if (location == null) {
            // Covers devices below SDK 18, where the GPS callback passes a null location through
            // to here.
            toast(R.string.tests_location_error)
            return
        }

        ////////////////////////////////////////////////////////////////////////////////////////////
        // LIST ZERADA
        ////////////////////////////////////////////////////////////////////////////////////////////

        if (ListUtils.isEmpty(equipments)) {
            // Guards the body below; without items there is nothing to report as removed.
            toast(R.string.equipments_removal_finish_order_error)
            return
        }

        ////////////////////////////////////////////////////////////////////////////////////////////
        // COMMAND
        ////////////////////////////////////////////////////////////////////////////////////////////

        startAsyncOffline(object : ITask {

            // Written in onExecute and read in onComplete, so the two steps must run in that
            // order.
            private var body: FinishRemovalWorkOrderBody? = null

            override fun onPreExecute() {
                ////////////////////////////////////////////////////////////////////////////////////
                // START PROGRESS
                ////////////////////////////////////////////////////////////////////////////////////

                showProgressBlocker(R.id.progressBlockerEquipmentsRemoval)
            }

            // Builds the request from woState, the location and the notes; no network call is made
            // in this step.
            override fun onExecute() {
                ////////////////////////////////////////////////////////////////////////////////////
                // MONTAGEM DO OBJETO
                ////////////////////////////////////////////////////////////////////////////////////

                val myToTechnician = woState?.woNumber
                // myToTechnician takes the work order number and activityPoint the sequence
                // number, both from woState and not from the fragment fields.
                val activityPoint = woState?.woSequenceNumber
                // The location provider name is sent under the latitude-source field.
                val workActivityLatitudeGotFrom = location.provider
                val workActivityLatitudeDegrees = location.latitude
                val workActivityLongitudeDegrees = location.longitude
                // Taken from woState; nothing in this fragment sets it.
                val actualOdometer = woState?.odometerValue
                // Location.accuracy is a float and is converted to Double through NumberUtils.
                val locationAccuracy = NumberUtils.toDouble(location.accuracy)

                val observations = observationText

                // The technician CPF comes from the application-wide user object, not from the
                // work order.
                val technicianCpf = QuametoApplication.getInstance().user_2.technicianCpf
                val productSolutionId = woState?.productSolutionId
                // Set from the notes dialog callback in onClick. If observationText was already
                // present, the dialog is skipped and woState keeps its earlier value.
                val visitToCustomer = woState?.customerFollowTheService
                // This local shadows the fragment's equipments field and takes the list directly
                // from woState.
                val equipments = woState?.allEquipments
                body = FinishRemovalWorkOrderBody(myToTechnician, activityPoint, workActivityLatitudeGotFrom, workActivityLatitudeDegrees, workActivityLongitudeDegrees, actualOdometer, locationAccuracy, observations, technicianCpf, productSolutionId, visitToCustomer, equipments)
            }

            // Sends the request built in onExecute. A null body, left if onExecute failed, is
            // passed through unchanged.
            override fun onComplete() {
                try {
                    FinishRemovalWorkOrderCommand(projectActivity, body, object : ITaskResult<BaseResponse> {
                        override fun onPreExecute() {}
                        override fun onComplete(result: BaseResponse?) {
                            // On success: confirm with a toast, log the event, hide progress, stop
                            // the trip service, then close the hosting activity.
                            toast(R.string.equipments_removal_work_order_success)
                            FirebaseUtils.logWorkOrderFinishedEvent("REMOVAL")
                            ////////////////////////////////////////////////////////////////////////
                            // STOP PROGRESS
                            ////////////////////////////////////////////////////////////////////////
                            goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval)

                            // Stops TechnicianTripService before finishActivity while activity is
                            // still attached.
                            TechnicianTripService.stop(activity)
                            finishActivity()
                        }

                        // Progress is hidden before the error type is checked, so it never stays
                        // visible after a failure.
                        override fun onError(response: BaseResponse?): Boolean {
                            ////////////////////////////////////////////////////////////////////////
                            // STOP PROGRESS
                            ////////////////////////////////////////////////////////////////////////

                            goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval)

                            val e = response?.exception
                            // Only user-facing exceptions get a toast and return true; other
                            // errors return false.
                            if (e is UserMessageException) {
                                toast(ExceptionUtils.getMessage(e))
                                return true
                            }
                            return false
                        }
                    }).execute()
                } catch (e: Exception) {
                    ////////////////////////////////////////////////////////////////////////////////
                    // STOP PROGRESS
                    ////////////////////////////////////////////////////////////////////////////////

                    goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval)

                    // Covers exceptions from building or starting the command, shown with the same
                    // message as the empty-list check.
                    toast(R.string.equipments_removal_finish_order_error)
                }
            }

            // Failures in the body-building step hide progress, show the finish error and report
            // the error as handled.
            override fun onAnyError(e: Exception): Boolean {
                goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval)
                toast(R.string.equipments_removal_finish_order_error)
                return true
            }
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // L I S T E N E R
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Transient
    var tvHaveNoEquipmentsRemoval: TextView? = null
    @Transient
    var recyclerViewEquipmentsRemoval: RecyclerView? = null
    @Transient
    private var btEquipmentsRemovalFinishWorkOrder: Button? = null
    @Transient
    private var progressBlockerEquipmentsRemoval: View? = null

    /**
     * The clicked view is blocked first, so repeated taps during the checks below do not all run
     * the flow.
     */
    override fun onClick(view: View) {
        ViewUtils.blockClickView(view)

        if (view === btEquipmentsRemovalFinishWorkOrder) {
            // isAllSelected also scrolls to the first unmarked row when it returns false, so the
            // user sees which item is missing.
            if (isAllSelected) {
                // The notes dialog opens only while no observation text exists; after one note is
                // saved, later attempts go straight to GPS.
                if (StringUtils.isEmpty(observationText)) {
                    startFragDialogTransaction(NotesTextDialogFragment.newInstance(object : NotesTextDialogFragment.INotesText {
                        override fun onNotesText(notesText: String, customerFollowTheService: Boolean) {
                            // Stores both dialog answers before the GPS flow starts, because the
                            // request body reads them later.
                            woState?.customerFollowTheService = customerFollowTheService
                            observationText = notesText
                            // Starts the GPS flow 750 ms after the notes are returned instead of
                            // immediately.
                            TimerUtils.putTimer(object : TimerUtils.TimerListener {
                                override fun onTimeIsUp() {
                                    // startGPSTracker is posted to the UI thread from the timer
                                    // callback, because it shows UI and requests permissions.
                                    runOnUiThread(Runnable { startGPSTracker() })
                                }
                            }, 750L)
                        }
                    }), NotesTextDialogFragment.TAG)
                } else {
                    // A note was already entered on an earlier attempt, so the flow goes straight
                    // to the location.
                    startGPSTracker()
                }
            } else {
                // Shown when at least one row is not yet marked as removed.
                toast(R.string.equipments_removal_select_all_equipments)
            }
        } else if (view === tvHaveNoEquipmentsRemoval) {
            // Goes straight to GPS without the all-selected check or the notes dialog; if
            // equipments is empty, executeCommandFinishRemovalWorkOrder later rejects it.
            startGPSTracker()
        }
    }

    /**
     * Requests location permission, then waits for a fix through GPSResponseTracker. Its progress
     * callbacks drive the same progress blocker as the rest of the fragment.
     */
    fun startGPSTracker() {

        ////////////////////////////////////////////////////////////////////////////////////////////
        // VALIDA PERMISSÕES DE GPS
        ////////////////////////////////////////////////////////////////////////////////////////////

        PermissionsUtils.requestGPS(this, object : IRequestPermission {
            override fun permissionResponse(map: PermissionsUtils.PermissionMap) {
                // Both fine and coarse location must be granted; if either is refused, only the
                // permission toast is shown.
                if (map.isFineLocationAllowed && map.isCoarseLocationAllowed) {

                    ////////////////////////////////////////////////////////////////////////////////
                    // AGUARDA LOCALIZAÇÃO DO USUÁRIO
                    ////////////////////////////////////////////////////////////////////////////////

                    GPSResponseTracker(projectActivity, object : GPSResponseTracker.ReturnGPSLocation {
                        override fun showProgress() {
                            showProgressBlocker(R.id.progressBlockerEquipmentsRemoval)
                        }

                        // On SDK 18 and above, a null or mock-provider location is rejected here.
                        // On older versions, where isFromMockProvider is unavailable, any
                        // location, including null, is passed on.
                        override fun onLocation(location: Location?) {
                            ////////////////////////////////////////////////////////////////////////
                            // SE A LOCALIZACAO FOI ENCONTRADA
                            ////////////////////////////////////////////////////////////////////////

                            if (Build.VERSION.SDK_INT >= 18 && (location == null || location.isFromMockProvider))
                                toast(R.string.tests_location_error) // CASO ESTEJA MOCKADO, NÃO PERMITE A FINALIZAÇÃO
                            else
                                executeCommandFinishRemovalWorkOrder(location)
                        }

                        // The tracker decides when progress ends; the finish request then shows
                        // the blocker again on its own.
                        override fun goneProgress() {
                            ////////////////////////////////////////////////////////////////////////
                            // GONE PROGRESS
                            ////////////////////////////////////////////////////////////////////////

                            goneProgressBlocker(R.id.progressBlockerEquipmentsRemoval)
                        }
                    })
                } else {
                    toast(R.string.permission_gps)
                }
            }
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // VALIDA TODOS OS EQUIPAMENTOS SELECIONADOS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private val isAllSelected: Boolean
        get() {
            // An empty or null list counts as not selected, so the finish button cannot pass with
            // nothing to remove.
            if (ListUtils.isEmpty(equipments))
                return false

            // Stops at the first row still unmarked. For example, with flags [true, false, false]
            // it scrolls to index 1 and returns false.
            for (i in equipments!!.indices) {
                if (!equipments!![i].configured) {
                    recyclerViewEquipmentsRemoval?.smoothScrollToPosition(i)
                    return false
                }
            }
            // Reached only when every row has configured set to true.
            return true
        }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ON BACK PRESSED
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onBackPressed() {
        // Clears every selection before leaving. Because the elements are shared with woState, the
        // model's flags are cleared too.
        if (ListUtils.isNotEmpty(equipments)) {
            for (i in equipments!!)
                i.configured = false
        }
        // Default back handling runs only after the flags are cleared.
        super.onBackPressed()
    }

}
