/*
 * Runs one of four click actions, chosen by kind, on a target whose class must match that kind
 * because it is cast on every click. Kind 0 opens the camera through the navigation router, and 1
 * runs a package activation dialog's listener and then dismisses it. Kind 2 validates the
 * contact-edit input and submits it as an email or phone change, and any other kind hides the
 * camera screen's loading state. Nothing is stored between clicks: each action reads the presenter
 * state it needs at click time.
 */
package app.navigation.clicks

import android.view.View
import app.callbacks.EmailUpdateTask
import app.maintenance.DialogHost
import app.sollevik.PackageActivationFragment
import app.photo2.CameraScreen as CameraScreen2
import app.photo2.PhotoPresenter
import rx.RxUtils
import android.util.Patterns
import editprofile.contact.EmailUpdateResultHandler
import editprofile.contact.PhoneUpdateCallback
import editprofile.contact.PhoneUpdateResultHandler
import editprofile.contact.ProfileContactFragment
import java.util.regex.Pattern
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.express.traficar.R

class EditProfileClickListener : View.OnClickListener {
    private val target: Any
    private val kind: Int

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    public override fun onClick(view: View?) {
        var source: Any = target
        when (kind) {
            // Kind 0: the router is nullable, so the camera opens only while a router is attached.
            0 -> {
                val router: MainView? = ((source as NavigationFragment).mPresenter as NavigationPresenter).router
                if (router != null) {
                    router.openCamera()
                }
            }
            1 -> {
                val dialog: PackageActivationFragment = source as PackageActivationFragment
                val listener = dialog.dialogListener
                if (listener != null) {
                    listener.invoke()
                }
                // Dismissal happens whether or not a listener was set; dismissAllowingStateLoss
                // still closes the dialog after the host has saved its state.
                dialog.dismissAllowingStateLoss()
            }
            2 -> {
                var valid: Int
                val fragment: ProfileContactFragment = source as ProfileContactFragment
                val presenter = fragment.mPresenter
                // A null or empty pendingInput skips both flows and shows card_empty_error
                // instead.
                if (!presenter.pendingInput.isNullOrEmpty()) {
                    val isChangeMailFlow: Boolean = presenter.isChangeMailFlow
                    val disposables = presenter.disposables
                    val accountLogic = presenter.accountLogic
                    // isChangeMailFlow picks the flow: true validates an email address, false
                    // validates a phone number.
                    if (isChangeMailFlow) {
                        val emailPattern: Pattern? = Patterns.EMAIL_ADDRESS
                        val matches: Boolean = emailPattern?.matcher(presenter.pendingInput.toString())?.matches() ?: false
                        valid = if (matches) (if (!presenter.pendingInput.isNullOrEmpty()) 1 else 0) else 0
                        if (valid == 0) {
                            presenter.view?.showError(R.string.edit_profile_contact_incorrect_email)
                        }
                        if (valid != 0) {
                            val email: String? = presenter.pendingInput
                            if (email != null) {
                                (presenter.view as DialogHost?)?.showRetry()
                                // The validated email goes to accountLogic.changePassword with the
                                // view and the two result callbacks. The returned subscription is
                                // added to the presenter's disposables so it is tied to the
                                // presenter's lifetime.
                                RxUtils.addTo(accountLogic.changePassword(email, presenter.view, EmailUpdateTask(presenter, 1), EmailUpdateResultHandler(presenter)), disposables)
                            }
                            return
                        }
                    }
                    // Phone flow: it is reached when isChangeMailFlow is false, and the email
                    // branch above has already returned on success.
                    if (!presenter.isChangeMailFlow) {
                        val phoneInput: String = presenter.pendingInput.toString()
                        // Only 4 to 15 ASCII digits pass. For example, "123456789" gives 1, while
                        // "123" or "123 456" gives 0.
                        valid = if (phoneInput.isBlank() || !phoneInput.matches("\\d{4,15}".toRegex())) 0 else 1
                        if (valid == 0) {
                            presenter.view?.showError(R.string.edit_profile_contact_incorrect_phone)
                        }
                        if (valid != 0) {
                            var newNumber: String? = presenter.pendingInput
                            if (newNumber == null) {
                                newNumber = ""
                            }
                            newNumber = newNumber.replace(" ", "").replace("-", "")
                            // The final number is "+", then the view's selected country code, then
                            // the digits. For example, code 48 and 123456789 give "+48123456789".
                            val phoneBuilder: StringBuilder = StringBuilder().append("+").append(presenter.view?.getSelectedCountryCode()).append(newNumber)
                            val phoneNumber: String? = phoneBuilder.toString()
                            // pendingInput is overwritten with the prefixed number before the
                            // request starts, so the callbacks see the full form.
                            presenter.pendingInput = phoneNumber
                            if (phoneNumber != null) {
                                (presenter.view as DialogHost?)?.showRetry()
                                // The full phone number goes to accountLogic.changeEmail together
                                // with callbacks that receive the same number. The subscription
                                // joins the presenter's disposables.
                                RxUtils.addTo(accountLogic.changeEmail(phoneNumber, presenter.view, PhoneUpdateCallback(presenter, phoneNumber), PhoneUpdateResultHandler(presenter)), disposables)
                            }
                        }
                    }
                } else {
                    presenter.view?.showError(R.string.card_empty_error)
                }
            }

            else -> {
                // Any other kind expects a CameraActivity whose presenter is a PhotoPresenter, and
                // hides loading only if that presenter has a view.
                val cameraView: CameraScreen2? = ((source as CameraActivity).presenter as PhotoPresenter).view as CameraScreen2?
                if (cameraView != null) {
                    cameraView.hideLoading()
                }
            }
        }
    }
}
