/*
 * Persists the app's map, account, filter and cache state in two stores. Scalar flags, strings and
 * numbers go to the injected SharedPreferences through edit() and apply(), while lists, models,
 * dates and locations go through Hawk's static put and get. Each getter returns a fixed default
 * when its key is absent, so no read depends on an earlier write. Several members share one key,
 * so a write through one is seen through another: zoomLevel's setter feeds carCount, lastSyncTime
 * and zoneUpdateDate use serverTime's key, and searchQuery, scooterNumber and setSortOrder share
 * the scooter-number key. Maintenance photos live under one key that holds a single maintenance at
 * a time.
 */
package app.resources

import android.content.SharedPreferences
import com.orhanobut.hawk.Hawk
import java.io.File
import java.util.Locale
import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.api.account.UserType
import pl.calnenex.carsharing.data.api.car.CarModel
import pl.calnenex.carsharing.data.api.car.CarType
import pl.calnenex.carsharing.data.api.map.CityZone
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
 * Implements MapViewState with no in-memory cache, so every read goes to a store; apply() updates
 * the in-memory SharedPreferences at once and writes to disk in the background, so a read right
 * after a write sees the new value.
 */
class HawkPreferences(val preferences: SharedPreferences) : MapViewState {
    /**
     * Reads the PREFS_IS_USER_LOGGED_IN key, which setTermsAccepted writes; false when never
     * written.
     */
    override val isTermsAccepted: Boolean
        get() = preferences.getBoolean(PREFS_IS_USER_LOGGED_IN, false)

    fun setTermsAccepted(accepted: Boolean) {
        preferences.edit().putBoolean(PREFS_IS_USER_LOGGED_IN, accepted).apply()
    }

    /**
     * Writes PREFS_IS_HUB_ENABLED, the key isEditingMode reads, so setDarkMode(true) makes
     * isEditingMode return true.
     */
    override fun setDarkMode(darkMode: Boolean) {
        preferences.edit().putBoolean(PREFS_IS_HUB_ENABLED, darkMode).apply()
    }

    override val isEditingMode: Boolean
        get() = preferences.getBoolean(PREFS_IS_HUB_ENABLED, false)

    /**
     * Falls back to CityZone.AUTOMATIC.id until zoomLevel's setter stores a value under the same
     * key.
     */
    override val carCount: Int
        get() = preferences.getInt(PREFS_CITY_ID_BASED_ON_SHAPE, CityZone.AUTOMATIC.id)

    /**
     * Reads the stored preparation time (5 until stored) but writes the city id that carCount
     * reads, as the two halves of this property were kept.
     */
    override var zoomLevel: Int
        get() = Hawk.get(PREFS_PREPARATION_TIME, 5)
        set(count) {
            preferences.edit().putInt(PREFS_CITY_ID_BASED_ON_SHAPE, count).apply()
        }

    /**
     * Hawk key PREFS_OPEN_NUMBER, 0 until setPageIndex writes it; markerCount reads the same key.
     */
    val pageIndex: Int
        get() = Hawk.get(PREFS_OPEN_NUMBER, 0)

    override fun setPageIndex(index: Int) {
        Hawk.put(PREFS_OPEN_NUMBER, index)
    }

    /**
     * Saves the whole list under the literal "CitiesWithScooters" key; the star-projected type
     * means the elements are stored as given, with no element type check here.
     */
    override fun addItems(items: ArrayList<*>) {
        Hawk.put("CitiesWithScooters", items)
    }

    /**
     * The setter delegates to setItems, so both paths write PREFS_SCOOTER_ZONE_LIST; the getter
     * returns an empty list when nothing is stored.
     */
    override var visibleZones: List<VehicleZone>
        get() = Hawk.get(PREFS_SCOOTER_ZONE_LIST, emptyList<VehicleZone>())
        set(value) {
            setItems(value)
        }

    /**
     * Reads the login key; null until setSessionKey stores one.
     */
    override val sessionKey: String?
        get() = preferences.getString(PREFS_USER_LOGIN, null)

    fun setSessionKey(login: String) {
        preferences.edit().putString(PREFS_USER_LOGIN, login).apply()
    }

    /**
     * Null until setToken stores a value under the "pushToken" key.
     */
    override val token: String?
        get() = preferences.getString(PREFS_TOKEN, null)

