package app.callbacks

/**
 * The main screen's presenter as its activity holds it; the activity reaches its members through
 * the concrete presenter.
 */
interface MainPresenterView
