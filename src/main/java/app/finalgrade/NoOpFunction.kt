/*
 * Failure callback that ignores every failure passed to it.
 */
package app.finalgrade

import app.errormap.Failure

object NoOpFunction : (Failure) -> Unit {
    override fun invoke(failure: Failure) = Unit
}
