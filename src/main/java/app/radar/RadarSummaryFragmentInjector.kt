package app.radar

/**
 * The fragment's component is cast to this type to inject RadarSummaryFragment.
 */
interface RadarSummaryFragmentInjector {
    fun injectRadarSummaryFragment(target: RadarSummaryFragment?)
}
