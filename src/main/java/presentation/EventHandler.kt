package presentation

/**
 * A presenter that takes its screen's state events through its own handleEvent.
 */
interface EventHandler
