package pro.history

/**
 * The presenter of BridaVelFragment (pro history), as the fragment exposes it; callers reach its members through BridaVelPresenter.
 */
interface BridaVelContract
