package app.maintenance

/**
 * The name part of the screens use for [ScreenView2].
 */
typealias ScreenView = ScreenView2
