package app.confirm

/**
 * Injects [ConfirmFragment]; the fragment component implements it, and [BookingFragment] calls it
 * on the first attach.
 */
interface ConfirmFragmentInjector {
    fun injectConfirmFragment(target: ConfirmFragment?)
}
