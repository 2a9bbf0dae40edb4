package triptype

/**
 * The presenter of TripTypePickerFragment, as getPresenter() exposes it; callers cast it back to TripTypePresenter.
 */
interface TripTypePresenterContract
