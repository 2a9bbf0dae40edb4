package account

import app.rxfunction.Consumer

class SessionResetConsumer(private val owner: AccountController) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Any error clears the session, whatever its type.
        owner.authenticationManager.clearSession()
    }
}
