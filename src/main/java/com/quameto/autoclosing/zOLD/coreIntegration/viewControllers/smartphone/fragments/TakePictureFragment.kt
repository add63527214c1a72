/*
 * Shows a two-column grid with one cell per picture that the work order needs, and lets the user
 * photograph each cell with the camera app. Each photo is rewritten as a JPEG, uploaded, and then
 * marked as uploaded. A cell click runs startCamera, which records the temporary file path and the
 * list position. onActivityResult then passes that picture to handleCameraPicture, which rewrites
 * the file in the background and calls executeCommand to upload it. Any failure goes through
 * invalidatePicture. The list of pictures and positionSelected are shared across these steps, and
 * finishing the work order is allowed only once every picture counts as uploaded.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.OpenAppsUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.background.asynctasks.BitmapUriWorkerTask
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.utils.java.BitmapUtils
import br.com.calbetor.utils.java.ExceptionUtils
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.workOrder.FinishWorkOrderPicture
import com.quameto.autoclosing.utils.CameraUtils
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.uploadPictureAmazonS3.UploadPicturesBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.uploadPictureAmazonS3.UploadPicturesCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.uploadPictureAmazonS3.UploadPicturesResponse

import java.io.File
import java.io.FileOutputStream
import java.text.MessageFormat

/**
 * Supplies BaseFinishWorkOrderFragment with its finish button, its progress blocker id, its
 * failure message and the upload check used by canFinishWorkOrder.
 */
class TakePictureFragment : BaseFinishWorkOrderFragment() {

    // region Variables/Const

    private var adapter: TakePictureAdapter? = null
    /**
     * Index of the picture whose camera result is still awaited. startCamera's callback sets it,
     * and onActivityResult resets it after reading it; while it is UNSELECTED_POSITION, a camera
     * result is ignored.
     */
    private var positionSelected = UNSELECTED_POSITION
    /**
     * Items bound to the grid. Their uploaded, sendingAWS, tempUriString and uriString fields
     * decide what each cell shows.
     */
    private var finishWorkOrderPictures: ArrayList<FinishWorkOrderPicture>? = null

    /**
     * Looked up in onViewCreated and null before then, which is why every use goes through a safe
     * call.
     */
    @Transient private var recyclerViewTakePicture: RecyclerView? = null
    @Transient private var btTakePictureFinishWorkOrder: Button? = null
    @Transient private var progressBlockerTakePicture: View? = null

    // endregion

    companion object {
        /**
         * Returned by getThisTag.
         */
        val TAG = TakePictureFragment::class.qualifiedName!!
        private const val UNSELECTED_POSITION = -1

        /**
         * Stores the state under the qualified WOState class name, the same key that onCreate
         * reads back; a null state is stored as is.
         */
        fun newInstance(woState: WOState?): TakePictureFragment {
            val frag = TakePictureFragment()

            val args = Bundle()
            args.putSerializable(WOState::class.qualifiedName, woState)
            frag.arguments = args

            return frag
        }
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Pictures are cleared when the fragment is first created from its arguments, so every
            // visit starts with nothing uploaded.
            woState = it.getSerializable(WOState::class.qualifiedName) as WOState?

            // Reset all pictures
            if (savedInstanceState == null) woState?.clearPictures()

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_take_picture, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitle(R.string.take_picture_title)

        // Views
        recyclerViewTakePicture = view.findViewById(R.id.recyclerViewTakePicture)
        btTakePictureFinishWorkOrder = view.findViewById(R.id.btTakePictureFinishWorkOrder)
        // Hands the same button to the base class through its btFinishWorkOrder field.
        btFinishWorkOrder = btTakePictureFinishWorkOrder
        progressBlockerTakePicture = view.findViewById(R.id.progressBlockerTakePicture)

        setOnClickListener(btTakePictureFinishWorkOrder, this)

        // RecyclerView
        recyclerViewTakePicture?.layoutManager = GridLayoutManager(context, 2)

        // Set work order number and sequence
        val tvWorkOrderNumberSequence = view.findViewById<TextView>(R.id.tvWorkOrderNumberSequence)
        // With no woState the number view is hidden rather than left with an unformatted string;
        // for example, woNumber 1234 and woSequenceNumber 2 fill the placeholder with "1234.2".
        tvWorkOrderNumberSequence?.also {
            woState?.let {
                tvWorkOrderNumberSequence.text = MessageFormat.format(getString(R.string.wo_info_work_order_number_sequence), "${it.woNumber}.${it.woSequenceNumber}")
            } ?: kotlin.run { tvWorkOrderNumberSequence.visibility = View.GONE }
        }

    }

