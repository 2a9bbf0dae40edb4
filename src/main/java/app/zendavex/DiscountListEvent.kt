package app.zendavex

/**
 * Clicks on a discount row, sent through the list's (ListEvent, Int) callback: a tap on the row
 * toggles the discount as preferred, a tap on its regulations link opens them.
 */
sealed class DiscountListEvent : ListEvent.ScreenAction() {

    object Toggle : DiscountListEvent()

    data class RegulationsClick(val url: String) : DiscountListEvent()
}
