/*
 * Contract through which loaded offers or a failure warning reach the car groups screen.
 */
package teltevan

import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer
import app.maintenance.ScreenView2

interface BusinessCarGroupsView : ScreenView2 {

    fun showCarOffers(businessCarOffer: BusinessCarOffer)

    fun showWarning()
}
