package app.switchaccount

/**
 * Opens the registration of a new account connected to this one; does nothing while no router is
 * set.
 */
class RegisterCallback(val fragment: SwitchAccountFragment) : () -> Unit {
    override fun invoke() {
        (fragment.presenter as SwitchAccountViewModel).router?.openVerification()
    }
}