    override fun setToken(token: String) {
        preferences.edit().putString(PREFS_TOKEN, token).apply()
    }

    /**
     * Null until setPassword stores one.
     */
    override val password: String?
        get() = preferences.getString(PREFS_PASSWORD, null)

    override fun setPassword(password: String) {
        preferences.edit().putString(PREFS_PASSWORD, password).apply()
    }

    /**
     * Stored under the "CityId" key and falls back to CityZone.AUTOMATIC.id; setSelectedIndex
     * writes through this setter.
     */
    override var maxItems: Int
        get() = preferences.getInt(PREFS_CITY_ID, CityZone.AUTOMATIC.id)
        set(value) {
            preferences.edit().putInt(PREFS_CITY_ID, value).apply()
        }

    /** The city selected by setSelectedIndex. */
    override fun setSelectedIndex(index: Int) {
        maxItems = index
    }

    /**
     * Shares PREFS_IS_SCOOTER_DRIVER with isRefreshing, so setShowFilters(true) also makes
     * isRefreshing return true.
     */
    val showFilters: Boolean
        get() = preferences.getBoolean(PREFS_IS_SCOOTER_DRIVER, false)

    override fun setShowFilters(show: Boolean) {
        preferences.edit().putBoolean(PREFS_IS_SCOOTER_DRIVER, show).apply()
    }

    /**
     * Reads PREFS_IS_DRIVER, false until setVisible writes it.
     */
    val visible: Boolean
        get() = preferences.getBoolean(PREFS_IS_DRIVER, false)

    override fun setVisible(visible: Boolean) {
        preferences.edit().putBoolean(PREFS_IS_DRIVER, visible).apply()
    }

    /**
     * Returns a new FilterModel() when nothing is stored, so a caller that changes the default
     * must assign it back through the setter for the change to persist.
     */
    override var filterModel: FilterModel
        get() = Hawk.get(PREFS_FILTER_MODEL, FilterModel())
        set(value) {
            Hawk.put(PREFS_FILTER_MODEL, value)
        }
    /**
     * Reads the credentials-salt key that setSelectedCarName writes; null until then.
     */
    override val selectedCarName: String?
        get() = preferences.getString(PREFS_CREDENTIALS_SALT, null)

    fun setSelectedCarName(cipher: String) {
        preferences.edit().putString(PREFS_CREDENTIALS_SALT, cipher).apply()
    }

    /**
     * Stored as a Long in Hawk; updateTimestamp and lastModified both read it back, and both
     * return 0 until it is set.
     */
    override fun setTimestamp(timeMillis: Long) {
        Hawk.put(PREFS_UPDATE_TIMESTAMP, timeMillis)
    }

    override val updateTimestamp: Long
        get() = Hawk.get(PREFS_UPDATE_TIMESTAMP, 0L)

    /**
     * Shares PREFS_CURRENT_SCOOTER_NUMBER with scooterNumber and setSortOrder; assigning null
     * makes putString remove the key, so the getter returns null again.
     */
    override var searchQuery: String?
        get() = preferences.getString(PREFS_CURRENT_SCOOTER_NUMBER, null)
        set(value) {
            preferences.edit().putString(PREFS_CURRENT_SCOOTER_NUMBER, value).apply()
        }

    override val scooterNumber: String?
        get() = preferences.getString(PREFS_CURRENT_SCOOTER_NUMBER, null)
    /**
     * -1f marks the value as absent: getFloat defaults to it and takeIf turns it into null, so a
     * stored distance of exactly -1.0 also reads as null. Values pass through Float, so storing
     * 0.1 reads back as 0.10000000149011612.
     */
    override var distance: Double?
        get() {
            return preferences.getFloat(PREFS_DISTANCE_FROM_THE_NEAREST_CAR, -1f)
                .takeIf { it != -1f }?.toDouble()
        }
        set(value) {
            // On null the key is removed rather than holding the -1f marker, so the getter then
            // returns null through its default.
            if (value != null)
                preferences.edit().putFloat(PREFS_DISTANCE_FROM_THE_NEAREST_CAR, value.toFloat())
                    .apply()
            else
                preferences.edit().remove(PREFS_DISTANCE_FROM_THE_NEAREST_CAR).apply()
        }
    /**
     * Int under the no-rental-time key, 0 until set; setPosition and getPosition both go through
     * this property.
     */
    override var itemCount: Int
        get() = preferences.getInt(SCOOTER_DRIVER_NO_RENTAL_TIME, 0)
        set(value) {
            preferences.edit().putInt(SCOOTER_DRIVER_NO_RENTAL_TIME, value).apply()
        }

