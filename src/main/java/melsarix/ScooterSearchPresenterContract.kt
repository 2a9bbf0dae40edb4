package melsarix

/**
 * The presenter of ScooterSearchFragment (plate search), as the fragment exposes it; its callers cast
 * it back to ScooterSearchPresenter for the presenter's own members.
 */
interface ScooterSearchPresenterContract
