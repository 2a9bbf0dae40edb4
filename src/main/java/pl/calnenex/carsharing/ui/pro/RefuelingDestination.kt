package pl.calnenex.carsharing.ui.pro

/**
 * The refueling screens the management screen's refueling item opens, by the service's state.
 */
sealed class RefuelingDestination : ProEvent() {
    /** The offer; [rentalNotEnded] false adds the note that a rental must be running. */
    class Offer(val rentalNotEnded: Boolean) : RefuelingDestination()
    /** The refueling is under way and its PIN is set: the PIN can be shown. */
    class Ongoing(val addToBackStack: Boolean) : RefuelingDestination()
    /** The refueling is under way without a PIN: the PIN is to be generated. */
    class Order(val addToBackStack: Boolean) : RefuelingDestination()
    /** The refueling is done. */
    object Summary : RefuelingDestination()
}
