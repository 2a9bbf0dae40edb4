/*
 * Events of the main screen, posted as UserEvent subtypes to a presenter or view. Cases without
 * data are singleton objects, so they can be matched with == or is. Cases with data are classes
 * whose fields carry the selection, location, car list or callbacks needed by the handler. Reset
 * is posted by FailureRelay and ScanResultHandler before their follow-up events, so receivers see
 * it first in those sequences.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent
import app.pro.consumption.ClosingErrorHandler
import app.pro.consumption.RefreshAction
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.SuperCarCondition
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import reservation.ReservationInit

sealed class MainAction : UserEvent() {
    object Opened : MainAction()
    object Closed : MainAction()
    object Dismissed : MainAction()
    object Shown : MainAction()
    object Hidden : MainAction()
    object Cancelled : MainAction()
    object Confirmed : MainAction()
    object Refresh : MainAction()
    object Locating : MainAction()
    object Searching : MainAction()
    object Tapped : MainAction()
    object ClearSelection : MainAction()
    object CarListClosed : MainAction()
    object Reset : MainAction()
    object Loading : MainAction()
    object Empty : MainAction()
    object Error : MainAction()
    object Retry : MainAction()
    /**
     * The hot spot may be null, so handlers must accept an event with no hot spot.
     */
    class HotSpotSelected(val hotSpot: HotSpotData?) : MainAction()
    class CarConditionShown(val carCondition: SuperCarCondition, val displayableCar: DisplayableCar) : MainAction()
    /**
     * Cleared and Unselected are classes without fields, so each instance is a distinct object
     * that is not equal to any other instance, and they must be matched with is rather than ==.
     */
    class Cleared : MainAction()
    class Unselected : MainAction()
    class LinkOpened(val url: String) : MainAction()
    /**
     * The vehicle type is nullable, so a filter event can carry no type at all.
     */
    class VehicleFilter(val vehicleType: VehicleType?) : MainAction()
    class LocationSelected(val latLng: LatLng) : MainAction()
    class VinSelected(val vehicleVin: String) : MainAction()
    class LocationChanged(val location: LatLng) : MainAction()
    class CarsUpdated(val cars: List<DisplayableCar>) : MainAction()
    class HubSelected(val hubLocation: HubLocation) : MainAction()
    /**
     * ScanResultHandler posts this with a one-element list holding the scanned car and visible set
     * to false.
     */
    class CarsFound(val cars: List<DisplayableCar>, val visible: Boolean) : MainAction()
    /**
     * Either or both payloads may be null, so receivers check each before use.
     */
    class MapItemSelected(val mapItem: MapItem?, val mobilityPoints: MobilityPoints?) : MainAction()
    class VehicleSelected(val vehicleType: VehicleType) : MainAction()
    class PriceVehicleSelected(val pricePackage: PricePackageVersion?, val vehicleType: VehicleType) : MainAction()
    /**
     * Only vehicleType is required; package, package id and comment may each be null.
     */
    class PriceSelected(val pricePackage: PricePackageVersion?, val packageId: Long?, val vehicleType: VehicleType, val comment: String?) : MainAction()
    /**
     * Besides the cost text, it carries the RefreshAction and ClosingErrorHandler objects the
     * receiver is expected to call.
     */
    class PauseCostChanged(val pauseCost: String, val refreshView: RefreshAction, val scooterHoldFailure: ClosingErrorHandler) : MainAction()
    /**
     * Latitude, longitude and radius are all nullable, so an extend request can arrive without a
     * search area, alongside the ReservationInit to run.
     */
    class ExtendReservation(val latitude: Double?, val longitude: Double?, val radius: Double?, val onExtendReservationClicked: ReservationInit) : MainAction()
}
