package peldaza

/**
 * The presenter of PeldaZaFragment, as the fragment hands it out.
 */
interface PeldaZaPresenterContract
