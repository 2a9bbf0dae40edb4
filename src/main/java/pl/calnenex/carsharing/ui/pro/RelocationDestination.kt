package pl.calnenex.carsharing.ui.pro

/**
 * The relocation screens the management screen's relocation item opens: the offer, or once the
 * relocation has started, its declared state with the zone to show.
 */
sealed class RelocationDestination : ProEvent() {
    /** The offer; [rentalNotEnded] false adds the note that a rental must be running. */
    class Offer(val rentalNotEnded: Boolean) : RelocationDestination()
    object Summary : RelocationDestination()
}
