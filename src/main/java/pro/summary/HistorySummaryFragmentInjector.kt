package pro.summary

/**
 * The fragment's component is cast to this type to inject HistorySummaryFragment.
 */
interface HistorySummaryFragmentInjector {
    fun injectHistorySummaryFragment(target: HistorySummaryFragment)
}
