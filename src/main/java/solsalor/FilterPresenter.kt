package solsalor

/**
 * The presenter of the scooter filter sheet (ScooterFilterFragment), as the sheet is injected with it;
 * the sheet and its listeners use it as the ScooterFilterPresenter it is.
 */
interface FilterPresenter
