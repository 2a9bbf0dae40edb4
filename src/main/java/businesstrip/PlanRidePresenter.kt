package businesstrip

import app.maintenance.BaseRouter
import app.maintenance.DialogHost

/**
 * The presenter of PlanRideFragment, as the fragment exposes it: it takes the screen as its view
 * and router and is released with it.
 */
interface PlanRidePresenter {
    fun bindView(view: DialogHost)

    fun setRouter(router: BaseRouter)

    fun release()
}
