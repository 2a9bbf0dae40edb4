package carinfo

import app.maintenance.BaseRouter
import app.maintenance.DialogHost

/**
 * What CarInfoFragment asks of its presenter: binding, the clicks on its rows and buttons, and
 * clean-up.
 */
interface CarInfoPresenterContract {
    fun setRouter(router: BaseRouter)

    fun bindView(view: DialogHost)

    fun showServiceJobs()

    fun hideServiceJobs()

    fun proceed()

    fun contact()

    fun flashCarLights()

    fun showVehicleInfoWithModelView()

    fun showRateButton()

    fun checkIfPromotionsAvailable()

    fun release()

    fun disposeAll()
}
