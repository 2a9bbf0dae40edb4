package app.map

import android.app.PendingIntent
import app.maintenance.ScreenView2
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
import jalvotix.PreauthInfo

/**
 * Map screen contract; every handler reaches it through presenter.view, which may be null, so
 * calls are skipped when detached.
 */
interface MapView2 : ScreenView2 {
    fun showEmptyState3()
    fun clearMapItems()
    fun showMessage(msg: String)
    fun showNoNetwork()
    fun hideNoNetwork()
    /**
     * CarsNearestHandler passes true for route when the user has a rental or a reservation.
     */
    fun showRoute(latLonList: List<LatLng>, route: Boolean)
    fun showParkingInfo()
    fun hideParkingInfo()
    fun showLoading()
    fun hideLoading()
    fun centerOnLocation(latLon: LatLng)
    /**
     * zoomLevel defaults to 16; ShapesLoadedHandler passes 11 instead.
     */
    fun moveCamera(latLon: LatLng, zoomingOn: Boolean, zoomLevel: Float = 16f)
    fun showUserLocation(latLon: LatLng)
    /**
     * LoadingClearHandler sets this to false on any failure.
     */
    fun setCleaningInProgress(inProgress: Boolean)

    fun showDistance(formCoordinate: String, toCoordinate: String)
    /**
     * Accepts null, unlike showBadge, which always needs a count.
     */
    fun setBadgeCount(count: Int?)
    fun showBadge(count: Int)
    fun showZoomControls()
    fun showZoomedItems(latLonList: List<LatLng>, zoomType: ZoomType)
    fun showMapControls()
    fun showCarsUnavailable()

    fun showNoCars()


    fun showCities(payoffs: List<CityItem>, markerType: MarkerType)
    fun moveCameraTo(latLon: LatLng)
    /**
     * markerType may be null; clusterCars comes from CarsWithNearest.shouldClusterCars.
     */
    fun addCarCluster(passengerItem: CarCluster, markerType: MarkerType?, clusterCars: Boolean)
    fun showCarMarkers()
    fun hideCarMarkers()
    fun addHubMarker(payoffItem: MapItemData, mapItem: MarkerType.MapItem)
    fun addParkingMarker(payoffItem: MapItemData, mapItem: MarkerType.MapItem)
    fun showGeofenceIntent(createGeofencePendingIntent: PendingIntent)
    fun addMapItem(payoffItem: MapItemData, markerType: MarkerType)
    fun clearRoute()
    fun addSpecialParkingMarker(mapItemParkingSpecial: MarkerType.MapItem)
    fun showCleaningData(pendingIntent: PendingIntent)
    /**
     * May receive null, since PreauthStatusHandler passes retryPaymentUrl as it stands.
     */
    fun showRetryPayment(pre5Time: String?)
    fun showPreauth(preauthInfo: PreauthInfo)
    fun showRadar(radar: Radar)
    fun hideRadar()
    fun showMobilityPoints(mobilityPoints: List<MobilityPoints>)
    fun showAreaItems(areaItems: List<AreaItem>)
    fun showHexagons(hexObjectList: List<HexObject>)
    fun clearHexagons()
    fun hideProgress()
    fun showLocationError()
    fun hideRoute()
    fun hideMap()
    fun showRetryButton()
}
