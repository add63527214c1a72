/*
 * Lets the user photograph each picture slot of a work order config, shows the slots in a
 * two-column grid, and uploads every shot before the order may be finished. onResume binds
 * woConfig's pictures to a new adapter. Tapping a cell calls startCamera, whose callback records
 * the cell index in positionSelected and the shot's temp path on the picture. onActivityResult
 * then calls handleCameraPicture, which rewrites the file in a background task and passes it to
 * executeCommand for upload. Success promotes the temp path to the picture's uri, and any failure
 * goes through invalidatePicture.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.background.asynctasks.BitmapUriWorkerTask;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.interfaces.OnItemClickListener;
import br.com.calbetor.utils.java.BitmapUtils;
import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.CameraUtils;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.uploadPictureAmazonS3.UploadPicturesBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.uploadPictureAmazonS3.UploadPicturesCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.uploadPictureAmazonS3.UploadPicturesPayload;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Supplies the base class's finish-work-order hooks: the canFinishWorkOrder rule, its failure
 * message, and the progress overlay to show and hide.
 */
public class TakePictureFragment extends BaseFinishWorkOrderFragment {

    @SuppressWarnings("unused")
    public static final String TAG = TakePictureFragment.class.getSimpleName();

    /**
     * Sentinel meaning no camera round trip is pending; it equals the -1 that ArrayList.indexOf
     * returns for a missing element.
     */
    public static final int UNSELECTED_POSITION = -1;

    /**
     * Bundle key for positionSelected, so an index recorded before the camera opened survives if
     * the fragment is recreated while the camera is in front.
     */
    private static final String KEY_POSITION_SELECTED = "positionSelected";

    // Parameters frag
    private ArrayList<WOConfig.Picture> pictures;

    // Recycler

    private int positionSelected = UNSELECTED_POSITION;

    /**
     * Assigned in onViewCreated; the async callbacks below reach the adapter through it and
     * null-check the adapter before notifying.
     */
    private transient RecyclerView recyclerView;

    // Constructor

    @SuppressWarnings("unused")
    public TakePictureFragment() {
    }

