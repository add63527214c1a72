/*
 * Runs a full-width dialog that takes a technician through an unproductive visit on a work order:
 * start a call, check its status, then either finish the order or load the reason's extra text and
 * photo fields and send the unproductive finish. newInstance packs the inputs into the argument
 * bundle, onCreate reads them back, and onViewCreated binds the views. Each command's onPreExecute
 * shows progressBlockerTechnicianCall, and its onComplete or onError hides it again. Photo fields
 * go through CameraDialogFragment: onItemClicked remembers the tapped cell, onImage saves a scaled
 * copy off the main thread, and the upload then writes the returned filename into the matching
 * image field. Validation reads text answers straight from the RecyclerView children, so it
 * depends on those rows being laid out.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.utils.android.androidtools.FileUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.utils.interfaces.SerializeRunnable
import br.com.calbetor.utils.java.BitmapUtils
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.viewcontroller.ProjectActivity
import br.com.calbetor.viewcontroller.ProjectViewHelper
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.TechnicianCallResult
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.UnproductiveVisitReason
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitField
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitFieldImage
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitFieldText
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem
import com.quameto.autoclosing.utils.GPSResponseTracker
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCall.TechnicianCallBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCall.TechnicianCallCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCall.TechnicianCallResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCallStatus.TechnicianCallStatusBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCallStatus.TechnicianCallStatusCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCallStatus.TechnicianCallStatusResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.uploadPictureAmazonS3.UploadUnproductiveVisitPictureBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.uploadPictureAmazonS3.UploadUnproductiveVisitPictureCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.uploadPictureAmazonS3.UploadUnproductiveVisitPictureResponse
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment
import com.google.android.material.textfield.TextInputLayout
import java.io.Serializable
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsResponse.FieldType

/**
 * Acts as View.OnClickListener for its own buttons, as OnItemClickListener for picture cells, and
 * as the camera dialog's ImageCameraInterface so that captured photos come back to onImage.
 */
