/*
 * An Action that calls refreshState on its owner each time it runs.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Action

class ReservationRefreshRunnable(
    private val owner: ReservationManager2
) : Action {
    override fun run() {
        owner.refreshState()
    }
}
