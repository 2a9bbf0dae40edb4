package app.zendavex

/**
 * A row's switch was toggled; [checked] is its new state.
 */
open class CheckedChange(val checked: Boolean) : ListEvent.ScreenAction()
