package app.callbacks

import app.events.UiEvent

/**
 * Base of the events raised by the user's actions on the main screens (MainEvent, MainAction,
 * SheetAction...), which screens post to their host like any [UiEvent].
 */
abstract class UserEvent : UiEvent
