package pro.summary

/**
 * The presenter of HistorySummaryFragment, as the fragment exposes it; callers reach its members through HistorySummaryPresenter.
 */
interface SummaryPresenter
