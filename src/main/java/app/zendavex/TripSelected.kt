/*
 * Screen action carrying the business trip whose row was tapped.
 */
package app.zendavex

import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

class TripSelected(val tripItem: BusinessTripItem) : ListEvent.ScreenAction()
