/*
 * On any error it receives, signs out through the owner's authenticationManager; the throwable
 * itself is never inspected.
 */
package account

import io.reactivex.rxjava3.functions.Consumer

class SessionResetConsumer(private val owner: AccountController) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        owner.authenticationManager.signOut()
    }
}
