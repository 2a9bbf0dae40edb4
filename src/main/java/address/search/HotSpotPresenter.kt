/*
 * Drives an address search view: typed text goes through onQueryChanged into a relay, and
 * startSearch subscribes to that relay once, looks up hotspot results and keeps the latest list in
 * searchResults. onAddressPicked later reads that same list by position, so a pick always refers
 * to the most recent results shown. A PublishRelay does not replay, so queries typed before
 * startSearch runs are dropped. The subscription is added to the presenter's disposables and ends
 * with them.
 */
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import logging.Logger

class HotSpotPresenter @Inject constructor(
        private val hotSpotLogic: HotSpotRepository,
        private val locationManager: LocationProvider,
        val analyticsManager: EventSink,
        val resProvider: ResourceProvider
) : BasePresenter<AddressSearchView, Any>(),
        AddressPickListener {

    /**
     * When set, this point is searched around instead of the device's last known location.
     */
    var location: LatLng? = null
    var hotSpotName: String? = null
    private val queryRelay = PublishRelay.create<String>()

    /**
     * Replaced whenever a new result list arrives; pick positions index into this list, not into
     * any earlier one.
     */
    var searchResults: List<SearchResult> = emptyList()

    /**
     * A position outside the current list gives null from getOrNull, so nothing is shown and
     * nothing throws.
     */
    override fun onAddressPicked(type: ListEvent, position: Int) {
        searchResults.getOrNull(position)?.run {
            view?.showSelectedResult(this)
        }
    }

    /** Each typed query; results come after a pause in typing. */
    fun onQueryChanged(query: String) = queryRelay.accept(query)

    /**
     * Starts the search: queries of two or more characters are looked up around the chosen
     * location, or the last known one, 300 ms after typing stops; the newest query wins.
     */
    fun startSearch() {
        queryRelay
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter { it.length >= 2 }
            .switchMapMaybe { query ->
                val around = location ?: locationManager.getLastLocation() ?: LatLng(0.0, 0.0)
                // With no chosen and no last location, the search runs around LatLng(0.0, 0.0).
                // Each lookup's error is logged and turned into an empty completion, so a single
                // failed query does not end the stream and later queries still search.
                hotSpotLogic.getSearchResults(query, around)
                    .toMaybe()
                    .doOnError { error -> Logger.log("address search failed $error") }
                    .onErrorComplete()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ results ->
                searchResults = results
                // The view is null while detached; results are still stored, so a later pick can
                // use them.
                view?.showSearchResults(results)
            }, { error ->
                Logger.log("address search failed $error")
            })
            .addTo(disposables)
    }
}
