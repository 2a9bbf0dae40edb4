package app.reservation.pricing

/**
 * The fragment's component is cast to this type to inject ReservationPricingFragment.
 */
interface ReservationPricingFragmentInjector {
    fun injectReservationPricingFragment(target: ReservationPricingFragment?)
}