    /**
     * Boolean under IS_SCOOTER_PICTURE_UPLOADED, false until set.
     */
    override var isShapesVisible: Boolean
        get() = preferences.getBoolean(IS_SCOOTER_PICTURE_UPLOADED, false)
        set(value) {
            preferences.edit().putBoolean(IS_SCOOTER_PICTURE_UPLOADED, value).apply()
        }
    /**
     * Uses the same -1f absent marker as distance; the setter unwraps its value with !!, so
     * callers must pass a non-null value, and a null throws NullPointerException before anything
     * is written.
     */
    override var radius: Double?
        get() = preferences.getFloat(PREFS_DISTANCE_TO_CAR, -1f).takeIf { it != -1f }?.toDouble()
        set(value) {
            preferences.edit().putFloat(PREFS_DISTANCE_TO_CAR, value!!.toFloat()).apply()
        }

    /**
     * Defaults to 100 when the key is absent; setCount and getCount go through this property.
     */
    override var pageCount: Int
        get() = preferences.getInt(SCOOTER_DRIVER_BATTER_LEVEL, 100)
        set(value) {
            preferences.edit().putInt(SCOOTER_DRIVER_BATTER_LEVEL, value).apply()
        }

    /**
     * Like filterModel, a new RadarFilterModel() is returned when nothing is stored, and a change
     * persists only once it is assigned back.
     */
    override var radarFilter: RadarFilterModel
        get() {
            return Hawk.get(PREFS_RADAR_FILTER_MODEL, RadarFilterModel())
        }
        set(value) {
            Hawk.put(PREFS_RADAR_FILTER_MODEL, value)
        }

    /**
     * Hawk Boolean under PREFS_WAS_RESERVATION_EXTENDED, false until set.
     */
    override var isNotificationsEnabled: Boolean
        get() = Hawk.get(PREFS_WAS_RESERVATION_EXTENDED, false)
        set(value) {
            Hawk.put(PREFS_WAS_RESERVATION_EXTENDED, value)
        }

    /**
     * Defaults to true when PREFS_FIRST_OPEN is absent, unlike most flags here; setRadarEnabled
     * writes that key.
     */
    val isRadarEnabled: Boolean
        get() = Hawk.get(PREFS_FIRST_OPEN, true)

    override fun setRadarEnabled(enabled: Boolean) {
        Hawk.put(PREFS_FIRST_OPEN, enabled)
    }

    /**
     * Also defaults to true when PREFS_FIRST_SPOT_OPEN is absent.
     */
    override var isSelectionEnabled: Boolean
        get() = Hawk.get(PREFS_FIRST_SPOT_OPEN, true)
        set(value) {
            Hawk.put(PREFS_FIRST_SPOT_OPEN, value)
        }

    /**
     * A stored language always wins. Otherwise the default locale picks the fallback: a "pl"
     * locale yields "Polski", "uk" yields the Ukrainian name, and any other locale, for example
     * "de", yields "English".
     */
    override val language: String
        get() {
        val systemLocale = Locale.getDefault()
        // Display name of the system language, used when no language was chosen
        val supported = when (systemLocale.language) {
            "pl" -> {
                "Polski"
            }
            "uk" -> {
                "Українська"
            }
            else -> {
                "English"
            }
        }
        // getString is typed nullable, so the elvis guarantees the non-null String this property
        // declares.
        return preferences.getString(PREFS_LANGUAGE, supported) ?: supported
    }

    override fun setLanguage(language: String) {
        preferences.edit().putString(PREFS_LANGUAGE, language).apply()
    }

    /**
     * Empty list when absent; its refresh time is kept separately in mapItemTypesUpdateDate.
     */
    override var mapItemTypes: List<MapItemType>
        get() {
            return Hawk.get(PREFS_MAP_ITEM_TYPES_LIST, emptyList<MapItemType>())
        }
        set(value) {
            Hawk.put(PREFS_MAP_ITEM_TYPES_LIST, value)
        }

