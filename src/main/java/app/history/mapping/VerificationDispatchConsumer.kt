/*
 * One consumer whose effect depends on kind. createNotificationAlert uses kind 0 as its subscribe
 * hook, so there the target is a ScreenView2 or null.
 */
package app.history.mapping

import account.AccountController
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.account.AccountVerification
import io.reactivex.rxjava3.functions.Consumer

class VerificationDispatchConsumer(
    private val target: Any?,
    private val kind: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        // Kinds 0 and 1 react to a subscription, any other kind stores the received verification
        when (kind) {
            0 -> (target as ScreenView2?)?.showRetry()
            1 -> (target as DialogHost?)?.showRetry()
            else -> (target as AccountController).accountVerification = t as AccountVerification
        }
    }
}
