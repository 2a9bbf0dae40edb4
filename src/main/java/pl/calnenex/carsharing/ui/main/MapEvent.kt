/*
 * Defines every interaction on the main map as one sealed hierarchy, so a when over MapEvent that
 * names each subtype needs no else branch. Subtypes declared as object carry no data and exist
 * once. Subtypes declared as class carry the picked item and any display texts, already formatted
 * as strings.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.calnenex.carsharing.data.api.promotions.PromotionDetails
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.common.maps.ConfirmedAddress
import pl.calnenex.carsharing.data.common.maps.LatLng

/**
 * What the user does on the main map; MainPresenter.handleMapEvent turns each one into view or
 * router calls.
 */
sealed class MapEvent : UserEvent() {
    object Refresh : MapEvent()
    object CloseDetails : MapEvent()
    object RadarClicked : MapEvent()
    /** The filter opens for [vehicleType], or for every type when null. */
    class FilterClicked(val vehicleType: VehicleType?) : MapEvent()
    object SearchClicked : MapEvent()
    object PromotionsClicked : MapEvent()
    object ScanClicked : MapEvent()
    object MenuClicked : MapEvent()
    object ShowLegend : MapEvent()
    /**
     * ShowZones and HideZones are separate events, so a handler must pair them itself to toggle
     * the zones.
     */
    object ShowZones : MapEvent()
    object HideZones : MapEvent()
    object ShowParkings : MapEvent()
    /**
     * These are plain classes rather than data classes, so equality is by reference. Two ShowArea
     * events holding the same zone are therefore not equal.
     */
    class ShowArea(val area: Zone) : MapEvent()
    class ShowHub(val hub: HubLocation) : MapEvent()
    /**
     * Carries the vehicles at the point together with the point itself, so the handler needs no
     * second lookup.
     */
    class ShowMobilityPoint(val point: MobilityPoints, val vehicles: List<DisplayableCar>) : MapEvent()
    /**
     * Cars picked on the map; the presenter uses the first one, so [cars] must not be empty.
     * [source] tells whether the premium option comes pre-checked.
     */
    class CarsSelected(val cars: List<DisplayableCar>, val source: Boolean) : MapEvent()
    class ShowStation(val station: MapItem) : MapEvent()
    object ShowStationList : MapEvent()
    class ShowAddress(val address: ConfirmedAddress) : MapEvent()
    object ShowFavorites : MapEvent()
    /**
     * Carries both ends as coordinates, so drawing the route needs no address lookup.
     */
    class ShowRoute(val start: LatLng, val destination: LatLng) : MapEvent()
    class ShowPromotion(val promotion: PromotionDetails) : MapEvent()
    /**
     * Distance, price and time are each nullable on their own, so the handler must cope with any
     * one of them missing.
     */
    class ShowVehicleInfo(val car: DisplayableCar, val distance: String?, val price: String?, val time: String?) : MapEvent()
    class ShowOffer(val offer: Offer) : MapEvent()
    class ShowPoi(val poi: MapItem, val distance: String?) : MapEvent()
    /**
     * The battery value is an Int? that may be null, separate from the range text.
     */
    class ShowScooterDetails(val scooter: DisplayableCar, val battery: Int?, val range: String?, val price: String?) : MapEvent()
    object ShowNotifications : MapEvent()
    /**
     * The offer may be null, but the vehicle type is always given.
     */
    class ShowPackageOffer(val offer: PricePackageVersion?, val vehicleType: VehicleType, val price: String?) : MapEvent()
    object ShowRelocation : MapEvent()
    object ShowInvite : MapEvent()
    object ShowReferral : MapEvent()
    object OpenPayments : MapEvent()
    object OpenSettings : MapEvent()
    object ShowCodeInput : MapEvent()
    class ShowBanner(val banner: String) : MapEvent()
    /**
     * The url string is carried exactly as received.
     */
    class OpenLink(val url: String) : MapEvent()
}