    /**
     * -1L when never set, which keeps "never updated" apart from any real time value.
     */
    override var mapItemTypesUpdateDate: Long
        get() = Hawk.get(PREFS_MAP_ITEM_TYPE_UPDATE_DATE, -1L)
        set(value) {
            Hawk.put(PREFS_MAP_ITEM_TYPE_UPDATE_DATE, value)
        }

    /**
     * -1L until set, either directly or through setRefreshInterval.
     */
    override var carModelUpdateDate: Long
        get() = Hawk.get(PREFS_CAR_MODELS_UPDATE_DATE, -1L)
        set(value) {
            Hawk.put(PREFS_CAR_MODELS_UPDATE_DATE, value)
        }
    /**
     * -1L until set, either directly or through setCarTypeId.
     */
    override var mapItemsUpdateDate: Long
        get() = Hawk.get(PREFS_MAP_ITEM_UPDATE_DATE, -1L)
        set(value) {
            Hawk.put(PREFS_MAP_ITEM_UPDATE_DATE, value)
        }

    /**
     * Backs three members on PREFS_ZONE_UPDATE_DATE: lastSyncTime reads and writes it, and
     * zoneUpdateDate reads it; -1L until first written.
     */
    override var serverTime: Long
        get() = Hawk.get(PREFS_ZONE_UPDATE_DATE, -1L)
        set(value) {
            Hawk.put(PREFS_ZONE_UPDATE_DATE, value)
        }

    override fun setCarModelId(updateDate: Long) {
        Hawk.put(PREFS_SHAPE_UPDATE_DATE, updateDate)
    }

    /** Written by setCarModelId. */
    override val shapesUpdateDate: Long
        get() = Hawk.get(PREFS_SHAPE_UPDATE_DATE, -1L)

    /** Written through lastSyncTime, on the key serverTime reads. */
    override val zoneUpdateDate: Long
        get() = serverTime

    /**
     * Alias of serverTime: after lastSyncTime = 1000, serverTime and zoneUpdateDate both return
     * 1000.
     */
    override var lastSyncTime: Long
        get() = serverTime
        set(value) {
            serverTime = value
        }

    /** The car models' update time. */
    override fun setRefreshInterval(interval: Long) {
        // Goes through carModelUpdateDate's setter, so carModelUpdateDate returns interval
        // afterwards.
        carModelUpdateDate = interval
    }

    /** The map items' update time. */
    override fun setCarTypeId(id: Long) {
        // Goes through mapItemsUpdateDate's setter, so mapItemsUpdateDate returns id afterwards.
        mapItemsUpdateDate = id
    }

    /**
     * Empty list when absent; the whole list is replaced on each assignment.
     */
    override var mapItems: List<ShapeMapItem>
        get() {
            return Hawk.get(PREFS_MAP_ITEM_LIST, emptyList<ShapeMapItem>())
        }
        set(value) {
            Hawk.put(PREFS_MAP_ITEM_LIST, value)
        }
    /**
     * Empty list when absent; the whole list is replaced on each assignment.
     */
    override var shapes: List<Shape>
        get() {
            return Hawk.get(PREFS_SHAPE_LIST, emptyList<Shape>())
        }
        set(value) {
            Hawk.put(PREFS_SHAPE_LIST, value)
        }

    /**
     * Also the write path of visibleZones, so both replace the same list.
     */
    fun setItems(items: List<VehicleZone>) {
        Hawk.put(PREFS_SCOOTER_ZONE_LIST, items)
    }

    /**
     * Read-only here and empty when absent; areaItemsCount returns its size, so an absent list
     * counts as 0.
     */
    override val areaItems: List<AreaItem>
        get() {
            return Hawk.get(PREFS_CACHED_ZONE_LIST, emptyList<AreaItem>())
        }
    /**
     * Empty list when absent; the refresh time is kept in carModelUpdateDate.
     */
    override var carModels: List<CarModel>
        get() {
            return Hawk.get(PREFS_CAR_MODEL_LIST, emptyList<CarModel>())
        }
        set(value) {
            Hawk.put(PREFS_CAR_MODEL_LIST, value)
        }
    /**
     * Hawk list under PREFS_RELOCATION_ZONE_LIST, empty when absent.
     */
    override var zones: List<VehicleZone>
        get() {
            return Hawk.get(PREFS_RELOCATION_ZONE_LIST, emptyList<VehicleZone>())
        }
        set(value) {
            Hawk.put(PREFS_RELOCATION_ZONE_LIST, value)
        }

