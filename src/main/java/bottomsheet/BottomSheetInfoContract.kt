package bottomsheet

/**
 * What the info sheet sees of its presenter.
 */
interface BottomSheetInfoContract
