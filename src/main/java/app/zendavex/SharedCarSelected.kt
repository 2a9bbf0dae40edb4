/*
 * Screen action carrying the shared car offer chosen from a list.
 */
package app.zendavex

import pl.calnenex.carsharing.data.api.zendaVex.SharedCarOffer

class SharedCarSelected(val selectedSharedCar: SharedCarOffer) : ListEvent.ScreenAction()
