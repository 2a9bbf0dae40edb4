package address.search

import app.analytics.EventSink
import app.zendavex.ListEvent
import app.hotspot.HotSpotRepository
import app.maintenance.BasePresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import location.LocationProvider
import pl.calnenex.carsharing.data.api.address.SearchResult
import pl.calnenex.carsharing.data.common.maps.LatLng
import com.jakewharton.rxrelay3.PublishRelay

class HotSpotPresenter @Inject constructor(
        private val hotSpotLogic: HotSpotRepository,
        private val locationManager: LocationProvider,
        private val analyticsManager: EventSink,
        val resProvider: ResourceProvider
) : BasePresenter<AddressSearchView, Any>(),
        AddressPickListener {

    var location: LatLng? = null
    var hotSpotName: String? = null
    private val queryRelay = PublishRelay.create<String>()

    /**
     * Starts empty, so picks made before any results arrive do nothing.
     */
    var searchResults: List<SearchResult> = emptyList()

    override fun onAddressPicked(type: ListEvent, position: Int) {
        // A position outside the current results, including any position on the empty list, is
        // ignored instead of throwing.
        searchResults.getOrNull(position)?.run {
            view?.showSelectedResult(this)
        }
    }
}
