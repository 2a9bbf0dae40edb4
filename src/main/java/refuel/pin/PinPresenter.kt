package refuel.pin

/**
 * The presenter of PinGenerateFragment, as the fragment exposes it; callers reach its members through PinGeneratePresenter.
 */
interface PinPresenter
