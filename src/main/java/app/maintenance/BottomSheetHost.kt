package app.maintenance

/**
 * Marker type that adds nothing beyond BaseView.
 */
interface BottomSheetHost : BaseView
