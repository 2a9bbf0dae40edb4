package app.ui.history

/**
 * The presenter of HistoryFragment, as the fragment holds it.
 */
interface HistoryPresenterContract
