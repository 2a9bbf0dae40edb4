package app.map

import android.app.PendingIntent
import app.maintenance.ScreenView2
import jalvotix.RefuelingUnavailableErrorType
import jalvotix.RefuelingStatus
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.ZoomType
import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.maps.CarCluster
import pl.calnenex.carsharing.data.common.maps.CityItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.common.maps.MapItemData

/**
 * Map screen contract; every handler reaches it through presenter.view, which may be null, so
 * calls are skipped when detached. Events for the host go through postEvent.
 */
interface MapView2 : ScreenView2 {
    fun openCleaningDetails()
    fun centerOnLocation(latLon: LatLng)
    fun moveCameraTo(position: LatLng)
    /**
     * animate defaults to true and zoom to 16; ShapesLoadedHandler passes 11 instead.
     */
    fun moveCamera(latLng: LatLng, animate: Boolean = true, zoom: Float = 16f)
    fun showUserLocation(position: LatLng)
    /**
     * CarsNearestHandler passes true when the user has a rental or a reservation.
     */
    fun showRoute(locations: List<LatLng>, z: Boolean)
    fun showPath(pathPoints: List<LatLng>, zoomType: ZoomType)
    fun clearPath()
    fun showRefuelingDialog()
    fun showAreaItems(areaItems: List<AreaItem>)
    fun clearAreas()
    fun showRadar(radar: Radar)
    fun clearRadar()
    /**
     * markerType may be null; clearSelection comes from CarsWithNearest.shouldClusterCars.
     */
    fun addCarCluster(carCluster: CarCluster, type: MarkerType?, clearSelection: Boolean)
    fun clearCarMarkers()
    fun showSelectedCarMarker(carLocation: LatLng)
    fun addMapItem(mapItemData: MapItemData, markerType: MarkerType)
    fun showHubItems(mapItemData: MapItemData, markerType: MarkerType.MapItem)
    fun showParkingItems(mapItemData: MapItemData, markerType: MarkerType.MapItem)
    /**
     * Special parkings while a hot spot is planned: the parkings of this type already drawn stay,
     * redrawn.
     */
    fun addSpecialParkingMarker(markerType: MarkerType.MapItem)
    fun clearMapItems(markerType: MarkerType.MapItem)
    fun showScooterParkings(mobilityPoints: List<MobilityPoints>)
    fun clearScooterParkings()
    fun showFilterAndSearch()
    /**
     * The map's own buttons (filter, search, radar); the refuelling and hot spot buttons stay as
     * the app state set them.
     */
    fun showDefaultMapMode()
    /**
     * Hides the controls that need the network; showFilterAndSearch brings them back.
     */
    fun showOfflineMode()
    fun showHexagons(list: List<HexObject?>)
    /**
     * Outlines of the hot-spot hexagons, each a closed list of corners.
     */
    fun showHexagonOutlines(outlines: List<List<LatLng>>)
    fun clearHexagons()
    fun clearMap()
    fun clearHotSpotText()
    fun showLocationButton()
    fun hideLocationButton()
    fun showHotSpotButton()
    fun showRefuelingButton()
    fun hideHotSpotAndRefueling()
    fun hideHotSpotAndCalendar()
    fun showCalendarButton()
    fun startHotSpotAnimation()
    fun showDistance(title: String, desc: String)
    fun setHotSpotText(buttonText: String)
    fun showSlowModeInfo()
    fun showDisableAreaInfo()
    fun showMandatoryParkingInfo()
    fun showCarsUnavailable()
    fun openScheduleReservation(reservationId: Int?)
    fun setHotSpotIcon(iconRes: Int)
    fun requestLocationSettings(locationIntent: PendingIntent)
    fun showPendingIntent(locationIntent: PendingIntent)
    fun showRefuelingUnavailable(refuelingUnavailableErrorType: RefuelingUnavailableErrorType)
    /**
     * The refuelling check failed for the given reason.
     */
    fun showPreauth(preauthInfo: RefuelingStatus)
    fun showCities(cities: List<CityItem>, markerType: MarkerType)
    /**
     * May receive null, since PreauthStatusHandler passes retryPaymentUrl as it stands.
     */
    fun showRetryPayment(reservationId: String?)
    /**
     * LoadingClearHandler sets this to false on any failure.
     */
    fun setCleaningInProgress(inProgress: Boolean)

    /** Shows on the host's menu badge that vehicle relocations are upcoming (a count, not null). */
    fun setBadgeCount(count: Int?)
}
