/*
 * A no-op Failure handler: invoking it with any failure does nothing.
 */
package app.cards

import app.errormap.Failure

object CardListener : (Failure) -> Unit {
    override fun invoke(fault: Failure) {
    }
}
