package app.callbacks2

import app.maintenance.BaseRouter
import app.maintenance.DialogHost

/**
 * What EndRentalInfoFragment asks of its presenter.
 */
interface EndRentalInfoPresenterContract {

    fun bindView(view: DialogHost)

    fun setRouter(router: BaseRouter)

    /**
     * Lets go of the view, the router and the running calls.
     */
    fun release()
}
