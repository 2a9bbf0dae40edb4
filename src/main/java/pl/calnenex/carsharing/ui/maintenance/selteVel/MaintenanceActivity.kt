/*
 * Runs the maintenance flow as both view and router for MaintenancePresenter: init registers
 * itself with the presenter, asks for location permissions and wires the toolbar buttons. Most
 * overridden callbacks respond by replacing the main screen through showScreen or by opening a
 * dialog fragment on supportFragmentManager. UI events arriving through onEvent are forwarded to
 * the presenter, and many screens' button lambdas call back into the presenter or its router, so
 * control moves back and forth between the two objects. The state held here is the injected
 * presenter, at most one message dialog and a one-shot QR scan launcher.
 */
package pl.calnenex.carsharing.ui.maintenance.selteVel

import androidx.viewbinding.ViewBinding
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.base.CarClosingView
import app.base.ClearDialogListener
import app.base.EmptyAction
import app.base.LocationPermissionCallback
import app.base.MaintenanceAction2
import app.base.MaintenanceDialogClickListener
import app.base.MaintenanceHiltActivity
import app.base.MaintenanceView
import app.base.ReloadAction
import app.base.StartReservationServiceTask
import app.carinfo.listeners.FragmentClickListener
import app.seltevel.MaintenanceStartFragment
import app.carsharing.support.PermissionsResultHandler
import app.carsharing.support.hide
import app.carsharing.support.launchForResult
import app.quarofen.CarClosingErrorDialog
import app.maintenance.EventReceiver
import app.maintenance.LegacyBasePresenter
import app.photo.ConfirmCleaningFragment
import app.proinfo.ProInfoFragment
import app.ui.binding.ActivityMaintenanceBinding
import app.ui.binding.ToolbarAppBarBinding
import app.ui.pin.PinFragment
import additionalservice.MaintenanceAdditionalServiceDialog
import app.events.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import maintenance.abandon.MaintenanceAbandonDialog
import pl.express.traficar.R
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.onSuccess
import pl.calnenex.carsharing.data.common.pro.SolveToAdditionalServiceType
import pl.calnenex.carsharing.data.common.pro.SolveToInfoConfiguration
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import pl.calnenex.carsharing.ui.start.StartActivity
import contracts.QrScanContract
import refuel.pin.PinGenerateFragment
import elrivia.RelocationMapDialog
import servicehistory.ServiceHistoryFragment
import ui.maintenance.MaintenanceSettingsFragment
import ui.maintenance.servicePicker.ServicePickerFragment
import ui.maintenance.servicePicker.ServicePickerPresenter
import javax.inject.Inject

/**
 * Implements CarClosingView, EventReceiver and MaintenanceView, so the presenter can reach it
 * through any of those types.
 */
