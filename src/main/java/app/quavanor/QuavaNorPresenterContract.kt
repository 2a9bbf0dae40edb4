package app.quavanor

import app.maintenance.BaseRouter
import app.maintenance.DialogHost

/**
 * The presenter of QuavaNorFragment, as the fragment holds it: it takes the screen as its view and
 * router and is released with it.
 */
interface QuavaNorPresenterContract {
    fun bindView(view: DialogHost)

    fun setRouter(router: BaseRouter)

    fun release()
}
