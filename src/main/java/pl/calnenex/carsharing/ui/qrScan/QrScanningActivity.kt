/*
 * Runs the QR scanning screen. init makes this activity the presenter's view and router, copies
 * the intent extras into presenter state, sets the first header and registers the camera
 * permission request, whose grant starts the camera. Scanned codes arrive through onEvent or
 * showScannedCode and reach onScanned. onScanned plays the loader and overlay, then sends the code
 * to scooter relocation, a map-scan or fault-scan result, or a rental, chosen by presenter state.
 * The scanned flag blocks repeat handling until onScanRetry or resumeScanning clears it. Each
 * result path sets RESULT_OK and finishes, with the code under the extra "qrCodeValues" where
 * there is one.
 */
package pl.calnenex.carsharing.ui.qrScan

import androidx.viewbinding.ViewBinding
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.graphics.drawable.Drawable
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import androidx.activity.result.ActivityResultLauncher

import dagger.hilt.android.AndroidEntryPoint

import app.errormap.Failure

import app.carsharing.support.hide
import app.carsharing.support.requestPermission
import app.carsharing.support.show

import app.insertcode.InsertCodeFragment
import app.qrscan.HiltBaseActivity
import app.qrscan.QrScanPresenter
import app.qrscan.QrScanView
import app.qrscan.ResultOkAnimatorListener
import app.qrscan.ScanOutcome
import app.qrscan.ScanScreenCallbacks

import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.delay

import app.maintenance.EventReceiver

import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.express.traficar.R
import pl.express.traficar.databinding.ActivityQrCodeScannerBinding

import scootermaintenance.ScooterRelocationType
import app.qrscan.VehicleSelectLambda
import app.qrscan.StartCameraFunction
import app.qrscan.ShowRationaleDialogFunction
import app.qrscan.ScaleAnimationCoroutine

import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Screen whose presenter calls come back to it, because init registers it both as the presenter's
 * view and as its router.
 */
@AndroidEntryPoint
class QrScanningActivity : HiltBaseActivity(), QrScanView, ScanScreenCallbacks, EventReceiver<ScanOutcome> {

    /**
     * Injected, then wired in init; calls through mPresenter.view and mPresenter.router reach this
     * same activity.
     */
    @Inject
    lateinit var mPresenter: QrScanPresenter

