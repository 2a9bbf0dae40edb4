/*
 * Drives the destination search: attaching a view shows the keyboard and the company address, then
 * starts a pipeline that turns typed text into place searches near the device location. Queries
 * enter a subject through onQueryChanged and are debounced, deduplicated and searched, then
 * delivered on the main thread to ResultsConsumer, which caches them. A row click publishes the
 * cached result at that index to the reservation repository and asks the router to close the
 * screen.
 */
package searchdestination

import app.reservation3.ReservationRepository
import mivirix.remote.BusinessReservationRepository
import mivirix.remote.LocationProvider
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import presentation.BasePresenter
import presentation.PassengerAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.kotlin.addTo

class SearchDestinationPresenterImpl @Inject constructor(
        internal val businessReservationsLogic: BusinessReservationRepository,
        private val config: ReservationRepository,
        private val csbLocationManager: LocationProvider,
) : BasePresenter<SearchDestinationScreen, SearchDestinationNavigator>(), SearchDestinationPresenter {

    /**
     * A hot subject, so queries sent before attachView subscribes are dropped.
     */
    private val queryRelay = PublishSubject.create<String>()
    /**
     * Last list delivered to the screen; onAddressClicked indexes into it.
     */
    internal var results: List<SearchResult> = emptyList()

    override fun attachView(view: SearchDestinationScreen) {
        super.attachView(view)

        (this.view as SearchDestinationScreen?)?.showKeyboard()
        val address = config.getCompanyAddress()
        // Falls back to a fixed point when no location is known
        val location = csbLocationManager.getLocation()?.let { LatLng(it.latitude, it.longitude) }
                ?: LatLng(52.06465, 19.0)
        (this.view as SearchDestinationScreen?)?.showAddress(address)
        // Only text left unchanged for 300 ms is searched, and a repeat of the last searched text
        // is skipped; for example, typing "ab" then "abc" within 300 ms searches only "abc".
        // switchMap drops a search still running when a newer query arrives, and the location is
        // captured once per attach.
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Each query is searched around the chosen location
        queryRelay.debounce(300L, unit, scheduler).distinctUntilChanged()
                .switchMap(SearchResultsMapper(this, location))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultsConsumer(this), ErrorLogger, Functions.EMPTY_ACTION)
                .let { it.addTo(subscriptions) }
    }

    override fun onQueryChanged(address: String) {
        queryRelay.onNext(address)
    }

    override fun onAddressClicked(type: PassengerAction, index: Int) {
        // An index outside the last delivered list throws IndexOutOfBoundsException.
        val result = results[index]
        config.publishSearchResult(result)
        (router as SearchDestinationNavigator?)?.onSearchClosed()
    }
}
