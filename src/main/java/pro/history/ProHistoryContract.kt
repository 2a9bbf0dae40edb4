package pro.history

/**
 * The presenter of ProHistoryFragment (pro history), as the fragment exposes it; callers reach its members through ProHistoryPresenter.
 */
interface ProHistoryContract
