package app.finalgrade

import app.maintenance.BaseRouter

/**
 * The presenter of FinalGradeFragment, as the fragment hands it out to set its router.
 */
interface FinalGradePresenterContract {
    fun setRouter(router: BaseRouter)
}
