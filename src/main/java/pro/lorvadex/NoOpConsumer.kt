/*
 * Failure handler that ignores every failure it is given.
 */
package pro.lorvadex

import app.errormap.Failure

object NoOpConsumer : (Failure) -> Unit{
    override fun invoke(p1: Failure) {
        //NO OP
    }
}
