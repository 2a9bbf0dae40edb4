/*
 * Accepts a Failure and discards it without any effect.
 */
package app.navigation.clicks

import app.errormap.Failure

object NoOpCallback: Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
        // Ignores the failure
    }
}
