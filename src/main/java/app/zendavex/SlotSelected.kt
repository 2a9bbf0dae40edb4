/*
 * Screen action carrying the available time slot chosen from a list.
 */
package app.zendavex

import pl.calnenex.carsharing.data.api.zendaVex.AvailableTimeslot

class SlotSelected(val selectedSlot: AvailableTimeslot) : ListEvent.ScreenAction()