    /**
     * Hawk list under PREFS_CAR_TYPE_LIST, empty when absent.
     */
    override var carTypes: List<CarType>
        get() {
            return Hawk.get(PREFS_CAR_TYPE_LIST, emptyList<CarType>())
        }
        set(value) {
            Hawk.put(PREFS_CAR_TYPE_LIST, value)
        }
    /**
     * Null until saveMaintenanceComment runs; resetFilters puts null back under the same key.
     */
    override val maintenanceComment: MaintenanceComment?
        get() {
            return Hawk.get(MAINTENANCE_COMMENT, null)
        }
    /**
     * Null when absent; isServiceMode reads the account type through it.
     */
    override var userState: UserState?
        get() {
            return Hawk.get(PREFS_CACHED_USER_STATE, null)
        }
        set(value) {
            Hawk.put(PREFS_CACHED_USER_STATE, value)
        }
    /**
     * Hawk list under PREFS_CAR_ZONE_LIST, empty when absent.
     */
    override var selectedZones: List<VehicleZone>
        get() = Hawk.get(PREFS_CAR_ZONE_LIST, emptyList<VehicleZone>())
        set(value) {
            Hawk.put(PREFS_CAR_ZONE_LIST, value)
        }
    /**
     * Falls back to a fixed LatLng when no location was saved; cameraPosition uses the same
     * fallback on a different key.
     */
    override var center: LatLng
        get() {
            return Hawk.get(
                PREFS_LAST_SEEN_LOCATION, LatLng(
                    52.410220270062630,
                    19.396651781379546
                )
            )
        }
        set(latLng) {
            Hawk.put(PREFS_LAST_SEEN_LOCATION, latLng)
        }

    /**
     * The stored record's photos map is walked and every PhotoObject's file path is deleted from
     * disk before the key is cleared; the clearing runs whether or not the stored record matched
     * id.
     */
    override fun removeMaintenance(id: Int) {
        getMaintenancePhotos(id)?.apply { photos.forEach { it.value.forEach { File(it.path).delete() } } }

        Hawk.put(PREFS_MAINTENANCE_PHOTOS, null)
    }

    override fun saveMaintenanceComment(maintenanceComment: MaintenanceComment) {
        Hawk.put(MAINTENANCE_COMMENT, maintenanceComment)
    }

    /**
     * Only one MaintenancePhotos record is stored; it is returned only when its maintenanceId
     * equals the argument, otherwise null as if nothing were stored.
     */
    override fun getMaintenancePhotos(maintenanceId: Int): MaintenancePhotos? {
        return Hawk.get<MaintenancePhotos>(PREFS_MAINTENANCE_PHOTOS)?.takeIf { it.maintenanceId == maintenanceId }
    }

    /**
     * Clears only the stored maintenance comment by putting null under its key; filterModel and
     * radarFilter stay as they are.
     */
    override fun resetFilters() {
        Hawk.put(MAINTENANCE_COMMENT, null)
    }


    /** Stores [items] (the photos) of maintenance [start] under index [length]. */
    @Suppress("UNCHECKED_CAST")
    override fun addItemsRange(items: ArrayList<*>, start: Int, length: Int) {
        // Callers must pass PhotoObject elements; the unchecked cast does not verify the element
        // type at runtime.
        val photos = items as ArrayList<PhotoObject>
        val maintenanceId = start
        val index = length
        // apply returns a non-null receiver, so the elvis branch runs only when no record for this
        // id exists. Example: a record for id 4 holds {0: [a]}; start 4 and length 1 save {0: [a],
        // 1: [b]}, while start 5 replaces it with a new {1: [b]} for id 5. An existing index is
        // overwritten.
        getMaintenancePhotos(maintenanceId)?.apply {
            Hawk.put(PREFS_MAINTENANCE_PHOTOS, copy(photos = this.photos + (index to photos)))
        } ?: Hawk.put(
            PREFS_MAINTENANCE_PHOTOS, MaintenancePhotos(
                maintenanceId, mutableMapOf(
                    index to photos
                )
            )
        )
    }

