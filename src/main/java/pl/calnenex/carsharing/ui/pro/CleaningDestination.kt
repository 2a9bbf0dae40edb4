package pl.calnenex.carsharing.ui.pro

/**
 * The cleaning screens the management screen's cleaning item opens, by the service's state.
 */
sealed class CleaningDestination : ProEvent() {
    /** The offer; [rentalNotEnded] false adds the note that a rental must be running. */
    class Offer(val rentalNotEnded: Boolean) : CleaningDestination()
    /** The cleaning is under way and its PIN is set: the PIN can be shown. */
    class Ongoing(val addToBackStack: Boolean) : CleaningDestination()
    /** The cleaning is under way without a PIN: the PIN is to be generated. */
    class Order(val addToBackStack: Boolean) : CleaningDestination()
    /** The cleaning is declared. */
    object Summary : CleaningDestination()
}