    /**
     * The config is stored under its simple class name, the same key onCreate reads back.
     */
    public static TakePictureFragment newInstance(WOConfig woConfig) {
        TakePictureFragment fragment = new TakePictureFragment();
        Bundle args = new Bundle();
        args.putSerializable(WOConfig.class.getSimpleName(), woConfig);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the index saved in onSaveInstanceState; it is range-checked later in
            // onActivityResult.
            positionSelected = savedInstanceState.getInt(KEY_POSITION_SELECTED, UNSELECTED_POSITION);
        }
        if (getArguments() != null) {
            woConfig = (WOConfig) getArguments().getSerializable(WOConfig.class.getSimpleName());

            // Clear this pictures here, on first creation only. Avoid load Uri from ResumeFragment!
            if (woConfig != null && savedInstanceState == null) {
                woConfig.clearPictures();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_POSITION_SELECTED, positionSelected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.z_old_fragment_take_picture, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActionBarTitle(R.string.take_picture_title);

        // Finish Work Order button
        btFinishWorkOrder = view.findViewById(R.id.btTakePictureFinishWorkOrder);
        // The fragment itself is registered as the click listener for the finish button.
        setOnClickListener(btFinishWorkOrder, this);

        // WO List
        recyclerView = view.findViewById(R.id.recyclerViewTakePicture);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    public void onResume() {
        super.onResume();

        FirebaseUtils.INSTANCE.logEventOpenScreen("SCREEN_TAKE_PICTURE");

        // Reloaded on every resume, and a fresh adapter is built each time, so returning from the
        // camera shows the current state of every picture.
        pictures = woConfig.getPictures();

        recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera request
        if (requestCode == 7) {
            // onActivityResult can run before onResume after recreation, when pictures is still
            // null, so it is read from woConfig here.
            if (pictures == null) {
                pictures = woConfig.getPictures();
            }
            // Clamps a restored index that no longer fits the list, e.g. positionSelected 3 with 2
            // pictures becomes -1, so neither branch below touches the list.
            if (pictures == null || positionSelected < UNSELECTED_POSITION || positionSelected >= pictures.size()) {
                positionSelected = UNSELECTED_POSITION;
            }
            if (resultCode == Activity.RESULT_OK) {
                // positionSelected is set by the camera callback in startCamera, or restored
                // from the saved state.
                if (positionSelected != UNSELECTED_POSITION) {
                    // Processes and uploads the shot at the recorded slot.
                    handleCameraPicture(pictures.get(positionSelected));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // In theory it is necessary cleanup the Temp Uri of the selected picture, in case of cancel camera
                if (positionSelected != UNSELECTED_POSITION) {
                    // Drops the temp path of the cancelled shot and redraws the grid.
                    pictures.get(positionSelected).setTempUriString(null);
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            // Reset after every request-7 result, so a later result cannot reuse a stale index.
            positionSelected = UNSELECTED_POSITION;
        }
    }

    // Recycler View

    private static class TakePictureAdapter extends LibRecyclerViewAdapter<WOConfig.Picture, TakePictureViewHolder>{

        /**
         * Returned for every view type by getAdapterLayoutId.
         */
        public static int LAYOUT_ID = R.layout.z_old_adapter_take_picture;

        public TakePictureAdapter(ProjectActivity projectActivity, ArrayList<WOConfig.Picture> listPictures, ViewGetterRecyclerViewAdapter<WOConfig.Picture, TakePictureViewHolder> viewGetterRecyclerViewAdapter){
            super(projectActivity, listPictures, viewGetterRecyclerViewAdapter);
        }
    }

    private TakePictureAdapter getAdapter() {
        // A null or empty list is replaced by a new empty list, so the adapter always gets a
        // non-null list; an empty list from woConfig is not the one bound here.
        if (ListUtils.isEmpty(pictures)) {
            pictures = new ArrayList<>();
        }

        return new TakePictureAdapter(getProjectActivity(), pictures, new LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<WOConfig.Picture, TakePictureViewHolder>() {

            @Override
            public int getAdapterLayoutId(int i) {
                return TakePictureAdapter.LAYOUT_ID;
            }

            @Override
            public void onBindViewHolder(final TakePictureViewHolder holder, int position, ArrayList<WOConfig.Picture> listT) throws Exception {
                // Cells are filled from the list the adapter passes in, by position.
                final WOConfig.Picture picture = listT.get(position);
                setText(holder.tvPictureDescription, picture.getDescription());

                // uriString is only set after a successful upload (see executeCommand), so only
                // uploaded images are loaded here, with 640 passed to the worker task; otherwise
                // the camera icon is shown.
                if (StringUtils.isNotEmptyOrNull(picture.getUriString())) {
                    new BitmapUriWorkerTask(getProjectActivity(), holder.progressBlockerTakePictureItem, holder.ivPicture, 640, taskComplete -> {
                        if (taskComplete != null) {
                            // The camera icon is set as background whenever the task reports a
                            // non-null result.
                            ViewUtils.setBackgroundResource(android.R.drawable.ic_menu_camera, holder.ivPicture);
                        }
                    }).execute(Uri.parse(picture.getUriString()));
                } else {
                    ViewUtils.setBackgroundResource(android.R.drawable.ic_menu_camera, holder.ivPicture);
                }

                // The send overlay tracks the sendingAWS flag set in handleCameraPicture and
                // cleared on success or invalidation.
                setViewVisibitily(holder.progressBlockerTakePictureSendItem, picture.isSendingAWS() ? View.VISIBLE : View.GONE);
            }

            @Override
            public TakePictureViewHolder getViewHolder(View view, LibRecyclerViewAdapter.OnGetUpdatedList<WOConfig.Picture> onGetUpdatedList, int i) {
                return new TakePictureViewHolder(getProjectActivity(), view, (v, position) -> {
                    ViewUtils.blockClickView(v);

                    // Reads from the adapter's current list rather than a captured one, so the
                    // position maps to the data the adapter holds now.
                    WOConfig.Picture picture = (WOConfig.Picture) onGetUpdatedList.getList().get(position);
                    startCamera(picture);
                });
            }
        });
    }

    private static class TakePictureViewHolder extends LibRecyclerViewHolder {

        public transient ImageView ivPicture;
        public transient TextView tvPictureDescription;
        public transient View progressBlockerTakePictureItem;
        public transient View progressBlockerTakePictureSendItem;

        public TakePictureViewHolder(ProjectActivity projectActivity, View itemView, OnItemClickListener onItemClickListener) {
            super(projectActivity, itemView, onItemClickListener);
        }

        @Override
        protected void initViews(View view) {
            ivPicture = (ImageView) ViewUtils.findViewById(view, R.id.ivPicture);
            tvPictureDescription = (TextView) ViewUtils.findViewById(view, R.id.tvPictureDescription);
            progressBlockerTakePictureItem = ViewUtils.findViewById(view, R.id.progressBlockerTakePictureItem);
            progressBlockerTakePictureSendItem = ViewUtils.findViewById(view, R.id.progressBlockerTakePictureSendItem);
        }
    }

    // Overriden Methods

    @Override
    protected boolean canFinishWorkOrder() {
        // The order can be finished only when isAllUploaded accepts the current pictures list.
        return WOConfig.Picture.isAllUploaded(pictures);
    }

    @Override
    protected int cannotFinishWorkOrderFailedMessage() {
        return R.string.take_picture_finish_work_order_failed_label;
    }

    @Override
    protected void showProgress() {
        // Progress view
        showProgressBlocker(R.id.progressBlockerTakePicture);
    }

    @Override
    protected void goneProgress() {
        // Progress view
        goneProgressBlocker(R.id.progressBlockerTakePicture);
    }

    // Camera Methods & Handlers

    private void startCamera(final WOConfig.Picture picture) {
        // The callback stores the slot index by indexOf (equality-based); if the picture is not in
        // the list it yields -1, which reads as unselected.
        CameraUtils.openAndroidCamera(this, picture.generateFilename(), imageUri -> {
                positionSelected = pictures.indexOf(picture);
                // Temporaly save de Uri of the picture taken by the camera. If we save at the pictureURI directly, if the camera be canceled
                // the onResume will show a grey image, and if user reenter on the same picture he will see a grey image and be confused.
                picture.setTempUriString(imageUri.getPath());
        });
    }

    private void handleCameraPicture(WOConfig.Picture tValue) {

        // Marks the picture as sending and redraws its cell, rewrites the camera file off the main
        // thread, then either uploads it or invalidates the picture.
        startAsyncOffline(new ITask() {

            // Written in onExecute and read in onComplete; it stays false when there is no temp
            // path, no bitmap, or any exception, and that routes to invalidatePicture.
            private boolean upload = false;

            @Override
            public void onPreExecute() throws Exception {
                // Makes onBindViewHolder show the send overlay for this cell.
                tValue.setSendingAWS(true);

                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyItemChanged(pictures.indexOf(tValue));
                }
            }

            @Override
            public void onExecute() throws Exception {
                if (StringUtils.isNotEmptyOrNull(tValue.getTempUriString())) {
                    Uri imageUri = Uri.parse(tValue.getTempUriString());

                    try {
                        // The temp string is a plain path (from imageUri.getPath()), so both the
                        // File here and imageUri.getPath() below name the same file; the rotated
                        // bitmap, read with a 1280 argument, overwrites it as JPEG at quality 100.
                        Bitmap bitmap = BitmapUtils.rotateBitmap(getProjectActivity(),
                                Uri.fromFile(new File(tValue.getTempUriString())), BitmapUtils.getHighQualityBitmapFactoryOptions(), 1280);
                        if (bitmap != null) {
                            FileOutputStream fos = new FileOutputStream(imageUri.getPath());
                            try {
                                // Set only when compress returns true without throwing, so a
                                // half-written file never reaches the upload.
                                upload = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            } catch (Exception e) {
                                upload = false;
                                e.printStackTrace();
                            } finally {
                                try {
                                    // Closed in finally so the stream is released even when
                                    // compress throws.
                                    fos.close();
                                } catch (Exception eClose) {
                                    eClose.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure reading or rotating leaves upload false, so onComplete
                        // invalidates the picture.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onComplete() throws Exception {
                if (upload) {
                    executeCommand(tValue);
                } else {
                    // No usable file was written, so the picture returns to the not-sent state.
                    invalidatePicture(tValue);
                }
            }

            @Override
            public boolean onAnyError(Exception e) {
                // Errors thrown by any hook also invalidate the picture, so its send overlay is
                // not left visible.
                invalidatePicture(tValue);
                return false;
            }
        });
    }

    /**
     * Clears the sent and sending flags and the temp path, then redraws the cell; uriString is
     * left as it was.
     */
    private void invalidatePicture(WOConfig.Picture picture) {
        picture.setSentAWS(false);
        picture.setSendingAWS(false);
        picture.setTempUriString(null);

        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(pictures.indexOf(picture));
        }
    }

    // Command
    private void executeCommand(final WOConfig.Picture picture) throws Exception {
        // Uploads the recompressed temp file, tagged with the picture id and the work order
        // number; the string resource is the failure message passed to the command.
        new UploadPicturesCommand(getProjectActivity(), UploadPicturesBody.create(picture.getId(),
                woConfig.getWoNumber(), picture.getTempUriString()), R.string.take_picture_send_image_failed, new ITaskResult<UploadPicturesPayload>() {

            @Override
            public void onPreExecute() throws Exception {
            }

            @Override
            public void onComplete(UploadPicturesPayload payload) throws Exception {
                // The temp path must be promoted to uriString before it is nulled on the next
                // line, or the uploaded image's path would be lost.
                picture.setSentAWS(true);
                picture.setTempUriStringToUriString();
                picture.setTempUriString(null);
                picture.setSendingAWS(false);

                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyItemChanged(pictures.indexOf(picture));
                }
            }

            @Override
            public boolean onError(UploadPicturesPayload payload) {

                // Any upload error resets the picture first, before the error is classified.
                invalidatePicture(picture);

                // A UserMessageException is shown as a toast and reported as handled with true;
                // any other error returns false.
                if (payload != null && payload.exception instanceof UserMessageException) {
                    toast(ExceptionUtils.getMessage(payload.exception));
                    return true;
                }
                // other exception
                return false;
            }
        }).execute();
    }

    // Interface Methods

    @Override
    public String getThisTag() {
        // Returns the class's simple name as this fragment's tag.
        return TAG;
    }
}
