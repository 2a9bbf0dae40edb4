package registration2

import pl.calnenex.carsharing.ui.registration.verification.VerificationActivity

/**
 * The activity's component is cast to this type to inject VerificationActivity.
 */
interface VerificationActivityInjector {
    fun injectVerificationActivity(activity: VerificationActivity)
}
