/*
 * Turns each reservation operation into a remote call: a string resource is formatted with a base
 * endpoint and the call's values to build the URL, the matching api method is called, and one of
 * the mapper objects may reduce the response. Every call is subscribed on the io scheduler. All
 * except getSearchResults deliver on the Android main thread through a SingleObserveOn built
 * around the upstream.
 */
package mivirix.remote

import config.Endpoints
import geo.LatLngFormatter
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.renveNo.module.data.api.request.BusinessReservationRequest
import pl.calnenex.carsharing.renveNo.module.util.api.BusinessReservationsApi
import pl.express.traficar.R
import app.reservation3.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers

class BusinessReservationRepositoryImpl(
    val api: BusinessReservationsApi,
    val resourceProvider: ResourceProvider
) : BusinessReservationRepository {

    override fun removePassenger(
        reservationId: Long,
        companyAddressId: Long
    ): SingleObserveOn<*> {
        // Both ids go only into the URL, and the api response is passed on without a mapper, as in
        // cancel, join and resign.
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        val removePassengerUrl = resourceProvider.getFormattedString(
            R.string.csb_remove_passenger_endpoint,
            mainEndpoint,
            reservationId,
            companyAddressId
        )

        // Constructing SingleObserveOn directly matches calling
        // observeOn(AndroidSchedulers.mainThread()): the request is subscribed on io, and its
        // success or error is delivered on the main thread.
        return SingleObserveOn(
            api.removePassenger(removePassengerUrl)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun updateReservation(
        reservationId: Long,
        endAddress: String,
        latitude: Double,
        longitude: Double,
        startDate: String,
        endDate: String
    ): SingleObserveOn<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        // The reservation id goes into the URL, while the body carries the new trip fields.
        val addBusinessReservationUrl = resourceProvider.getFormattedString(
            R.string.csb_update_endpoint,
            mainEndpoint,
            reservationId
        )

        val data = BusinessReservationRequest(
            endAddress,
            latitude,
            longitude,
            startDate,
            endDate
        )

        // UpdateReservationMapper runs before the main-thread hop, so subscribers receive only the
        // reservation, already extracted.
        return SingleObserveOn(
            api.updateBusinessReservation(addBusinessReservationUrl, data)
                .map(UpdateReservationMapper)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun createReservation(
        endAddress: String,
        latitude: Double,
        longitude: Double,
        startDate: String,
        endDate: String
    ): SingleObserveOn<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        // A new reservation has no id, so the single-parameter formatter fills only the base
        // endpoint, and the body matches the one in updateReservation.
        val addBusinessReservationUrl = resourceProvider.getFormattedStringWithParam(
            R.string.csb_create_endpoint,
            mainEndpoint
        )

        val data = BusinessReservationRequest(
            endAddress,
            latitude,
            longitude,
            startDate,
            endDate
        )

        return SingleObserveOn(
            api.createBusinessReservation(addBusinessReservationUrl, data)
                .map(CreateReservationMapper)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun cancelReservation(reservationId: Long): SingleObserveOn<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        val addBusinessReservationUrl = resourceProvider.getFormattedString(
            R.string.csb_cancel_endpoint,
            mainEndpoint,
            reservationId
        )

        return SingleObserveOn(
            api.cancelBusinessReservation(addBusinessReservationUrl)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun joinReservation(reservationId: Long): SingleObserveOn<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        val addBusinessReservationUrl = resourceProvider.getFormattedString(
            R.string.csb_join_endpoint,
            mainEndpoint,
            reservationId
        )

        return SingleObserveOn(
            api.joinBusinessReservation(addBusinessReservationUrl)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun getCompanyAddress(): Single<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        val companyAddressUrl = resourceProvider.getFormattedStringWithParam(
            R.string.csb_company_endpoint,
            mainEndpoint
        )

        // Here the mapper follows the main-thread hop, so CompanyAddressMapper runs on the main
        // thread, and the result is typed as a plain Single.
        return SingleObserveOn(
            api.getCompanyAddress(companyAddressUrl)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
            .map(CompanyAddressMapper)
    }

    override fun resignFromReservation(reservationId: Long): SingleObserveOn<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        val addBusinessReservationUrl = resourceProvider.getFormattedString(
            R.string.csb_resign_endpoint,
            mainEndpoint,
            reservationId
        )

        return SingleObserveOn(
            api.resignFromBusinessReservation(addBusinessReservationUrl)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun getSearchResults(
        address: String,
        latitude: Double,
        longitude: Double
    ): Single<*> {
        // Without a main-thread hop, subscribers get the mapped results on the thread that emits
        // them and must switch threads before touching views.
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        // Coordinates are turned into strings with Double.toString before formatting, so 52 is
        // written as 52.0.
        val searchUrl = resourceProvider.getFormattedString(
            R.string.csb_search_endpoint,
            mainEndpoint,
            address,
            latitude.toString(),
            longitude.toString()
        )

        // Not wrapped in SingleObserveOn, which matches the Single return type.
        return api.getSearchResults(searchUrl)
            .map(SearchResultsMapper)
            .subscribeOn(Schedulers.io())
    }

    override fun getRoute(
        startPosition: LatLng,
        endPosition: LatLng
    ): SingleObserveOn<*> {
        // Routes use GH_ENDPOINT, unlike every other call here, and both points are rendered by
        // LatLngFormatter before they fill the format string.
        val ghEndpoint = Endpoints.GH_ENDPOINT
        val routeUrl = resourceProvider.getFormattedString(
            R.string.csb_get_route_endpoint,
            ghEndpoint,
            LatLngFormatter.formatCoordinates(startPosition),
            LatLngFormatter.formatCoordinates(endPosition)
        )

        // PolylineDecoder runs upstream of the main-thread hop, so subscribers receive the
        // finished point list.
        return SingleObserveOn(
            api.getRoute(routeUrl)
                .map(PolylineDecoder)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

}