    /**
     * Empty list when absent.
     */
    override var photos: List<PhotoObject>
        get() = Hawk.get(PREFS_CLEANING_PHOTO_IDS, emptyList<PhotoObject>())
        set(value) {
            // If Hawk.put throws a NullPointerException while storing value, an empty list is
            // stored instead.
            try {
                Hawk.put(PREFS_CLEANING_PHOTO_IDS, value)
            } catch (e: NullPointerException) {
                Hawk.put(PREFS_CLEANING_PHOTO_IDS, emptyList<PhotoObject>())
            }
        }
    /**
     * Same fixed fallback as center, but kept under PREFS_DEFAULT_CITY_LOCATION, so the two
     * positions change independently.
     */
    override var cameraPosition: LatLng
        get() = Hawk.get(
            PREFS_DEFAULT_CITY_LOCATION,
            LatLng(52.410220270062630, 19.396651781379546)
        )
        set(value) {
            Hawk.put(PREFS_DEFAULT_CITY_LOCATION, value)
        }
    /**
     * Uses a literal key string; the getter and setter repeat the same literal, so changing one
     * without the other splits them.
     */
    override var isOffline: Boolean
        get() = preferences.getBoolean("PREFS_IS_BUSINESS_TRIP_ENABLED", false)
        set(value) {
            preferences.edit().putBoolean("PREFS_IS_BUSINESS_TRIP_ENABLED", value).apply()
        }

    override var isFilterActive: Boolean
        get() = preferences.getBoolean("PREFS_APPROXIMATE_LOCATION", false)
        set(value) {
            preferences.edit().putBoolean("PREFS_APPROXIMATE_LOCATION", value).apply()
        }
    override var isExpanded: Boolean
        get() = preferences.getBoolean("shouldAuthorizeWithFinger", false)
        set(value) {
            preferences.edit().putBoolean("shouldAuthorizeWithFinger", value).apply()
        }

    /**
     * Hawk.get without a default returns null when the key is absent, and the elvis turns that
     * into true.
     */
    override val isPhotoUploading: Boolean
        get() = Hawk.get<Boolean>(PREFS_DISPLAY_HOT_SPOT_INFO) ?: true

    /**
     * Only writes true to the literal initial-state key; nothing is reloaded here.
     */
    override fun refresh() {
        preferences.edit().putBoolean("PREFS_IS_INITIAL_STATE_LOADED", true).apply()
    }

    /**
     * Reads the same key that setShowFilters writes.
     */
    override val isRefreshing: Boolean
        get() = preferences.getBoolean(PREFS_IS_SCOOTER_DRIVER, false)

    /**
     * setMapLoaded writes through this setter.
     */
    override var isMapReady: Boolean
        get() = preferences.getBoolean("PREFS_IS_MAP_READY", false)
        set(value) {
            preferences.edit().putBoolean("PREFS_IS_MAP_READY", value).apply()
        }

    override fun setMapLoaded(loaded: Boolean) {
        isMapReady = loaded
    }

    /**
     * setShowLoader writes through this setter.
     */
    override var isLoading: Boolean
        get() = preferences.getBoolean("PREFS_IS_LOADING", false)
        set(value) {
            preferences.edit().putBoolean("PREFS_IS_LOADING", value).apply()
        }

    override fun setShowLoader(show: Boolean) {
        isLoading = show
    }

    /**
     * Nothing in this class reads "PREFS_ANIMATED".
     */
    override fun setAnimated(animated: Boolean) {
        preferences.edit().putBoolean("PREFS_ANIMATED", animated).apply()
    }

    /**
     * The scooter filter's range (no-rental time), stored as itemCount.
     */
    override fun setPosition(position: Int) {
        itemCount = position
    }

    /**
     * Returns itemCount, 0 until setPosition runs.
     */
    override fun getPosition(): Int = itemCount

    // The scanned scooter's number (the relocation steps): scooterNumber reads it back.
    override fun setSortOrder(order: String?) {
        preferences.edit().putString(PREFS_CURRENT_SCOOTER_NUMBER, order).apply()
    }

    // Stored like the other flags; relocation stays on until the flag is written false.
    override fun isScooterRelocationEnabled(): Boolean =
        preferences.getBoolean("PREFS_SCOOTER_RELOCATION_ENABLED", true)

    /**
     * False until setBusinessRental stores a value.
     */
    override fun isBusinessRental(): Boolean = preferences.getBoolean("PREFS_BUSINESS_RENTAL", false)

