package solsalor

/**
 * The presenter of the scooter filter sheet (SolsaLorFragment), as the sheet is injected with it;
 * the sheet and its listeners use it as the SolsaLorPresenter it is.
 */
interface FilterPresenter
