package app.businesstrip3

/**
 * The presenter, as its screen hands it out (BusinessTripPresenter).
 */
interface ReservationSummaryContract {
    fun confirmOrderClicked()
    fun editClicked()
    fun onNavigateClicked()

    /** "Collect order now" on a scheduled trip's confirmation loader. */
    fun onCollectClicked()
}
