/*
 * Presenter for ReservationView that holds a ResourceProvider and adds nothing beyond its base
 * class and contract.
 */
package app.navigation

import app.maintenance.LegacyBasePresenter
import app.resources.ResourceProvider

import javax.inject.Inject

class ReservationPresenter @Inject constructor(val resourceProvider: ResourceProvider) :
    LegacyBasePresenter<ReservationView, Any>(), OthersPresenterContract {

}
