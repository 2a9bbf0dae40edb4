package app.maintenance

/**
 * Marker type that adds nothing beyond BaseView; a sheet or dialog of this type is also the
 * router its presenter navigates with.
 */
interface BottomSheetHost : BaseView, BaseRouter
