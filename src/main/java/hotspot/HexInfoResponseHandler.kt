/*
 * Applies a hex info response to the hot spot screen by picking one of three states and storing
 * flags on the presenter for later cancel handling. A discount amount shows the estimate and marks
 * both discount and ride active. Otherwise, a proposed hex shows near details plus a map event
 * chosen by the repository's ride state. In the remaining case, the planning view is shown with
 * neither flag set. The amount is stored on the presenter in every case, even when null.
 */
package hotspot

import app.carsharing.support.AmountChecker
import app.format.TimeFormatUtils
import pl.calnenex.carsharing.data.api.hotspot.HexInfoResponse
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import pl.calnenex.carsharing.ui.main.MainMapEvent
import pl.express.traficar.R

class HexInfoResponseHandler(
    private val presenter: HotSpotPresenter
) : (HexInfoResponse) -> Unit {
    override fun invoke(response: HexInfoResponse) {
        presenter.view?.showContentGroup()
        presenter.view?.finishFlow()
        val hexInfo = response.hexInfo
        val userHasProposedHex = response.userHasProposedHex
        presenter.amount = hexInfo?.amount
        if (AmountChecker.isDiscount(hexInfo?.amount)) {
            presenter.view?.run {
                // showingProgress, which the proposed-hex branch below sets, suppresses a second
                // refresh event.
                if (!presenter.showingProgress)
                    sendEvent(MainMapEvent.MapRefreshing)
                showEstimate(
                    TimeFormatUtils.formatTimeRange(hexInfo?.validDateFrom, hexInfo?.validDate),
                    presenter.resProvider.getFormattedString(R.string.hot_spot_confirmation_discount, hexInfo?.amount ?: 0.0),
                    presenter.resProvider.getFormattedString(R.string.hot_spot_confirmation_success, hexInfo?.amount ?: 0.0)
                )
                setFlagIcon(R.drawable.ic_hotspot_flag_discount)
                setIconResource(R.drawable.ic_hotspot_zone_flag)
            }
            presenter.discountActive = true
            presenter.rideActive = true
        } else {
            // A null userHasProposedHex counts as false and falls to the planning branch.
            if (userHasProposedHex == true) {
                presenter.discountActive = true
                presenter.rideActive = false
                presenter.view?.let {
                    it.showNearDetails(
                        TimeFormatUtils.formatTimeRange(hexInfo?.validDateFrom, hexInfo?.validDate),
                        presenter.resProvider.getFormattedString(R.string.hot_spot_confirmation_discount, 0.0))
                    it.setIconResource(R.drawable.ic_hotspot_planning)
                    it.setFlagIcon(R.drawable.ic_hotspot_flag)
                    // Set only when a view is attached, because it sits inside let.
                    presenter.showingProgress = true
                }
                // Only a Confirmed ride refreshes the map; every other state, Planned included,
                // sends a map error.
                when (presenter.hotSpotLogic.getRideState()) {
                    HotSpotRideState.Confirmed -> {
                        presenter.view?.sendEvent(MainMapEvent.MapRefreshing)
                    }
                    else -> {
                        presenter.view?.sendEvent(MainMapEvent.MapError)
                    }
                }
            } else {
                presenter.discountActive = false
                presenter.rideActive = false
                presenter.showHotSpotPlanning(TimeFormatUtils.formatTimeRange(hexInfo?.validDateFrom, hexInfo?.validDate))
            }
        }
    }
}
