/*
 * Reads the presenter's view when invoked and calls hideEmptyState if present.
 */
package pl.calnenex.carsharing.ui.businessTrip

class ReturnToActivityAction(
  private val businessTripPresenter: BusinessTripPresenter,
) : (() -> Unit) {
  override fun invoke() {
    businessTripPresenter.view?.hideEmptyState()
  }
}
