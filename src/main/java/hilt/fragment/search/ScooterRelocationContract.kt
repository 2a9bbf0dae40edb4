package hilt.fragment.search

import app.maintenance.BaseRouter
import scootermaintenance.ScooterRelocationType

/**
 * What ScooterRelocationFragment asks of its presenter.
 */
interface ScooterRelocationContract {

    fun setRouter(router: BaseRouter)

    fun setView(view: ScooterRelocationView)

    fun detachView()

    /**
     * Shows the texts of the relocation step [scooterRelocationType].
     */
    fun setup(scooterRelocationType: ScooterRelocationType)

    /**
     * Lets go of the view, as [detachView] does.
     */
    fun detach() = detachView()

    /**
     * Leaves the screen: the sheet is hidden.
     */
    fun goBack()
}
