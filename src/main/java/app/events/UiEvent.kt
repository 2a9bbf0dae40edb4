package app.events

/**
 * An event a screen posts to its host (ScreenView.postEvent); the host activity receives it as an
 * EventReceiver.
 */
interface UiEvent
