package app.listeners

/**
 * The presenter of the radar sheet (RadarFragment), as its contract; the sheet's listeners use
 * RadarPresenterImpl's own members.
 */
interface RadarPresenter
