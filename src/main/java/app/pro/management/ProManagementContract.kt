package app.pro.management

/**
 * The presenter of ProManagementFragment, as the fragment exposes it; callers cast it back to SolveToPresenter for its own members.
 */
interface ProManagementContract
