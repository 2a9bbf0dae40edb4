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

class RegistrationPresenter @Inject constructor(
    private val registrationLogic: RegistrationService2,
    private val analyticsManager: EventSink,
    private val analyticsRegistrationManager: AnalyticsRegistrationManager,
    private val cityRequest: CityRequestImpl,
    private val locationManager: LocationProvider,
    private val accountManager: AuthService,
    private val resourceProvider: ResourceProvider
) : LegacyBasePresenter<LoginView, RegistrationNavigator>(), RegistrationView {

    /**
     * Filled across steps. showMailModel must run before showRegulations, which submits, or null
     * fields are sent.
     */
    private var firstName: String? = null
    private var email: String? = null
    private var password: String? = null
    private var lastName: String? = null
    private var phone: String? = null
    private var adPush = false
    private var adEmail = false
    private var adTextMessage = false
    private var promoCode: String? = null
    /**
     * Must be set before showRegulations, because it chooses between registerWithConnection and
     * register.
     */
    var isCompanyFlow = false

    override fun showMailModel(mailModel: MailModel) {
        email = mailModel.email
        password = mailModel.password
        firstName = mailModel.firstName
        lastName = mailModel.lastName
        // Prefix and number are joined with no separator, e.g. "+48" and "123456789" give
        // "+48123456789".
        phone = mailModel.phonePrefix + mailModel.phoneNumber
    }

    override fun showVerificationSent() {
        router?.showVerificationSent()
    }

    override fun showRegulations(regulationsModel: RegulationsModel) {
        adPush = regulationsModel.adTypePush
        adEmail = regulationsModel.adTypeEmail
        adTextMessage = regulationsModel.adTypeTextMessage
        promoCode = regulationsModel.promoCode

        // Company flow signs nobody in afterwards and logs no success analytics. onEvent only
        // switches on loading.
        if (isCompanyFlow) {
            view?.showLoader()
            registrationLogic.registerWithConnection(
                RegistrationRequestData(
                    first_name = firstName,
                    email = email,
                    password = password,
                    last_name = lastName,
                    phone = phone,
                    ad_type_push = adPush,
                    ad_type_email = adEmail,
                    ad_type_sms = adTextMessage,
                    referral_code = promoCode
                ),
                view = view,
                onEvent = { view?.showLoading() },
                onFailure = { failure -> dispatchResult(this, failure) }
            ).addTo(disposables)
        } else {
            view?.showLoader()
            // Success analytics is logged as soon as the sign-in call is set up, without waiting
            // for its result.
            registrationLogic.register(
                RegistrationRequestData(
                    first_name = firstName,
                    email = email,
                    password = password,
                    last_name = lastName,
                    phone = phone,
                    ad_type_push = adPush,
                    ad_type_email = adEmail,
                    ad_type_sms = adTextMessage,
                    referral_code = promoCode
                ),
                view = view,
                onSuccess = {
                    // Signs the freshly registered user in with the submitted credentials
                    letBoth(email, password) { email, password ->
                        accountManager.signInWithEmail(email, password, NoOpAction)
                            .completeWithFailure(
                                view = view,
                                callback = {
                                    view?.showSuccess()
                                },
                                onFailure = { failure ->
                                    view?.dismissLoader()
                                    when(failure) {
                                        // Any other sign-in failure only dismisses the loader and
                                        // shows no message.
                                        Failure.InvalidUserFailure -> {
                                            view?.showInfoRes(R.string.login_error)
                                        }
                                        ApiErrorCategory.NotCompanyUser -> {
                                            view?.showInfoRes(R.string.login_not_company_user)
                                        }
                                    }

                                }
                            )
                            .addTo(disposables)
                    }

                    analyticsRegistrationManager.logRegistrationSuccess()
                },
                onFailure = { failure ->
                    view?.dismissLoader()
                    dispatchResult(this, failure)
                }
            ).addTo(disposables)
        }
    }

    /**
     * Maps a registration failure to the screen. Failure analytics is logged on every path, even
     * accepted or success-like results.
     */
    private fun dispatchResult(presenter: RegistrationPresenter, failure: Failure) {
        val result = failure

        when {
            // Network and server errors share the same generic error display.
            result == ApiErrorCategory.NetworkError -> view?.showError()
            result == ApiErrorCategory.ServerError -> view?.showError()
            result is ApiErrorCategory.AcceptedWithMessage -> view?.showRegistrationStatus(
                important = true,
                message = result.message
            )
            result is ApiErrorCategory.RejectedWithMessage -> view?.showRegistrationStatus(
                important = false,
                message = result.message
            )
            result is ApiErrorCategory.InvalidInputWithMessage -> view?.showRegistrationStatus(
                important = false,
                message = result.message
            )
            // An invalid-credentials failure is shown to the user as success.
            result == Failure.InvalidCredentialsFailure -> view?.showSuccess()
            else -> view?.showWarningRes(R.string.unknown_error)
        }
        presenter.analyticsRegistrationManager.logRegistrationFailure()
    }
}
