/*
 * A failure handler that does nothing, for calls whose errors need no reaction.
 */
package app.cards

import app.errormap.Failure

object NoOpResultHandler : (Failure) -> Unit {
    override fun invoke(err: Failure) {}
}
