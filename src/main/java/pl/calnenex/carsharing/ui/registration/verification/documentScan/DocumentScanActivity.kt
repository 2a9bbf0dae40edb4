/*
 * Runs a camera screen that guides the user to frame a document, takes a photo and returns it as
 * the activity result. init sizes and centres the frame, wires the buttons and registers the
 * camera permission request. checkOpenCv starts the camera only when OpenCV loads, and startCamera
 * binds preview, capture and analysis use cases to this activity's lifecycle. Each analysed frame
 * yields a hint that drives the hint text, the frame tint and a one-second hold-still timer on the
 * presenter. Taking a photo stops analysis and the camera, processes the bitmap off the main
 * thread and hands the result to the presenter, while the DocumentScanView methods change single
 * parts of the UI.
 */
package pl.calnenex.carsharing.ui.registration.verification.documentScan

import androidx.viewbinding.ViewBinding
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Looper
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.HandlerCompat
import com.google.common.util.concurrent.ListenableFuture
import databinding.ActivityScanBinding
import detection.ScanHint
import geometry.Tetragon
import geo.ViewUtils
import imaging.imageProxyToBitmap
import io.HandlerCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.Logger
import org.opencv.android.OpenCVLoader
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.util.views.tetragonView.TetragonView
import pl.express.traficar.R
import scanning.BaseMvpActivity
import scanning.CameraPermissionDeniedListener
import scanning.CameraPermissionGrantedListener
import scanning.CameraPermissionRationaleListener
import scanning.DocumentScanPresenter
import scanning.DocumentScanPresenterImpl
import scanning.DocumentScanView
import scanning.ImageProcessedCallback
import scanning.ImageProcessingCallable
import scanning.ScanActivityCallbacks
import scanning.TimerCallback

class DocumentScanActivity : BaseMvpActivity(), DocumentScanView, ScanActivityCallbacks {

    /**
     * Several places cast this to DocumentScanPresenterImpl to reach its view, context and
     * disposables, so the injected instance must be that class or those casts throw
     * ClassCastException.
     */
    @Inject
    internal lateinit var mPresenter: DocumentScanPresenter

    /**
     * Built on first access by inflating activity_scan through BindingInitializer, which throws if
     * a required view is missing from the layout.
     */
    private val binding: ActivityScanBinding by lazy {
        BindingInitializer(
            this
        ).createBinding()
    }

    override fun getBinding(): ViewBinding = binding

    /**
     * Recreated on every startCamera, so each camera restart captures with a fresh instance; null
     * until the first start.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Assigned in startCamera; showCapturedImage and the capture callback call get() on it, which
     * throws UninitializedPropertyAccessException if the camera was never started.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Rebuilt by setupImageAnalysis on each camera start; takePhoto clears its analyzer so no
     * hints arrive during capture.
     */
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Set when the use cases are bound; the torch methods do nothing while it is still null.
     */
    private var camera: Camera? = null
    /**
     * Set in init; after resetScan unregisters it, it can no longer be used to launch the request.
     */
    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * A single thread, so camera frames are analysed one at a time and in order; onDestroy shuts
     * it down.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    override fun init() {
        // The activity is attached as the presenter's view and listener before any callback that
        // calls into the presenter is wired.
        mPresenter.attachView(this)
        mPresenter.attachListener(this)
        val map = resources.displayMetrics
        binding.scanDocumentFrame.apply {
            // The frame is 70% of the screen width and 1.57 times as tall as it is wide, both
            // taken from widthPixels; on a 1080 px wide screen that is 756 by 1186 px, since toInt
            // truncates 1186.92.
            layoutParams = ConstraintLayout.LayoutParams(
                (map.widthPixels * FRAME_WIDTH_TO_SCREEN_WIDTH_RATIO).toInt(),
                (map.widthPixels * FRAME_WIDTH_TO_SCREEN_WIDTH_RATIO * FRAME_RATIO).toInt()
            )
        }
        // Clones the root's current constraints, adds the frame's four edge links and applies the
        // whole set back to the root.
        with(ConstraintSet()) {
            clone(binding.root)
            g(6, 6)
            g(7, 7)
            g(3, 3)
            g(4, 4)
            applyTo(binding.root)
        }

        // 19 dp converted to pixels for the current density, e.g. 38 px at density 2; the confirm
        // tap uses it as a margin.
        val verticalMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 19f, resources.displayMetrics
        ).toInt()

