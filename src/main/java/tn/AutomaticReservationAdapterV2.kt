package tn

/**
 * The package list adapter of AutomaticReservationFragment, under the name the fragment uses.
 */
typealias AutomaticReservationAdapterV2 = PackagesAdapter