class MaintenanceActivity : MaintenanceHiltActivity(), CarClosingView, EventReceiver<UiEvent>,
    MaintenanceView {

    /**
     * Set by injection; releaseResources and cancelPendingTasks cast it to
     * LegacyBasePresenter<Any?, Any?>, so the injected object must also be one.
     */
    @Inject
    lateinit var presenter: MaintenancePresenter
    /**
     * Holds the message dialog currently on screen; showMessage builds a new one only while this
     * is null, and this class never resets it itself.
     */
    var errorDialog: AlertDialog? = null
    /**
     * Null until showServiceError runs; each call replaces it with a new launcher that unregisters
     * itself after its first result.
     */
    var qrScanLauncher: ActivityResultLauncher<Intent?>? = null

    override fun onEvent(event: UiEvent) {
        // Any UiEvent that is not a MaintenanceEvent fails this cast with a ClassCastException
        // instead of being ignored.
        presenter.handleEvent(event as MaintenanceEvent)
    }

    override fun showLoading() {
        // Shows the service history list with the history toolbar title.
        showScreen(
            ServiceHistoryFragment(),
            getString(R.string.pro_consument_history_toolbar)
        )
    }

    override fun showErrorRes(textId: Int) {
        // Reuses the cleaning confirmation screen with three boolean flags plus the given text
        // resource, and an empty title.
        showScreen(
            ConfirmCleaningFragment.newInstance(false, true, true, textId),
            getString(R.string.empty_string),
        )
    }

    override fun showReservationInfo() {
        val intent = Intent(this, StartActivity::class.java).apply {
            // Starting StartActivity in a new, cleared task removes this activity and anything
            // beneath it, so Back does not come back here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    override fun showRelocationZone() {
        RelocationMapDialog().showFragment(supportFragmentManager, "PinGenerateFragment")
    }

    override fun showMaintenanceDone() {
        showScreen(
            ConfirmCleaningFragment.newInstance(false),
            getString(R.string.empty_string),
        )
    }

    override fun showPaymentResult() {
        MaintenanceAbandonDialog().apply {
            // LOGOUT_FLOW false, whereas finishScreen opens the same dialog with
            // CANCEL_WHOLE_SERVICE_FLOW true.
            arguments = bundleOf("LOGOUT_FLOW" to false)
        }.showFragment(supportFragmentManager, "PinGenerateFragment")
    }

    override fun showNoConnection() {
        showScreen(
            ConfirmCleaningFragment.newInstance(true),
            getString(R.string.empty_string),
        )
    }

    override fun releaseResources() {
        (presenter as LegacyBasePresenter<Any?, Any?>).release()
    }

    override fun showMessage(errorMessage: String, alertMessage: String) {
        // Drops the new message entirely while an earlier dialog is still referenced, so only the
        // first of several rapid errors is shown.
        if (errorDialog != null) return
        // The OK button and the dismiss listener are separate objects; dismissing the dialog in
        // any way goes through ClearDialogListener.
        errorDialog = AlertDialog.Builder(this, R.style.DialogBlackText)
            .setTitle(errorMessage)
            .setMessage(alertMessage)
            .setPositiveButton(getString(R.string.ok), MaintenanceDialogClickListener())
            .setOnDismissListener(ClearDialogListener(this)).show()
    }

    override fun showCancelled() {
        val settingsFragment = supportFragmentManager.findFragmentByTag("ServiceSettingsFragment")
        // Opens settings only when no MaintenanceSettingsFragment sits under the
        // ServiceSettingsFragment tag, so repeated calls do not stack a second copy.
        if (settingsFragment !is MaintenanceSettingsFragment) {
            // The settings button is hidden because its click would request this screen again.
            binding.settingsButton.hide()
            showScreen(
                MaintenanceSettingsFragment().apply { arguments = Bundle(0) },
                getString(R.string.csb_work_address)
            )
        }
    }

    override fun updateButtons(isRelocation: Boolean, hasRefuel: Boolean) {
        showScreen(
            PinGenerateFragment.newInstance(
                isRelocation,
                hasRefuel,
                true,
            ).apply {
                // When the PIN fragment reports completion, the activity turns that into a
                // PinGenerated event for the presenter.
                onCompleteAction = { this@MaintenanceActivity.presenter.handleEvent(MaintenanceEvent.PinGenerated) }
            }, "PinGenerateFragment"
        )
    }

    override fun showTitleRes(title: Int) {
        // Builds an info screen with empty texts, a placeholder image, no primary label and only
        // the grey confirm button.
        val confirmButtonText = getString(R.string.maintenance_confirm_service)
        showScreen(
            ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                    titleRes = R.string.empty_string,
                    headerRes = R.string.empty_string,
                    subTitleRes = R.string.empty_string,
                    imageRes = R.drawable.ic_no_image,
                    primaryButtonLabel = null,
                    greyButtonLabel = confirmButtonText,
                ),
                onNegativeClick = {
                    presenter.solveToLogic.declareCleaning(
                        emptyList(),
                        presenter.view,
                        title,
                        ReloadAction(presenter, 0),
                        FailureHandler(presenter)
                    )
                }),
            getString(R.string.empty_string),
        )
    }

    override fun showAdditionalService(serviceType: SolveToAdditionalServiceType) {
        MaintenanceAdditionalServiceDialog().apply {
            // The service type travels as a fragment argument under SERVICE_TYPE rather than
            // through a constructor.
            arguments = bundleOf("SERVICE_TYPE" to serviceType)
        }.showFragment(supportFragmentManager, "AdditionalServiceDialog")
    }

    override fun showEmptyState() {
        showScreen(
            MaintenanceStartFragment().apply { arguments = Bundle(0) },
            getString(R.string.empty_string),
        )
        // Hides the toolbar after swapping in the start fragment; showPermissionDenied shows the
        // same fragment but leaves the toolbar alone.
        toolbar?.visibility = View.GONE
    }

    override fun hideContent() {
        // Relocation info screen whose grey button asks the router to show the relocation zone;
        // when the router is this activity, that opens RelocationMapDialog.
        val confirmButtonText = getString(R.string.pro_relocation_show_zone)
        showScreen(
            ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                    titleRes = R.string.pro_relocation_info_title_declared,
                    headerRes = R.string.pro_relocation_info_header_declared,
                    subTitleRes = R.string.pro_relocation_info_subtitle_declared,
                    imageRes = R.drawable.ic_car_pro_relocation,
                    greyButtonLabel = confirmButtonText,
                ),
                onNegativeClick = { presenter.router?.showRelocationZone() }),
            getString(R.string.empty_string),
        )
    }

    override fun showRationale(title: String, desc: String) {
        // finishActivity = false keeps this activity open after the settings dialog, unlike a
        // fatal permission denial.
        showSystemSettingsDialog(title, desc, finishActivity = false)
    }

    override fun setLocationEnabled(enabled: Boolean) {
        // Hides the settings button and title for good, while the close button's visibility
        // follows the flag.
        with(binding) {
            settingsButton.hide()
            title.hide()
            closeButton.isVisible = enabled
        }
    }

    override fun finishScreen() {
        MaintenanceAbandonDialog().apply {
            // Asks the abandon dialog to cancel the whole service flow, not just the current step.
            arguments = bundleOf("CANCEL_WHOLE_SERVICE_FLOW" to true)
        }.showFragment(supportFragmentManager, "PinGenerateFragment")
    }

    override fun onFinishRequested() {
        // Looks up the picker by its canonical class name; if it is absent or of another type, the
        // call does nothing.
        val servicePickerFragment = supportFragmentManager
            .findFragmentByTag(ServicePickerFragment::class.java.canonicalName) as? ServicePickerFragment
        servicePickerFragment?.let {
            (it.presenter as ServicePickerPresenter).loadAdditionalServices()
        }
    }

    override fun showFinishError() {
        val intent = Intent(this, MaintenanceActivity::class.java).apply {
            // Relaunches this same activity in a fresh cleared task, so the whole maintenance
            // state starts over from init.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    override fun openServicePicker() {
        showScreen(
            ServicePickerFragment().apply { arguments = Bundle(0) }, null,
        )
    }

    override fun showPhoneVerification(pin: String, isOnTrip: Boolean, isRelocation: Boolean) {
        // Shown as a dialog under the same tag as several other dialogs here.
        PinFragment.newInstance(pin, isOnTrip, isRelocation)
            .showFragment(supportFragmentManager, "PinGenerateFragment")
    }

    override fun showPermissionDenied() {
        showScreen(
            MaintenanceStartFragment().apply { arguments = Bundle(0) }, null,
        )
    }

    override fun cancelPendingTasks() {
        (presenter as LegacyBasePresenter<Any?, Any?>).disposeAll()
    }

    override fun onReservationActive() {
        // From Android 13 the service start is skipped silently when notification permission is
        // missing; earlier versions always go on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        // Posting to the main looper delays the task until the current message, such as a
        // presenter callback, has finished.
        Handler(Looper.getMainLooper()).post(StartReservationServiceTask(this))
    }

    override fun init() {
        // Both roles must be set before any callback in this class that reaches the presenter's
        // view or router.
        presenter.view = this
        presenter.router = this
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        val onDenied = LocationPermissionCallback(this)
        val onGranted = MaintenanceAction2(this, 0)
        // Registering on activityResultRegistry directly lets the request start right here; the
        // key embeds the array's default toString, which includes its identity hash.
        activityResultRegistry.register(
            "Multiple permissions $locationPermissions",
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionsResultHandler(onGranted, onDenied),
        ).launch(locationPermissions)

        with(binding) {
            settingsButton.setOnClickListener { presenter.handleEvent(MaintenanceEvent.Open) }
            // The close button uses a shared FragmentClickListener built with this activity and
            // code 1.
            closeButton.setOnClickListener(FragmentClickListener(this@MaintenanceActivity, 1))
        }

        // Binds the toolbar from the root of the activity layout before the coroutine below hides
        // it.
        setupToolbar(ToolbarAppBarBinding.bind(binding.root))
        // Hide the toolbar once the main thread has had a chance to lay out the screen
        lifecycleScope.launch(Dispatchers.Main) {
            yield()
            toolbar?.visibility = View.GONE
        }
    }

    override fun onRetry() {
        // Refueling info screen: the primary button refreshes the pro services, and the grey
        // button asks the router for the no-connection screen.
        val generatePinText = getString(R.string.generate_pin)
        val confirmButtonText = getString(R.string.pro_refueling_confirm_button)
        showScreen(
            ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                    titleRes = R.string.pro_refueling_info_title,
                    headerRes = R.string.pro_refueling_info_header_declared,
                    subTitleRes = R.string.pro_refueling_init_info,
                    imageRes = R.drawable.ic_car_pro_refuel,
                    primaryButtonLabel = generatePinText,
                    greyButtonLabel = confirmButtonText,
                ),
                onPrimaryClick = { presenter.refreshProServices() },
                onNegativeClick = { presenter.router?.showNoConnection() },
            ),
            getString(R.string.empty_string),
        )
    }

    override fun closeDialog() {
        // Cleaning info screen with the same primary action as onRetry; its grey button asks the
        // router to show the maintenance-done screen.
        val confirmButtonText = getString(R.string.pro_cleaning_confirm_button)
        val generatePinText = getString(R.string.generate_pin)
        showScreen(
            ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                    titleRes = R.string.pro_cleaning_info_title_declared,
                    headerRes = R.string.pro_cleaning_info_header_declared,
                    subTitleRes = R.string.pro_refueling_init_info_declared,
                    imageRes = R.drawable.ic_car_pro_clear,
                    primaryButtonLabel = generatePinText,
                    greyButtonLabel = confirmButtonText,
                ),
                onPrimaryClick = { presenter.refreshProServices() },
                onNegativeClick = { presenter.router?.showMaintenanceDone() },
            ),
            getString(R.string.empty_string),
        )
    }

    override fun hideProgress() {
        // Refreshes the start page only when the fragment under the StartPageFragment tag is a
        // MaintenanceStartFragment that has a presenter.
        val fragment = supportFragmentManager.findFragmentByTag("StartPageFragment")
        (fragment as? MaintenanceStartFragment)?.getPresenter()?.refresh()
    }

    override fun showClosingError(carClosingError: CarClosingError) {
        CarClosingErrorDialog.newInstanceNotHold(carClosingError).apply {
            // Closing the error dialog makes the presenter run its loading wrapper with an empty
            // action.
            onDismiss = { presenter.performWithLoading(EmptyAction) }
        }.show(supportFragmentManager, "PelmeTraErrorDialog")
    }

    override fun showServiceError() {
        // Opens the QR scanner for a result; only a successful result reaches PairResultHandler.
        qrScanLauncher = launchForResult(
            Intent(this, QrScanningActivity::class.java),
            QrScanContract(),
        ) { scanResult ->
            scanResult.onSuccess(PairResultHandler(this@MaintenanceActivity))
            // Unregistering inside the callback makes each launcher single-use, so every call
            // builds and registers a new one.
            qrScanLauncher?.unregister()
        }
    }

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Inflates the layout on first access, with no locking around that first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMaintenanceBinding.inflate(layoutInflater) }

    /**
     * Hands back the lazy binding, so the first call from the base class is what inflates the
     * layout.
     */
    override fun getBinding(): ViewBinding = binding

    /**
     * Exposes the injected presenter only as a LegacyBasePresenter with unknown type arguments.
     */
    fun getPresenter(): LegacyBasePresenter<*, *> = presenter
}
