/*
 * Runs a CameraX capture screen whose logic lives in an injected PhotoPresenter. The activity
 * registers itself as the presenter's router and view, then turns the presenter's calls into UI
 * changes, camera actions and activity results. Intent extras written by the companion builders
 * are read in init to configure the presenter, header, gallery button and guideline. The back
 * camera is bound only after the camera permission is granted, and the shutter goes through the
 * presenter, which calls hideLoading to take the picture. Every result path sets a result Intent
 * and finishes the activity.
 */
package pl.calnenex.carsharing.ui.camera

import app.photo2.CameraHiltActivity
import androidx.viewbinding.ViewBinding
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.google.common.util.concurrent.ListenableFuture

import dagger.hilt.android.AndroidEntryPoint

import app.maintenance.DialogHost
import app.toast.NotificationBar

import app.carsharing.support.hide
import app.carsharing.support.launchForResult
import app.carsharing.support.loadPhotoThumbnail
import app.carsharing.support.requestPermission
import app.carsharing.support.show

import contracts.RecursiveActivityResultContract
import logging.Logger

import java.io.File
import java.io.FileOutputStream
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.pro.SolveToCameraType
import pl.express.traficar.R
import pl.express.traficar.databinding.ActivityCameraBinding

import pl.calnenex.carsharing.ui.base.BaseActivity
import app.photo2.CameraScreen
import app.photo2.CameraView
import app.photo2.InsetsMarginListener
import app.photo2.PhotoPresenter
import app.navigation.clicks.ModeClickListener
import app.navigation.clicks.PhotoRemoveClickListener

@AndroidEntryPoint
class CameraActivity : CameraHiltActivity(), CameraScreen, CameraView {

	/**
	 * Hilt injects this before init runs; init then points its router and view back at this
	 * activity.
	 */
	@Inject lateinit var presenter: PhotoPresenter