        binding.scanDocumentToggleLightButton.setOnClickListener { mPresenter.toggleLight() }
        binding.scanDocumentBackButton.setOnClickListener { finish() }
        // Retry re-enables confirm, clears the presenter's scan state and rebinds the camera,
        // because a capture unbinds every use case.
        binding.scanDocumentRetryButton.setOnClickListener {
            binding.scanDocumentConfirmButton.isEnabled = true
            mPresenter.resetScan()
            restartCamera()
        }
        binding.scanDocumentConfirmButton.setOnClickListener {
            with(it as ImageView) {
                // The confirm button disables itself before returning the photo, so a quick second
                // tap cannot return it twice. The retry button enables it again.
                isEnabled = false
                ViewUtils.show(binding.takePhotoButton)
                mPresenter.returnPhoto()
                ViewUtils.modifyVerticalParameters(this, binding.scanDocumentRetryButton.id, anchorBottom = binding.takePhotoButton.id, margin = verticalMargin)
                binding.scanDocumentTetragonView.visibility = View.INVISIBLE
            }
        }
        binding.takePhotoButton.setOnClickListener {
            // The flag is true when the tetragon view reports no detected document; takePhoto
            // later passes its negation to ImageProcessingCallable.
            mPresenter.takePhoto(!binding.scanDocumentTetragonView.isTetragonDetected())
        }