    override fun onResume() {
        super.onResume()

        FirebaseUtils.logEventOpenScreen("SCREEN_TAKE_PICTURE")

        // Runs on every resume, so the list is re-read from woState and a new adapter attached
        // each time the screen returns.
        finishWorkOrderPictures = woState?.finishWorkOrderPictures

        recyclerViewTakePicture?.adapter = getAdapter()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 7 is handled. A cancelled shot drops its temporary path, while any
        // other result code leaves the item untouched.
        if (requestCode == 7) {

            when {
                resultCode == Activity.RESULT_OK && positionSelected != UNSELECTED_POSITION -> {
                    // positionSelected is the index that startCamera's callback recorded for this
                    // camera launch.
                    handleCameraPicture(finishWorkOrderPictures?.get(positionSelected))
                }
                resultCode == Activity.RESULT_CANCELED && positionSelected != UNSELECTED_POSITION -> {
                    finishWorkOrderPictures?.get(positionSelected)?.tempUriString = null

                    if (recyclerViewTakePicture?.adapter != null) {
                        recyclerViewTakePicture?.adapter?.notifyDataSetChanged()
                    }
                }
            }

            // Reset for every request code 7 result, so a stale index can't be reused by a later
            // result.
            positionSelected = UNSELECTED_POSITION

        }

    }

    // endregion

    override fun getThisTag(): String = TAG

    override fun cannotFinishWorkOrderFailedMessage(): Int = R.string.take_picture_finish_work_order_failed_label

    /**
     * The finish action depends only on isAllUploaded over the current list.
     */
    override fun canFinishWorkOrder(): Boolean = FinishWorkOrderPicture.isAllUploaded(finishWorkOrderPictures)

    override fun showProgress() = showProgressBlocker(R.id.progressBlockerTakePicture)

    override fun goneProgress() = goneProgressBlocker(R.id.progressBlockerTakePicture)

    // region Procedures

    fun startCamera(finishWorkOrderPicture: FinishWorkOrderPicture) {
        // The camera is opened with a filename generated from the picture. The callback looks the
        // picture up with indexOf, which gives -1 if it is absent; -1 equals UNSELECTED_POSITION,
        // so the result is then ignored.
        CameraUtils.openAndroidCamera(this, finishWorkOrderPicture.generateFilename(), object : OpenAppsUtils.IReturnImageUri {
            override fun onUri(uri: Uri?) {
                positionSelected = finishWorkOrderPictures!!.indexOf(finishWorkOrderPicture)
                // Only the file path of the Uri is kept; handleCameraPicture later turns it into
                // both a Uri and a File.
                finishWorkOrderPicture.tempUriString = uri!!.path
            }
        })
    }

