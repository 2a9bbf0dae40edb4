package app.zendavex

/**
 * Taps on a car group card (the card itself or its select button), passed through the ListEvent
 * callback.
 */
sealed class GroupPickerAction : ListEvent.ScreenAction() {

    object GroupCardAction : GroupPickerAction()
}
