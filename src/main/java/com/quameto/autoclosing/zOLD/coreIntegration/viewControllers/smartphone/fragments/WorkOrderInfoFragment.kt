/*
 * The fragment keeps four pieces of state across its lifecycle: workOrderItem from the arguments,
 * lastLocation and isInsideRadius from the position requested on each resume, and woState from the
 * last item load, which the unproductive button passes on. The trip receiver and the activity's
 * cancel receiver are registered in onCreate and released in onDestroy, so broadcasts can arrive
 * while the view is gone, and updateButtons checks for the view before redrawing. All three
 * buttons call onClick, which dispatches by view id. Item loads report to the object built by
 * itemsResult, and the trip start reports to StartTripCallback.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.workOrder.FinishWorkOrderPicture
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem
import com.quameto.autoclosing.ui.executeWorkOrder.ExecuteWorkOrderActivity
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.GPSResponseTracker
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip.StartTripBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip.StartTripCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceResponse
import com.quameto.autoclosing.zOLD.coreIntegration.services.ACFirebaseMessagingService
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.TechnicianPhoneNumberDialogFragment

import java.text.MessageFormat

/**
 * A core work order as ExecuteWorkOrderActivity opens it: its details, whether the technician is inside its radius,
 * and the way on. On the scheduled day and outside the radius, with no trip running, the technician starts the trip
 * (contact phone, push token, start request, then StartTripCallback starts the tracking and offers the navigation);
 * otherwise "next" loads the order's items into a work-order state and opens the equipment screen (installation,
 * maintenance) or the removal screen, and "unproductive" opens the unproductive visit. UpdateButtonsRunnable decides
 * which buttons show. While it lives, the activity's work-order-cancelled receiver is registered.
 */
class WorkOrderInfoFragment : BaseFragment(), View.OnClickListener {

    /**
     * Read from the arguments in onCreate. While it is null, onClick and executeStartTripCommand
     * do nothing.
     */
    var workOrderItem: WorkOrderItem? = null

    /** null until the first position, or the trip service's arrival, tells. */
    var isInsideRadius: Boolean? = null

    /**
     * This is the last non-null position from checkRadius. The start request sends its
     * coordinates, or nulls if no position has arrived yet.
     */
    private var lastLocation: Location? = null
    /**
     * This is set only after "next" has loaded the order's items. Before that, the unproductive
     * visit receives null.
     */
    private var woState: WOState? = null

