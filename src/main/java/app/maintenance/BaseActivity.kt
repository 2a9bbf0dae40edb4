package app.maintenance

/**
 * The name the screens of this package use for [BaseToolbarActivity], the activity with a toolbar.
 */
typealias BaseActivity = BaseToolbarActivity
