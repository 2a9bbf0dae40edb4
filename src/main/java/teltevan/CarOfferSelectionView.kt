/*
 * Navigation calls the selection handler makes through the presenter's router.
 */
package teltevan

import pl.calnenex.carsharing.data.api.zendaVex.CarOffer
import app.maintenance.NavigationRouter

interface CarOfferSelectionView : NavigationRouter {

    fun showCarSelected(selectedCar: CarOffer)

    fun showPrivateTripPrompt()
}