        // Registers the CAMERA permission request with separate granted, denied and rationale
        // listeners, each given this activity.
        cameraPermissionLauncher = ViewUtils.registerPermission(
            this,
            Manifest.permission.CAMERA,
            CameraPermissionGrantedListener(this),
            CameraPermissionDeniedListener(this),
            CameraPermissionRationaleListener(this)
        )
    }

    /** Joins the frame's [side] to the screen's [parentSide]: init's four calls centre it. */
    private fun ConstraintSet.g(side: Int, parentSide: Int) =
        connect(binding.scanDocumentFrame.id, side, ConstraintSet.PARENT_ID, parentSide)

    override fun showTetragon() {
        ViewUtils.show(binding.scanDocumentTetragonView)
    }

    override fun setTetragonPoints(points: HashMap<Int, PointF>) {
        binding.scanDocumentTetragonView.setPoints(points)
    }

    override fun setHintHidden() {
        ViewUtils.hide(binding.scanDocumentHint)
    }

    override fun setHintGone() {
        ViewUtils.gone(binding.scanDocumentHint)
    }

    /**
     * Tints the frame with scan_wrong; the analyzer does this for every hint that also resets
     * detection.
     */
    override fun markFrameWrong() {
        binding.scanDocumentFrame.let {
            with(DrawableCompat.wrap(it.drawable)) {
                DrawableCompat.setTint(this, ContextCompat.getColor(this@DocumentScanActivity, R.color.scan_wrong))
            }
        }
    }

    /**
     * Tints the frame with scan_ok; the hold-still hint is the only analyzer case that uses it.
     */
    override fun markFrameOk() {
        binding.scanDocumentFrame.let {
            with(DrawableCompat.wrap(it.drawable)) {
                DrawableCompat.setTint(this, ContextCompat.getColor(this@DocumentScanActivity, R.color.scan_ok))
            }
        }
    }

    override fun setHintText(hint: String) {
        binding.scanDocumentHint.text = hint
    }

    override fun hideTetragon() {
        ViewUtils.hide(binding.scanDocumentTetragonView)
    }

    override fun checkOpenCv() {
        // On failure the error is logged, a toast is shown and the screen closes without ever
        // starting the camera.
        if (!OpenCVLoader.initDebug()) {
            Logger.log("OpenCv loading failed")
            ViewUtils.showToast(this, R.string.error_something_went_wrong_opencv)
            finish()
        } else {
            startCamera()
        }
    }

    override fun hideCaptureButtons() {
        ViewUtils.gone(binding.scanDocumentConfirmButton)
        ViewUtils.gone(binding.scanDocumentRetryButton)
    }

    override fun hideFrame() {
        ViewUtils.hide(binding.scanDocumentFrame)
    }

    override fun showCaptureButtons() {
        ViewUtils.show(binding.scanDocumentConfirmButton)
        ViewUtils.show(binding.scanDocumentRetryButton)
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Runs right after a captured image is handed off for processing, re-enabling the shutter for
     * the next attempt.
     */
    override fun resetCaptureUi() {
        ViewUtils.hide(binding.scanDocumentFrame)
        ViewUtils.gone(binding.scanWorkaroundGroup)
        binding.takePhotoButton.isEnabled = true
    }

    /**
     * Only sets RESULT_OK with the photo, which may be null, under the "photoObject" extra; it
     * does not finish the activity.
     */
    override fun returnPhotoObject(photoObject: PhotoObject?) {
        Intent().apply {
            putExtra("photoObject", photoObject)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
    }

    override fun hideWorkaround() {
        ViewUtils.gone(binding.scanWorkaroundGroup)
    }

    override fun showHint() {
        ViewUtils.show(binding.scanDocumentHint)
    }

    override fun disableCapture() {
        binding.takePhotoButton.isEnabled = false
    }

    override fun onCancel() {
        finish()
    }

    /**
     * Rebinds everything through startCamera, including a new capture use case and a new analyzer.
     */
    override fun restartCamera() {
        startCamera()
    }

    override fun enableTorch() {
        // Does nothing until startCamera has bound the camera.
        camera?.cameraControl?.enableTorch(true)
    }

    override fun hideLightButton() {
        ViewUtils.hide(binding.scanDocumentToggleLightButton)
    }

    override fun clearPreview() {
        binding.scanDocumentCropImageView.setImageBitmap(null)
    }

    override fun disableTorch() {
        camera?.cameraControl?.enableTorch(false)
    }

    override fun showLightButton() {
        ViewUtils.show(binding.scanDocumentToggleLightButton)
    }

    override fun showCapturedImage(bitmap: Bitmap) {
        // Unbinds all use cases so the preview stops, then shows the bitmap centre-cropped; get()
        // blocks until the provider future completes.
        cameraProviderFuture.get()?.unbindAll()
        binding.scanDocumentCropImageView.setImageBitmap(bitmap)
        binding.scanDocumentCropImageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun resetScan() {
        mPresenter.clear()
        cameraPermissionLauncher?.unregister()
    }

    // Not used on this screen
    override fun refresh() {}

    override fun onDestroy() {
        super.onDestroy()
        // Previously queued analysis tasks may still run, but the executor rejects new ones after
        // this.
        analysisExecutor.shutdown()
    }

    private fun setupImageAnalysis() {
        // Keeping only the latest frame means frames that arrive while detection is busy are
        // dropped, not queued. The HandlerCallback receives a handler on the main looper and
        // reports each frame's tetragon and hint.
        imageAnalysis =
            ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .apply {
                    setAnalyzer(
                        analysisExecutor,
                        HandlerCallback(
                            HandlerCompat.createAsync(Looper.getMainLooper())
                        ) { tetragon: Tetragon, hint: ScanHint ->
                            (mPresenter as DocumentScanPresenterImpl).apply {
                                // Every hint first shows the hint view, so the STOP case hides it
                                // again right after it is shown.
                                view?.showHint()
                                when (hint) {
                                    // Each corrective hint (move away, move closer, find document,
                                    // adjust angle, rotate) sets its own text, tints the frame
                                    // wrong and resets detection.
                                    ScanHint.START_MOVE_AWAY -> {
                                        view?.setHintText(
                                            context.getString(R.string.scan_document_move_away)
                                        )
                                        view?.markFrameWrong()
                                        resetDetection()
                                    }
                                    ScanHint.START_MOVE_CLOSER -> {
                                        view?.setHintText(
                                            context.getString(R.string.scan_document_move_closer)
                                        )
                                        view?.markFrameWrong()
                                        resetDetection()
                                    }
                                    ScanHint.START_FIND_DOCUMENT -> {
                                        view?.setHintText(
                                            context.getString(R.string.scan_document_finding_rect)
                                        )
                                        view?.markFrameWrong()
                                        resetDetection()
                                    }
                                    ScanHint.START_ADJUST_ANGLE -> {
                                        view?.setHintText(
                                            context.getString(R.string.scan_document_adjust_angle)
                                        )
                                        view?.markFrameWrong()
                                        resetDetection()
                                    }
                                    // Hold still tints the frame ok and starts a one-second timer
                                    // whose success goes to TimerCallback with this presenter.
                                    ScanHint.START_HOLD_STILL -> {
                                        view?.setHintText(
                                            context.getString(R.string.scan_document_hold_still)
                                        )
                                        view?.markFrameOk()
                                        // A timer starts only when none is running, so a run of
                                        // hold-still frames keeps the first timer rather than
                                        // restarting it; frames at 0, 100 and 200 ms all share the
                                        // one that fires at 1000 ms.
                                        if (disposable.isDisposed) {
                                            disposable =
                                                Single.timer(1000, TimeUnit.MILLISECONDS)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeBy(onSuccess = TimerCallback(this))
                                        }
                                    }
                                    // STOP only removes the hint; the frame tint and the detection
                                    // state stay as they were.
                                    ScanHint.STOP -> {
                                        view?.setHintGone()
                                    }
                                    ScanHint.START_ROTATE -> {
                                        view?.setHintText(
                                            context.getString(R.string.scan_document_rotate)
                                        )
                                        view?.markFrameWrong()
                                        resetDetection()
                                    }
                                }
                            }
                        }
                    )
                }
    }

    override fun takePhoto(cutOff: Boolean) {
        // The analyzer is cleared first so no hints or hold-still timers start while the picture
        // is being taken.
        imageAnalysis?.clearAnalyzer()
        imageCapture?.takePicture(
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // The camera is unbound as soon as the frame arrives, so the preview freezes
                    // while processing runs.
                    cameraProviderFuture.get()?.unbindAll()
                    val bitmap = imageProxyToBitmap(image)
                    val rotationDegrees = image.imageInfo.rotationDegrees
                    // The target size is the window content view's current width and height in
                    // pixels.
                    val size = Size(
                        window.findViewById<View>(Window.ID_ANDROID_CONTENT).width,
                        window.findViewById<View>(Window.ID_ANDROID_CONTENT).height
                    )
                    (mPresenter as DocumentScanPresenterImpl).apply {
                        view?.showLoading()
                        // Processing runs on the io scheduler and delivers to
                        // ImageProcessedCallback on the main thread; the subscription is added to
                        // the presenter's compositeDisposable.
                        Single.fromCallable(ImageProcessingCallable(bitmap, rotationDegrees, size, !cutOff))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onSuccess = ImageProcessedCallback(this))
                            .addTo(compositeDisposable)
                        // These UI resets run at once, without waiting for processing to finish.
                        view?.resetCaptureUi()
                        view?.hideLightButton()
                        view?.disableTorch()
                        view?.setHintHidden()
                    }
                    // Closed only after the bitmap has been made from it, as ImageCapture expects
                    // each delivered ImageProxy to be closed.
                    image.close()
                }

                override fun onError(exception: ImageCaptureException) {
                    Logger.logError(exception, "captureImage")
                    // On failure the shutter is re-enabled and the camera rebound, since the
                    // analyzer was cleared before capture.
                    binding.takePhotoButton.isEnabled = true
                    restartCamera()
                }
            }
        )
    }

    /**
     * Gets the provider asynchronously; once it is ready the listener runs on the main executor,
     * builds preview and analysis and binds all three use cases to the back camera for this
     * activity's lifecycle.
     */
    fun startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .build()
        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.scanDocumentCameraPreview.surfaceProvider)
                setupImageAnalysis()
                // Unbinding first drops the use cases of any earlier start, so a restart does not
                // bind them twice.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(
                    this,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    *listOfNotNull<UseCase>(preview, imageCapture, imageAnalysis).toTypedArray()
                )
            },
            ContextCompat.getMainExecutor(this)
        )
    }

    /**
     * Builds ActivityScanBinding by hand: inflates activity_scan with no parent and looks up every
     * required view by its id.
     */
    class BindingInitializer(private val activity: AppCompatActivity) {
        fun createBinding(): ActivityScanBinding {
            val view = activity.layoutInflater.inflate(R.layout.activity_scan, null, false)

            // Throws for the first required view that the layout lacks
            fun missingView(id: Int): Nothing {
                // The resource name goes into the message so the failure names the missing view
                // rather than a bare id.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            val scanDocumentBackButton = view.findViewById<ImageView>(R.id.scanDocumentBackButton)
                ?: missingView(R.id.scanDocumentBackButton)
            val scanDocumentCameraPreview =
                view.findViewById<PreviewView>(R.id.scanDocumentCameraPreview)
                    ?: missingView(R.id.scanDocumentCameraPreview)
            val scanDocumentConfirmButton =
                view.findViewById<ImageView>(R.id.scanDocumentConfirmButton)
                    ?: missingView(R.id.scanDocumentConfirmButton)
            val scanDocumentCropImageView =
                view.findViewById<ImageView>(R.id.scanDocumentCropImageView)
                    ?: missingView(R.id.scanDocumentCropImageView)
            val scanDocumentFrame = view.findViewById<ImageView>(R.id.scanDocumentFrame)
                ?: missingView(R.id.scanDocumentFrame)
            val scanDocumentHint = view.findViewById<TextView>(R.id.scanDocumentHint)
                ?: missingView(R.id.scanDocumentHint)
            // The layout root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            val rootLayout = view as ConstraintLayout
            val scanDocumentRetryButton =
                view.findViewById<ImageView>(R.id.scanDocumentRetryButton)
                    ?: missingView(R.id.scanDocumentRetryButton)
            val scanDocumentTetragonView =
                view.findViewById<TetragonView>(R.id.scanDocumentTetragonView)
                    ?: missingView(R.id.scanDocumentTetragonView)
            // The title and workaround text views are only checked for presence; they are not
            // passed to the binding.
            view.findViewById<TextView>(R.id.scanDocumentTitleTextView)
                ?: missingView(R.id.scanDocumentTitleTextView)
            val scanDocumentToggleLightButton =
                view.findViewById<ImageView>(R.id.scanDocumentToggleLightButton)
                    ?: missingView(R.id.scanDocumentToggleLightButton)
            view.findViewById<TextView>(R.id.scanDocumentWorkaround)
                ?: missingView(R.id.scanDocumentWorkaround)
            val scanWorkaroundGroup =
                view.findViewById<Group>(R.id.scanWorkaroundGroup)
                    ?: missingView(R.id.scanWorkaroundGroup)
            val takePhotoButton = view.findViewById<ImageButton>(R.id.takePhotoButton)
                ?: missingView(R.id.takePhotoButton)
            return ActivityScanBinding(
                rootLayout,
                scanDocumentBackButton,
                scanDocumentCameraPreview,
                scanDocumentConfirmButton,
                scanDocumentCropImageView,
                scanDocumentFrame,
                scanDocumentHint,
                rootLayout,
                scanDocumentRetryButton,
                scanDocumentTetragonView,
                scanDocumentToggleLightButton,
                scanWorkaroundGroup,
                takePhotoButton
            )
        }
    }

    companion object {

        /**
         * Frame width as a fraction of the screen width in pixels.
         */
        private const val FRAME_WIDTH_TO_SCREEN_WIDTH_RATIO = 0.7
        /**
         * Frame height divided by frame width.
         */
        private const val FRAME_RATIO = 1.57
    }
}