    override fun setBusinessRental(businessRental: Boolean) {
        preferences.edit().putBoolean("PREFS_BUSINESS_RENTAL", businessRental).apply()
    }

    /**
     * Same Hawk key as pageIndex, so setPageIndex(2) makes markerCount return 2.
     */
    override val markerCount: Int
        get() = Hawk.get(PREFS_OPEN_NUMBER, 0)

    /**
     * The scooter filter's battery level, stored as pageCount (100 until stored).
     */
    override fun setCount(count: Int) {
        pageCount = count
    }

    /**
     * Returns pageCount, 100 until setCount runs.
     */
    override fun getCount(): Int = pageCount

    /**
     * Null until setPhoneNumber stores a value.
     */
    override val phoneNumber: String?
        get() = preferences.getString("PREFS_PHONE_NUMBER", null)

    override fun setPhoneNumber(phone: String) {
        preferences.edit().putString("PREFS_PHONE_NUMBER", phone).apply()
    }

    /**
     * Reads the Long that setStartTime writes, 0 until then.
     */
    override val version: Long
        get() = preferences.getLong("PREFS_START_TIME", 0L)

    override fun setStartTime(startTime: Long) {
        preferences.edit().putLong("PREFS_START_TIME", startTime).apply()
    }

    /**
     * Loads the whole areaItems list from Hawk only to count it.
     */
    override val areaItemsCount: Int
        get() = areaItems.size

    /**
     * Alias of updateTimestamp, written by setTimestamp.
     */
    override val lastModified: Long
        get() = updateTimestamp

    /**
     * Key names for both stores; the string value, not the constant's name, decides which data is
     * shared, and changing a value leaves data saved under the old key unread.
     */
    companion object {
        private const val PREFS_PASSWORD = "PREFERENCES_KEY_PASSWORD"
        private const val PREFS_TOKEN = "pushToken"
        private const val PREFS_ZONE_UPDATE_DATE = "PREFS_ZONE_UPDATE_DATE"
        private const val PREFS_IS_USER_LOGGED_IN = "PREFS_IS_USER_LOGGED_IN"
        private const val MAINTENANCE_COMMENT = "MAINTENANCE_COMMENT"
        private const val IS_SCOOTER_PICTURE_UPLOADED = "IS_SCOOTER_PICTURE_UPLOADED"
        private const val PREFS_IS_SCOOTER_DRIVER = "PREFS_IS_SCOOTER_DRIVER"
        private const val PREFS_CITY_ID = "CityId"
        private const val PREFS_CITY_ID_BASED_ON_SHAPE = "PREFS_CITY_ID_BASED_ON_SHAPE"
        private const val PREFS_MAINTENANCE_PHOTOS = "PREFS_MAINTENANCE_PHOTOS"
        private const val PREFS_USER_LOGIN = "PREFERENCES_KEY_LOGIN"
        private const val PREFS_RELOCATION_ZONE_LIST = "PREFS_RELOCATION_ZONE_LIST"
        private const val SCOOTER_DRIVER_BATTER_LEVEL = "SCOOTER_DRIVER_BATTER_LEVEL"
        private const val SCOOTER_DRIVER_NO_RENTAL_TIME = "SCOOTER_DRIVER_NO_RENTAL_TIME"
        private const val PREFS_MAP_ITEM_TYPE_UPDATE_DATE = "PREFS_MAP_ITEM_TYPE_UPDATE_DATE"
        private const val PREFS_CACHED_USER_STATE = "PREFS_CACHED_USER_STATE"
        private const val PREFS_LANGUAGE = "language"
        private const val PREFS_SCOOTER_ZONE_LIST = "PREFS_SCOOTER_ZONE_LIST"
        private const val PREFS_FIRST_OPEN = "PREFS_FIRST_OPEN"
        private const val PREFS_CREDENTIALS_SALT = "PREFERENCES_CRED_SALT"
        private const val PREFS_CAR_ZONE_LIST = "PREFS_CAR_ZONE_LIST"
        private const val PREFS_MAP_ITEM_LIST = "PREFS_MAP_ITEM_LIST"
        private const val PREFS_DISTANCE_FROM_THE_NEAREST_CAR =
            "PREFS_DISTANCE_FROM_THE_NEAREST_CAR"
        private const val PREFS_RADAR_FILTER_MODEL = "PREFS_RADAR_FILTER_MODEL"
        private const val PREFS_FILTER_MODEL = "PREFS_FILTER_MODEL"
        private const val PREFS_MAP_ITEM_TYPES_LIST = "PREFS_MAP_ITEM_TYPES_LIST"
        private const val PREFS_CLEANING_PHOTO_IDS = "PREFS_CLEANING_PHOTO_IDS"
        private const val PREFS_SHAPE_UPDATE_DATE = "PREFS_SHAPE_UPDATE_DATE"
        private const val PREFS_DEFAULT_CITY_LOCATION = "PREFS_DEFAULT_CITY_LOCATION"
        private const val PREFS_MAP_ITEM_UPDATE_DATE = "PREFS_MAP_ITEM_UPDATE_DATE"
        private const val PREFS_OPEN_NUMBER = "PREFS_OPEN_NUMBER"
        private const val PREFS_DISTANCE_TO_CAR = "PREFS_DISTANCE_TO_CAR"
        private const val PREFS_SHAPE_LIST = "PREFS_SHAPE_LIST"
        private const val PREFS_CAR_MODEL_LIST = "PREFS_CAR_MODEL_LIST"
        private const val PREFS_ADVERTISING = "PREFS_ADVERTISING"
        private const val PREFS_UPDATE_TIMESTAMP = "PREFS_UPDATE_TIMESTAMP"
        private const val PREFS_LAST_SEEN_LOCATION = "PREFS_LAST_SEEN_LOCATION"
        private const val PREFS_FIRST_SPOT_OPEN = "PREFS_FIRST_SPOT_OPEN"
        private const val PREFS_DISPLAY_HOT_SPOT_INFO = "PREFS_DISPLAY_HOT_SPOT_INFO"
        private const val PREFS_WAS_RESERVATION_EXTENDED = "PREFS_WAS_RESERVATION_EXTENDED"
        private const val PREFS_CAR_MODELS_UPDATE_DATE = "PREFS_CAR_MODELS_UPDATE_DATE"
        private const val PREFS_CAR_TYPE_LIST = "PREFS_CAR_TYPE_LIST"
        private const val PREFS_IS_DRIVER = "PREFS_IS_DRIVER"
        private const val PREFS_CURRENT_SCOOTER_NUMBER = "PREFS_CURRENT_SCOOTER_NUMBER"
        private const val PREFS_PREPARATION_TIME = "PREFS_PREPARATION_TIME"
        private const val PREFS_IS_HUB_ENABLED = "PREFS_IS_HUB_ENABLED"
        private const val PREFS_CACHED_ZONE_LIST = "PREFS_CACHED_ZONE_LIST"
    }

