/*
 * Wraps a target as a no-argument action whose behaviour depends on a numeric kind.
 */
package app.cards2

import editprofile.contact.ProfileContactPresenter

// Runs one of two callbacks, chosen by [kind].
internal class CardScreenRunnable(val target1: Any, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 0 requires target1 to be a function, and any other kind requires a
        // ProfileContactPresenter; a mismatched target throws ClassCastException.
        when (kind) {
            0 -> {
                (target1 as () -> Unit)()
            }
            else -> {
                (target1 as ProfileContactPresenter).run {
                    view?.finishFlow()
                    router?.openEmailVerification()
                }
            }
        }
    }
}
