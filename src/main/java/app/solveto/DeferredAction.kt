package app.solveto

import radar2.RadarPresenter

/**
 * Kind 0 expects a SolveToPresenter target and any other kind a RadarPresenter; a wrong
 * pairing throws ClassCastException.
 */
class DeferredAction(private val target: Any, private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val cf = target as SolveToPresenter
                cf.view?.showJoinConfirm()
            }
            else -> {
                val cf = target as RadarPresenter
                cf.analyticsManager.logEvent()
                cf.view?.close()
            }
        }
    }
}
