/*
 * Defines the app-facing calls for arrival declarations, returned as RxJava Single or Completable:
 * map hexes, hex details at a point, reach time, reverse geocoding, address search, and creating,
 * confirming or cancelling a ride.
 */
package pl.calnenex.carsharing.util.api.hotspot

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime
import pl.calnenex.carsharing.data.api.address.SearchResult
import pl.calnenex.carsharing.data.api.hotspot.AddressResponse
import pl.calnenex.carsharing.data.api.hotspot.ArrivalDeclarationResponse
import pl.calnenex.carsharing.data.api.hotspot.HexInfoResponse
import pl.calnenex.carsharing.data.api.hotspot.ReachTimeResponse
import pl.calnenex.carsharing.data.common.maps.LatLng

interface HotSpotRequest {

    fun getHexes(): Single<ArrivalDeclarationResponse>

    fun getHexInfo(latLng: LatLng): Single<HexInfoResponse>

    fun getEndHexInfo(latLng: LatLng): Single<HexInfoResponse>

    /**
     * Takes the destination first and the user's position second.
     */
    fun getReachTime(destLatLng: LatLng, userLatLng: LatLng): Single<ReachTimeResponse>

    fun getAddress(latLng: LatLng): Single<AddressResponse>

    fun getSearchResults(address: String, latLng: LatLng): Single<List<SearchResult>>

    /**
     * arrivalDate may be null, and both locations are given as LatLng values that the
     * implementation splits into coordinates.
     */
    fun createRide(
        arrivalDate: LocalDateTime?,
        destinationLocation: LatLng,
        isDriver: Boolean,
        reservationId: Long,
        userLocation: LatLng
    ): Single<ArrivalDeclarationResponse>

    fun confirmRide(latLng: LatLng): Completable

    fun cancelRide(reason: String): Completable
}
