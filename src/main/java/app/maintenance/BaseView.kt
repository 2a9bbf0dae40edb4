package app.maintenance

/**
 * View of the MVP screens that [BasePresenter] drives; everything a screen shows goes through its
 * host, so it is a [DialogHost].
 */
interface BaseView : DialogHost
