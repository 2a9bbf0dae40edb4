/*
 * Failure callback that ignores the failure it receives and does nothing.
 */
package app.ui.views

import app.errormap.Failure

object EmptyResultAction : (Failure) -> Unit {
    override fun invoke(failure: Failure) {

    }
}
