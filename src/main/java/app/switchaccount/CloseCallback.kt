/*
 * Closing routes to the private-profile connect screen, and does nothing when the presenter has no
 * router.
 */
package app.switchaccount

class CloseCallback(val fragment: SwitchAccountFragment) : () -> Unit {
    override fun invoke() {
        (fragment.presenter as SwitchAccountViewModel).router?.showPrivateProfileConnect()
    }
}
