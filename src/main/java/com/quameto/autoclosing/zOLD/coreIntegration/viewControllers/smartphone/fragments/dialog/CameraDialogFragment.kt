/*
 * A full-screen dialog that shows a live camera preview, captures a photo, stamps the current date
 * and time on it in red, shows it for review and returns it through a callback passed in the
 * fragment arguments. newInstance stores the callback, onCreate reads it back, and onResume and
 * onPause start and stop the preview. A capture arrives in onImage, which rebuilds and stamps the
 * image on a background task and then hands it to a worker task that fills the preview image view.
 * The bitmap field holds the screen state: null means live preview, and non-null means a captured
 * image is waiting to be accepted or deleted.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.background.asynctasks.BitmapScaledFromBitmapWorkerTask
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.java.BitmapUtils
import br.com.calbetor.utils.java.DateUtils
import br.com.calbetor.utils.java.TimerUtils
import com.quameto.autoclosing.R
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment
import com.wonderkiln.camerakit.CameraKit
import com.wonderkiln.camerakit.CameraKitError
import com.wonderkiln.camerakit.CameraKitEvent
import com.wonderkiln.camerakit.CameraKitEventListener
import com.wonderkiln.camerakit.CameraKitImage
import com.wonderkiln.camerakit.CameraKitVideo
import com.wonderkiln.camerakit.CameraView
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Date

class CameraDialogFragment : BaseDialogFragment(), View.OnClickListener, CameraKitEventListener {

	/**
	 * Stays null when no callback was supplied, so accept and back then only close the dialog.
	 */
	private var imageCameraInterface: ImageCameraInterface? = null
	/**
	 * Set in onImage, replaced by the stamped copy, and cleared by onBackPressed when the user
	 * retakes.
	 */
	var bitmap: Bitmap? = null

	/**
	 * Must be Serializable to travel in the arguments Bundle, so implementations must be
	 * serializable as well.
	 */
	interface ImageCameraInterface : Serializable {
		fun onImage(bitmap: Bitmap?)
		fun onCameraBackPressed()
	}

	override fun getThisTag(): String = TAG

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Reads the callback under the interface's qualified name, the same key newInstance
		// writes.
		arguments?.let { arguments ->
			arguments.getSerializable(ImageCameraInterface::class.qualifiedName!!)?.let { imageCameraInterface = it as ImageCameraInterface }
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		removeTitleBar()
		return inflater.inflate(R.layout.dialog_fragment_camera, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.findViewById<AppCompatImageView?>(R.id.btCapture)?.setOnClickListener(this)
		view.findViewById<AppCompatImageView?>(R.id.btSwapCamera)?.setOnClickListener(this)
		view.findViewById<AppCompatImageView?>(R.id.ivCapturedImageAccept)?.setOnClickListener(this)
		view.findViewById<AppCompatImageView?>(R.id.ivCapturedImageDelete)?.setOnClickListener(this)

		view.findViewById<CameraView?>(R.id.cameraView)?.focus = 3
		view.findViewById<CameraView?>(R.id.cameraView)?.addCameraKitListener(this)
	}

	override fun onStart() {
		super.onStart()

		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

		// Hides the virtual keyboard after a 400 ms delay.
		TimerUtils.putTimer(object : TimerUtils.TimerListener {
			override fun onTimeIsUp() {
				AndroidUtils.hideVirtualKeyboard(this@CameraDialogFragment)
			}
		}, 400)
	}

	override fun onResume() {
		super.onResume()
		// Keeps the preview running only while the fragment is resumed, paired with the stop in
		// onPause.
		requireView().findViewById<CameraView?>(R.id.cameraView)?.start()
	}

	override fun onPause() {
		super.onPause()
		requireView().findViewById<CameraView?>(R.id.cameraView)?.stop()
	}

	override fun onBackPressed() {
		// With no captured image, back notifies the callback and closes; otherwise it discards the
		// capture and returns to the live preview.
		if (bitmap == null) {
			imageCameraInterface?.onCameraBackPressed()
			super.onBackPressed()
		}
		else {
			requireView().findViewById<CameraView?>(R.id.cameraView)?.start()
			requireView().findViewById<ConstraintLayout?>(R.id.clCapturedImage)?.visibility = View.GONE

			// Clearing this makes the next back press close the dialog.
			bitmap = null

			requireView().findViewById<AppCompatImageView?>(R.id.ivCapturedImage)?.setImageBitmap(null)
		}
	}

	override fun onClick(v: View?) {
		when(v) {
			// Compares the clicked view with each of the four buttons in turn.
			requireView().findViewById<AppCompatImageView?>(R.id.btCapture) -> view?.findViewById<CameraView?>(R.id.cameraView)?.captureImage()
			// Toggles the lens, and any facing other than front switches to front.
			requireView().findViewById<AppCompatImageView?>(R.id.btSwapCamera) -> view?.findViewById<CameraView?>(R.id.cameraView)?.apply { facing = if (this.facing == CameraKit.Constants.FACING_FRONT) CameraKit.Constants.FACING_BACK else CameraKit.Constants.FACING_FRONT }
			requireView().findViewById<AppCompatImageView?>(R.id.ivCapturedImageAccept) -> {
				imageCameraInterface?.onImage(bitmap)
				dismiss()
			}
			// Delete reuses the back logic, which discards the capture because bitmap is set.
			requireView().findViewById<AppCompatImageView?>(R.id.ivCapturedImageDelete) -> onBackPressed()
		}
	}

	override fun onEvent(cameraKitEvent: CameraKitEvent?) { }

	override fun onError(cameraKitError: CameraKitError?) { }

	override fun onImage(cameraKitImage: CameraKitImage?) {

		// Setting the field at once means a back press during processing already takes the retake
		// path.
		bitmap = cameraKitImage?.bitmap

		bitmap?.let {

			startThreadOffline(object : ITask {

				override fun onPreExecute() {
					requireView().findViewById<View?>(R.id.progressCamera)?.visibility = View.VISIBLE
				}

				override fun onExecute() {
					// Copies the pixels into a buffer and rewinds it so the later copy reads from
					// the start; the original is recycled after its size and config are saved.
					val bufferBB = ByteBuffer.allocate(BitmapUtils.getByteCount(it))
					it.copyPixelsToBuffer(bufferBB)
					bufferBB.position(0)

					val width = it.width
					val height = it.height
					val config = it.config

					it.recycle()

					// Creates a mutable bitmap, which Canvas requires for drawing.
					val thisBitmap = Bitmap.createBitmap(width, height, config)
					thisBitmap.copyPixelsFromBuffer(bufferBB)

					val canvas = Canvas(thisBitmap)
					canvas.drawBitmap(thisBitmap, 0f, 0f, null)
					val paint = Paint()

					// Text height is 4% of image height, e.g. 1080 px tall gives 43.2 px.
					paint.textSize = (0.04 * thisBitmap.height).toFloat()
					paint.color = Color.RED
					paint.style = Paint.Style.FILL

					val x = 20f
					// The baseline is 20 px plus the measured width of "yY", which grows with text
					// size.
					val y = 20f + paint.measureText("yY")

					// Stamps the current date and time onto the captured image
					canvas.drawText(DateUtils.toString(Date(), "dd/MM/yyyy HH:mm:ss"), x, y, paint)

					// The stamped copy becomes the bitmap that onComplete sends to the worker and
					// that accept later delivers.
					bitmap = thisBitmap
				}

				override fun onComplete() {
					BitmapScaledFromBitmapWorkerTask(
						projectActivity,
						requireView().findViewById<View?>(R.id.progressCamera),
						requireView().findViewById<AppCompatImageView?>(R.id.ivCapturedImage),
						object : BitmapScaledFromBitmapWorkerTask.FinishTask {
							// Stops the preview and shows the captured-image panel whether or not
							// a throwable was passed.
							override fun taskComplete(throwable: Throwable?) {
								requireView().findViewById<CameraView?>(R.id.cameraView)?.stop()
								requireView().findViewById<ConstraintLayout?>(R.id.clCapturedImage)?.visibility = View.VISIBLE
							}
						}
					).execute(bitmap)
				}

				override fun onAnyError(exception: Exception): Boolean {
					// Hides the progress view shown in onPreExecute.
					requireView().findViewById<View?>(R.id.progressCamera)?.visibility = View.GONE
					return true
				}
			})
		}
	}

	override fun onVideo(cameraKitVideo: CameraKitVideo?) { }

	companion object {
		val TAG = CameraDialogFragment::class.qualifiedName!!

		/**
		 * Stores the callback under the key that onCreate reads.
		 */
		fun newInstance(imageCameraInterface: ImageCameraInterface): CameraDialogFragment {

			return CameraDialogFragment().apply {
				arguments = Bundle().apply {
					putSerializable(ImageCameraInterface::class.qualifiedName!!, imageCameraInterface)
				}
			}
		}
	}
}
