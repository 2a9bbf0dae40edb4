/*
 * Screen action carrying the car offer chosen from a list.
 */
package app.zendavex

import pl.calnenex.carsharing.data.api.zendaVex.CarOffer

class CarOfferSelected(val selectedCar: CarOffer) : ListEvent.ScreenAction()
