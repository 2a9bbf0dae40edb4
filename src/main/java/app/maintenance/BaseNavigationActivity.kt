package app.maintenance

/**
 * The name the screens use for [BaseToolbarActivity] when they navigate with showScreen.
 */
typealias BaseNavigationActivity = BaseToolbarActivity
