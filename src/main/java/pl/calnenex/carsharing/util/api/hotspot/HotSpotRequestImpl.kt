/*
 * Adapts HotSpotRequest onto the Retrofit HotSpotService by splitting each LatLng into latitude
 * and longitude arguments or request-body fields. Most methods add subscribeOn(Schedulers.io()) so
 * the network call starts on the IO scheduler, and they leave the delivery thread to the caller.
 * Address search works differently: it unwraps the result list and switches delivery to the
 * Android main thread.
 */
package pl.calnenex.carsharing.util.api.hotspot

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime
import pl.calnenex.carsharing.data.api.address.SearchResult
import pl.calnenex.carsharing.data.api.hotspot.AddressResponse
import pl.calnenex.carsharing.data.api.hotspot.ArrivalDeclarationRequest
import pl.calnenex.carsharing.data.api.hotspot.ArrivalDeclarationResponse
import pl.calnenex.carsharing.data.api.hotspot.ConfirmRideRequest
import pl.calnenex.carsharing.data.api.hotspot.HexInfoResponse
import pl.calnenex.carsharing.data.api.hotspot.ReachTimeResponse
import pl.calnenex.carsharing.data.common.maps.LatLng

/**
 * Holds no state besides the service, so each call only builds a new Single or Completable that
 * does nothing until it is subscribed.
 */
class HotSpotRequestImpl(private val service: HotSpotService) : HotSpotRequest {

    override fun getHexes(): Single<ArrivalDeclarationResponse> {
        return service.getHexes()
            .subscribeOn(Schedulers.io())
    }

    override fun getHexInfo(latLng: LatLng): Single<HexInfoResponse> {
        return service.getHexInfo(
            latLng.latitude,
            latLng.longitude
        )
            .subscribeOn(Schedulers.io())
    }

    override fun getEndHexInfo(latLng: LatLng): Single<HexInfoResponse> {
        return service.getEndHexInfo(
            latLng.latitude,
            latLng.longitude
        )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Destination coordinates go into the first two service parameters and user coordinates into
     * the last two. Swapping the arguments would send the user's position as destLat/destLong.
     */
    override fun getReachTime(destLatLng: LatLng, userLatLng: LatLng): Single<ReachTimeResponse> {
        return service.getReachTime(
            destLatLng.latitude,
            destLatLng.longitude,
            userLatLng.latitude,
            userLatLng.longitude
        )
            .subscribeOn(Schedulers.io())
    }

    override fun getAddress(latLng: LatLng): Single<AddressResponse> {
        return service.getAddress(
            latLng.latitude,
            latLng.longitude
        )
            .subscribeOn(Schedulers.io())
    }

    override fun getSearchResults(
        address: String,
        latLng: LatLng
    ): Single<List<SearchResult>> {
        // Unlike the other methods, no subscribeOn is applied here, so the thread the request
        // starts on depends on the subscriber and the Retrofit call adapter. map pulls
        // searchResults out of the SearchResponse, and observeOn hands the list to the main
        // thread.
        return service.getSearchResults(
            address,
            latLng.latitude,
            latLng.longitude
        )
            .map { it.searchResults }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun createRide(
        arrivalDate: LocalDateTime?,
        destinationLocation: LatLng,
        isDriver: Boolean,
        reservationId: Long,
        userLocation: LatLng
    ): Single<ArrivalDeclarationResponse> {
        // Arguments reach ArrivalDeclarationRequest by position, so their order must match its
        // constructor: arrival date, destination lat/lon, driver flag, reservation id, then user
        // lat/lon. A null arrivalDate is passed through as is.
        return service.createRide(
                ArrivalDeclarationRequest(
                    arrivalDate,
                    destinationLocation.latitude,
                    destinationLocation.longitude,
                    isDriver,
                    reservationId,
                    userLocation.latitude,
                    userLocation.longitude
                )
            )
            .subscribeOn(Schedulers.io())
    }

    override fun confirmRide(latLng: LatLng): Completable {
        return service.confirmRide(
            ConfirmRideRequest(
                latLng.latitude,
                latLng.longitude
            )
        )
            .subscribeOn(Schedulers.io())
    }

    override fun cancelRide(reason: String): Completable {
        return service.cancelRide(reason)
            .subscribeOn(Schedulers.io())
    }
}
