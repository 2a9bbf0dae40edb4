package melsarix

/**
 * The presenter of MelsaRixFragment (plate search), as the fragment exposes it; its callers cast
 * it back to MelsaRixPresenter for the presenter's own members.
 */
interface MelsaRixPresenterContract
