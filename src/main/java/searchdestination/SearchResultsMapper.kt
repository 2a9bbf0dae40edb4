/*
 * Turns one query string into a search around a point given at construction, for use in switchMap;
 * each query calls the reservation repository with that point's latitude and longitude and
 * converts the result to an Observable.
 */
package searchdestination

import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext

class SearchResultsMapper(
        private val presenter: SearchDestinationPresenterImpl,
        private val location: LatLng,
) : Function<String, ObservableOnErrorNext<List<SearchResult>>> {

    /**
     * ObservableOnErrorNext swaps any failure for ErrorFallbackMapper's empty Observable, so one
     * failed search completes quietly instead of ending the whole query stream.
     */
    override fun apply(it: String) = ObservableOnErrorNext(presenter.businessReservationsLogic.getSearchResults(it, location.latitude, location.longitude).toObservable() as Observable<List<SearchResult>>, ErrorFallbackMapper as Function<Throwable, ObservableSource<List<SearchResult>>>)
}
