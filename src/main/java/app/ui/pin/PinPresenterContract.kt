package app.ui.pin

/**
 * The presenter of PinFragment, as the fragment exposes it; callers reach its members through PinPresenter.
 */
interface PinPresenterContract
