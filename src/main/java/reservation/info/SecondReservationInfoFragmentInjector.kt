package reservation.info

/**
 * The fragment's component is cast to this type to inject SecondReservationInfoFragment.
 */
interface SecondReservationInfoFragmentInjector {
    fun injectSecondReservationInfoFragment(target: SecondReservationInfoFragment?)
}
