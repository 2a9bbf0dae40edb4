/*
 * Turns each radar event into one call on the presenter's view, doing nothing while the view is
 * null. Only the pricing event builds data: a title followed by one pricing row per car group.
 */
package radar

import app.radar2.RadarEvent
import pl.calnenex.carsharing.data.common.radar.RadarMapSetup
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem
import pl.express.traficar.R

class RadarEventHandler(private val presenter: RadarPresenter) : (RadarEvent) -> Unit {

    override fun invoke(event: RadarEvent) {
        when (event) {
            // Loading collapses the sheet and Deactivated expands it. Radius events show the AREA
            // setup with their radius, and Refresh and ShowPicker show the TIME setup without one.
            // animate is true only for RadiusChanged and ShowPicker.
            RadarEvent.Loading -> presenter.view?.setSheetExpanded(false)
            is RadarEvent.MaxRadiusChanged -> presenter.view?.showMapSetup(RadarMapSetup.AREA, false, event.maxRadius)
            RadarEvent.Refresh -> presenter.view?.showMapSetup(RadarMapSetup.TIME, false, null)
            RadarEvent.Deactivated -> presenter.view?.setSheetExpanded(true)
            is RadarEvent.RadiusChanged -> presenter.view?.showMapSetup(RadarMapSetup.AREA, true, event.radius)
            RadarEvent.ShowPicker -> presenter.view?.showMapSetup(RadarMapSetup.TIME, true, null)
            RadarEvent.Close -> presenter.view?.clearMapSetup()
            RadarEvent.Reset -> presenter.view?.setBottomBarVisible(false)
            RadarEvent.Cancel -> presenter.view?.setBottomBarVisible(true)
            is RadarEvent.PricingLoaded -> {
                val pricing = event.detailedPricing

                // The title uses the first entry's selectedDisplayName, or "" when that is null;
                // first() throws NoSuchElementException on an empty list.
                val title = presenter.resourceProvider.getFormattedStringWithArg(
                    R.string.price_list_title_dynamic,
                    pricing.first().selectedDisplayName ?: ""
                )

                // The Info header always comes first, then one row per entry, so three pricing
                // entries give four items.
                presenter.view?.showPriceList(
                    arrayListOf<SheetItem>(SheetItem.Info(title, null)).apply {
                        pricing.map { SheetItem.CarGroupDetailedPricing(it) }.toCollection(this)
                    }
                )
            }
        }
    }

}
