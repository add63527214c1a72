/*
 * A screen for recording an unproductive visit on one work order, with its state passed in through
 * the fragment arguments. onCreate reads the arguments, listens for local broadcasts and starts
 * fetching the technician's other work orders. onViewCreated binds the views, loads the visit
 * reasons and offers to send a notification, and each onResume checks the GPS distance and the
 * time tolerance again. Picking a reason either leads to the technician call dialog or loads text
 * and picture fields, and pictures go from the camera dialog to internal storage and then to
 * upload. The selected flags in workOrdersBatch, shared with the batch screen, decide which extra
 * orders join the date range and the finish list.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.FileUtils
import br.com.calbetor.utils.android.androidtools.GPSUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.utils.java.BitmapUtils
import br.com.calbetor.utils.java.DateUtils
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.viewcontroller.ProjectActivity
import br.com.calbetor.viewcontroller.ProjectViewHelper

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.UnproductiveVisitReason
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitField
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitFieldText
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItems
import com.quameto.autoclosing.model.online.bases.BaseBody
import com.quameto.autoclosing.utils.GPSResponseTracker
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrderList.FinishUnproductiveVisitWorkOrderListBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.sendNotification.SendNotificationCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.checkWOTimeTolerance.CheckWOTimeToleranceBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.checkWOTimeTolerance.CheckWOTimeToleranceCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.checkWOTimeTolerance.CheckWOTimeToleranceResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.reasons.UnproductiveVisitReasonsBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.reasons.UnproductiveVisitReasonsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.reasons.UnproductiveVisitReasonsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.uploadPictureAmazonS3.UploadUnproductiveVisitPictureBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.uploadPictureAmazonS3.UploadUnproductiveVisitPictureCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative.ListWorkOrdersByTechnicalRepresentativeBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative.ListWorkOrdersByTechnicalRepresentativeCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative.ListWorkOrdersByTechnicalRepresentativeResponse
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.CameraDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.TechnicianCallDialogFragment
import com.google.android.material.textfield.TextInputLayout

import java.io.Serializable
import java.text.MessageFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsResponse.FieldType

class UnproductiveVisitFragment : BaseFragment(),
    View.OnClickListener,
    OnItemClickListener,
    CameraDialogFragment.ImageCameraInterface {

    /**
     * Comes from the arguments and is read only to build the fields request, which takes its order
     * and sequence numbers from here rather than from workOrderItem.
     */
    private var woState: WOState? = null
    /**
     * The reason chosen in the spinner. It is null until a position above 0 is picked and is
     * cleared again when the fields request fails, and its isMissingClient flag decides between
     * the call dialog and the field form.
     */
    var unproductiveVisitReason: UnproductiveVisitReason? = null

    /**
     * The work order being closed. Its numbers feed every request, its address is used for the
     * distance check, and the broadcast receiver stamps its fence time.
     */
    var workOrderItem: WorkOrderItem? = null
    /**
     * Built when the list request is made and kept so that the batch screen gets the same request
     * values.
     */
    private var woByTechnicalRepresentativeBody: ListWorkOrdersByTechnicalRepresentativeBody? = null
    /**
     * Null until the list request completes, and it decides whether the batch button is shown.
     */
    private var workOrdersByTechnicalRepresentative: ListWorkOrdersByTechnicalRepresentativeResponse? =
        null
    /**
     * Starts empty and is handed to the batch screen. Entries with selected == true join the date
     * range, the time tolerance check and getSelectedWorkOrders.
     */
    private var workOrdersBatch: WorkOrderItems = WorkOrderItems()
    /**
     * Only a field, so a new view on the same fragment instance does not ask again, while a new
     * instance asks again.
     */
    private var notificationRequested = false

    /**
     * Null until the first GPS check or a near-location broadcast. The broadcast sets it to true,
     * and each GPS check on resume sets it again from the measured distance.
     */
    private var isInsideRadius: Boolean? = null

    private var tvUnproductiveVisitLastTimeRequestInformationLabel: TextView? = null
    private var ivUnproductiveVisitTimeTolerance: ImageView? = null
    private var progressUnproductiveVisitTimeTolerance: View? = null
    private var tvUnproductiveVisitTimeTolerance: TextView? = null
    private var ivUnproductiveVisitTechnicianInsideRadius: ImageView? = null
    private var progressBlockerUnproductiveVisitTechnicianInsideRadius: View? = null
    private var tvUnproductiveVisitTechnicianInsideRadius: TextView? = null
    private var btUnproductiveVisitUpdate: Button? = null
    private var spnUnproductiveVisitReasons: AppCompatSpinner? = null
    private var clUnproductiveVisitFields: ConstraintLayout? = null
    private var rvUnproductiveVisitFields: RecyclerView? = null
    /**
     * Non-image fields from the fields response. Validation reads their answers from RecyclerView
     * children at the same index, so list order must match row order.
     */
    var unproductiveVisitFields: ArrayList<UnproductiveVisitField>? = null
    var progressBlockerUnproductiveVisit: View? = null
    private var vTechnicianCallLine: View? = null
    private var vTechnicianCallLine2: View? = null
    private var btUnproductiveVisitBatch: View? = null
    /**
     * Reasons from the server, in spinner order, so a spinner position indexes this list directly.
     */
    private var unproductiveVisitReasons: ArrayList<UnproductiveVisitReason>? = null

    private var clUnproductiveVisitImageFields: ConstraintLayout? = null
    private var rvUnproductiveVisitImageFields: RecyclerView? = null
    /**
     * Image-only fields. A picture tap stores the row position, and that position is used to look
     * up the field id for the file name and the upload.
     */
    var unproductiveVisitImageFields: ArrayList<UnproductiveVisitField>? = null
    /**
     * Set when a picture row is tapped and set to null when the camera is dismissed. A null value
     * skips both the save and the upload.
     */
    var selectedPicturePosition: Int? = 0
    var selectedPictureView: View? = null

    private var btUnproductiveVisitFinish: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keys are the qualified class names, the same keys newInstance uses to write the
        // arguments.
        woState = arguments?.getSerializable(WOState::class.qualifiedName) as WOState?
        workOrderItem = arguments?.getSerializable(WorkOrderItem::class.qualifiedName) as WorkOrderItem?

        activity?.applicationContext?.let {
            // Registered on the application context and removed in onDestroy with the same
            // context. Because of this, broadcasts are also received while the view is gone,
            // between onDestroyView and onDestroy.
            LocalBroadcastManager.getInstance(it).registerReceiver(
                stopServiceReceiver,
                IntentFilter("com.quameto.autoclosing@ACTION_STOP_TECHNICIAN_TRIP_SERVICE").apply {
                    // The filter matches both actions, but only the near-location action changes
                    // state in the receiver.
                    addAction("com.quameto.autoclosing@ACTION_NEAR_LOCATION")
                },
            )
        }
        // This starts in onCreate, before any view exists, so its callbacks use null-safe calls on
        // view fields that may not have been bound yet.
        executeListWorkOrdersByTechnicalRepresentative()
    }

    private val stopServiceReceiver = StoppedServiceReceiver()

    /**
     * An inner class, so onReceive can write the fragment's fields directly. Any action other than
     * near location falls into the empty branch.
     */
    inner class StoppedServiceReceiver : BroadcastReceiver(), Serializable {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    "com.quameto.autoclosing@ACTION_NEAR_LOCATION" -> {
                        // Marks the technician as inside the fence without a GPS fix. The next GPS
                        // check on resume sets the value again from the measured distance.
                        isInsideRadius = true
                        // Uses the device clock at the moment the broadcast arrives, with seconds,
                        // in a different pattern from the minute-level scheduling fields.
                        workOrderItem?.insideFenceDatetime =
                            DateUtils.toString(Date(), "dd/MM/yyyy HH:mm:ss")
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_unproductive_visit, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the batch screen, so bindings,
        // listeners and the reasons request are all set up again.
        with(view) {
            setActionBarTitle(R.string.unproductive_visit_title)
            toolbarCreateBackArrow()
            btUnproductiveVisitUpdate = findViewById<Button>(R.id.btUnproductiveVisitUpdate)
            tvUnproductiveVisitLastTimeRequestInformationLabel =
                findViewById<TextView>(R.id.tvUnproductiveVisitLastTimeRequestInformationLabel)

            ivUnproductiveVisitTimeTolerance =
                findViewById<ImageView>(R.id.ivUnproductiveVisitTimeTolerance)
            progressUnproductiveVisitTimeTolerance =
                findViewById(R.id.progressUnproductiveVisitTimeTolerance)
            tvUnproductiveVisitTimeTolerance =
                findViewById<TextView>(R.id.tvUnproductiveVisitTimeTolerance)

            ivUnproductiveVisitTechnicianInsideRadius =
                findViewById<ImageView>(R.id.ivUnproductiveVisitTechnicianInsideRadius)
            progressBlockerUnproductiveVisitTechnicianInsideRadius =
                findViewById(R.id.progressBlockerUnproductiveVisitTechnicianInsideRadius)
            tvUnproductiveVisitTechnicianInsideRadius =
                findViewById<TextView>(R.id.tvUnproductiveVisitTechnicianInsideRadius)

            spnUnproductiveVisitReasons =
                findViewById<AppCompatSpinner>(R.id.spnUnproductiveVisitReasons)
            clUnproductiveVisitFields =
                findViewById<ConstraintLayout>(R.id.clUnproductiveVisitFields)
            rvUnproductiveVisitFields =
                findViewById<RecyclerView>(R.id.rvUnproductiveVisitFields)
            clUnproductiveVisitImageFields =
                findViewById<ConstraintLayout>(R.id.clUnproductiveVisitImageFields)
            rvUnproductiveVisitImageFields =
                findViewById<RecyclerView>(R.id.rvUnproductiveVisitImageFields)

            btUnproductiveVisitFinish =
                findViewById<Button>(R.id.btUnproductiveVisitFinish)

            vTechnicianCallLine = findViewById(R.id.vTechnicianCallLine)
            vTechnicianCallLine2 = findViewById(R.id.vTechnicianCallLine2)

            progressBlockerUnproductiveVisit = findViewById(R.id.progressBlockerUnproductiveVisit)
            btUnproductiveVisitBatch = findViewById(R.id.btUnproductiveVisitBatch)

            // All three buttons share one listener, and onClick tells them apart by comparing the
            // clicked view to these fields.
            btUnproductiveVisitUpdate?.setOnClickListener(this@UnproductiveVisitFragment)
            btUnproductiveVisitFinish?.setOnClickListener(this@UnproductiveVisitFragment)
            btUnproductiveVisitBatch?.setOnClickListener(this@UnproductiveVisitFragment)

            with(rvUnproductiveVisitFields) {
                // Nested scrolling is turned off so that the lists scroll with the enclosing
                // layout. Validation needs every row to be laid out as a child.
                this?.let { ViewCompat.setNestedScrollingEnabled(it, false) }
                this?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            }

            with(rvUnproductiveVisitImageFields) {
                this?.let { ViewCompat.setNestedScrollingEnabled(it, false) }
                // Picture fields are shown two per row.
                this?.layoutManager = GridLayoutManager(activity, 2)
            }

            // Reasons are fetched on every view creation, and configSpinner rebuilds the adapter
            // with the new list.
            executeUnproductiveVisitReasons()
            // The list request may finish before or after the view exists. Calling this here and
            // again in its onComplete sets the button state in either order.
            configureUnproductiveVisitBatchVisibility()

            // Asked only once per fragment instance, because sendNotificationWhatsapp sets the
            // flag as soon as the dialog is created.
            if (!notificationRequested) sendNotificationWhatsapp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first display and again after returning from the system GPS settings opened
        // by checkGPS. That return is how a technician who turned GPS on gets checked.
        updateLocationAndTimeTolerance()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.applicationContext?.let {
            // Must match the registration in onCreate, or the receiver would outlive the fragment
            // and keep writing its fields.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(stopServiceReceiver)
        }
    }

    /**
     * The button is hidden only when a response exists and its list is null or empty. Before any
     * response the left side is null, the comparison with true fails, and the button stays
     * visible.
     */
    private fun configureUnproductiveVisitBatchVisibility() {
        if (workOrdersByTechnicalRepresentative?.acWorkOrderList?.isNullOrEmpty() == true) {
            btUnproductiveVisitBatch?.visibility = View.GONE
        } else {
            btUnproductiveVisitBatch?.visibility = View.VISIBLE
        }
    }

    /**
     * Only a yes answer sends the request. The flag is set whatever the answer, so a no also stops
     * the prompt for this instance.
     */
    private fun sendNotificationWhatsapp() {
        createDialogWithMsgYesNoButtonNoTitle(
            R.string.unproductive_visit_send_notification,
            object : ProjectViewHelper.AlertDialogYesNoButtonResult {
                override fun onButtonClick(isYesButton: Boolean) {
                    if (isYesButton) {
                        executeSendNotificationWhatsapp()
                    }
                }
            }
        )
        notificationRequested = true
    }

    private fun checkOnTimeInproductiveBatch(selectedDate: String): Boolean {
        val selectedDateToCheck: Date = DateUtils.toDate(selectedDate, "yyyy-MM-dd'T'HH:mm:ss")
        return getMinSchedulingDateBatch().compareTo(selectedDateToCheck) *
            selectedDateToCheck.compareTo(getMaxSchedulingEndDateBatch()) >= 0
    }

    /**
     * Gathers the selected batch orders plus a copy of the current order with just its numbers and
     * scheduling times, then returns the earliest start parsed as dd/MM/yyyy HH:mm.
     */
    fun getMinSchedulingDateBatch(): Date {
        val dateList: WorkOrderItems = WorkOrderItems()

        val selectedWOS = workOrdersBatch.filter { it.selected == true }
        for (s in selectedWOS) {
            dateList.add(s)
        }

        // The current work order also takes part in the comparison
        val wo = WorkOrderItem(
            workOrderItem?.woNumber,
            workOrderItem?.woSequenceNumber,
            workOrderItem?.schedulingDatetime,
            workOrderItem?.schedulingEndDatetime,
        )
        dateList.add(wo)

        // With only the current order in the list, sorting is skipped and its own start is
        // returned.
        if (dateList.size > 1) {
            dateList.sortWith(compareBy { DateUtils.toDate(it.schedulingDatetime ?: "", "dd/MM/yyyy HH:mm") })
        }

        // After the ascending sort the first entry has the earliest start. For example, starts at
        // 10:00 and 08:30 give 08:30.
        val min = dateList.first().schedulingDatetime

        return DateUtils.toDate(min ?: "", "dd/MM/yyyy HH:mm")
    }

    /**
     * Mirrors getMinSchedulingDateBatch, but works on scheduling end times. The descending sort
     * puts the latest end first, so ends at 11:00 and 12:15 give 12:15.
     */
    fun getMaxSchedulingEndDateBatch(): Date {
        val dateList: WorkOrderItems = WorkOrderItems()

        val selectedWOS = workOrdersBatch.filter { it.selected == true }
        for (s in selectedWOS) {
            dateList.add(s)
        }

        // The current work order also takes part in the comparison
        val wo = WorkOrderItem(
            workOrderItem?.woNumber,
            workOrderItem?.woSequenceNumber,
            workOrderItem?.schedulingDatetime,
            workOrderItem?.schedulingEndDatetime,
        )
        dateList.add(wo)

        if (dateList.size > 1) {
            dateList.sortWith(compareByDescending { DateUtils.toDate(it.schedulingEndDatetime ?: "", "dd/MM/yyyy HH:mm") })
        }

        val max = dateList.first().schedulingEndDatetime
        return DateUtils.toDate(max ?: "", "dd/MM/yyyy HH:mm")
    }

    /**
     * Sends only the current order's number and sequence. WhatsappNotificationResult receives the
     * fragment to handle the outcome.
     */
    private fun executeSendNotificationWhatsapp() {
        val body: BaseBody = BaseBody(
            workOrderItem?.woNumber,
            workOrderItem?.woSequenceNumber,
        )
        SendNotificationCommand(
            activity = projectActivity,
            request = body,
            iTaskResult = WhatsappNotificationResult(this),
        )
            .execute()
    }

    private fun executeListWorkOrdersByTechnicalRepresentative() {
        // The date sent is the current order's scheduling time rewritten from dd/MM/yyyy HH:mm to
        // yyyy-MM-dd. A null scheduling time becomes the text "null", which fails to parse, so
        // null is passed.
        this.woByTechnicalRepresentativeBody = ListWorkOrdersByTechnicalRepresentativeBody(
            workOrderItem?.woNumber,
            workOrderItem?.woSequenceNumber,
            getAbbreviatedFromDateTime(
                workOrderItem?.schedulingDatetime.toString(),
                "dd/MM/yyyy HH:mm",
                "yyyy-MM-dd",
            ),
            QuametoApplication.getInstance().user_2.representativeId.toLong(),
        )

        // The non-null assertion holds because the field was assigned just above.
        ListWorkOrdersByTechnicalRepresentativeCommand(
            context = projectActivity,
            request = woByTechnicalRepresentativeBody!!,
            iTaskResult = object :
                ITaskResult<ListWorkOrdersByTechnicalRepresentativeResponse> {
                override fun onPreExecute() {
                    progressBlockerUnproductiveVisit?.visibility = View.VISIBLE
                }

                // Stores the response and then sets the batch button, because the button depends
                // on this response.
                override fun onComplete(result: ListWorkOrdersByTechnicalRepresentativeResponse?) {
                    progressBlockerUnproductiveVisit?.visibility = View.GONE
                    workOrdersByTechnicalRepresentative = result
                    configureUnproductiveVisitBatchVisibility()
                }

                override fun onError(result: ListWorkOrdersByTechnicalRepresentativeResponse?): Boolean {
                    progressBlockerUnproductiveVisit?.visibility = View.GONE
                    // Keeps the form in line with whatever reason is already chosen, since an
                    // error here should not hide fields that belong to a valid reason.
                    unproductiveVisitReasonSelected(unproductiveVisitReason != null)

                    // Only a UserMessageException is shown as a toast, and onError then returns
                    // true. Any other exception or a null result returns false.
                    result?.exception?.also { ex ->
                        if (ex is UserMessageException) {
                            toast(ex.message)
                            return true
                        }
                    }
                    return false
                }
            }
        ).execute()
    }

    /**
     * Called from onViewCreated and from the update button when the list is empty. Each success
     * replaces the whole reason list and spinner adapter.
     */
    private fun executeUnproductiveVisitReasons() {
        UnproductiveVisitReasonsCommand(
            activity = projectActivity,
            request = UnproductiveVisitReasonsBody(woNumber = workOrderItem?.woNumber, woSequenceNumber = workOrderItem?.woSequenceNumber),
            iTaskResult = object : ITaskResult<UnproductiveVisitReasonsResponse> {
                override fun onPreExecute() {
                    progressBlockerUnproductiveVisit?.visibility = View.VISIBLE
                }

                override fun onComplete(result: UnproductiveVisitReasonsResponse?) {
                    // A null response passes a null payload to createFrom. The spinner is rebuilt
                    // before the blocker is hidden.
                    unproductiveVisitReasons = UnproductiveVisitReason.createFrom(result?.unproductiveVisitReasonPayloads)
                    configSpinner()
                    progressBlockerUnproductiveVisit?.visibility = View.GONE
                }

                override fun onError(result: UnproductiveVisitReasonsResponse?): Boolean {
                    progressBlockerUnproductiveVisit?.visibility = View.GONE
                    // Without reasons nothing can be chosen, so the field containers and the
                    // finish button are hidden.
                    unproductiveVisitReasonSelected(false)

                    result?.exception?.also { ex ->
                        if (ex is UserMessageException) {
                            toast(ex.message)
                            return true
                        }
                    }
                    return false
                }
            }
        ).execute()
    }

    /**
     * Started only from the spinner for reasons that are not missing client. The id is that
     * reason's id.
     */
    private fun executeUnproductiveVisitFields(id: Int?) {
        UnproductiveVisitFieldsCommand(
            activity = projectActivity,
            request = UnproductiveVisitFieldsBody(woNumber = woState?.woNumber, woSeqNo = woState?.woSequenceNumber, unproductiveVisitReasonId = id),
            iTaskResult = object : ITaskResult<UnproductiveVisitFieldsResponse> {
                override fun onPreExecute() {
                    progressBlockerUnproductiveVisit?.visibility = View.VISIBLE
                }

                override fun onComplete(result: UnproductiveVisitFieldsResponse?) {
                    // One payload is split in two: non-image fields go to the list form and image
                    // fields go to the picture grid.
                    unproductiveVisitFields = UnproductiveVisitField.createFromNoImage(result?.unproductiveVisitFieldsPayload)
                    unproductiveVisitImageFields = UnproductiveVisitField.createFromOnlyImage(result?.unproductiveVisitFieldsPayload)
                    // Adapters are attached only for reasons that are not missing client. The
                    // spinner never requests fields for a missing-client reason, so this is a
                    // guard on the current reason.
                    if (unproductiveVisitReason?.isMissingClient != true) {
                        rvUnproductiveVisitFields?.adapter = getUnproductiveVisitAdapter(unproductiveVisitFields)
                        rvUnproductiveVisitImageFields?.adapter = getUnproductiveVisitAdapter(unproductiveVisitImageFields)
                    }
                    // Called again now that the lists are filled, so the containers show if their
                    // lists are non-empty.
                    unproductiveVisitReasonSelected(true)
                    progressBlockerUnproductiveVisit?.visibility = View.GONE
                }

                override fun onError(result: UnproductiveVisitFieldsResponse?): Boolean {
                    rvUnproductiveVisitFields?.adapter = null
                    rvUnproductiveVisitImageFields?.adapter = null
                    // Resets the spinner to position 0 and clears the chosen reason and both field
                    // lists, so a failed load leaves no half-filled form.
                    invalidateSpinnerSelectionAndClearFields()
                    progressBlockerUnproductiveVisit?.visibility = View.GONE

                    result?.exception?.also { ex ->
                        if (ex is UserMessageException) {
                            toast(ex.message)
                            return true
                        }
                    }
                    return false
                }
            }
        ).execute()
    }

    /**
     * Shows a progress indicator in place of the tolerance icon while the request runs. The label
     * shows the server's time of the check.
     */
    private fun executeUnproductiveVisitCheckWOTimeTolerance() {
        CheckWOTimeToleranceCommand(
            activity = projectActivity,
            request = CheckWOTimeToleranceBody(woNumber = workOrderItem?.woNumber, woSequenceNumber = workOrderItem?.woSequenceNumber),
            iTaskResult = object : ITaskResult<CheckWOTimeToleranceResponse> {
                override fun onPreExecute() {
                    ivUnproductiveVisitTimeTolerance?.visibility = View.INVISIBLE
                    progressUnproductiveVisitTimeTolerance?.visibility = View.VISIBLE
                }

                override fun onComplete(result: CheckWOTimeToleranceResponse?) {
                    // The icon depends only on isRightInTime, in both branches. A null result
                    // counts as not in time and shows the warning icon.
                    val selectedBatchWO = workOrdersBatch.filter { it.selected == true }
                    if (selectedBatchWO.isEmpty()) {
                        ivUnproductiveVisitTimeTolerance?.let {
                            it.setImageDrawable(
                                ContextCompat.getDrawable(
                                    it.context,
                                    getImageCheckFromBoolean(result?.isRightInTime == true),
                                ),
                            )
                        }
                    } else {
                        ivUnproductiveVisitTimeTolerance?.let {
                            it.setImageDrawable(
                                ContextCompat.getDrawable(
                                    it.context,
                                    getImageCheckFromBoolean(result?.isRightInTime == true),
                                ),
                            )
                        }
                    }
                    // The server time is parsed as yyyy-MM-dd'T'HH:mm:ss and only HH:mm:ss is put
                    // into the message. For example, a time ending in T14:05:09 shows as 14:05:09.
                    tvUnproductiveVisitLastTimeRequestInformationLabel?.text =
                        MessageFormat.format(
                            getStringFromId(R.string.unproductive_visit_last_time_request_information_label),
                            DateUtils.toString(
                                DateUtils.toDate(
                                    result?.currentTime,
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                ),
                                "HH:mm:ss",
                            ),
                        )

                    ivUnproductiveVisitTimeTolerance?.visibility = View.VISIBLE
                    progressUnproductiveVisitTimeTolerance?.visibility = View.GONE
                }

                override fun onError(result: CheckWOTimeToleranceResponse?): Boolean {
                    ivUnproductiveVisitTimeTolerance?.visibility = View.VISIBLE
                    // Clearing the label keeps an old check time from showing after a failed
                    // refresh. The icon keeps its previous drawable.
                    tvUnproductiveVisitLastTimeRequestInformationLabel?.text = ""
                    progressUnproductiveVisitTimeTolerance?.visibility = View.GONE

                    result?.exception?.also { ex ->
                        if (ex is UserMessageException) {
                            toast(ex.message)
                            return true
                        }
                    }
                    return false
                }
            }
        ).execute()
    }

    private fun executeUploadPictureUnproductiveVisitWorkOrder(
        imagePath: String?,
        bitmap: Bitmap?,
    ) {
        // Skipped when the camera was dismissed. The position selects the image field whose id
        // goes into the request, and the local path goes into uriString.
        selectedPicturePosition?.let {
            UploadUnproductiveVisitPictureCommand(
                context = projectActivity,
                body = UploadUnproductiveVisitPictureBody(
                    woNumber = workOrderItem?.woNumber,
                    woSequenceNumber = workOrderItem?.woSequenceNumber,
                    id = unproductiveVisitImageFields?.get(it)?.id,
                ).apply {
                    uriString = imagePath
                },
                iTaskResult = UploadUnproductiveVisitPictureResult(
                    selectedPicturePosition = it,
                    fragment = this,
                    imagePath,
                    bitmap,
                ),
            ).execute()
        }
    }

    private fun executeFinishUnproductiveVisitWorkOrder(
        notesText: String?,
        customerFollowTheService: Boolean,
    ) {
        startGPSTracker(
            progressGPSInBlocker = true,
            FinishUnproductiveVisitLocationHandler(
                this,
                notesText = notesText,
                customerFollowTheService,
            ),
        )
    }

    /**
     * The current order always comes first, followed by every batch order marked selected. A
     * missing number or sequence becomes 0.
     */
    fun getSelectedWorkOrders(): ArrayList<FinishUnproductiveVisitWorkOrderListBody.UnproductiveVisitWorkOrderNumber> {
        val selectedWOs =
            ArrayList<FinishUnproductiveVisitWorkOrderListBody.UnproductiveVisitWorkOrderNumber>()

        selectedWOs.add(
            FinishUnproductiveVisitWorkOrderListBody.UnproductiveVisitWorkOrderNumber(
                os = workOrderItem?.woNumber ?: 0,
                sequence = workOrderItem?.woSequenceNumber ?: 0,
            ),
        )

        val selectedWOS = workOrdersBatch.filter { it.selected == true }

        for (wo in selectedWOS) {
            selectedWOs.add(
                FinishUnproductiveVisitWorkOrderListBody.UnproductiveVisitWorkOrderNumber(
                    os = wo.woNumber ?: 0,
                    sequence = wo.woSequenceNumber ?: 0,
                ),
            )
        }

        return selectedWOs
    }

    /**
     * Waits for a GPS fix behind the full-screen blocker. FinishUnproductiveVisitBatchLocation
     * gets the notes, the follow-up flag and this fragment when the location arrives.
     */
    fun executeFinishUnproductiveVisitWorkOrderBatch(
        notesText: String?,
        customerFollowTheService: Boolean,
    ) {
        val finishUnproductiveVisitWorkOrderBatchLocation = FinishUnproductiveVisitBatchLocation(
            this,
            notesText,
            customerFollowTheService,
        )
        startGPSTracker(
            progressGPSInBlocker = true,
            finishUnproductiveVisitWorkOrderBatchLocation,
        )
    }

    companion object {
        val TAG = UnproductiveVisitFragment::class.qualifiedName!!

        /**
         * Both arguments are stored under qualified class names, which onCreate reads back. Either
         * one may be null.
         */
        fun newInstance(
            woItem: WorkOrderItem?,
            woState: WOState?,
        ): UnproductiveVisitFragment {

            val bundle = Bundle()

            bundle.putSerializable(WorkOrderItem::class.qualifiedName, woItem)
            bundle.putSerializable(WOState::class.qualifiedName, woState)

            val fragment = UnproductiveVisitFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Parses with the first pattern and formats with the second, using SimpleDateFormat's default
     * locale. With dd/MM/yyyy HH:mm into yyyy-MM-dd, the time is dropped and the date parts are
     * reordered. Text that does not parse prints a stack trace and returns null.
     */
    fun getAbbreviatedFromDateTime(
        dateTime: String,
        dateFormat: String,
        field: String,
    ): String? {
        val dateFormatObj = SimpleDateFormat(dateFormat)
        val abbreviatedDateFormatObj = SimpleDateFormat(field)
        return try {
            abbreviatedDateFormatObj.format(dateFormatObj.parse(dateTime))
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Rebuilt every time reasons load. The selection listener is set after the adapter, and
     * position 0 always counts as no choice.
     */
    private fun configSpinner() {
        spnUnproductiveVisitReasons?.adapter =
            AbsListViewArrayAdapter(
                context,
                unproductiveVisitReasons,
                R.layout.simple_spinner_item,
                object : AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<UnproductiveVisitReason>() {
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup?,
                        unproductiveVisitReasonPayload: UnproductiveVisitReason?,
                        resId: Int,
                    ): View? {
                        // Reuses the recycled row when there is one. Otherwise it inflates the
                        // layout the adapter passes as resId, then writes the reason's name into
                        // R.id.text.
                        return convertView?.also {
                            it.findViewById<TextView>(R.id.text)?.text =
                                unproductiveVisitReasonPayload?.name
                        } ?: LayoutInflater.from(context)
                            .inflate(resId, parent, false)?.also { view ->
                                view.findViewById<TextView>(R.id.text)?.also {
                                    it.text = unproductiveVisitReasonPayload?.name
                                }
                            }
                    }
                },
                R.layout.simple_dropdown_spinner_item,
            )

        spnUnproductiveVisitReasons?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long,
                ) {
                    // Position 0 is never read as a reason, so it works as the no-selection state
                    // that invalidateSpinnerSelectionAndClearFields goes back to.
                    if (unproductiveVisitReasons != null && position > 0) {
                        unproductiveVisitReason = unproductiveVisitReasons!![position]
                        val isMissingClient = unproductiveVisitReason?.isMissingClient == true
                        btUnproductiveVisitFinish?.let {
                            // A missing-client reason only relabels the finish button, and it
                            // later opens the call dialog. Any other reason also starts the fields
                            // request and uses the finish work order label.
                            val resId = if (isMissingClient) {
                                R.string.unproductive_visit_button_label
                            } else {
                                executeUnproductiveVisitFields(unproductiveVisitReason?.id)
                                R.string.unproductive_visit_finish_work_order_button_label
                            }
                            it.text = getStringFromId(resId)
                        }
                        // Shows the finish button at once. For a field-based reason, the field
                        // containers follow its lists, and the fields request calls this again
                        // when it completes.
                        unproductiveVisitReasonSelected(true)
                    } else {
                        unproductiveVisitReasonSelected(false)
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
    }

    /**
     * The GPS check always starts with count 0. The tolerance request starts right after, without
     * waiting for a location.
     */
    private fun updateLocationAndTimeTolerance() {
        checkGPS(0)
        executeUnproductiveVisitCheckWOTimeTolerance()
    }

    private fun checkGPS(count: Int) {
        // Allows one decline. With count 0 a disabled GPS brings the yes/no prompt, and declining
        // calls again with count 1, which shows the blocking message and leaves the screen.
        val canLoop = count < 1
        val res = R.string.unproductive_visit_msg_gps_disabled
        when {
            // Not cancelable, with an empty second argument to the message, so the only way out is
            // the back action in the dialog.
            !canLoop -> {
                alertDialogInstanceNoTitleNotCancelable(
                    MessageFormat.format(
                        getStringFromId(res),
                        "",
                    ),
                    {
                        onBackPressed()
                    },
                )
            }

            // On yes, the settings screen opens and the check runs again from onResume when the
            // user returns. On no, the count goes up.
            !GPSUtils.isGPSEnabled(activity) -> {
                createDialogWithMsgYesNoButtonNoTitle(
                    MessageFormat.format(
                        getStringFromId(res),
                        "\n\n${getStringFromId(R.string.unproductive_visit_msg_enable_gps)}",
                    ),
                    object : ProjectViewHelper.AlertDialogYesNoButtonResult {
                        override fun onButtonClick(isYesButton: Boolean) {
                            if (isYesButton) {
                                GPSUtils.openGPSSettings(activity)
                            } else {
                                checkGPS(count + 1)
                            }
                        }
                    },
                )
            }

            else -> {
                // Uses the small progress indicator next to the radius icon rather than the
                // full-screen blocker.
                startGPSTracker(false) { l: Location? ->
                    var distance = 0F
                    // With no fix, distance stays 0, but the technician then counts as outside.
                    if (l != null) {
                        val loc = Location("fused")
                        loc.latitude = workOrderItem?.workOrderAddress?.latitude ?: 0.0
                        loc.longitude = workOrderItem?.workOrderAddress?.longitude ?: 0.0
                        // distanceTo gives metres. Missing address coordinates fall back to 0.0,
                        // which then counts as a real point.
                        distance = l.distanceTo(loc)
                    }
                    val radius: Int = workOrderItem?.workOrderAddress?.radius ?: 0
                    // The distance must be strictly below the radius. For example, 120.5 m against
                    // a radius of 150 is inside, 150.0 against 150 is outside, and a radius of 0
                    // is never inside.
                    isInsideRadius = l != null && distance < radius

                    ivUnproductiveVisitTechnicianInsideRadius?.let {
                        it.setImageDrawable(
                            ContextCompat.getDrawable(
                                it.context,
                                getImageCheckFromBoolean(isInsideRadius == true),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * The flag chooses which indicator shows during the lookup. When it is false, the radius icon
     * is hidden while its own indicator is shown, then put back.
     */
    private fun startGPSTracker(
        progressGPSInBlocker: Boolean,
        onLocationBlock: (Location?) -> Unit,
    ) {
        GPSResponseTracker(
            projectActivity,
            false,
            object : GPSResponseTracker.ReturnGPSLocation {
                override fun showProgress() {
                    (
                        if (progressGPSInBlocker) {
                            progressBlockerUnproductiveVisit
                        } else {
                            ivUnproductiveVisitTechnicianInsideRadius?.visibility = View.INVISIBLE
                            progressBlockerUnproductiveVisitTechnicianInsideRadius
                        }
                        )
                        ?.visibility = View.VISIBLE
                }

                override fun onLocation(location: Location?) {
                    // The location may be null, and each caller's block handles that case itself.
                    onLocationBlock.invoke(location)
                }

                override fun goneProgress() {
                    (
                        if (progressGPSInBlocker) {
                            progressBlockerUnproductiveVisit
                        } else {
                            ivUnproductiveVisitTechnicianInsideRadius?.visibility = View.VISIBLE
                            progressBlockerUnproductiveVisitTechnicianInsideRadius
                        }
                        )
                        ?.visibility = View.GONE
                }
            },
        )
    }

    private fun invalidateSpinnerSelectionAndClearFields() {
        // setSelection is called only when the spinner has items, because position 0 must exist to
        // select it.
        if ((spnUnproductiveVisitReasons?.count ?: 0) > 0) {
            spnUnproductiveVisitReasons?.setSelection(0)
        }

        unproductiveVisitReason = null
        unproductiveVisitFields = null
        rvUnproductiveVisitFields?.adapter = null

        unproductiveVisitImageFields = null
        rvUnproductiveVisitImageFields?.adapter = null
    }

    fun unproductiveVisitReasonSelected(isSelected: Boolean) {
        // Missing-client reasons never show field containers, even if the lists still hold fields
        // from an earlier reason.
        val isListNotClient = unproductiveVisitReason?.isMissingClient == true
        clUnproductiveVisitFields?.visibility =
            if (isSelected && !isListNotClient && ListUtils.isNotEmpty(unproductiveVisitFields)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        clUnproductiveVisitImageFields?.visibility =
            if (isSelected && !isListNotClient && ListUtils.isNotEmpty(unproductiveVisitImageFields)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        btUnproductiveVisitFinish?.visibility =
            if (isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Reports valid only if every check that ran passed, and passes along the first non-null
     * invalid field. Text fields are checked before images, so an invalid text field is reported
     * over an invalid image. Empty lists are skipped and count as valid.
     */
    private fun isAllValid(block: (isValid: Boolean, invalidField: UnproductiveVisitField?) -> Unit) {
        var ret = true
        var invalidField: UnproductiveVisitField? = null
        // Collects the overall result and the first invalid field
        val finallyBlock: (
            isValid: Boolean,
            invalidField: UnproductiveVisitField?,
        ) -> Unit = { isValid, field ->
            ret = ret && isValid
            if (invalidField == null) {
                // A null from a check that passed leaves the slot open, so a later check can still
                // fill it. For example, valid text followed by a missing picture reports the
                // picture field.
                invalidField = field
            }
        }

        if (!unproductiveVisitFields.isNullOrEmpty()) {
            isFieldsValid(block = finallyBlock)
        }

        if (!unproductiveVisitImageFields.isNullOrEmpty()) {
            isImagesValid(block = finallyBlock)
        }

        block.invoke(ret, invalidField)
    }

    /**
     * Fails with no invalid field when the list is hidden or not every row is laid out as a child.
     * For example, 4 fields with 3 children gives false and null.
     */
    private fun isFieldsValid(block: (isValid: Boolean, invalidField: UnproductiveVisitField?) -> Unit) {
        var ret = true
        var invalidField: UnproductiveVisitField? = null
        val allVisible =
            (rvUnproductiveVisitFields?.visibility == View.VISIBLE &&
                unproductiveVisitFields?.size == rvUnproductiveVisitFields?.childCount)

        if (ListUtils.isNotEmpty(unproductiveVisitFields)) {
            if (allVisible) {
                val childCount = rvUnproductiveVisitFields?.childCount ?: 0
                for (index in 0 until childCount) {
                    // Each entry is cast to UnproductiveVisitFieldText, and the child at the same
                    // index is taken as its row.
                    val field =
                        unproductiveVisitFields!![index] as UnproductiveVisitFieldText?

                    val viewType = field?.fieldTypeId
                    // 2: single line text, 6: multiline text
                    if (viewType == 2 ||
                        viewType == 6
                    ) {
                        // Copies the typed text into the field's answer before isValid is read, so
                        // validation sees what is on screen.
                        val til = rvUnproductiveVisitFields?.getChildAt(index)
                            as TextInputLayout?
                        field?.answer = getText(til?.editText)
                    }
                    ret = ret && field?.isValid == true
                    // The first field whose check turns the result false is kept. Later failures
                    // do not replace it.
                    if (invalidField == null && !ret) {
                        invalidField = field
                    }
                }
            } else {
                // A list that is not fully laid out is treated as invalid without naming a field.
                ret = false
            }
        }

        block.invoke(ret, invalidField)
    }

    /**
     * Same visibility and child-count rule as isFieldsValid. It reads no views, because the
     * isValid of each image field decides the result.
     */
    private fun isImagesValid(block: (isValid: Boolean, invalidField: UnproductiveVisitField?) -> Unit) {
        var ret = true
        var invalidField: UnproductiveVisitField? = null
        val allVisible =
            (rvUnproductiveVisitImageFields?.visibility == View.VISIBLE &&
                unproductiveVisitImageFields?.size == rvUnproductiveVisitImageFields?.childCount)

        if (ListUtils.isNotEmpty(unproductiveVisitImageFields)) {
            if (allVisible) {
                val childCount = rvUnproductiveVisitImageFields?.childCount ?: 0
                for (index in 0 until childCount) {
                    val field = unproductiveVisitImageFields!![index]

                    ret = ret && field?.isValid == true
                    if (invalidField == null && field?.isValid != true) {
                        invalidField = field
                    }
                }
            } else {
                ret = false
            }
        }

        block.invoke(ret, invalidField)
    }

    override fun onClick(view: View) {
        // Called before the dispatch for every button, so a rapid second tap goes through
        // ViewUtils.blockClickView first.
        ViewUtils.blockClickView(view)
        when (view) {
            btUnproductiveVisitUpdate -> {

                // Retries the reasons request only when the earlier one gave nothing. GPS and time
                // tolerance are always refreshed.
                if (ListUtils.isEmpty(unproductiveVisitReasons)) {
                    executeUnproductiveVisitReasons()
                }

                updateLocationAndTimeTolerance()
            }

            btUnproductiveVisitFinish -> {

                // Without reasons the finish button does nothing.
                if (ListUtils.isEmpty(unproductiveVisitReasons)) {
                    return
                }

                if (unproductiveVisitReason?.isMissingClient == true) {
                    startFragDialogTransaction(
                        TechnicianCallDialogFragment.newInstance(
                            workOrderItem = workOrderItem,
                            unproductiveVisitReason = unproductiveVisitReason,
                            technicianCallInterface = object :
                                TechnicianCallDialogFragment.TechnicianCallInterface {
                                // The screen closes only when the dialog reports that the work
                                // order was finished.
                                override fun onFinishWorkOrder() {
                                    onBackPressed()
                                }
                            },
                        ),
                        TechnicianCallDialogFragment.TAG,
                    )
                } else {
                    // The validation result goes to UnproductiveVisitFragmentOnClickBlock, which
                    // receives this fragment.
                    isAllValid(UnproductiveVisitFragmentOnClickBlock(this@UnproductiveVisitFragment))
                }
            }

            // Replaces R.id.content with the batch screen. It passes the list response, the
            // request body and workOrdersBatch, whose selected flags this fragment reads later.
            btUnproductiveVisitBatch -> {
                startFragTransaction(
                    R.id.content,
                    UnproductiveVisitBatchFragment.newInstance(
                        woList = workOrdersByTechnicalRepresentative,
                        woByTRBody = woByTechnicalRepresentativeBody,
                        woItems = workOrdersBatch,
                    ),
                    UnproductiveVisitBatchFragment.TAG,
                )
            }
        }
    }

    override fun getThisTag(): String = TAG

    /**
     * A typed RecyclerView adapter with nothing added. All behaviour comes from the view getter
     * built in getUnproductiveVisitAdapter.
     */
    class UnproductiveVisitBaseAdapter(
        context: ProjectActivity,
        list: ArrayList<UnproductiveVisitField>?,
        viewGetter: LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<UnproductiveVisitField, UnproductiveVisitBaseViewHolder>,
    ) : LibRecyclerViewAdapter<UnproductiveVisitField, UnproductiveVisitBaseViewHolder>(context, list, viewGetter)

    /**
     * Builds one adapter for either field list. Row type, layout and holder all follow each
     * field's fieldTypeId.
     */
    private fun getUnproductiveVisitAdapter(unproductiveVisitFields: ArrayList<UnproductiveVisitField>?): UnproductiveVisitBaseAdapter {
        return UnproductiveVisitBaseAdapter(
            projectActivity,
            unproductiveVisitFields,
            object :
                LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<UnproductiveVisitField, UnproductiveVisitBaseViewHolder>() {
                override fun getViewType(
                    list: ArrayList<UnproductiveVisitField>?,
                    position: Int,
                ): Int {
                    // A field with a null type, or an empty list, gives type 0. That falls to the
                    // default text layout and holder below.
                    return if (ListUtils.isNotEmpty(list)) {
                        list!![position]?.fieldTypeId ?: 0
                    } else {
                        0
                    }
                }

                // View types: 2 text, 3 picture, 6 multiline text
                override fun getAdapterLayoutId(viewType: Int): Int {
                    // Any unknown type uses the single-line text layout. This matches the holder
                    // chosen for it in getViewHolder.
                    return when (viewType) {
                        FieldType.TEXT -> UnproductiveVisitTextViewHolder.LAYOUT_ID
                        FieldType.TEXT_AREA -> UnproductiveVisitTextMultilineViewHolder.LAYOUT_ID
                        FieldType.IMAGE -> UnproductiveVisitPictureViewHolder.LAYOUT_ID
                        else -> UnproductiveVisitTextViewHolder.LAYOUT_ID
                    }
                }

                override fun getViewHolder(
                    convertView: View?,
                    onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<UnproductiveVisitField>?,
                    viewType: Int,
                ): UnproductiveVisitBaseViewHolder {
                    return when (viewType) {
                        FieldType.TEXT -> {
                            UnproductiveVisitTextViewHolder(
                                context = projectActivity,
                                convertView = convertView,
                            )
                        }

                        FieldType.TEXT_AREA -> {
                            UnproductiveVisitTextMultilineViewHolder(
                                context = projectActivity,
                                convertView = convertView,
                            )
                        }

                        // Only picture rows get a click listener, which is this fragment.
                        // onItemClicked receives the row position.
                        FieldType.IMAGE -> {
                            UnproductiveVisitPictureViewHolder(
                                context = projectActivity,
                                convertView = convertView,
                                onItemClickListener = this@UnproductiveVisitFragment,
                            )
                        }

                        else -> {
                            UnproductiveVisitTextViewHolder(
                                context = projectActivity,
                                convertView = convertView,
                            )
                        }
                    }
                }

                override fun onBindViewHolder(
                    holder: UnproductiveVisitBaseViewHolder?,
                    position: Int,
                    list: ArrayList<UnproductiveVisitField>,
                ) {
                    // Binding passes the list position, which the text holders use for their
                    // numbering.
                    holder?.bind(list[position], position)
                }
            },
        )
    }

    /**
     * The shared holder type for all three row kinds, so one adapter can bind each with the same
     * bind call.
     */
    abstract class UnproductiveVisitBaseViewHolder(
        context: ProjectActivity,
        convertView: View?,
        onItemClickListener: OnItemClickListener?,
    ) : LibRecyclerViewHolder(context, convertView, onItemClickListener) {

        abstract fun bind(
            unproductiveVisitField: UnproductiveVisitField?,
            position: Int,
        )

        var tag: String? = null
    }

    /**
     * A single-line text row. Its TextInputLayout is what isFieldsValid later reads by child
     * index.
     */
    class UnproductiveVisitTextViewHolder(
        context: ProjectActivity,
        convertView: View?,
    ) :
        UnproductiveVisitBaseViewHolder(context, convertView, null) {

        var tilUnproductiveVisitText: TextInputLayout? = null

        companion object {
            var LAYOUT_ID = R.layout.adapter_unproductive_visit_text
        }

        override fun initViews(convertView: View?) {
            tilUnproductiveVisitText =
                convertView?.findViewById<TextInputLayout>(R.id.tilUnproductiveVisitText)
        }

        override fun bind(
            unproductiveVisitField: UnproductiveVisitField?,
            position: Int,
        ) {
            // The hint numbers from 1 and ends with the mandatory label when required. For
            // example, position 0 with label Reason gives "1. Reason " followed by the mandatory
            // text.
            tilUnproductiveVisitText?.hint = (
                "${position + 1}. ${unproductiveVisitField?.label} " +
                    if (unproductiveVisitField?.isMandatory == true) {
                        convertView?.context?.getString(R.string.unproductive_visit_mandatory_label)
                    } else {
                        ""
                    }
                )
        }
    }

    /**
     * The same as the single-line holder except for its layout. It binds the same hint format.
     */
    class UnproductiveVisitTextMultilineViewHolder(
        context: ProjectActivity,
        convertView: View?,
    ) :
        UnproductiveVisitBaseViewHolder(context, convertView, null) {

        var tilUnproductiveVisitText: TextInputLayout? = null

        companion object {
            var LAYOUT_ID = R.layout.adapter_unproductive_visit_text_multiline
        }

        override fun initViews(convertView: View?) {
            tilUnproductiveVisitText =
                convertView?.findViewById<TextInputLayout>(R.id.tilUnproductiveVisitText)
        }

        override fun bind(
            unproductiveVisitField: UnproductiveVisitField?,
            position: Int,
        ) {
            tilUnproductiveVisitText?.hint = (
                "${position + 1}. ${unproductiveVisitField?.label} " +
                    if (unproductiveVisitField?.isMandatory == true) {
                        convertView?.context?.getString(R.string.unproductive_visit_mandatory_label)
                    } else {
                        ""
                    }
                )
        }
    }

    /**
     * A picture row. It shows the label and the mandatory mark without numbering, and clicks go to
     * the listener passed in.
     */
    class UnproductiveVisitPictureViewHolder(
        context: ProjectActivity,
        convertView: View?,
        onItemClickListener: OnItemClickListener,
    ) :
        UnproductiveVisitBaseViewHolder(context, convertView, onItemClickListener) {

        companion object {
            var LAYOUT_ID = R.layout.adapter_unproductive_visit_picture
        }

        var ivUnproductiveVisitPicture: ImageView? = null
        var tvUnproductiveVisitPictureDescription: TextView? = null
        var progressBlockerUnproductiveVisitPicture: View? = null
        var progressBlockerUnproductiveVisitSendPicture: View? = null

        override fun initViews(convertView: View?) {
            ivUnproductiveVisitPicture =
                convertView?.findViewById<ImageView>(R.id.ivUnproductiveVisitPicture)
            tvUnproductiveVisitPictureDescription =
                convertView?.findViewById<TextView>(R.id.tvUnproductiveVisitPictureDescription)
            progressBlockerUnproductiveVisitPicture =
                convertView?.findViewById(R.id.progressBlockerUnproductiveVisitPicture)
            progressBlockerUnproductiveVisitSendPicture =
                convertView?.findViewById(R.id.progressBlockerUnproductiveVisitSendPicture)
        }

        override fun bind(
            unproductiveVisitField: UnproductiveVisitField?,
            position: Int,
        ) {
            // Unlike the text rows, no position prefix is added. For example, a mandatory Photo
            // shows "Photo " followed by the mandatory text.
            tvUnproductiveVisitPictureDescription?.text =
                "${unproductiveVisitField?.label} " +
                if (unproductiveVisitField?.isMandatory == true) {
                    convertView?.context?.getString(R.string.unproductive_visit_mandatory_label)
                } else {
                    ""
                }
        }
    }

    /**
     * Stores the tapped row and position before the camera opens, so onImage and the upload know
     * which image field the picture belongs to.
     */
    override fun onItemClicked(
        view: View?,
        position: Int,
    ) {
        selectedPictureView = view
        selectedPicturePosition = position
        startFragDialogTransaction(
            CameraDialogFragment.newInstance(this@UnproductiveVisitFragment),
            CameraDialogFragment.TAG,
        )
    }

    //Camera Dialog Interface Listener
    override fun onImage(bitmap: Bitmap?) {
        // Saving runs off the main thread between the blocker being shown and hidden. onComplete
        // then hands the stored path to the upload.
        startThreadOffline(object : ITask {
            var imagePath: String? = null

            override fun onPreExecute() {
                progressBlockerUnproductiveVisit?.visibility = View.VISIBLE
            }

            override fun onExecute() {
                // Save image at internal storage
                selectedPicturePosition?.let {
                    // The name joins the order number, the sequence and the field id. For example,
                    // order 123, sequence 1 and field 7 give 123.1_7.jpg, so a new picture for the
                    // same field reuses the name.
                    val imgName =
                        "${workOrderItem?.woNumber}.${workOrderItem?.woSequenceNumber}_${unproductiveVisitImageFields?.get(
                            it,
                        )?.id}.jpg"
                    // Works on a mutable copy of the camera bitmap, passed to
                    // BitmapUtils.scaledBitmap with 1280.
                    val imgBitmap = BitmapUtils.scaledBitmap(
                        bitmap?.copy(bitmap.config, true),
                        1280,
                    )
                    // Saved in the named folder of the app's internal storage. imagePath stays
                    // null when no row is selected.
                    imagePath = FileUtils.saveImageToInternalStorage(
                        activity?.applicationContext,
                        "visita-improdutiva",
                        imgName,
                        imgBitmap,
                    )
                }
            }

            override fun onComplete() {
                // The upload starts only if the fragment is still resumed. Otherwise the file
                // stays saved but is not sent.
                if (isResumed) {
                    executeUploadPictureUnproductiveVisitWorkOrder(imagePath, bitmap)
                }
                progressBlockerUnproductiveVisit?.visibility = View.GONE
            }

            // Only a UserMessageException is shown as a toast, in which case this returns true.
            // The blocker is hidden in every case.
            override fun onAnyError(exception: Exception?): Boolean {
                progressBlockerUnproductiveVisit?.visibility = View.GONE
                if (exception is UserMessageException) {
                    toast(exception.message)
                    return true
                }
                return false
            }
        })
    }

    /**
     * Clearing both values makes a later onImage or upload skip its work until a row is tapped
     * again.
     */
    override fun onCameraBackPressed() {
        selectedPictureView = null
        selectedPicturePosition = null
    }

    /**
     * Maps a passed check to the green check drawable and anything else to the red warning, for
     * both the radius icon and the time tolerance icon.
     */
    private fun getImageCheckFromBoolean(check: Boolean) = if (check) R.drawable.vector_green_check else R.drawable.vector_red_warning
}
