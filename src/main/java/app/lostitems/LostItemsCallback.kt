/*
 * Navigation router that can also be told to display a lost-items response.
 */
package app.lostitems

import app.maintenance.NavigationRouter
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse

interface LostItemsCallback : NavigationRouter {
    fun showLostItems(lostItems: LostItemsResponse)
}