    /**
     * Holds the Preview and is exposed through the preview property.
     */
    private var cameraSession: Preview? = null
    /**
     * Holds the ImageAnalysis and is exposed through the imageAnalysis property.
     */
    private var previewHandler: ImageAnalysis? = null
    /**
     * Holds the bound Camera. It is null until the camera is bound, so setFlashlightIcon cannot
     * switch the torch before then.
     */
    private var torchControl: Camera? = null
    private val isScanning = AtomicBoolean(false)
    /**
     * Gate read at the top of onScanned. It is set at that method's end and cleared by onScanRetry
     * and resumeScanning.
     */
    private var scanned = false
    /**
     * Non-null only while the insert-code sheet added by onScanRetry is shown; finishScan removes
     * it and sets this back to null.
     */
    private var insertCodeFragment: InsertCodeFragment? = null
    private var executor: ExecutorService? = null
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Inflated on first access without locking, so it must only be touched from the main thread.
     */
    val binding: ActivityQrCodeScannerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQrCodeScannerBinding.inflate(layoutInflater)
    }

    override fun getBinding(): ViewBinding = binding

    val presenter: QrScanPresenterContract
        get() = mPresenter

    companion object {
        const val FLAG = 0
    }

    /**
     * The view and router are assigned before anything else because the rest of this method calls
     * through mPresenter.view. A missing extra casts to null, and the two boolean flags then
     * default to false.
     */
    override fun init() {
        mPresenter.view = this
        mPresenter.router = this

        val scooterRelocationType = intent.getSerializableExtra("scooterRelocationType") as ScooterRelocationType?
        val isMapScan = intent.getSerializableExtra("mapScan") as Boolean?
        val isFaultScan = intent.getSerializableExtra("faultScan") as Boolean?

        mPresenter.analytics.logCarScannerOpen()
        mPresenter.scooterRelocationType = scooterRelocationType
        // The presenter's vehicleType is replaced only when an active reservation has a type;
        // otherwise its prior value stays.
        mPresenter.rentalLogic.activeReservation?.vehicleType?.let { mPresenter.vehicleType = it }
        mPresenter.isMapScan = isMapScan ?: false
        mPresenter.isFaultScan = isFaultScan ?: false

        // First match wins. A fault scan always gets showSuccess. A scooter, a map scan or an
        // enabled relocation gets the scooter header. Any other case gets the car header. For
        // example, a map scan with faultScan=true still takes the first branch.
        when {
            isFaultScan == true -> mPresenter.view?.showSuccess()
            mPresenter.vehicleType == VehicleType.SCOOTER ||
                isMapScan ?: false ||
                (mPresenter.scooterRelocationType != null &&
                    mPresenter.remoteConfig.isScooterRelocationEnabled()) -> mPresenter.view?.showPermissionDenied()
            else -> mPresenter.view?.hideProgress()
        }

        // Pads the root by the system bar sizes and returns the insets unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        permissionLauncher = requestPermission(
            permission = Manifest.permission.CAMERA,
            onGranted = ::startCamera,
            onDenied = {
                getString(R.string.info_camera_permission_window_text)
            },
            onShowRationale = ::showCameraRationale,
        )

        binding.qrScanCloseBtn.setOnClickListener {
            mPresenter.router?.onScanCancelled()
        }

        binding.qrFlashButton.setOnClickListener {
            mPresenter.toggleFlash()
        }

        binding.qrInsertCodeBtn.setOnClickListener {
            mPresenter.router?.onScanRetry()
        }

        binding.mainQrSheetContainer.setOnClickListener {
            mPresenter.toggleFlash()
        }

        // Runs only while the activity is resumed and suspends when it pauses; once 3 s of resumed
        // time have passed, the frame animation runs once.
        lifecycleScope.launchWhenResumed {
            delay(3_000)
            animateScanFrame()
        }
    }

    // The camera parts as StartCameraRunnable and the QR callback reach them.
    var preview: Preview?
        get() = cameraSession
        set(value) { cameraSession = value }
    var imageAnalysis: ImageAnalysis?
        get() = previewHandler
        set(value) { previewHandler = value }
    var camera: Camera?
        get() = torchControl
        set(value) { torchControl = value }
    /**
     * Set from outside through this property; releaseResources shuts down whatever executor it
     * holds.
     */
    var cameraExecutor: ExecutorService?
        get() = executor
        set(value) { executor = value }
    var permissionRequest: ActivityResultLauncher<String>?
        get() = permissionLauncher
        set(value) { permissionLauncher = value }

    /** Binds the camera preview and the QR analyzer once the camera permission is granted. */
    fun startCamera() = StartCameraFunction(this).invoke()

    /** Explains why the camera is needed, with the choice to ask again or leave. */
    fun showCameraRationale() = ShowRationaleDialogFunction(this).invoke()

    /**
     * Goes through onScanned, so the same one-code-at-a-time gate applies.
     */
    override fun showScannedCode(scannedCode: String) = onScanned(scannedCode)

    /**
     * shutdown lets queued analysis tasks finish but accepts no new ones; after unregister the
     * permission launcher can no longer be launched.
     */
    override fun releaseResources() {
        executor?.shutdown()
        permissionLauncher?.unregister()
    }

    private suspend fun animateScanFrame() {
        ScaleAnimationCoroutine(this).start()
    }

    /**
     * The steps run in order: loader, hidden controls, overlay, card move, vehicle text, flash,
     * then the branch that acts on the code.
     */
    override fun onScanned(qrCode: String) {
        // Set to true only after the whole method has run, so later scan events are ignored until
        // scanning resumes or a code is typed, and only one code at a time starts a rental,
        // relocation or result.
        if (scanned) return
        binding.qrLoadingIndicator.run {
            setAnimation(R.raw.traficar_loader)
            visibility = View.VISIBLE
            playAnimation()
        }
        binding.run {
            // Hide all other views
            qrScanTorchTooltip.visibility = View.GONE
            qrFlashButton.visibility = View.GONE
            qrInsertCodeBtn.visibility = View.GONE
            // Show the overlay
            dimBackground.run {
                visibility = View.VISIBLE
                // The overlay starts collapsed at its top edge and grows downward over 200 ms to
                // full height at half opacity.
                scaleY = 0f
                pivotY = 0f
                alpha = 0f
                animate()
                    .scaleY(1f)
                    .alpha(0.5f)
                    .setDuration(200)
                    .start()
            }
        }
        // Cloned from the current layout, so only the info card's vertical bias changes, pushing
        // the card to 90% toward the bottom.
        val set = ConstraintSet().apply {
            clone(binding.qrScanLayout)
            getConstraint(R.id.qrScanInfoCardView).layout.verticalBias = 0.9f
        }
        val transition = AutoTransition().apply {
            duration = 500
            interpolator = DecelerateInterpolator()
        }
        // Must come before applyTo so the constraint change animates over 500 ms instead of
        // jumping.
        TransitionManager.beginDelayedTransition(binding.qrScanLayout, transition)
        set.applyTo(binding.qrScanLayout)
        mPresenter.apply {
            // Vehicle types other than CAR and SCOOTER show no opening text.
            when (vehicleType) {
                VehicleType.CAR -> {
                    view?.showDialog(
                        resourceProvider.getString(R.string.qr_scanner_opening_car_title),
                        resourceProvider.getString(R.string.qr_scanner_opening_car_subtitle)
                    )
                }
                VehicleType.SCOOTER -> {
                    view?.showDialog(
                        resourceProvider.getString(R.string.qr_scanner_opening_scooter_title),
                        resourceProvider.getString(R.string.qr_scanner_opening_scooter_subtitle)
                    )
                }
                else -> {}
            }
            // toggleFlash runs only when flashOn is set, so a flash that is already off is left
            // alone.
            if (flashOn) toggleFlash()
            // Relocation needs both a type and the remote flag. For example, a relocation type
            // with the flag disabled during a map scan falls through to the map-scan branch.
            when {
                scooterRelocationType != null && remoteConfig.isScooterRelocationEnabled() -> {
                    // Both relocation calls get the code, the view, a success callback and a
                    // VehicleSelectLambda; any other relocation type does nothing.
                    when (scooterRelocationType) {
                        ScooterRelocationType.RELOCATION_START -> scooterMaintenanceLogic.startScooterRelocation(
                            qrCode,
                            view,
                            { onScooterRelocationStarted(qrCode) },
                            VehicleSelectLambda(this)
                        )
                        ScooterRelocationType.RELOCATION_FINISH -> scooterMaintenanceLogic.finishScooterRelocation(
                            qrCode,
                            view,
                            { onScooterRelocationFinished(qrCode) },
                            VehicleSelectLambda(this)
                        )
                        else -> {}
                    }
                }
                isMapScan -> {
                    // Matches "https" anywhere in the code, not only as a prefix. A match returns
                    // the result "mapScanScooter", and any other code returns "mapScanCar".
                    val isQrCode = Regex("https").containsMatchIn(qrCode)
                    if (isQrCode) view?.showSubtitle(qrCode) else view?.showRentalError(qrCode)
                }
                // A fault scan returns the raw code with an empty "qrCodeExtras".
                isFaultScan -> view?.showTitle(qrCode)
                else -> {
                    // Added to the presenter's disposables, so cancelPendingTasks can dispose it
                    // through disposeAll.
                    rentalLogic.rentByQrCode(
                            qrCode,
                            view,
                            { onStateActive() },
                            VehicleSelectLambda(this)
                        ).addTo(disposables)
                }
            }
        }
        scanned = true
    }

    /**
     * Does not call super; the activity finishes through onScanCancelled, the same path the close
     * button takes.
     */
    override fun onBackPressed() {
        mPresenter.analytics.logCarScannerClose()
        mPresenter.router?.onScanCancelled()
    }

    /**
     * Car layout used by init: info card visible, insert-code button hidden.
     */
    override fun hideProgress() {
        binding.run {
            qrScanInfoCardView.root.show()
            qrInsertCodeBtn.hide()
            qrScanHeaderTextView.text = getString(R.string.qr_scanner_car_title)
        }
    }

    override fun cancelPendingTasks() {
        mPresenter.disposeAll()
    }

    /**
     * Two stages. The loader shrinks to nothing in 300 ms and is hidden. Only then does the
     * success view grow from 0 to full size over 1000 ms, with ResultOkAnimatorListener handling
     * its end.
     */
    override fun playSuccessAnimation() {
        ObjectAnimator.ofPropertyValuesHolder(
            binding.qrLoadingIndicator,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
        ).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.qrLoadingIndicator.visibility = View.GONE
                    binding.qrScanAnimationView.run {
                        visibility = View.VISIBLE
                        ObjectAnimator.ofPropertyValuesHolder(
                            this,
                            PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                            PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
                        ).apply {
                            duration = 1000
                            addListener(ResultOkAnimatorListener(this@QrScanningActivity))
                            start()
                        }
                    }
                }
            })
            start()
        }
    }

    /**
     * Fills and shows two views in this layout rather than opening a window; dismissDialog hides
     * them again.
     */
    override fun showDialog(title: String, subtitle: String) {
        binding.qrScanOpeningCarTitle.text = title
        binding.qrScanOpeningCarSubtitle.text = subtitle
        binding.qrScanOpeningCarTitle.show()
        binding.qrScanOpeningCarSubtitle.show()
    }

    /**
     * The icon changes in every case, but the torch switches only once a camera is bound.
     */
    override fun setFlashlightIcon(drawable: Drawable?, on: Boolean) {
        binding.qrFlashButton.setImageDrawable(drawable)
        torchControl?.cameraControl?.enableTorch(on)
    }

    /**
     * Fault-scan layout used by init: info card hidden, insert-code button shown.
     */
    override fun showSuccess() {
        binding.run {
            qrScanInfoCardView.root.hide()
            qrInsertCodeBtn.show()
            qrScanHeaderTextView.text = getString(R.string.fault_scan_qr_text)
        }
    }

    /**
     * Map-scan result for a code containing "https", tagged "mapScanScooter".
     */
    override fun showSubtitle(qrData: String) {
        Intent().apply {
            putExtra("qrCodeExtras", "mapScanScooter")
            putExtra("qrCodeValues", qrData)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    /**
     * Fault-scan result carrying the raw code.
     */
    override fun showTitle(qrData: String) {
        Intent().apply {
            putExtra("qrCodeExtras", "")
            putExtra("qrCodeValues", qrData)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    /**
     * Map-scan result for a code without "https", tagged "mapScanCar".
     */
    override fun showRentalError(qrData: String) {
        Intent().apply {
            putExtra("qrCodeExtras", "mapScanCar")
            putExtra("qrCodeValues", qrData)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    /**
     * The failure itself is the extra, so Failure must be Serializable or Parcelable for this
     * putExtra call to compile.
     */
    override fun showVehicleInfo(failure: Failure) {
        Intent().apply {
            putExtra("qrCodeExtrasFailure", failure)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    /**
     * Does nothing when no sheet is open. allowStateLoss lets the removal commit even after state
     * is saved, and the custom animations are set before remove so the exit animation applies.
     */
    override fun finishScan() {
        insertCodeFragment?.let { fragment ->
            supportFragmentManager.commit(allowStateLoss = true) {
                setCustomAnimations(R.anim.slide_up, R.anim.slide_down_sheet, 0, 0)
                binding.mainQrSheetContainer.hide()
                remove(fragment)
            }
            insertCodeFragment = null
        }
    }

    /**
     * Scooter layout used by init for scooter, map-scan and relocation cases.
     */
    override fun showPermissionDenied() {
        binding.run {
            qrScanInfoCardView.root.hide()
            qrInsertCodeBtn.show()
            qrScanHeaderTextView.text = getString(R.string.qr_scanner_scooter_title)
        }
    }

    /**
     * Returns RESULT_OK with no data; a cancel differs from a scan result only by the missing
     * intent.
     */
    override fun onScanCancelled() {
        setResult(RESULT_OK, null)
        finish()
    }

    /**
     * Clearing scanned lets a typed code pass through onScanned. A new fragment is made on each
     * call and kept so finishScan can remove it.
     */
    override fun onScanRetry() {
        // Show sheet with code insert
        scanned = false
        InsertCodeFragment().also {
            insertCodeFragment = it
            binding.mainQrSheetContainer.show()
            replaceFragmentWithAnimation(
                R.id.mainQrSheetContainer,
                "InsertCodeSheetFragment",
                R.anim.slide_up,
                R.anim.slide_down_sheet,
                it
            )
        }
    }

    /**
     * A scanned code goes through the view to onScanned, where the gate applies. Unavailable
     * closes the insert-code sheet, and other outcomes are ignored.
     */
    override fun onEvent(event: ScanOutcome) {
        when (event) {
            is ScanOutcome.Scanned -> {
                mPresenter.view?.onScanned(event.code)
            }
            ScanOutcome.Unavailable -> {
                mPresenter.view?.finishScan()
            }
            else -> {}
        }
    }

    override fun dismissDialog() {
        binding.qrScanOpeningCarTitle.hide()
        binding.qrScanOpeningCarSubtitle.hide()
    }

    /**
     * Reopens the gate before the camera is rebound, so the next decoded code is handled.
     */
    override fun resumeScanning() {
        scanned = false
        startCamera()
    }
}
