package radar.filter

/**
 * The fragment's component is cast to this type to inject RadarFilterFragment.
 */
interface RadarFilterFragmentInjector {
    fun injectRadarFilterFragment(target: RadarFilterFragment?)
}
