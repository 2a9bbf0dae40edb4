package views

/**
 * What SolveToPresenter is to the pro screens that hold it; they cast it back to SolveToPresenter
 * for its own members.
 */
interface CardsView