    /**
     * Null when nothing is stored under PREFS_ADVERTISING.
     */
    val advertising: String?
        get() = Hawk.get(PREFS_ADVERTISING, null)

    /**
     * Writes a literal-key flag that no getter in this class reads.
     */
    override fun setRentalClosing(closing: Boolean) {
        preferences.edit().putBoolean("PREFS_RENTAL_CLOSING", closing).apply()
    }

    /** Scooter service drivers work in the service (scooter relocation) mode. */
    override fun isServiceMode(): Boolean = userState?.userDetails?.accountType == UserType.SCOOTER_DRIVER

    /**
     * Each of these flags uses its own literal key; isPromotionsEnabled is the only one that
     * defaults to true when the key is absent.
     */
    override fun isTutorialPending(): Boolean = preferences.getBoolean("PREFS_TUTORIAL_PENDING", false)

    override fun isPromotionsEnabled(): Boolean = preferences.getBoolean("PREFS_PROMOTIONS_ENABLED", true)

    override fun isBusinessModeDisabled(): Boolean = preferences.getBoolean("PREFS_BUSINESS_MODE_DISABLED", false)

    override fun isAccountSetupRequired(): Boolean = preferences.getBoolean("PREFS_ACCOUNT_SETUP_REQUIRED", false)

    override fun isReservationMode(): Boolean = preferences.getBoolean("PREFS_RESERVATION_MODE", false)

    /**
     * Writes a literal-key flag that no getter in this class reads.
     */
    override fun setRentalStartPending(pending: Boolean) {
        preferences.edit().putBoolean("PREFS_RENTAL_START_PENDING", pending).apply()
    }
}
