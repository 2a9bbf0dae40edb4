package peldaza

/**
 * The presenter of HubLocationMapFragment, as the fragment hands it out.
 */
interface HubLocationMapPresenterContract