    private fun handleCameraPicture(finishWorkOrderPicture: FinishWorkOrderPicture?) {

        // onPreExecute shows the cell's sending spinner, onExecute rewrites the file, and
        // onComplete uploads only when upload ended up true. Otherwise it clears the picture.
        startAsyncOffline(object : ITask{

            private var upload: Boolean = false

            override fun onPreExecute() {
                finishWorkOrderPicture?.sendingAWS = true

                recyclerViewTakePicture?.adapter?.notifyItemChanged(finishWorkOrderPictures!!.indexOf(finishWorkOrderPicture))

            }

            // For a plain path, Uri.parse returns a Uri whose path is the same string, so the
            // bitmap is read from and written to the same file.
            override fun onExecute() {
                var uri: Uri
                if (StringUtils.isNotEmptyOrNull(finishWorkOrderPicture?.tempUriString)) {
                    uri = Uri.parse(finishWorkOrderPicture?.tempUriString)

                    try {

                        val bitmap = BitmapUtils.rotateBitmap(projectActivity,
                                Uri.fromFile(File(finishWorkOrderPicture?.tempUriString ?: "")),
                                BitmapUtils.getHighQualityBitmapFactoryOptions(), 1280)
                        // Overwrite the picture file with the resized bitmap
                        if (bitmap != null) {
                            // FileOutputStream truncates the file, so the original photo is gone
                            // before compress writes the rotated bitmap back at quality 100.
                            val fos: FileOutputStream = FileOutputStream(uri.path ?: "")

                            try {
                                upload = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            } catch (e: Exception) {
                                // A failed write leaves upload false, so onComplete invalidates
                                // the picture instead of uploading a partial file.
                                upload = false
                                e.printStackTrace()
                            } finally {
                                try {
                                    fos.close()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        }

                    } catch (e: Exception) {
                        // Catching here lets onExecute return normally with upload still false; a
                        // null bitmap or an empty path leads to the same outcome.
                        e.printStackTrace()
                    }

                }
            }

            override fun onComplete() {
                if (upload){
                    executeCommand(finishWorkOrderPicture)
                } else invalidatePicture(finishWorkOrderPicture)

            }

            // An error raised through the task clears the picture the same way a failed write
            // does.
            override fun onAnyError(exception: Exception): Boolean {
                invalidatePicture(finishWorkOrderPicture)
                return false
            }
            
        })
    }

    /**
     * Puts the item back into its not-taken state, so the cell hides its spinner and
     * canFinishWorkOrder counts the item as missing. uriString is not touched, so an earlier
     * uploaded image still shows.
     */
    private fun invalidatePicture(finishWorkOrderPicture: FinishWorkOrderPicture?) {
        finishWorkOrderPicture?.uploaded = false
        finishWorkOrderPicture?.sendingAWS = false
        finishWorkOrderPicture?.tempUriString = null
        recyclerViewTakePicture?.adapter?.notifyItemChanged(finishWorkOrderPictures?.indexOf(finishWorkOrderPicture)!!)

    }

    /**
     * A null or empty list is swapped for a new empty list, so the adapter never receives null.
     */
    private fun getAdapter(): TakePictureAdapter {
        if (ListUtils.isEmpty(finishWorkOrderPictures)) finishWorkOrderPictures = arrayListOf()

        val viewGetterRecyclerViewAdapter = object : LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<FinishWorkOrderPicture, TakePictureViewHolder>() {

            // blockClickView runs before the camera opens. The picture is taken from the adapter's
            // current list at the clicked position.
            override fun getViewHolder(convertView: View, onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<FinishWorkOrderPicture>, viewType: Int): TakePictureViewHolder? = TakePictureViewHolder(projectActivity, convertView, object : OnItemClickListener{
                override fun onItemClicked(v: View?, position: Int) {
                    ViewUtils.blockClickView(v)

                    startCamera(onGetUpdatedList.list[position])
                }

            })

            override fun getAdapterLayoutId(viewType: Int): Int = TakePictureAdapter.LAYOUT_ID

            override fun onBindViewHolder(holder: TakePictureViewHolder, position: Int, list: ArrayList<FinishWorkOrderPicture>) {
                val finishWorkOrderPicture = list[position]

                setText(holder.tvPictureDescription, finishWorkOrderPicture.description)

                // uriString is set only after a successful upload, so only uploaded pictures are
                // loaded; the load runs asynchronously at 640 under the item's progress blocker. A
                // load error, or no uriString, shows the system camera icon instead.
                if (StringUtils.isNotEmptyOrNull(finishWorkOrderPicture.uriString)) {
                    BitmapUriWorkerTask(projectActivity, holder.progressBlockerTakePictureItem, holder.ivPicture, 640, object: BitmapUriWorkerTask.FinishTask {
                        override fun taskComplete(throwable: Throwable?) {
                            if (throwable != null) {
                                ViewUtils.setBackgroundResource(android.R.drawable.ic_menu_camera, holder.ivPicture)
                            }
                        }
                    }).execute(Uri.parse(finishWorkOrderPicture.uriString))
                } else {
                    ViewUtils.setBackgroundResource(android.R.drawable.ic_menu_camera, holder.ivPicture)
                }

                // The send spinner stays visible for as long as the item is marked sendingAWS.
                setViewVisibitily(holder.progressBlockerTakePictureSendItem, if (finishWorkOrderPicture.sendingAWS) View.VISIBLE else View.GONE)

            }
        }

        return TakePictureAdapter(projectActivity, finishWorkOrderPictures, viewGetterRecyclerViewAdapter)
    }

    /**
     * Sends the work order number, the sequence, the picture id and the rewritten temporary file.
     */
    private fun executeCommand(finishWorkOrderPicture: FinishWorkOrderPicture?) {
        UploadPicturesCommand(projectActivity, UploadPicturesBody(woState?.woNumber, woState?.woSequenceNumber, finishWorkOrderPicture?.id, finishWorkOrderPicture?.tempUriString), object : ITaskResult<UploadPicturesResponse> {

            override fun onPreExecute() {
            }

            override fun onComplete(result: UploadPicturesResponse?) {
                finishWorkOrderPicture?.uploaded = true
                // Must run before tempUriString is cleared on the next line, or the path would be
                // lost instead of becoming the uriString the cell displays.
                finishWorkOrderPicture?.setTempUriStringToUriString()
                finishWorkOrderPicture?.tempUriString = null
                finishWorkOrderPicture?.sendingAWS = false

                finishWorkOrderPictures?.let {
                    recyclerViewTakePicture?.adapter?.notifyItemChanged(it.indexOf(finishWorkOrderPicture))
                }
                
            }

            override fun onError(result: UploadPicturesResponse?): Boolean {
                invalidatePicture(finishWorkOrderPicture)

                // Only a UserMessageException is shown to the user as a toast and reported with
                // true; every other error returns false.
                if (result?.exception != null && result.exception is UserMessageException) {
                    toast(ExceptionUtils.getMessage(result.exception))

                    return true
                }

                return false
            }

        }).execute()
    }

    // endregion

    // region Inner Classes

    class TakePictureAdapter(context: ProjectActivity, list: ArrayList<FinishWorkOrderPicture>?, viewGetterRecyclerViewAdapter: LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<FinishWorkOrderPicture, TakePictureViewHolder>) : LibRecyclerViewAdapter<FinishWorkOrderPicture, TakePictureViewHolder>(context, list, viewGetterRecyclerViewAdapter) {

        companion object {
            /**
             * Read by getAdapterLayoutId for every view type.
             */
            var LAYOUT_ID = R.layout.adapter_take_picture
        }

    }

    /**
     * Keeps the four views of one grid cell, which initViews looks up from the inflated layout.
     */
    class TakePictureViewHolder(context: ProjectActivity, convertView: View?, onItemClickListener: OnItemClickListener) : LibRecyclerViewHolder(context, convertView, onItemClickListener) {

        @Transient var tvPictureDescription: TextView? = null
        @Transient var ivPicture: ImageView? = null
        @Transient var progressBlockerTakePictureItem: View? = null
        @Transient var progressBlockerTakePictureSendItem: View? = null

        override fun initViews(convertView: View?) {
            ivPicture = convertView?.findViewById(R.id.ivPicture)
            tvPictureDescription = convertView?.findViewById(R.id.tvPictureDescription)
            progressBlockerTakePictureItem = convertView?.findViewById(R.id.progressBlockerTakePictureItem)
            progressBlockerTakePictureSendItem = convertView?.findViewById(R.id.progressBlockerTakePictureSendItem)
        }

    }

    // endregion

}
