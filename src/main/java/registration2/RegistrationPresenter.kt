/*
 * Collects registration data in two calls and then submits it. showMailModel stores the account
 * details, and showRegulations stores the consent flags and promo code and sends the request at
 * once. isCompanyFlow decides whether registerWithConnection or register is used. After a plain
 * registration succeeds, the new user is signed in with the same email and password and the
 * success is logged. Any registration failure closes the loader and goes to dispatchResult, which
 * picks a view message and logs the failure. Every subscription is added to the presenter's
 * disposables.
 */
package registration2

import app.analytics.AnalyticsRegistrationManager
import app.analytics.EventSink
import app.auth.AuthService
import app.auth.NoOpAction
import app.carsharing.support.letBoth
import app.errormap.ApiErrorCategory
import app.errormap.Failure
import app.errormap.completeWithFailure
import app.maintenance.LegacyBasePresenter
import app.resources.ResourceProvider
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import location.LocationProvider
import pl.calnenex.carsharing.data.api.registration.RegistrationRequestData
import pl.calnenex.carsharing.data.common.RegulationsModel
import pl.calnenex.carsharing.data.common.mail.MailModel
import pl.calnenex.carsharing.util.api.map.CityRequestImpl
import pl.express.traficar.R
import registration.RegistrationService2

class RegistrationPresenter @Inject internal constructor(
    private val registrationLogic: RegistrationService2,
    private val analyticsManager: EventSink,
    private val analyticsRegistrationManager: AnalyticsRegistrationManager,
    val cityRequest: CityRequestImpl,
    private val locationManager: LocationProvider,
    private val accountManager: AuthService,
    private val resourceProvider: ResourceProvider
) : LegacyBasePresenter<LoginView, RegistrationNavigator>(), RegistrationView {

    /**
     * These hold whatever showMailModel last stored. If showRegulations runs first, the request is
     * built with nulls.
     */
    private var firstName: String? = null
    private var email: String? = null
    private var password: String? = null
    private var lastName: String? = null
    private var phone: String? = null
    /**
     * The consents and voucher code are overwritten by each showRegulations call, just before the
     * request is built.
     */
    private var adPush = false
    private var adEmail = false
    private var adTextMessage = false
    private var promoCode: String? = null
    /**
     * Set from outside before showRegulations, and read only there to choose the company or plain
     * registration call.
     */
    var isCompanyFlow = false

    override fun showMailModel(mailModel: MailModel) {
        email = mailModel.email
        password = mailModel.password
        firstName = mailModel.firstName
        lastName = mailModel.lastName
        // Prefix and number are joined with no separator; for example, "+1" and "5550100" become
        // "+15550100".
        phone = mailModel.phonePrefix + mailModel.phoneNumber
    }

    override fun showVerificationSent() {
        // Forwards to the router; nothing happens if no router is attached.
        router?.showVerificationSent()
    }

    override fun showRegulations(regulationsModel: RegulationsModel) {
        adPush = regulationsModel.adTypePush
        adEmail = regulationsModel.adTypeEmail
        adTextMessage = regulationsModel.adTypeTextMessage
        promoCode = regulationsModel.promoCode

        if (isCompanyFlow) {
            // In the company flow, success calls view.showLoading and nothing else, and
            // dismissLoader runs only in the failure callback.
            view?.showLoader(null, null)
            registrationLogic.registerWithConnection(
                RegistrationRequestData(
                    firstName = firstName,
                    email = email,
                    password = password,
                    lastName = lastName,
                    phoneNo = phone,
                    marketingAgreement01 = adPush,
                    marketingAgreement02 = adEmail,
                    marketingAgreement03 = adTextMessage,
                    voucherCode = promoCode
                ),
                view,
                { view?.showLoading() },
                { failure ->
                    view?.dismissLoader()
                    // Passes the presenter itself so that dispatchResult can log the failure
                    // through its analytics manager.
                    dispatchResult(this, failure)
                }
            ).addTo(disposables)
        } else {
            view?.showLoader(null, null)
            // The loader shown above stays open through the sign-in, which dismisses it in both
            // its callbacks.
            registrationLogic.register(
                RegistrationRequestData(
                    firstName = firstName,
                    email = email,
                    password = password,
                    lastName = lastName,
                    phoneNo = phone,
                    marketingAgreement01 = adPush,
                    marketingAgreement02 = adEmail,
                    marketingAgreement03 = adTextMessage,
                    voucherCode = promoCode
                ),
                view,
                {
                    // Signs the freshly registered user in with the submitted credentials
                    letBoth(email, password) { email, password ->
                        accountManager.signInWithEmail(email, password, NoOpAction)
                            .completeWithFailure(
                                target = view,
                                onComplete = {
                                    view?.dismissLoader()
                                    view?.showSuccess()
                                },
                                onFailure = { failure ->
                                    view?.dismissLoader()
                                    when(failure) {
                                        // An invalid user gets the login error and a non-company
                                        // account gets its own message. Any other sign-in failure
                                        // only closes the loader.
                                        Failure.InvalidUserFailure -> {
                                            view?.showInfoRes(R.string.login_error)
                                        }
                                        ApiErrorCategory.NotCompanyAccount -> {
                                            view?.showInfoRes(R.string.login_not_company_user)
                                        }
                                        else -> {}
                                    }

                                }
                            )
                            .addTo(disposables)
                    }

                    // Logged as soon as the sign-in has been started, whatever the sign-in's
                    // outcome.
                    analyticsRegistrationManager.logRegistrationSuccess()
                },
                { failure ->
                    view?.dismissLoader()
                    dispatchResult(this, failure)
                }
            ).addTo(disposables)
        }
    }

    /**
     * Maps a registration failure to one view reaction, checking in order. Offline and server
     * failures show the generic error. A duplicate email shows an important status, while a
     * duplicate phone or duplicate personal data shows a non-important one, each with the
     * failure's referenceEmail. InvalidCredentialsFailure calls showSuccess. Anything else shows
     * the unknown-error warning.
     */
    private fun dispatchResult(presenter: RegistrationPresenter, failure: Failure) {
        val result = failure

        // The == branches compare against fixed failure values, and the is branches match failure
        // types that carry referenceEmail.
        when {
            result == Failure.OfflineFailure -> view?.showError()
            result == Failure.ServerErrorFailure -> view?.showError()
            result is ApiErrorCategory.RegistrationDataNotUniqueEmail -> view?.showRegistrationStatus(
                important = true,
                message = result.referenceEmail
            )
            result is ApiErrorCategory.RegistrationDataNotUniquePhone -> view?.showRegistrationStatus(
                important = false,
                message = result.referenceEmail
            )
            result is ApiErrorCategory.RegistrationDataNotUniquePersonalData -> view?.showRegistrationStatus(
                important = false,
                message = result.referenceEmail
            )
            result == Failure.InvalidCredentialsFailure -> view?.showSuccess()
            else -> view?.showWarningRes(R.string.unknown_error)
        }
        // Runs after every branch, including the one that calls showSuccess.
        presenter.analyticsRegistrationManager.logRegistrationFailure()
    }
}
