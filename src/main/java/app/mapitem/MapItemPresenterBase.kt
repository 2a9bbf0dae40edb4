package app.mapitem

/**
 * The type the map item screen's presenter is known by; MapItemFragment reaches the presenter's
 * own members directly.
 */
interface MapItemPresenterBase
