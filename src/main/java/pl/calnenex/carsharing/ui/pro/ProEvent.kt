package pl.calnenex.carsharing.ui.pro

import app.events.UiEvent

/**
 * What the pro-consument screens post to ProActivity, which hands every one to
 * SolveToPresenter.dispatchEvent(ProEvent). The nested families (ProNavigation, ProDestination,
 * PinEvents, ReadyEvent, CancelEvent, ConfirmEvent) extend this and get their own branches there.
 */
sealed class ProEvent : UiEvent {
    /** Opens the programme warning (EndRentalWarningFragment). */
    object OpenWarning : ProEvent()
    /** Opens the programme details (ProgramDetailsFragment). */
    object OpenDetails : ProEvent()
    /**
     * The programme opened with no extras, or a PIN just generated (its own event shows it): the
     * management screen (the services list), the back stack cleared.
     */
    object GeneratePin : ProEvent()
    /** Shows the relocation zone map. */
    object ShowRelocationZone : ProEvent()
    /** The programme application is waiting; the join dialog is shown again. */
    object ShowPending : ProEvent()
    /** Opens the join dialog. */
    object ShowJoin : ProEvent()
    /** The cleaning photos are sent: the cleaning is declared. */
    object Next : ProEvent()
    /** Opens the management screen with the discounts given; any of them may be null. */
    class DiscountEvent(val refuelingDiscount: Double?, val cleaningDiscount: Double?, val relocationDiscount: Double?) : ProEvent()
    /** A transaction PIN is set: shows it with the fueling and cleaning in-progress flags. */
    class ShowPinEvent(val pin: String, val fueling: Boolean, val cleaning: Boolean) : ProEvent()
    /** No PIN yet: shows the PIN generation screen with the fueling and cleaning flags. */
    class ButtonStateEvent(val fueling: Boolean, val cleaning: Boolean) : ProEvent()
}