    /**
     * The receiver listens for both actions, but only the arrival action sets isInsideRadius. The
     * stop action only redraws the buttons, with the radius flag unchanged.
     */
    private val tripReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == TechnicianTripService.ACTION_NEAR_LOCATION) isInsideRadius = true
            updateButtons(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is WorkOrderItem's qualified name, the same key newInstance uses. With no
        // argument, the item stays null.
        workOrderItem = arguments?.getSerializable(WorkOrderItem::class.qualifiedName) as WorkOrderItem?

        (activity as? ExecuteWorkOrderActivity)?.registerWorkOrderCanceled()
        // The receiver is registered on the application context and removed in onDestroy, not when
        // the view is destroyed.
        activity?.applicationContext?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                tripReceiver,
                IntentFilter(TechnicianTripService.ACTION_NEAR_LOCATION).apply {
                    // One filter matches either action, and both are delivered to tripReceiver.
                    addAction(ACFirebaseMessagingService.BroadcastSender.ACTION_STOP_TECHNICIAN_TRIP_SERVICE)
                }
            )
        }
        // The push token is requested as soon as the fragment is created, and SendTokenCallback
        // receives it.
        ACFirebaseMessagingService.getToken(SendTokenCallback(this))
        FirebaseUtils.logEventOpenScreen(FirebaseUtils.EventScreen.SCREEN_WO_INFO)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_work_order_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(R.string.wo_info_title)
        toolbarCreateBackArrow()

        val item = workOrderItem
        val vehicle = item?.vehicle
        val address = item?.workOrderAddress
        // The number and sequence are joined with a dot, so order 1234 with sequence 2 shows as
        // "1234.2".
        show(R.id.tvWorkOrderInfoNumber, R.string.wo_info_work_order_number_sequence, "${item?.woNumber}.${item?.woSequenceNumber}")
        // The first flag that is true picks the label. If none is set, null is passed, which hides
        // the line.
        show(R.id.tvWorkOrderInfoType, when {
            item?.isInstallation == true -> getString(R.string.wo_list_item_os_type_installation)
            item?.isMaintenance == true -> getString(R.string.wo_list_item_os_type_maintence)
            item?.isRemoval == true -> getString(R.string.wo_list_item_os_type_removal)
            else -> null
        })
        show(R.id.tvWorkOrderInfoOwner, R.string.wo_info_owner, item?.ownerName)
        // The three times fill the format's placeholders in order. A missing one prints "-", and
        // the line hides only when all three are missing.
        show(R.id.tvWorkOrderInfoScheduling, R.string.wo_info_scheduling, item?.schedulingDatetime, item?.schedulingEndDatetime, item?.openingDatetime)
        show(R.id.tvWorkOrderInfoSolution, R.string.wo_info_solution, item?.solutionName)
        // The years are turned into strings so they pass through the vararg overload with the
        // other fields.
        show(R.id.tvWorkOrderInfoVehicle, R.string.wo_info_vehicle, vehicle?.brand, vehicle?.model, vehicle?.color, vehicle?.licensePlate,
            vehicle?.chassis, vehicle?.modelYear?.toString(), vehicle?.manufactureYear?.toString())
        // The description takes the text overload and is shown as it is, hidden only when empty.
        show(R.id.tvWorkOrderInfoVehicleDescription, vehicle?.vehicleDescription)
        show(R.id.tvWorkOrderInfoAddress, R.string.wo_info_address, address?.latitude?.toString(), address?.longitude?.toString(), address?.radius?.toString())
        show(R.id.tvWorkOrderInfoReasons, R.string.wo_info_reasons, item?.reasons)
        show(R.id.tvWorkOrderInfoNotes, R.string.wo_info_notes, item?.notes)

        view.findViewById<View>(R.id.btWorkOrderInfoStartTrip).setOnClickListener(this)
        view.findViewById<View>(R.id.btWorkOrderInfoNext).setOnClickListener(this)
        view.findViewById<View>(R.id.btWorkOrderInfoUnproductive).setOnClickListener(this)
        // The buttons are drawn once before any position arrives. checkRadius in onResume redraws
        // them with focus requested.
        updateButtons(false)
    }

    override fun onResume() {
        super.onResume()
        // A new position is requested on every resume, so coming back from a screen opened here
        // checks the radius again.
        checkRadius()
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? ExecuteWorkOrderActivity)?.unregisterWorkOrderCanceled()
        // This mirrors the registration in onCreate, on the same application context.
        activity?.applicationContext?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(tripReceiver) }
    }

    /** The technician is inside when the position is nearer the order's address than its radius. */
    private fun checkRadius() {
        GPSResponseTracker(projectActivity, false, object : GPSResponseTracker.ReturnGPSLocation {
            override fun onLocation(location: Location?) {
                // A null position leaves both lastLocation and isInsideRadius as they were.
                if (location == null) return
                lastLocation = location
                // This Location only holds the address for distanceTo. Missing coordinates become
                // 0.0.
                val address = Location("fused").apply {
                    latitude = workOrderItem?.workOrderAddress?.latitude ?: 0.0
                    longitude = workOrderItem?.workOrderAddress?.longitude ?: 0.0
                }
                // distanceTo gives metres and the comparison is strict. A position 80 m away with
                // a radius of 100 is inside, while one exactly 100 m away is outside. A missing
                // radius becomes 0, so the technician can never be inside.
                isInsideRadius = location.distanceTo(address) < (workOrderItem?.workOrderAddress?.radius ?: 0)
                updateButtons(true)
            }

            // Progress from the tracker is not shown on this screen.
            override fun showProgress() {}

            override fun goneProgress() {}
        })
    }

    /** Only while the screen has its view: the trip's broadcasts also reach it behind the screens it opened. */
    fun updateButtons(requestFocus: Boolean) {
        // The view is checked here and the redraw is posted to the UI thread, whatever thread the
        // receiver or location callback runs on.
        if (view != null) runOnUiThread(UpdateButtonsRunnable(this, requestFocus))
    }

    /** The start request, with the push token the server reaches this phone by during the trip. */
    fun executeStartTripCommand(token: String) {
        val item = workOrderItem ?: return
        // The technician id comes from the logged-in user and may be null. StartTripCallback
        // receives the outcome.
        StartTripCommand(
            projectActivity,
            StartTripBody(item.woNumber, item.woSequenceNumber, QuametoApplication.getInstance().user_2?.technicianId,
                lastLocation?.latitude, lastLocation?.longitude, token),
            StartTripCallback(this)
        ).execute()
    }

    override fun onClick(view: View) {
        val item = workOrderItem ?: return
        // Missing numbers are sent to the server as 0.
        val woNumber = item.woNumber ?: 0
        val woSequenceNumber = item.woSequenceNumber ?: 0
        when (view.id) {
            R.id.btWorkOrderInfoStartTrip -> {
                // If no phone number is stored, the dialog runs this through OnClickRunnable after
                // the user acts. Otherwise the trip path starts at once.
                val startTrip = OnFirebaseTokenRunnable(this)
                if (TechnicianPhoneNumberDialogFragment.getUserPhoneNumberId(context) == null)
                    startFragDialogTransaction(TechnicianPhoneNumberDialogFragment.newInstance(OnClickRunnable(startTrip)), TechnicianPhoneNumberDialogFragment.TAG)
                else
                    startTrip.run()
            }
            // The flags are tried as installation, maintenance, then removal. This when has no
            // else, so an item with none of them makes "next" do nothing.
            R.id.btWorkOrderInfoNext -> when {
                item.isInstallation -> WorkOrderItemsInstallationCommand(projectActivity, WorkOrderItemsInstallationBody(woNumber, woSequenceNumber),
                    itemsResult<WorkOrderItemsInstallationResponse> {
                        // The installation state takes the exchange flag from the item, and its
                        // solution id also comes from the item.
                        WOState(woNumber, woSequenceNumber, item.isOdometerEnabled == true, item.allowsProductExchange, it)
                            .apply { productSolutionId = item.solutionId }
                    }).execute()
                item.isMaintenance -> WorkOrderItemsMaintenanceCommand(projectActivity, WorkOrderItemsMaintenanceBody(woNumber, woSequenceNumber),
                    itemsResult<WorkOrderItemsMaintenanceResponse> {
                        // The maintenance state takes its solution id from the response, so a null
                        // response leaves it null.
                        WOState(woNumber, woSequenceNumber, item.isOdometerEnabled == true, it).apply { productSolutionId = it?.productSolutionId?.toLong() }
                    }).execute()
                // Removal opens its screen directly, without an item request, and leaves woState
                // unchanged.
                item.isRemoval -> startFragTransaction(R.id.content,
                    EquipmentsRemovalFragment.newInstance(woNumber, woSequenceNumber, item.solutionId ?: 0), EquipmentsRemovalFragment.TAG)
            }
            // This passes woState, which stays null until an item load has completed.
            R.id.btWorkOrderInfoUnproductive -> startFragTransaction(R.id.content,
                UnproductiveVisitFragment.newInstance(item, woState), UnproductiveVisitFragment.TAG)
        }
    }

    /** Keeps the loaded items as the order's state, with the finish pictures the order asks for, and opens its equipments. */
    private fun <T : BaseResponse> itemsResult(toState: (T?) -> WOState) = object : ITaskResult<T> {
        // The blocker covers the screen during the request and is hidden again on both completion
        // and error.
        override fun onPreExecute() = blocker(View.VISIBLE)

        override fun onComplete(result: T?) {
            blocker(View.GONE)
            // If the item is gone by the time the reply arrives, no state is built and no screen
            // opens.
            val item = workOrderItem ?: return
            val state = toState(result)
            // Finish pictures are added only when the order asks for captured images. Each one
            // copies the id, name and description of one of the order's pictures.
            if (item.captureImages) item.pictures?.forEach { picture ->
                state.finishWorkOrderPictures.add(FinishWorkOrderPicture(item.woNumber, null).apply {
                    id = picture.id
                    name = picture.name
                    description = picture.description
                })
            }
            // The state is kept so that a later unproductive visit receives the same object.
            woState = state
            // Missing numbers and years are passed on as 0.
            startFragTransaction(R.id.content, WorkOrderEquipmentsFragment.newInstance(item.woNumber ?: 0, item.woSequenceNumber ?: 0, state,
                item.vehicle?.model, item.vehicle?.modelYear ?: 0, item.vehicle?.manufactureYear ?: 0), WorkOrderEquipmentsFragment.TAG)
        }

        override fun onError(result: T?): Boolean {
            blocker(View.GONE)
            // Only a UserMessageException is shown, as a toast, and reported handled with true.
            // Any other error returns false, which leaves it to the request's own handling.
            if (result?.exception !is UserMessageException) return false
            toast(result.exception?.message)
            return true
        }
    }

    private fun blocker(visibility: Int) {
        // view?. makes a late response after the view is destroyed change nothing.
        view?.findViewById<View>(R.id.progressBlockerWorkOrderInfo)?.visibility = visibility
    }

    /** A line of the order's details: the format filled with the values, hidden when they are all empty. */
    private fun show(id: Int, format: Int, vararg values: String?) =
        show(id, if (values.all { it.isNullOrEmpty() }) null else MessageFormat.format(getString(format), *values.map { it ?: "-" }.toTypedArray()))

    private fun show(id: Int, text: String?) {
        // requireView throws without a view, and show is only called from onViewCreated.
        val view = requireView().findViewById<TextView>(id)
        view.text = text
        // Null or empty text hides the row, so the details show only the lines that have values.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The order's first screen: Back closes the order's screen and returns to the list. */
    override fun onBackPressed() = finishActivity()

    override fun getThisTag(): String = TAG

    companion object {
        /**
         * The qualified name serves as the tag for this fragment's transactions.
         */
        val TAG = WorkOrderInfoFragment::class.qualifiedName!!

        fun newInstance(workOrderItem: WorkOrderItem): WorkOrderInfoFragment = WorkOrderInfoFragment().apply {
            // This uses the same key that onCreate reads the item back with.
            arguments = Bundle().apply { putSerializable(WorkOrderItem::class.qualifiedName, workOrderItem) }
        }
    }
}
