/*
 * Shows a six-digit device verification code entry and connects it to an injected presenter, which
 * acts as both its view and its router. readArguments first binds this fragment to the presenter
 * as view and router. It then reads the screen arguments into local fields, wires the send button,
 * the code input and the buttons layout to the presenter, and copies the fields into the
 * presenter. Last, it starts either a registration call (2FA) or proceed(). The presenter calls
 * back through the VerificationView and VerificationNavigator methods below to update the
 * countdown, show errors and open other screens. Most navigation clears the task.
 */
package verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.ScreenPresenter
import app.maintenance.ViewBindingDelegates
import app.toast.MessageType
import app.toast.NotificationBar
import app.ui.binding.MessageInputBinding
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.interceptors.CloudHostInterceptor
import pl.calnenex.carsharing.data.api.account.UserPhone
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.calnenex.carsharing.util.views.texMessageInput.TextMessageInputView
import pl.express.traficar.R
import rx.RxUtils
import verifyaccount.VerifyAccountDialog

/**
 * Fragment that is both the VerificationView and the VerificationNavigator of the same presenter
 * instance.
 */
@AndroidEntryPoint
class DeviceVerificationFragment : TripDestinationPresenterImpl(),
    VerificationView,
    VerificationNavigator {

    /**
     * One object seen under three types: as VerificationPresenter through presenter, as
     * ScreenPresenter through casts, and as BookingPresenter through this field.
     */
    @Inject
    lateinit var mPresenter: BookingPresenter

    /**
     * Local copies of the screen arguments, filled only in readArguments and then pushed into the
     * presenter.
     */
    private var packageType: PackageType? = null
    private var vehicleId: Long? = null
    private var packageId: Long? = null
    private var radarFlow = false
    private var qrScan = false
    private var startDate: LocalDateTime? = null
    private var vehicleClassId: Int? = null
    private var parkingId: Int? = null
    private var deliveryPrice: Double? = null
    private var vehicleSpotId: Int? = null
    /**
     * Only an exact true selects the registration branch in readArguments; false and null both
     * lead to proceed().
     */
    private var twoFaFlow: Boolean? = null

    override val layoutId = R.layout.fragment_device_verification
    private val binding: MessageInputBinding by ViewBindingDelegates.viewBinding(this, MessageInputBinding::bind)

    /**
     * Same instance as mPresenter, typed as VerificationPresenter.
     */
    val presenter: VerificationPresenter
        get() = mPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        focusCodeInput()
        with(binding.messageInput) {
            // The with block supplies messageInput's context for getString.
            binding.codeInputLayout.hint = context.getString(R.string.device_verification_code_hint)
        }
        binding.messageInput.setCodeLength(6)
    }

    /**
     * Shows the title, hides the resend button, and opens the keyboard on the number field only
     * when the host activity is a BaseActivity.
     */
    override fun focusCodeInput() {
        with(binding) {
            titleTv.show()
            sendButton.hide()
            (activity as? BaseActivity)?.showSoftKeyboard(messageInput.editTextNumber)
        }
    }

    override fun goBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Releases the presenter instead of popping the back stack; goBack does the popping.
     */
    override fun onBackPressed() {
        (presenter as ScreenPresenter<*, *>).release()
    }

    override fun startResendTimer(timeout: Long) {
        // TIMEOUT (30) is passed as the second argument beside the presenter's timeout.
        binding.messageInput.updateCountdown(timeout, TIMEOUT)
    }

    override fun openReservationSummary(reservationSummary: Int) {
        // NEW_TASK with CLEAR_TASK removes the current task, so back from the summary does not
        // return here.
        startActivity(Intent(context, ScheduleReservationActivity::class.java)
            .putExtra("reservationSummary", reservationSummary)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    override fun closeSettings() {
        ((activity as SettingsActivity)).finish()
    }

    /**
     * Unlike resetTimerIndicator, this keeps the resend button hidden.
     */
    override fun onCodeExpired() {
        with(binding) {
            messageInput.resetState()
            sendButton.hide()
        }
    }

    override fun clearCodeInput() {
        binding.messageInput.editTextNumber.text?.clear()
    }

    override fun resetTimerIndicator() {
        with(binding.messageInput) {
            // timerExpired is set on TextMessageInputView itself, so it is shared by every
            // instance rather than only this input.
            TextMessageInputView.timerExpired = true
            binding.progressIndicator.progress = 100
            // errorColor comes from the messageInput receiver of the with block.
            binding.progressIndicator.setIndicatorColor(errorColor)
            binding.countdown.text = "0"
            binding.countdown.setTextColor(errorColor)
        }
        with(binding) {
            titleTv.show()
            // Showing sendButton here is what lets the user request a new code once the countdown
            // has run out.
            sendButton.show()
        }
    }

    override fun showCodeError(errorText: String) {
        binding.messageInput.showError(errorText)
    }

    override fun showMaskedPhone(maskedPhoneNumber: String) {
        binding.subTitleTv.text = maskedPhoneNumber
    }

    override fun openMainScreen() {
        // Does nothing when the fragment has no context.
        context?.let {
            it.startActivity(Intent(it, MainActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    override fun readArguments() {
        // Binding view and router comes first so that proceed() or the registration callback
        // further down already has a view and router to call.
        with(presenter as ScreenPresenter<*, *>) {
            bindView(this@DeviceVerificationFragment)
            setRouter(this@DeviceVerificationFragment)
        }
        // A missing or non-PackageType value falls back to STANDARD.
        packageType = arguments?.get(PACKAGE_TYPE) as? PackageType ?: PackageType.STANDARD
        // Bundle getLong, getInt, getDouble and getBoolean return 0, 0.0 or false for a missing
        // key, so these fields are null only when arguments itself is null.
        vehicleId = arguments?.getLong(VEHICLE_ID)
        arguments?.getString(VEHICLE_NAME)
        packageId = arguments?.getLong(PACKAGE_ID)
        radarFlow = arguments?.getBoolean(RADAR_FLOW) ?: false
        qrScan = arguments?.getBoolean(QR_SCAN) ?: false
        // Null when START_DATE is absent, as from the radar/2FA factory.
        startDate = arguments?.getSerializable(START_DATE) as LocalDateTime?
        vehicleClassId = arguments?.getInt(VEHICLE_CLASS_ID)
        parkingId = arguments?.getInt(PARKING_ID)
        deliveryPrice = arguments?.getDouble(DELIVERY_PRICE)
        vehicleSpotId = arguments?.getInt(VEHICLE_SPOT_ID)
        arguments?.getBoolean(BACK_TO_LIST)
        // With the second factory TWO_FA_FLOW is never put, so this reads false and readArguments
        // takes the proceed() branch.
        twoFaFlow = arguments?.getBoolean(TWO_FA_FLOW)

        with(binding) {
            sendButton.setOnClickListener {
                // Same proceed() call as the non-2FA startup path, here used for a resend.
                mPresenter.proceed()
            }
            // Every change of the typed code is forwarded, so the presenter always holds the
            // current input.
            messageInput.onCodeChange = { mPresenter.updateCode(it) }
            buttonsLayout.setOnClickListener {
                // makeVerificationPayment is passed as the dialog's callback with the chosen
                // strategy and verification state.
                VerifyAccountDialog.newInstance(this@DeviceVerificationFragment::makeVerificationPayment)
                    .showFragment(childFragmentManager, "VerifyAccountDialog")
            }
        }
        // Hand the screen arguments over to the presenter and start the verification
        with(presenter as BookingPresenter) {
            this.packageType = this@DeviceVerificationFragment.packageType
            this.radarFlow = this@DeviceVerificationFragment.radarFlow
            this.qrScan = this@DeviceVerificationFragment.qrScan
            this.startDate = this@DeviceVerificationFragment.startDate
            this.vehicleClassId = this@DeviceVerificationFragment.vehicleClassId
            this.parkingId = this@DeviceVerificationFragment.parkingId
            this.deliveryPrice = this@DeviceVerificationFragment.deliveryPrice
            this.vehicleSpotId = this@DeviceVerificationFragment.vehicleSpotId
            this.twoFaFlow = this@DeviceVerificationFragment.twoFaFlow

            // Inside the with block, view, accountService and resourceProvider resolve to the
            // presenter's members, and view is this fragment after bindView.
            val maskedPhone = UserPhone(accountService.getUserState()?.userDetails?.phoneNo.orEmpty()).maskedPhone
            view?.showMaskedPhone(resourceProvider.getFormattedString(
                R.string.device_verification_subtitle,
                maskedPhone))
            // The 2FA branch shows retry and starts registration. The subscription goes into
            // disposables, which onCleanup's disposeAll clears.
            if (twoFaFlow == true) {
                view?.showRetry()
                RxUtils.track(
                    accountService.startRegistration(view, registrationCallback(this), this::onError),
                    disposables
                )
            } else proceed()
        }
    }

    override fun onCleanup() {
        (presenter as ScreenPresenter<*, *>).disposeAll()
    }

    /**
     * Only the CONTINUE_RESERVATION_FLOW flag is put into the extras; the task is cleared like in
     * openMainScreen.
     */
    override fun openMainWithReservationFlow(packageType: PackageType) {
        val bundle = Bundle()
        bundle.putBoolean("CONTINUE_RESERVATION_FLOW", true)

        context?.let {
            val intent = Intent(it, MainActivity::class.java).putExtras(bundle)
            intent.apply { this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            it.startActivity(intent)
        }
    }

    override fun setResendEnabled(enabled: Boolean) {
        binding.sendButton.isEnabled = enabled
    }

    override fun openReservationScheduling(
        vehicleId: Int,
        packageType: PackageType,
        startDate: LocalDateTime,
        parkingId: Int,
        deliveryPrice: Double
    ) {
        startActivity(Intent(context, ScheduleReservationActivity::class.java)
            .putExtra("vehicleId", vehicleId)
            .putExtra("packageType", packageType as Parcelable)
            .putExtra("startDate", startDate)
            .putExtra("parkingId", parkingId)
            .putExtra("deliveryPrice", deliveryPrice)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    override fun showNotificationDialog() {
        // No bar is shown if the activity, its window or its decor view is null.
        activity?.let { activity ->
            activity.window?.let { window ->
                window.decorView?.let { decorView ->
                    NotificationBar.make(
                        view = decorView,
                        title = getString(R.string.device_verification_notification_title),
                        description = getString(R.string.device_verification_notification_subtitle)
                    ) {
                        type = MessageType.ERROR
                        // The positive button opens the same VerifyAccountDialog as the buttons
                        // layout, then hides the bar. The negative button only hides it.
                        setPositiveButton(getString(R.string.device_verification_notification_ok_button)) {
                            VerifyAccountDialog.newInstance(this@DeviceVerificationFragment::makeVerificationPayment)
                                .showFragment(childFragmentManager, "VerifyAccountDialog")
                            hideAnimated()
                        }
                        setNegativeButton(getString(R.string.cancel)) { hideAnimated() }
                    }.show()
                }
            }
        }
    }

    fun makeVerificationPayment(strategy: String, isAccountVerified: Boolean) {
        // The base URL ends with "?", so a strategy such as CARD is appended as the single query
        // parameter STRATEGY=CARD before the page call wraps it.
        val urlWithStrategy = CloudHostInterceptor.API.page("$ACCOUNT_VERIFICATION_URL$STRATEGY=${strategy}")
        startActivity(SettingsActivity.IntentFactory.createIntent(
            context as Context,
            urlWithStrategy,
            isAccountVerified)
        )
    }

    companion object {
        private const val TIMEOUT = 30L

        /**
         * The query parameter name is supplied by STRATEGY below.
         */
        private const val ACCOUNT_VERIFICATION_URL =
            "https://api.carsharing.example/eaw-rest-api/user/verification/strategy?"
        private const val STRATEGY = "STRATEGY"

        /**
         * Argument keys written by the newInstance factories and read back in readArguments.
         */
        private const val PACKAGE_TYPE = "PACKAGE_TYPE"
        private const val VEHICLE_ID = "VEHICLE_ID"
        private const val VEHICLE_NAME = "VEHICLE_NAME"
        private const val PACKAGE_ID = "PACKAGE_ID"
        private const val RADAR_FLOW = "RADAR_FLOW"
        private const val QR_SCAN = "QR_SCAN"
        private const val START_DATE = "START_DATE"
        private const val VEHICLE_CLASS_ID = "VEHICLE_CLASS_ID"
        private const val PARKING_ID = "PARKING_ID"
        private const val DELIVERY_PRICE = "DELIVERY_PRICE"
        private const val VEHICLE_SPOT_ID = "VEHICLE_SPOT_ID"
        private const val BACK_TO_LIST = "BACK_TO_LIST"
        private const val TWO_FA_FLOW = "2FA_FLOW"

        /**
         * Only radar and 2FA flags are set; the other fields then read as 0, false or STANDARD.
         */
        fun newInstance(
            radarFlow: Boolean,
            twoFaFlow: Boolean,
        ): DeviceVerificationFragment {
            val fragment = DeviceVerificationFragment()
            fragment.arguments = bundleOf(
                RADAR_FLOW to radarFlow,
                TWO_FA_FLOW to twoFaFlow,
            )
            return fragment
        }

        /**
         * Reservation entry point: RADAR_FLOW is always false here and TWO_FA_FLOW is not set, so
         * this screen goes straight to proceed().
         */
        fun newInstance(
            vehicleId: Long?,
            vehicleName: String?,
            packageType: PackageType?,
            packageId: Long?,
            parkingId: Int?,
            vehicleClassId: Int?,
            startDate: LocalDateTime?,
            vehicleSpotId: Int? = null,
            deliveryPrice: Double? = null,
            backToList: Boolean? = false,
            qrScan: Boolean = false
        ): DeviceVerificationFragment {
            val fragment = DeviceVerificationFragment()
            fragment.arguments = bundleOf(
                PACKAGE_TYPE to packageType,
                VEHICLE_ID to vehicleId,
                VEHICLE_NAME to vehicleName,
                PACKAGE_ID to packageId,
                RADAR_FLOW to false,
                QR_SCAN to qrScan,
                PARKING_ID to parkingId,
                DELIVERY_PRICE to deliveryPrice,
                VEHICLE_CLASS_ID to vehicleClassId,
                START_DATE to startDate,
                VEHICLE_SPOT_ID to vehicleSpotId,
                BACK_TO_LIST to backToList,
            )
            return fragment
        }
    }
}
