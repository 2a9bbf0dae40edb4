/*
 * A failure handler that accepts any Failure and does nothing with it.
 */
package app.welcome

import app.errormap.Failure

object ProfileActionListener : Function1<Failure, Unit> {
    override fun invoke(failure: Failure)  = Unit

}
