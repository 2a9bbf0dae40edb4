package app.resources

import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.api.car.CarModel
import pl.calnenex.carsharing.data.api.car.CarType
import pl.calnenex.carsharing.data.api.map.MapItemType
import pl.calnenex.carsharing.data.api.map.ShapeMapItem
import pl.calnenex.carsharing.data.api.model.FilterModel
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.data.common.MaintenanceComment
import pl.calnenex.carsharing.data.common.MaintenancePhotos
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.common.radar.RadarFilterModel
import pl.calnenex.carsharing.util.api.appConfig.Shape
import pl.calnenex.carsharing.util.api.area.VehicleZone

/**
 * Contract only: implementations decide how each value is stored, so callers rely on nothing
 * beyond these types.
 */
interface MapViewState {
    
    var userState: UserState?
    var photos: List<PhotoObject>
    var isMapReady: Boolean
    var cameraPosition: LatLng
    var zoomLevel: Int
    var isLoading: Boolean
    /**
     * Unlike the other lists, areaItems is read-only here, so callers cannot replace it through
     * this interface.
     */
    val areaItems: List<AreaItem>
    var zones: List<VehicleZone>
    var filterModel: FilterModel
    var carModels: List<CarModel>
    var carTypes: List<CarType>
    var mapItems: List<ShapeMapItem>
    var shapes: List<Shape>
    /**
     * Nullable, so readers must handle a missing distance, and likewise radius below.
     */
    var distance: Double?
    var center: LatLng
    var radius: Double?
    var selectedZones: List<VehicleZone>
    var visibleZones: List<VehicleZone>
    var searchQuery: String?
    /** The current scooter's number, stored under the same key as searchQuery. */
    val scooterNumber: String?
    var radarFilter: RadarFilterModel
    var isExpanded: Boolean
    var isNotificationsEnabled: Boolean
    var mapItemTypes: List<MapItemType>
    var lastSyncTime: Long
    
    fun setPosition(position: Int)
    fun getPosition(): Int
    fun setSortOrder(order: String?)
    /** Whether the scanner runs scooter relocation for a relocation scan. */
    fun isScooterRelocationEnabled(): Boolean
    /** Whether the current rental is a business one; the rental sheet reads it when it opens. */
    fun isBusinessRental(): Boolean
    fun setBusinessRental(businessRental: Boolean)
    fun setCarTypeId(id: Long)
    fun setCarModelId(id: Long)
    fun setCount(count: Int)
    fun getCount(): Int
    fun setLanguage(language: String)
    fun setTimestamp(timestamp: Long)
    fun setShowFilters(show: Boolean)
    fun setDarkMode(enabled: Boolean)
    fun setMapLoaded(loaded: Boolean)
    fun setPageIndex(index: Int)
    fun setAnimated(animated: Boolean)
    fun setRadarEnabled(enabled: Boolean)
    fun setSelectedIndex(index: Int)
    fun setVisible(visible: Boolean)
    fun setShowLoader(show: Boolean)
    /**
     * ArrayList<*> accepts lists of any element type, so the interface does not check what gets
     * added.
     */
    fun addItems(items: ArrayList<*>)
    fun addItemsRange(items: ArrayList<*>, start: Int, length: Int)
    /**
     * Returns null when no photos are available, and callers must handle that.
     */
    fun getMaintenancePhotos(index: Int): MaintenancePhotos?
    fun setRefreshInterval(interval: Long)
    fun setToken(token: String)
    fun setPhoneNumber(phone: String)
    fun setPassword(password: String)
    fun setStartTime(startTime: Long)
    fun removeMaintenance(index: Int)
    fun saveMaintenanceComment(comment: MaintenanceComment)
    fun resetFilters()
    fun refresh()
    
    /**
     * Read-only here. Values such as phoneNumber, password, token and language change only through
     * their setters above.
     */
    val areaItemsCount: Int
    val isFilterActive: Boolean
    val isPhotoUploading: Boolean
    val phoneNumber: String?
    val language: String
    val markerCount: Int
    val carCount: Int
    val serverTime: Long
    val selectedCarName: String?
    val isOffline: Boolean
    val maxItems: Int
    val isTermsAccepted: Boolean
    val version: Long
    val password: String?
    val token: String?
    val pageCount: Int
    val sessionKey: String?
    val maintenanceComment: MaintenanceComment?
    val isShapesVisible: Boolean
    val updateTimestamp: Long
    val lastModified: Long
    val isEditingMode: Boolean
    var isSelectionEnabled: Boolean
    val isRefreshing: Boolean

    /**
     * When each cached model was last updated (epoch milliseconds), compared with the validity
     * dates the backend gives. Car models' and map items' times are set through setRefreshInterval
     * and setCarTypeId, the shapes' through setCarModelId and the zones' through lastSyncTime.
     */
    var carModelUpdateDate: Long
    var mapItemTypesUpdateDate: Long
    var mapItemsUpdateDate: Long
    val shapesUpdateDate: Long
    val zoneUpdateDate: Long

    /** 0 when not set; sent as null. */
    var itemCount: Int

    /** Set while a rental is being closed; the main screen clears it after a closing error. */
    fun setRentalClosing(closing: Boolean)
    fun isServiceMode(): Boolean
    fun isTutorialPending(): Boolean
    fun isPromotionsEnabled(): Boolean
    fun isBusinessModeDisabled(): Boolean
    fun isAccountSetupRequired(): Boolean
    /** Whether a rental start reads the rental (true) or the vehicle reservation (false). */
    fun isReservationMode(): Boolean
    fun setRentalStartPending(pending: Boolean)
}