	/**
	 * Inflated once on first access; the lazy has no locking, so it must be touched from the main
	 * thread only.
	 */
	val binding: ActivityCameraBinding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityCameraBinding.inflate(layoutInflater)
	}

	override fun getBinding(): ViewBinding = binding

	/**
	 * Assigned on each startCamera call; it is lateinit, so reading it before the camera
	 * permission is granted throws.
	 */
	lateinit var executor: ExecutorService
	var preview: Preview? = null
	/**
	 * Null until startCamera runs; hideLoading does nothing while it is null, so a shutter press
	 * before the permission is granted takes no picture.
	 */
	var imageCapture: ImageCapture? = null
	/**
	 * Set to the bound Camera by startCamera; showOverlay reads its cameraControl to switch the
	 * torch and skips it while null.
	 */
	var cameraInfo: Camera? = null
	/**
	 * Set in init when fault items arrive and read later in the same method to choose the icon's
	 * click listener.
	 */
	private var hasFaultItems: Boolean = false
	/**
	 * Requested in init so the provider can load while the permission is pending; startCamera
	 * requests a new one if this is still null.
	 */
	private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
	var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
	private var galleryPermissionLauncher: ActivityResultLauncher<String>? = null
	var galleryPickLauncher: ActivityResultLauncher<Intent?>? = null
	/**
	 * Starts from the intent extra and is turned off by a help item; init and showNoCamera use it
	 * for the gallery button.
	 */
	private var galleryAccessEnabled: Boolean = true

	companion object IntentBuilder {
		/**
		 * Builds the plain camera Intent; with the defaults the header is empty and the gallery
		 * button is shown.
		 */
		fun createIntent(
			context: Context,
			title: String = "",
			galleryAccessEnabled: Boolean = true
		): Intent = Intent(context, CameraActivity::class.java).apply {
			putExtra(EXTRA_CAMERA_TITLE, title)
			putExtra(EXTRA_GALLERY_ACCESS, galleryAccessEnabled)
		}

		/**
		 * Builds a document-scan Intent with gallery access off, the single DOCUMENT_SCAN camera
		 * type, and the cargo and driver flags false, so init passes exactly that configuration to
		 * setCameraTypes.
		 */
		fun createDocumentScanIntent(
			context: Context?,
			title: String,
		): Intent = Intent(context, CameraActivity::class.java).apply {
			putExtras(
				bundleOf(
					EXTRA_CAMERA_TITLE to title,
					EXTRA_GALLERY_ACCESS to false,
					EXTRA_CAMERA_TYP to listOf(SolveToCameraType.DOCUMENT_SCAN),
					EXTRA_IS_CARGO to false,
					EXTRA_IS_DRIVER to false
				)
			)
		}

		/**
		 * Keys shared by the builders, init and showNoCamera; changing a string stops Intents
		 * built with the old key from being read.
		 */
		private const val EXTRA_CAMERA_TITLE = "EXTRA_CAMERA_TITLE"
		private const val EXTRA_GALLERY_ACCESS = "EXTRA_GALLERY_ACCESS"
		private const val EXTRA_CAMERA_TYP = "EXTRA_CAMERA_TYP"
		private const val EXTRA_FAULT_ITEMS = "EXTRA_FAULT_ITEMS"
		private const val EXTRA_PHOTO_COUNT = "EXTRA_PHOTO_COUNT"
		private const val EXTRA_IS_CARGO = "EXTRA_IS_CARGO"
		private const val EXTRA_IS_DRIVER = "EXTRA_IS_DRIVER"
		private const val EXTRA_HELP_ITEM = "EXTRA_HELP_ITEM"
		private const val EXTRA_IS_SCOOTER = "EXTRA_IS_SCOOTER"
	}

	/**
	 * Wiring the presenter first means any call back from it during setCameraTypes or setFaults
	 * finds this activity.
	 */
	override fun init() {
		presenter.router = this
		presenter.view = this
		cameraProviderFuture = ProcessCameraProvider.getInstance(this)

		ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsMarginListener(this))
		galleryAccessEnabled = intent.getBooleanExtra(EXTRA_GALLERY_ACCESS, true)
		binding.cameraHeaderTextView.run {
			text = intent.getStringExtra(EXTRA_CAMERA_TITLE)
		}

		// Visibility comes from the extra alone; a help item read further down turns
		// galleryAccessEnabled off only after this line.
		binding.pickPhotoFromGalleryButton.isVisible = galleryAccessEnabled
		val extras = this.intent.extras
		// These casts throw if an extra holds another type; a missing extra gives null, and the
		// two flags then default to false.
		val photoCount = extras?.get(EXTRA_PHOTO_COUNT) as Int?
		val isCargo = extras?.get(EXTRA_IS_CARGO) as Boolean? ?: false
		val isDriver = extras?.get(EXTRA_IS_DRIVER) as Boolean? ?: false
		val cameraTypes = extras?.get(EXTRA_CAMERA_TYP)
		// Camera types reach the presenter only when the extra is a List; elements that are not
		// SolveToCameraType are dropped, so a list of other items yields an empty type list.
		if (cameraTypes is List<*>) {
			presenter.setCameraTypes(
				type = cameraTypes.filterIsInstance<SolveToCameraType>(),
				totalCount = photoCount,
				isCargoCar = isCargo,
				isPickUpPhoto = isDriver
			)
		}
		(extras?.get(EXTRA_FAULT_ITEMS) as? List<*>)?.let { faults ->
			showErrorMessage((faults.first() as Fault).name)
			// The header above shows only the first fault's name; this flag must be set before the
			// click listeners below are attached, since the icon's listener depends on it.
			hasFaultItems = true
			presenter.setFaults(faults.filterIsInstance<Fault>(), photoCount)
		}
		(extras?.get(EXTRA_HELP_ITEM) as? HelpOption)?.let { helpOption ->
			binding.cameraHeaderTextView.text = helpOption.title
			// Clearing the flag here keeps the gallery click listener below from being attached;
			// the button's visibility was already taken from the extra.
			galleryAccessEnabled = false
		}

		if (intent.getBooleanExtra(EXTRA_IS_SCOOTER, false)) {
			showGuideline(R.drawable.ic_guideline_scooter)
		}

		// startCamera runs on grant, permissionNotGranted on denial and showCameraRationale when a
		// rationale is due.
		cameraPermissionLauncher = requestPermission(
			Manifest.permission.CAMERA,
			::startCamera,
			{ permissionNotGranted() },
			::showCameraRationale
		)

		binding.run {
			cameraCloseBtn.setOnClickListener { onBackPressed() }
			takePhotoButton.setOnClickListener { presenter.onTakePhotoClick() }
			cameraFlashButton.setOnClickListener { presenter.toggleFlash() }
			// Both listeners get this activity and the same number; which one is attached depends
			// only on hasFaultItems.
			if (hasFaultItems) {
				icon.setOnClickListener(PhotoRemoveClickListener(this@CameraActivity, 3))
			} else {
				icon.setOnClickListener(ModeClickListener(this@CameraActivity, 3))
			}
			if (galleryAccessEnabled) {
				pickPhotoFromGalleryButton.setOnClickListener { presenter.onGalleryClick() }
			}
		}
	}

	/**
	 * Takes the picture: the frame arrives on the main executor and is converted to a Bitmap, and
	 * its rotation is read before the ImageProxy is closed, because a closed proxy can no longer
	 * be read. The presenter receives both values; a capture failure is logged and shown as an
	 * error dialog.
	 */
	override fun hideLoading() {
		imageCapture?.takePicture(
			ContextCompat.getMainExecutor(this),
			object : ImageCapture.OnImageCapturedCallback() {
				override fun onCaptureSuccess(image: ImageProxy) {
					val bitmap = image.toBitmap()
					val rotationDegrees = image.imageInfo.rotationDegrees
					image.close()
					presenter.onPhotoCaptured(bitmap, rotationDegrees)
				}

				override fun onError(exception: ImageCaptureException) {
					Logger.logError(exception, "onError")
					DialogHost.showErrorDialog(this@CameraActivity, R.string.camera_activity_error, R.string.camera_default_error)
				}
			}
		)
	}

	override fun cancelPendingTasks() {
		presenter.disposeAll()
	}

	/**
	 * Unregisters both permission launchers; either may still be null if it was never registered,
	 * which the safe calls allow.
	 */
	override fun releaseResources() {
		presenter.release()
		cameraPermissionLauncher?.unregister()
		galleryPermissionLauncher?.unregister()
	}

	/**
	 * Back and the close button do not finish directly; closing is handed to the presenter's
	 * submitPhotos with true.
	 */
	override fun onBackPressed() {
		presenter.submitPhotos(true)
	}

	/**
	 * Re-registers the camera permission launcher and shows the shutter, the flash and, if
	 * allowed, the gallery button. It then reapplies the camera types from the Intent exactly as
	 * init does, so the presenter again gets the launch configuration.
	 */
	override fun showNoCamera() {
		cameraPermissionLauncher = requestPermission(
			Manifest.permission.CAMERA,
			::startCamera,
			{ permissionNotGranted() },
			::showCameraRationale
		)

		with(binding) {
			pickPhotoFromGalleryButton.isVisible = galleryAccessEnabled
			takePhotoButton.show()
			cameraFlashButton.show()
		}

		val photoCount = intent.extras?.get(EXTRA_PHOTO_COUNT) as Int?
		val isCargo = intent.extras?.get(EXTRA_IS_CARGO) as Boolean? ?: false
		val isDriver = intent.extras?.get(EXTRA_IS_DRIVER) as Boolean? ?: false
		val cameraTypes = intent.extras?.get(EXTRA_CAMERA_TYP)
		if (cameraTypes is List<*>) {
			presenter.setCameraTypes(
				type = cameraTypes.filterIsInstance<SolveToCameraType>(),
				totalCount = photoCount,
				isCargoCar = isCargo,
				isPickUpPhoto = isDriver
			)
		}
	}

	override fun showErrorMessage(title: String) {
		binding.cameraHeaderTextView.text = getString(R.string.add_car_problem_photo, title)
	}

	/**
	 * Single-photo result: the PhotoObject goes back under "photoObject" with RESULT_OK.
	 */
	override fun addPhoto(photoObject: PhotoObject) {
		val intent = Intent().apply {
			putExtra("photoObject", photoObject)
		}
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	/**
	 * The three map results share the inner key "photoObject" and differ only in the outer key:
	 * HELP_BUNDLE here, FAULT_BUNDLE for the checklist and BUNDLE for the grid, so the caller
	 * tells them apart by that key.
	 */
	override fun showHelpPhotos(helpPhoto: LinkedHashMap<HelpOption, PhotoObject>) {
		val intent = Intent().apply {
			val bundle = bundleOf(
				"photoObject" to helpPhoto
			)
			putExtra("HELP_BUNDLE", bundle)
		}
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun showPhotoChecklist(photos: LinkedHashMap<*, *>) {
		val intent = Intent().apply {
			val bundle = bundleOf(
				"photoObject" to photos
			)
			putExtra("FAULT_BUNDLE", bundle)
		}
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun showPhotoGrid(photos: LinkedHashMap<*, *>) {
		val intent = Intent().apply {
			val bundle = bundleOf(
				"photoObject" to photos
			)
			putExtra("BUNDLE", bundle)
		}
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	/**
	 * A null photo hides the last-image preview; otherwise the thumbnail is loaded into icon,
	 * whose click listener init set, and the preview is shown.
	 */
	override fun showPhotoPreview(photoObject: PhotoObject?) {
		when (photoObject) {
			null -> {
				with(binding) {
					lastImagePreview.hide()
				}
			}
			else -> {
				with(binding) {
					icon.loadPhotoThumbnail(photoObject)
					lastImagePreview.show()
				}
			}
		}
	}

	/**
	 * An id that resolves to no drawable leaves the guideline untouched.
	 */
	override fun showGuideline(drawableId: Int) {
		ContextCompat.getDrawable(this, drawableId)?.let {
			binding.guidelineImage.run {
				setImageDrawable(it)
				show()
			}
		}
	}

	/**
	 * The button icon always changes; the torch follows only once startCamera has bound a camera.
	 */
	override fun showOverlay(drawable: Drawable?, isTorchOn: Boolean) {
		binding.cameraFlashButton.setImageDrawable(drawable)
		cameraInfo?.run {
			cameraControl?.enableTorch(isTorchOn)
		}
	}

	/**
	 * Registers the gallery permission launcher, using READ_MEDIA_IMAGES from API 33 and
	 * READ_EXTERNAL_STORAGE below it. Grant opens the picker; denial shows the permission dialog
	 * without the settings option.
	 */
	override fun showRationale() {
		galleryPermissionLauncher = requestPermission(
			permission = when {
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
					Manifest.permission.READ_MEDIA_IMAGES
				else ->
					Manifest.permission.READ_EXTERNAL_STORAGE
			},
			onGranted = { openGallery() },
			onDenied = {
				showPermissionDialog(
					getString(R.string.camera_gallery_rational_title),
					getString(R.string.camera_gallery_permission_not_granted),
					false
				)
			}
		)
	}

	/**
	 * Shows the document tooltip and sets the guideline's side margins to margin_16; finishCapture
	 * hides it and returns to margin_8. Reassigning layoutParams is what makes the view lay out
	 * again with the new margins.
	 */
	override fun clearPhotos() {
		with(binding) {
			documentTooltip.show()
			val params = guidelineImage.layoutParams as ViewGroup.MarginLayoutParams
			val margin = guidelineImage.resources.getDimensionPixelSize(R.dimen.margin_16)
			params.marginStart = margin
			params.marginEnd = margin
			guidelineImage.layoutParams = params
		}
	}

	override fun finishCapture() {
		with(binding) {
			documentTooltip.hide()
			val params = guidelineImage.layoutParams as ViewGroup.MarginLayoutParams
			val margin = guidelineImage.resources.getDimensionPixelSize(R.dimen.margin_8)
			params.marginStart = margin
			params.marginEnd = margin
			guidelineImage.layoutParams = params
		}
	}

	/**
	 * Hides the gallery and flash buttons; the shutter button is left as it is.
	 */
	override fun enableShutter() {
		binding.pickPhotoFromGalleryButton.hide()
		binding.cameraFlashButton.hide()
	}

	override fun showTitle(count: String) {
		binding.count.text = count
	}

	/**
	 * Copies a picked gallery image into app storage and returns it. Example: a Uri whose display
	 * name is "IMG_1.jpg" is copied to filesDir/IMG_1.jpg, and the result holds
	 * PhotoObject("IMG_1.jpg", that absolute path, the display height in pixels, null) with
	 * RESULT_OK. A missing name, a null stream or a copy error leaves the path null, giving
	 * RESULT_CANCELED with galleryError true.
	 */
	override fun showImage(uri: Uri) = with(Intent()) {
		var pathToFile: String? = null

		contentResolver.query(uri, null, null, null, null)?.use { cursor ->
			val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
			cursor.moveToFirst()
			val name = cursor.getString(nameIndex)
			name?.let { fileName ->
				// Only the last path segment is used so the copy stays inside filesDir
				val file = File(filesDir, File(fileName).name)
				try {
					val copied = contentResolver.openInputStream(uri)?.use { inputStream ->
						FileOutputStream(file).use { output ->
							inputStream.copyTo(output)
						}
					}
					// No stream means no file to return
					if (copied != null) {
						pathToFile = file.absolutePath
					}
				} catch (e: Exception) {
					Logger.logError(e, "getPathFromUri")
					// A failed copy deletes the partial file, so no truncated image stays in
					// filesDir.
					file.delete()
					pathToFile = null
				}
			}
		}
		var isPathExists = false
		pathToFile?.let {
			// The name is recovered from the path's last segment, which equals the copied file's
			// name.
			val fileName = it.split("/").last()
			// The height is the default display's size in pixels; if the window manager or display
			// is null, the point stays at zero.
			val defaultDisplay = this@CameraActivity.windowManager?.defaultDisplay
			val point = Point()
			defaultDisplay?.getSize(point)
			val height = point.y
			putExtra("photoObject", PhotoObject(fileName, it, height, null))
			setResult(Activity.RESULT_OK, this@with)
			isPathExists = true
		}
		if (!isPathExists) {
			putExtra("galleryError", true)
			setResult(Activity.RESULT_CANCELED, this@with)
		}
		finish()
	}

	/** Nothing was taken: the screen closes without a result. */
	override fun showCameraError() {
		setResult(Activity.RESULT_CANCELED)
		finish()
	}

	/**
	 * Binds the preview and the capture use case to the back camera once the provider is ready.
	 * A failure shows the error dialog.
	 */
	private fun startCamera() {
		// A new single-thread executor is created on every call.
		executor = Executors.newSingleThreadExecutor()
		imageCapture = ImageCapture.Builder()
			.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
			.build()
		// Reuses the future requested in init, so the provider may already be ready.
		val future = cameraProviderFuture ?: ProcessCameraProvider.getInstance(this)
		// The listener runs on the main executor, since binding to the lifecycle and attaching the
		// surface provider belong on the main thread.
		future.addListener({
			try {
				val cameraProvider = future.get()
				preview = Preview.Builder().build()
				// Unbinding first clears use cases from an earlier bind, so calling startCamera
				// again after a later grant rebinds from scratch.
				cameraProvider.unbindAll()
				cameraInfo = cameraProvider.bindToLifecycle(
					this,
					CameraSelector.DEFAULT_BACK_CAMERA,
					preview,
					imageCapture
				)
				preview?.setSurfaceProvider(binding.previewView.surfaceProvider)
			} catch (e: Exception) {
				DialogHost.showErrorDialog(this, R.string.camera_activity_error, R.string.camera_default_error)
				Logger.logError(e, "startCamera")
			}
		}, ContextCompat.getMainExecutor(this))
	}

	/**
	 * Camera denial shows the dialog with the system settings option, unlike the gallery denial in
	 * showRationale.
	 */
	private fun permissionNotGranted() {
		showPermissionDialog(
			msg = getString(R.string.camera_rational_title),
			positiveMsg = getString(R.string.camera_permission_not_granted),
			includeSettings = true,
		)
	}

	/** Asks whether to request the camera permission again; declining closes the screen. */
	private fun showCameraRationale() {
		NotificationBar.make(
			window.decorView,
			getString(R.string.camera_rational_title),
			getString(R.string.camera_permission_question)
		) {
			setPositiveButton(getString(R.string.yes)) {
				// Replaces the launcher registered in init: a grant still starts the camera and a
				// denial shows the settings dialog.
				cameraPermissionLauncher = requestPermission(
					Manifest.permission.CAMERA,
					::startCamera,
					{ permissionNotGranted() }
				)
				dismiss()
			}
			setNegativeButton(getString(R.string.no)) {
				dismiss()
				finish()
			}
		}.show()
	}

	/** Shows the permission message with a way to the system settings. */
	fun showPermissionDialog(msg: String, positiveMsg: String, includeSettings: Boolean) {
		showSystemSettingsDialog(msg, positiveMsg, includeSettings)
	}

	/**
	 * Opens the picker for any image type. A null Uri, when nothing is picked, is ignored and the
	 * screen stays open; otherwise showImage copies the image and finishes.
	 */
	private fun openGallery() {
		galleryPickLauncher = launchForResult(
			Intent().apply {
				type = "image/*"
				action = Intent.ACTION_PICK
			},
			RecursiveActivityResultContract(),
			{ uri -> uri?.let { showImage(it) } }
		)
	}
}