class TechnicianCallDialogFragment : BaseDialogFragment(),
    View.OnClickListener, OnItemClickListener,
    CameraDialogFragment.ImageCameraInterface {

    companion object {
        /**
         * Holds the fully qualified class name and is recomputed on each read; getThisTag returns
         * it, and it can serve as the fragment transaction tag.
         */
        val TAG get() = TechnicianCallDialogFragment::class.qualifiedName!!

        /**
         * Stores each input under its type's qualified name, the same keys onCreate reads back, so
         * null inputs come back as null. The interface goes in as a Serializable, so an
         * implementation must serialize for the bundle to be saved.
         */
        fun newInstance(
            workOrderItem: WorkOrderItem?,
            unproductiveVisitReason: UnproductiveVisitReason?,
            technicianCallInterface: TechnicianCallInterface?
        ): TechnicianCallDialogFragment {
            val fragment = TechnicianCallDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(WorkOrderItem::class.qualifiedName, workOrderItem)
            bundle.putSerializable(UnproductiveVisitReason::class.qualifiedName, unproductiveVisitReason)
            bundle.putSerializable(TechnicianCallInterface::class.qualifiedName, technicianCallInterface)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * View references stay null until onViewCreated binds them, and every use goes through a safe
     * call, so a call made before binding or after the views are gone does nothing.
     */
    private var toolbarTechnicianCall: Toolbar? = null
    private var btTechnicianCall: Button? = null
    private var clTechnicianCallContent: View? = null
    private var tvTechnicianCallInformationLabel: TextView? = null
    private var tvTechnicianCallCallResult: TextView? = null
    private var clTechnicianCallButtons: View? = null
    private var btTechnicianCallRequestPhoneCallStatus: Button? = null
    private var btTechnicianCallRequestUnproductive: Button? = null
    private var btTechnicianCallFinishWorkOrder: Button? = null
    private var clTechnicianCallInnerContent: View? = null
    private var rvTechnicianCallFields: RecyclerView? = null
    private var rvTechnicianCallImageFields: RecyclerView? = null
    private var clTechnicianCallFields: View? = null
    private var clTechnicianCallImageFields: View? = null
    private var btTechnicianCallFinishUnproductive: Button? = null
    /**
     * One shared progress view, shown by each command's onPreExecute and by the GPS tracker's
     * showProgress, and hidden on completion, on error or by goneProgress.
     */
    internal var progressBlockerTechnicianCall: View? = null

    /**
     * workOrderItem supplies woNumber and woSequenceNumber to every command body and to the saved
     * photo's file name.
     */
    internal var workOrderItem: WorkOrderItem? = null
    internal var unproductiveVisitReason: UnproductiveVisitReason? = null
    private var technicianCallInterface: TechnicianCallInterface? = null

    /**
     * Set by the call and call-status steps; the unproductive-request button only loads fields
     * while its isSuccess is true.
     */
    private var technicianCallResult: TechnicianCallResult? = null

    /**
     * Null until executeUnproductiveVisitReasonDetail fills them. A list index equals the adapter
     * position, and both validation and photo upload depend on that.
     */
    internal var unproductiveVisitFields: ArrayList<UnproductiveVisitField>? = null
    internal var unproductiveVisitImageFields: ArrayList<UnproductiveVisitField>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value is cast with as Type?, so a missing bundle or key gives null, while a value
        // of another type under the key would throw ClassCastException.
        workOrderItem = arguments?.getSerializable(WorkOrderItem::class.qualifiedName) as WorkOrderItem?
        unproductiveVisitReason = arguments?.getSerializable(UnproductiveVisitReason::class.qualifiedName) as UnproductiveVisitReason?
        technicianCallInterface = arguments?.getSerializable(TechnicianCallInterface::class.qualifiedName) as TechnicianCallInterface?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_technician_call, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarTechnicianCall = view.findViewById(R.id.toolbarTechnicianCall)
        btTechnicianCall = view.findViewById(R.id.btTechnicianCall)
        clTechnicianCallContent = view.findViewById(R.id.clTechnicianCallContent)
        tvTechnicianCallInformationLabel = view.findViewById(R.id.tvTechnicianCallInformationLabel)
        tvTechnicianCallCallResult = view.findViewById(R.id.tvTechnicianCallCallResult)
        clTechnicianCallButtons = view.findViewById(R.id.clTechnicianCallButtons)
        btTechnicianCallRequestPhoneCallStatus = view.findViewById(R.id.btTechnicianCallRequestPhoneCallStatus)
        btTechnicianCallRequestUnproductive = view.findViewById(R.id.btTechnicianCallRequestUnproductive)
        btTechnicianCallFinishWorkOrder = view.findViewById(R.id.btTechnicianCallFinishWorkOrder)
        clTechnicianCallInnerContent = view.findViewById(R.id.clTechnicianCallInnerContent)
        rvTechnicianCallFields = view.findViewById(R.id.rvTechnicianCallFields)
        rvTechnicianCallImageFields = view.findViewById(R.id.rvTechnicianCallImageFields)
        clTechnicianCallFields = view.findViewById(R.id.clTechnicianCallFields)
        clTechnicianCallImageFields = view.findViewById(R.id.clTechnicianCallImageFields)
        btTechnicianCallFinishUnproductive = view.findViewById(R.id.btTechnicianCallFinishUnproductive)
        progressBlockerTechnicianCall = view.findViewById(R.id.progressBlockerTechnicianCall)

        toolbarCreateBackArrow(toolbarTechnicianCall, onClickBtCancel())

        // Both lists have nested scrolling turned off, so they do not run their own nested scroll
        // handling inside the dialog content.
        rvTechnicianCallFields?.let { ViewCompat.setNestedScrollingEnabled(it, false) }
        rvTechnicianCallFields?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvTechnicianCallImageFields?.let { ViewCompat.setNestedScrollingEnabled(it, false) }
        // Image fields are laid out in a two-column grid, and text fields in a single vertical
        // list.
        rvTechnicianCallImageFields?.layoutManager = GridLayoutManager(activity, 2)

        // The adapters are built from the lists as they are now, usually null.
        // executeUnproductiveVisitReasonDetail swaps in new adapters once the fields load.
        rvTechnicianCallFields?.adapter = getTechnicianCallAdapter(unproductiveVisitFields)
        rvTechnicianCallImageFields?.adapter = getTechnicianCallAdapter(unproductiveVisitImageFields)

        // All five buttons share onClick, which tells them apart by reference identity.
        btTechnicianCall?.setOnClickListener(this)
        btTechnicianCallRequestPhoneCallStatus?.setOnClickListener(this)
        btTechnicianCallRequestUnproductive?.setOnClickListener(this)
        btTechnicianCallFinishWorkOrder?.setOnClickListener(this)
        btTechnicianCallFinishUnproductive?.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. It sets width to match
        // the parent and height to wrap content, makes the window background transparent so only
        // the layout draws, and anchors the dialog to the top.
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setGravity(Gravity.TOP)
    }

    override fun onResume() {
        super.onResume()

        // The toolbar is looked up again from the root view on each resume rather than taken from
        // the bound field.
        updateToolbar(view?.findViewById(R.id.toolbarTechnicianCall))
    }

    /**
     * Acts only once isCancelable is false, which happens after a call result is shown; back then
     * asks for confirmation and dismisses only on yes. While the dialog is still cancelable, this
     * override does nothing itself.
     */
    override fun onBackPressed() {
        if (!isCancelable) {
            createDialogWithMsgYesNoButtonNoTitle(
                R.string.technician_call_label_cancel,
                object : ProjectViewHelper.AlertDialogYesNoButtonResult {
                    override fun onButtonClick(confirmed: Boolean) {
                        if (confirmed) {
                            dismiss()
                        }
                    }
                })
        }
    }

    /**
     * Shows the call-status button, then builds the call command from the order number and
     * sequence. It then sets technicianCallResult directly, and the blocks below render that
     * result.
     */
    private fun executeTechnicianCall() {
        btTechnicianCallRequestPhoneCallStatus?.visibility = View.VISIBLE

        TechnicianCallCommand(
            projectActivity,
            TechnicianCallBody(
                workOrderItem?.woNumber,
                workOrderItem?.woSequenceNumber
            ),
            object : ITaskResult<TechnicianCallResponse> {

                override fun onPreExecute() {
                    progressBlockerTechnicianCall?.visibility = View.VISIBLE
                }

                // The text and colour are chosen from isSuccess alone: green with the fixed
                // success string, or red with the fixed failure string; the response message is
                // not shown. The content and both action buttons are then revealed, and clearing
                // isCancelable makes back ask for confirmation.
                override fun onComplete(result: TechnicianCallResponse?) {

                    technicianCallResult = TechnicianCallResult(result)
                    tvTechnicianCallCallResult?.apply {
                        text = if (technicianCallResult?.isSuccess == true) {
                            ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.greenLib), this)
                            getStringFromId(R.string.technician_call_call_result_success)
                        } else {
                            ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.redBloodLib), this)
                            getStringFromId(R.string.technician_call_call_result_failed)
                        }
                    }
                    showViews(
                        clTechnicianCallContent,
                        tvTechnicianCallInformationLabel,
                        tvTechnicianCallCallResult,
                        clTechnicianCallInnerContent,
                        clTechnicianCallFields,
                        clTechnicianCallImageFields,
                        btTechnicianCallFinishWorkOrder,
                        btTechnicianCallRequestUnproductive
                    )
                    isCancelable = false
                    progressBlockerTechnicianCall?.visibility = View.GONE
                }

                // Hides the result area and the two action buttons. Returns true only after
                // showing a UserMessageException's message as a toast, and false for any other
                // error or a null result.
                override fun onError(result: TechnicianCallResponse?): Boolean {
                    goneViews(
                        clTechnicianCallContent,
                        tvTechnicianCallInformationLabel,
                        tvTechnicianCallCallResult,
                        clTechnicianCallFields,
                        btTechnicianCallFinishWorkOrder,
                        btTechnicianCallRequestUnproductive
                    )
                    progressBlockerTechnicianCall?.visibility = View.GONE
                    val exception = result?.exception
                    if (exception is UserMessageException) {
                        toast(exception.message)
                        return true
                    }
                    return false
                }

            }
        )

        // NOTE: Resultado simulado, o comando acima não é executado
        technicianCallResult = TechnicianCallResult(
            null as TechnicianCallResponse?
        ).apply {
            // With isSuccess false and the waiting message, the block below takes its else branch:
            // the inner fields area is hidden, the button row is shown, and the text turns red.
            isSuccess = false
            message = getStringFromId(R.string.technician_call_call_result_waiting)
        }
        tvTechnicianCallCallResult?.apply {
            technicianCallResult?.let {
                if (it.isSuccess == true) {
                    clTechnicianCallInnerContent?.visibility = View.VISIBLE
                    clTechnicianCallButtons?.visibility = View.GONE
                    ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.greenLib), this)
                    text = technicianCallResult?.message
                } else {
                    clTechnicianCallInnerContent?.visibility = View.GONE
                    clTechnicianCallButtons?.visibility = View.VISIBLE
                    ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.redBloodLib), this)
                    text = technicianCallResult?.message
                }
            }
        }
        // These are the same views that onError hides. clTechnicianCallInnerContent and
        // clTechnicianCallImageFields are not in the list, so they keep whatever the branch above
        // set.
        showViews(
            clTechnicianCallContent,
            tvTechnicianCallInformationLabel,
            tvTechnicianCallCallResult,
            clTechnicianCallFields,
            btTechnicianCallFinishWorkOrder,
            btTechnicianCallRequestUnproductive
        )
        // From here on the dialog is not cancelable, so onBackPressed asks before dismissing.
        isCancelable = false
        progressBlockerTechnicianCall?.visibility = View.GONE
    }

    /**
     * Builds the status command with the order number, sequence and callId, then applies a local
     * success result. On success the status button becomes INVISIBLE; on failure it becomes
     * VISIBLE so the check can be repeated.
     */
    private fun executeTechnicianCallStatus(callId: String) {
        TechnicianCallStatusCommand(
            projectActivity,
            TechnicianCallStatusBody(
                workOrderItem?.woNumber,
                workOrderItem?.woSequenceNumber,
                callId
            ),
            object : ITaskResult<TechnicianCallStatusResponse> {

                override fun onPreExecute() {
                    progressBlockerTechnicianCall?.visibility = View.VISIBLE
                }

                override fun onComplete(result: TechnicianCallStatusResponse?) {
                    technicianCallResult = TechnicianCallResult(result)
                    tvTechnicianCallCallResult?.apply {
                        text = if (technicianCallResult?.isSuccess == true) {
                            // INVISIBLE rather than GONE keeps the button's space, so the
                            // surrounding layout does not shift.
                            btTechnicianCallRequestPhoneCallStatus?.visibility = View.INVISIBLE
                            ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.greenLib), this)
                            getStringFromId(R.string.technician_call_call_result_success)
                        } else {
                            btTechnicianCallRequestPhoneCallStatus?.visibility = View.VISIBLE
                            ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.redBloodLib), this)
                            getStringFromId(R.string.technician_call_call_result_failed)
                        }
                    }
                    progressBlockerTechnicianCall?.visibility = View.GONE
                }

                override fun onError(result: TechnicianCallStatusResponse?): Boolean {
                    goneViews(
                        clTechnicianCallContent,
                        tvTechnicianCallInformationLabel,
                        tvTechnicianCallCallResult,
                        clTechnicianCallFields,
                        btTechnicianCallFinishWorkOrder,
                        btTechnicianCallRequestUnproductive
                    )
                    progressBlockerTechnicianCall?.visibility = View.GONE
                    val exception = result?.exception
                    if (exception is UserMessageException) {
                        toast(exception.message)
                        return true
                    }
                    return false
                }

            }
        )

        // NOTE: Resultado simulado, o comando acima não é executado
        technicianCallResult =
            TechnicianCallResult(null as TechnicianCallStatusResponse?).apply {
                // With isSuccess true, technicianCallResult now lets the unproductive-request
                // button load the fields in onClick.
                isSuccess = true
                message = getStringFromId(R.string.technician_call_call_result_success)
            }
        tvTechnicianCallCallResult?.apply {
            technicianCallResult?.let {
                if (it.isSuccess == true) {
                    btTechnicianCallRequestPhoneCallStatus?.visibility = View.INVISIBLE
                    ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.greenLib), this)
                    text = technicianCallResult?.message
                } else {
                    btTechnicianCallRequestPhoneCallStatus?.visibility = View.VISIBLE
                    ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.redBloodLib), this)
                    text = technicianCallResult?.message
                }
            }
        }
        progressBlockerTechnicianCall?.visibility = View.GONE
    }

    /**
     * Loads the extra fields for the given reason id and, unlike the call and status methods,
     * calls execute() on its command.
     */
    private fun executeUnproductiveVisitReasonDetail(id: Int?) {
        UnproductiveVisitFieldsCommand(
            projectActivity,
            UnproductiveVisitFieldsBody(
                workOrderItem?.woNumber,
                workOrderItem?.woSequenceNumber,
                id
            ),
            object : ITaskResult<UnproductiveVisitFieldsResponse> {

                override fun onPreExecute() {
                    progressBlockerTechnicianCall?.visibility = View.VISIBLE
                }

                override fun onComplete(result: UnproductiveVisitFieldsResponse?) {

                    // The one payload is split by the model helpers into non-image and image
                    // lists. Both replace any earlier lists, so positions and validation follow
                    // the latest load.
                    unproductiveVisitFields = UnproductiveVisitField.createFromNoImage(result?.unproductiveVisitFieldsPayload)
                    unproductiveVisitImageFields = UnproductiveVisitField.createFromOnlyImage(result?.unproductiveVisitFieldsPayload)

                    // A section is hidden only when its list is non-empty-tested as empty. A null
                    // list fails the isEmpty() == true test and reaches the else branch: for a
                    // null unproductiveVisitFields, the adapter gets null and
                    // clTechnicianCallFields is shown.
                    if (unproductiveVisitFields?.isEmpty() == true && unproductiveVisitImageFields?.isEmpty() == true) {
                        clTechnicianCallFields?.visibility = View.GONE
                        clTechnicianCallImageFields?.visibility = View.GONE
                    } else {
                        if (unproductiveVisitFields?.isEmpty() == true) {
                            clTechnicianCallFields?.visibility = View.GONE
                        } else {
                            rvTechnicianCallFields?.adapter = getTechnicianCallAdapter(unproductiveVisitFields)
                            clTechnicianCallFields?.visibility = View.VISIBLE
                        }

                        if (unproductiveVisitImageFields?.isEmpty() == true) {
                            clTechnicianCallImageFields?.visibility = View.GONE
                        } else {
                            rvTechnicianCallImageFields?.adapter = getTechnicianCallAdapter(unproductiveVisitImageFields)
                            clTechnicianCallImageFields?.visibility = View.VISIBLE
                        }
                    }

                    // The inner content is shown and the button row hidden whatever the field
                    // counts are, including when both lists are empty.
                    clTechnicianCallInnerContent?.visibility = View.VISIBLE
                    clTechnicianCallButtons?.visibility = View.GONE

                    progressBlockerTechnicianCall?.visibility = View.GONE
                }

                // Goes back to the button row and drops both adapters so no earlier fields stay on
                // screen. The field lists themselves are kept as they were.
                override fun onError(result: UnproductiveVisitFieldsResponse?): Boolean {
                    clTechnicianCallInnerContent?.visibility = View.GONE
                    clTechnicianCallButtons?.visibility = View.VISIBLE
                    rvTechnicianCallFields?.adapter = null
                    rvTechnicianCallImageFields?.adapter = null

                    progressBlockerTechnicianCall?.visibility = View.GONE
                    val exception = result?.exception
                    if (exception is UserMessageException) {
                        toast(exception.message)
                        return true
                    }
                    return false
                }

            }
        ).execute()
    }

    /**
     * A location is requested first, and the request is sent only from the location callback. A
     * null location sends null latitude and longitude. On success the server's message is shown,
     * then the order's screen closes.
     */
    internal fun executeFinishUnproductiveVisitWorkOrder(notesText: String?, customerFollowTheService: Boolean) {
        // The notes and follow-service flag are held in the location listener until the tracker
        // delivers a location.
        startGPSTracker(ExecuteFinishUnproductiveVisitOnLocation(this, notesText, customerFollowTheService))
    }

    /**
     * Uploads the saved image for the image field at selectedPicturePosition. Nothing is sent when
     * that position is null, which is the state after onCameraBackPressed.
     */
    private fun executeUploadPictureTechnicianCallWorkOrder(imagePath: String?, bitmap: Bitmap?) {
        // The position is captured as id here, and the same index picks the field both for the
        // request body and for the answer written on completion.
        selectedPicturePosition?.let { id ->
            UploadUnproductiveVisitPictureCommand(
                projectActivity,
                UploadUnproductiveVisitPictureBody(
                    woNumber = workOrderItem?.woNumber,
                    woSequenceNumber = workOrderItem?.woSequenceNumber,
                    id = unproductiveVisitImageFields?.get(id)?.id
                ).apply {
                    // The local path is set after construction, through apply, rather than as a
                    // constructor argument.
                    uriString = imagePath
                },
                object : ITaskResult<UploadUnproductiveVisitPictureResponse> {

                    override fun onPreExecute() {
                        progressBlockerTechnicianCall?.visibility = View.VISIBLE
                    }

                    override fun onComplete(result: UploadUnproductiveVisitPictureResponse?) {
                        (unproductiveVisitImageFields?.get(id) as UnproductiveVisitFieldImage?)?.apply { answer = result?.filename; uploaded = true }
                        selectedPictureView?.findViewById<ImageView>(R.id.ivTechnicianCallPicture)?.setImageBitmap(bitmap)
                        progressBlockerTechnicianCall?.visibility = View.GONE
                    }

                    override fun onError(result: UploadUnproductiveVisitPictureResponse?): Boolean {
                        progressBlockerTechnicianCall?.visibility = View.GONE
                        val exception = result?.exception
                        if (exception is UserMessageException) {
                            toast(exception.message)
                            return true
                        }
                        return false
                    }

                }
            ).execute()
        }
    }

    /**
     * Forwards the location unchanged, null included, to the given listener. The tracker's
     * showProgress and goneProgress toggle the same shared progress view as the commands.
     */
    private fun startGPSTracker(listener: OnLocation) {
        GPSResponseTracker(
            projectActivity,
            false,
            object : GPSResponseTracker.ReturnGPSLocation {
                override fun showProgress() {
                    progressBlockerTechnicianCall?.visibility = View.VISIBLE
                }
                override fun onLocation(location: Location?) {
                    listener.onLocation(location)
                }
                override fun goneProgress() {
                    progressBlockerTechnicianCall?.visibility = View.GONE
                }
            })
    }

    /**
     * Merges the text and image checks, which both report through a synchronous callback. Any
     * false report makes the overall result false and keeps the first invalid field, and text
     * fields are checked before images. A null or empty list skips its check and counts as valid.
     * Example: text reports (false, A) and images report (false, B), so the block gets (false, A).
     */
    private fun isAllValid(block: (Boolean, UnproductiveVisitField?) -> Unit) {

        var isAllValid = true
        var unproductiveVisitField: UnproductiveVisitField? = null

        val isAllValidThisBlock: (Boolean, UnproductiveVisitField?) -> Unit = { isValid, ufField ->
            if (!isValid) {
                isAllValid = isValid
                if (unproductiveVisitField == null) {
                    unproductiveVisitField = ufField
                }
            }
        }

        if (unproductiveVisitFields?.isNotEmpty() == true) {
            isFieldsValid(isAllValidThisBlock)
        }

        if (unproductiveVisitImageFields?.isNotEmpty() == true) {
            isImagesValid(isAllValidThisBlock)
        }

        block(isAllValid, unproductiveVisitField)
    }

    /**
     * Copies each row's text into its field and then asks the field's isValid, so text answers are
     * only stored at validation time. The copy runs only when the list is visible and the child
     * count equals the field count; otherwise a non-empty list reports (false, null).
     */
    private fun isFieldsValid(block: (Boolean, UnproductiveVisitField?) -> Unit) {

        var isAllValid = false
        var unproductiveVisitField: UnproductiveVisitField? = null

        val rvIsVisible = rvTechnicianCallFields != null && rvTechnicianCallFields?.visibility == View.VISIBLE
        // childCount counts only the attached child views, so any row that is not laid out makes
        // the sizes differ and blocks validation.
        val isChildrenSizeEquals = unproductiveVisitFields?.size == rvTechnicianCallFields?.childCount
        val isApply = rvIsVisible && isChildrenSizeEquals

        if (ListUtils.isNotEmpty(unproductiveVisitFields)) {

            if (isApply) {

                isAllValid = true

                for (i in 0 until (rvTechnicianCallFields?.childCount ?: 0)) {

                    // Child index i is used as the list index, which assumes the children sit in
                    // adapter order from position 0. The cast means every element here must be a
                    // UnproductiveVisitFieldText, or a ClassCastException follows.
                    val field = unproductiveVisitFields!![i] as UnproductiveVisitFieldText?

                    // Tipos de campo com texto: 2 texto, 6 texto multilinha
                    when (field?.fieldTypeId) {

                        // Only TEXT and TEXT_AREA rows are read, and their root view must be a
                        // TextInputLayout for the cast. Fields of other types keep their previous
                        // answer.
                        FieldType.TEXT, FieldType.TEXT_AREA -> {
                            val textInputLayout = rvTechnicianCallFields?.getChildAt(i) as TextInputLayout?
                            field?.answer = getText(textInputLayout?.editText)
                        }

                    }

                    // Once false, the flag stays false, and the first field that turned it false
                    // is kept. Example: valid, invalid, invalid reports (false, the second field).
                    isAllValid = isAllValid && (field?.isValid ?: false)

                    if (!isAllValid && unproductiveVisitField == null) {
                        unproductiveVisitField = field
                    }
                }
            }

        } else {
            isAllValid = true
        }

        block(isAllValid, unproductiveVisitField)
    }

    /**
     * Uses the same visibility and child-count gate as the text check, but reads nothing from the
     * views. Each image field's own isValid decides, and the answer and uploaded values are set by
     * the upload step.
     */
    private fun isImagesValid(block: (Boolean, UnproductiveVisitField?) -> Unit) {

        var isAllValid = false
        var unproductiveVisitField: UnproductiveVisitField? = null

        val rvIsVisible = rvTechnicianCallImageFields != null && rvTechnicianCallImageFields?.visibility == View.VISIBLE
        val isChildrenSizeEquals = unproductiveVisitImageFields?.size == rvTechnicianCallImageFields?.childCount
        val isApply = rvIsVisible && isChildrenSizeEquals

        if (ListUtils.isNotEmpty(unproductiveVisitImageFields)) {

            if (isApply) {

                isAllValid = true

                for (i in 0 until (rvTechnicianCallImageFields?.childCount ?: 0)) {

                    val field = unproductiveVisitImageFields!![i]

                    isAllValid = isAllValid && (field?.isValid ?: false)

                    if (!isAllValid && unproductiveVisitField == null) {
                        unproductiveVisitField = field
                    }
                }
            }

        } else {
            isAllValid = true
        }

        block(isAllValid, unproductiveVisitField)
    }

    /**
     * Hides the keyboard and passes the tapped view to ViewUtils.blockClickView before working out
     * which button was pressed.
     */
    override fun onClick(v: View?) {
        AndroidUtils.hideVirtualKeyboard(this)
        ViewUtils.blockClickView(v)

        if (v === btTechnicianCall) {
            // If a phone number id is already stored, the call starts at once. Otherwise the phone
            // number dialog opens with a SerializeRunnable, which starts the call when that dialog
            // runs it.
            if (TechnicianPhoneNumberDialogFragment.getUserPhoneNumberId(context) != null) {
                executeTechnicianCall()
            } else {
                startFragDialogTransaction(
                    TechnicianPhoneNumberDialogFragment.newInstance(object : SerializeRunnable() {
                        override fun run() {
                            executeTechnicianCall()
                        }
                    }),
                    TechnicianPhoneNumberDialogFragment.TAG
                )
            }
        } else if (v === btTechnicianCallRequestPhoneCallStatus) {
            executeTechnicianCallStatus("")
        } else if (v === btTechnicianCallRequestUnproductive) {
            // Fields can only be requested after a successful call result; otherwise a toast asks
            // the user to wait for it.
            if (technicianCallResult?.isSuccess == true) {
                executeUnproductiveVisitReasonDetail(unproductiveVisitReason?.id)
            } else {
                toast(R.string.technician_call_msg_wait_call_result)
            }
        } else if (v === btTechnicianCallFinishWorkOrder) {
            // Tells the host through the deserialized interface and then closes the dialog. With a
            // null interface the dialog just closes.
            technicianCallInterface?.onFinishWorkOrder()
            dismiss()
        } else if (v === btTechnicianCallFinishUnproductive) {
            // isAllValid calls back synchronously. A valid form sends the finish with null notes
            // and the follow flag false; an invalid one shows the first failing field's label.
            isAllValid { isValid, unproductiveVisitField ->
                if (isValid) {
                    executeFinishUnproductiveVisitWorkOrder(null, false)
                } else {
                    toast(unproductiveVisitField?.label)
                }
            }
        }
    }

    override fun getThisTag(): String {
        return TAG
    }

    /**
     * Builds an adapter whose view type is each field's fieldTypeId. TEXT, IMAGE and TEXT_AREA map
     * to matching holders and layouts, and any other id falls back to the text holder and text
     * layout, so getViewHolder and getAdapterLayoutId must stay in step. Only picture holders get
     * this fragment as their click listener.
     */
    private fun getTechnicianCallAdapter(unproductiveVisitFields: ArrayList<UnproductiveVisitField>?): TechnicianCallBaseAdapter {
        return TechnicianCallBaseAdapter(
            projectActivity,
            unproductiveVisitFields,
            object : LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<UnproductiveVisitField, TechnicianCallBaseViewHolder>() {

                override fun onBindViewHolder(holder: TechnicianCallBaseViewHolder?, position: Int, list: ArrayList<UnproductiveVisitField>) {
                    holder?.bind(list[position], position)
                }

                // Tipos de campo: 2 texto, 3 foto, 6 texto multilinha
                override fun getViewHolder(
                    convertView: View?,
                    onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<UnproductiveVisitField>?,
                    viewType: Int
                ): TechnicianCallBaseViewHolder {
                    return when (viewType) {
                        FieldType.TEXT -> TechnicianCallTextViewHolder(projectActivity, convertView)
                        FieldType.IMAGE -> TechnicianCallPictureViewHolder(projectActivity, convertView, this@TechnicianCallDialogFragment)
                        FieldType.TEXT_AREA -> TechnicianCallTextMultilineViewHolder(projectActivity, convertView)
                        else -> TechnicianCallTextViewHolder(projectActivity, convertView)
                    }
                }

                override fun getAdapterLayoutId(viewType: Int): Int {
                    return when (viewType) {
                        FieldType.TEXT -> TechnicianCallTextViewHolder.LAYOUT_ID
                        FieldType.IMAGE -> TechnicianCallPictureViewHolder.LAYOUT_ID
                        FieldType.TEXT_AREA -> TechnicianCallTextMultilineViewHolder.LAYOUT_ID
                        else -> TechnicianCallTextViewHolder.LAYOUT_ID
                    }
                }

                override fun getViewType(list: ArrayList<UnproductiveVisitField>?, position: Int): Int {
                    // A null or empty list gives view type 0, which reaches the else branches and
                    // uses the text holder and layout.
                    var viewType = 0
                    if (ListUtils.isNotEmpty(list)) {
                        viewType = list!![position]?.fieldTypeId ?: 0
                    }
                    return viewType
                }
            }
        )
    }

    /**
     * Extends Serializable so newInstance can put it in the argument bundle.
     */
    interface TechnicianCallInterface : Serializable {
        fun onFinishWorkOrder()
    }

    /**
     * Adds no behaviour of its own and only fixes the generic types passed to
     * LibRecyclerViewAdapter.
     */
    class TechnicianCallBaseAdapter(context: ProjectActivity, list: ArrayList<UnproductiveVisitField>?, viewGetter: LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<UnproductiveVisitField, TechnicianCallBaseViewHolder>) : LibRecyclerViewAdapter<UnproductiveVisitField, TechnicianCallBaseViewHolder>(context, list, viewGetter)

    /**
     * Subclasses look up their views in initViews and fill them from a field in bind, which the
     * adapter calls with the list position.
     */
    abstract class TechnicianCallBaseViewHolder(context: ProjectActivity, convertView: View?, onItemClickListener: OnItemClickListener?) : LibRecyclerViewHolder(context, convertView, onItemClickListener) {
        var tag: String? = null
        abstract fun bind(unproductiveVisitField: UnproductiveVisitField?, position: Int)
    }

    class TechnicianCallTextViewHolder(context: ProjectActivity, convertView: View?) : TechnicianCallBaseViewHolder(context, convertView, null) {
        companion object {
            var LAYOUT_ID = R.layout.adapter_technician_call_text
        }

        @Transient
        var tilTechnicianCallText: TextInputLayout? = null

        override fun initViews(convertView: View?) {
            tilTechnicianCallText = convertView?.findViewById(R.id.tilTechnicianCallText)
        }

        override fun bind(unproductiveVisitField: UnproductiveVisitField?, position: Int) {
            tilTechnicianCallText?.apply {
                // Builds the hint as the 1-based position, the label and, for mandatory fields,
                // the mandatory string. Example: position 0 with the label Name gives "1. Name "
                // followed by that string, or "1. Name " with a trailing space when the field is
                // optional; a null label prints as null.
                hint = "${position + 1}. ${unproductiveVisitField?.label} ${if (unproductiveVisitField?.isMandatory == true) convertView?.context?.getString(R.string.technician_call_mandatory_label) else ""}"
            }
        }

    }

    class TechnicianCallTextMultilineViewHolder(context: ProjectActivity, convertView: View?) : TechnicianCallBaseViewHolder(context, convertView, null) {
        companion object {
            var LAYOUT_ID = R.layout.adapter_technician_call_text_multiline
        }

        @Transient
        var tilTechnicianCallText: TextInputLayout? = null

        override fun initViews(convertView: View?) {
            tilTechnicianCallText = convertView?.findViewById(R.id.tilTechnicianCallText)
        }

        override fun bind(unproductiveVisitField: UnproductiveVisitField?, position: Int) {
            tilTechnicianCallText?.apply {
                // Uses the same hint format as the single-line holder, so numbering follows the
                // adapter position in both.
                hint = "${position + 1}. ${unproductiveVisitField?.label} ${if (unproductiveVisitField?.isMandatory == true) convertView?.context?.getString(R.string.technician_call_mandatory_label) else ""}"
            }
        }

    }

    /**
     * Takes the fragment as its OnItemClickListener, so tapping a picture cell reaches
     * onItemClicked with that cell's view and position.
     */
    class TechnicianCallPictureViewHolder(context: ProjectActivity, convertView: View?, onItemClickListener: OnItemClickListener) : TechnicianCallBaseViewHolder(context, convertView, onItemClickListener) {
        companion object {
            var LAYOUT_ID = R.layout.adapter_technician_call_picture
        }

        @Transient
        var ivTechnicianCallPicture: ImageView? = null
        @Transient
        var tvTechnicianCallPictureDescription: TextView? = null
        @Transient
        var progressBlockerTechnicianCallPicture: View? = null
        @Transient
        var progressBlockerTechnicianCallSendPicture: View? = null

        override fun initViews(convertView: View?) {
            ivTechnicianCallPicture = convertView?.findViewById(R.id.ivTechnicianCallPicture)
            tvTechnicianCallPictureDescription = convertView?.findViewById(R.id.tvTechnicianCallPictureDescription)
            progressBlockerTechnicianCallPicture = convertView?.findViewById(R.id.progressBlockerTechnicianCallPicture)
            progressBlockerTechnicianCallSendPicture = convertView?.findViewById(R.id.progressBlockerTechnicianCallSendPicture)
        }

        override fun bind(unproductiveVisitField: UnproductiveVisitField?, position: Int) {
            tvTechnicianCallPictureDescription?.apply {
                // Unlike the text holders, the picture caption carries no position number.
                text = "${unproductiveVisitField?.label} ${if (unproductiveVisitField?.isMandatory == true) convertView?.context?.getString(R.string.technician_call_mandatory_label) else ""}"
            }
        }

    }

    /**
     * Remembers the tapped cell and its position before opening the camera; onImage and the upload
     * read these later, and onCameraBackPressed clears them.
     */
    override fun onItemClicked(viewClicked: View?, position: Int) {
        selectedPictureView = viewClicked
        selectedPicturePosition = position
        startFragDialogTransaction(CameraDialogFragment.newInstance(this), CameraDialogFragment.TAG)
    }

    /**
     * Saves the photo on a background task, then uploads only if the fragment is still resumed;
     * otherwise the saved file is kept but not sent. The shared progress view is hidden either
     * way.
     */
    override fun onImage(bitmap: Bitmap?) {
        startThreadOffline(object : ITask {
            private var imagePath: String? = null

            override fun onPreExecute() {
                progressBlockerTechnicianCall?.visibility = View.VISIBLE
            }

            override fun onExecute() {
                // NOTE: Salva a foto
                selectedPicturePosition?.let { id ->

                    val imageName =
                        "${workOrderItem?.woNumber}.${workOrderItem?.woSequenceNumber}_${unproductiveVisitImageFields?.get(id)?.id}.jpg"

                    // A mutable copy in the original config is scaled with
                    // BitmapUtils.scaledBitmap and 1280 before it is saved to internal storage.
                    val bitmapCopy = bitmap?.copy(bitmap.config, true)
                    val bitmapScaled = BitmapUtils.scaledBitmap(bitmapCopy, 1280)

                    imagePath = FileUtils.saveImageToInternalStorage(activity?.applicationContext, "visita-improdutiva", imageName, bitmapScaled)
                }
            }

            override fun onComplete() {
                // isResumed is checked before uploading because the upload touches views and
                // starts a command.
                if (isResumed) {
                    executeUploadPictureTechnicianCallWorkOrder(imagePath, bitmap)
                }
                progressBlockerTechnicianCall?.visibility = View.GONE
            }

            override fun onAnyError(exception: Exception?): Boolean {
                progressBlockerTechnicianCall?.visibility = View.GONE
                if (exception is UserMessageException) {
                    toast(exception.message)
                    return true
                }
                return false
            }
        })
    }

    @Transient
    internal var selectedPictureView: View? = null

    /**
     * Starts at 0 rather than null, so an image arriving before any tap is tied to the first image
     * field.
     */
    internal var selectedPicturePosition: Int? = 0

    /**
     * Clearing both means a later onImage skips its save and upload, since both run only inside
     * selectedPicturePosition?.let.
     */
    override fun onCameraBackPressed() {
        selectedPictureView = null
        selectedPicturePosition = null
    }

    /**
     * A serializable callback that startGPSTracker hands the tracker's location to, null included.
     */
    internal interface OnLocation : Serializable {
        fun onLocation(location: Location?)
    }

}
