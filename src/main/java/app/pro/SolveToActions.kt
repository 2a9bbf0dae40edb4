package app.pro

/**
 * The presenter of ProgramDetailsFragment, as the programme screens refer to it; callers cast it
 * back to SolveToPresenter for its own members.
 */
interface SolveToActions
