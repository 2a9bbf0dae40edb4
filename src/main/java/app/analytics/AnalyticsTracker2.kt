/*
 * Turns user actions and screen views into named analytics events and hands each one, with a
 * parameter bundle, to the wrapped AnalyticsTracker. Most methods go through trackWithParams or
 * trackNamed. These read the current city and login flags from MapViewState, account state from
 * AccountService2 and the active reservation from ReservationManager at the moment of the call.
 * They then add the extras selected by the boolean flags, and the caller's own keys come last. A
 * smaller group builds EventParams by hand or sends an event with no bundle at all. The EventSink
 * overrides at the end map interface calls onto these events or onto literal names, and the one
 * mutable field, vehicleName, carries a value from setVehicleName to trackCarPreauth.
 */
package app.analytics

import account.AccountService2
import pl.calnenex.carsharing.data.api.map.CityZone
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import app.reservation2.ReservationManager
import app.resources.MapViewState
import tracking.EventData
import rental.endouthotspot.CancelReason2

/**
 * The four constructor dependencies are vals and are only read. Every parameter value is taken
 * from them at send time, so two calls of the same method can report different values if the map
 * state, account or reservation changed between them.
 */
class AnalyticsTracker2(
    private val analytics: AnalyticsTracker,
    private val config: MapViewState,
    private val accountLogic: AccountService2,
    private val rentalLogic: ReservationManager,
) : EventSink {

    // Sends the event with the common user and reservation parameters, plus the extras switched on by the flags.
    private fun trackWithParams(
        event: TrackingEvent,
        configure: (EventParams) -> Unit = {},
        addFirstOpen: Boolean = false,
        addCarInformation: Boolean = false,
        addNearestCarInformation: Boolean = false,
        addRideDistance: Boolean = false,
    ) = trackNamed(event.eventName, configure, addFirstOpen, addCarInformation, addNearestCarInformation, addRideDistance)

    // The same for an event named directly: EventSink's track calls are sent under the call's
    // name without "track", in snake case (trackWindowMap as "window_map").
    private fun trackNamed(
        eventName: String,
        configure: (EventParams) -> Unit = {},
        addFirstOpen: Boolean = false,
        addCarInformation: Boolean = false,
        addNearestCarInformation: Boolean = false,
        addRideDistance: Boolean = false,
    ) {
        // A fresh bundle is made for each call, so nothing carries over from one event to the
        // next.
        val params = EventParams()

        // The city key is left out entirely when config.maxItems equals CityZone.AUTOMATIC.id. Any
        // other value is sent as text through toString, so 3 is sent as "3".
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putString("city", config.maxItems.toString())
        }
        // These three flags are sent as the strings "true" or "false", not as booleans, and appear
        // on every event that passes through here. is_logged_in reads config.isTermsAccepted,
        // is_verified asks AccountService2.isUserVerified, and is_approximated_location reads
        // config.isFilterActive.
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified().toString())
        params.putString("is_approximated_location", config.isFilterActive.toString())

        // is_first_open is added only when the caller asks for it, and it mirrors config.isLoading
        // as "true" or "false" text.
        if (addFirstOpen) {
            params.putString("is_first_open", config.isLoading.toString())
        }

        // Everything in this block needs an active reservation. With reservation null, none of
        // package, rental or car_type is put, so the event lacks those keys rather than carrying
        // empty values.
        rentalLogic.reservation?.let { reservation ->
            when (reservation.packageType) {
                PackageType.STANDARD -> params.putString("package", "package_std")
                PackageType.DAY -> params.putString("package", "package_24")
                else -> {}
            }

            // A reservation whose status is null reports rental as "empty". This differs from
            // having no reservation at all, where the key is absent. Statuses other than RESERVED,
            // HOLD and RENT put nothing.
            when (reservation.status) {
                null -> params.putString("rental", "empty")
                ReservationStatus.RESERVED -> params.putString("rental", "reservation")
                ReservationStatus.HOLD -> params.putString("rental", "hold")
                ReservationStatus.RENT -> params.putString("rental", "rental")
                else -> {}
            }

            // car_type needs both a reserved car and a model type id. The id is narrowed with
            // toInt and then mapped: 1 gives "car", 2 gives "cargo", and any other number, such as
            // 5, gives "other".
            reservation.reservedCar?.carModelTypeId?.let { carType ->
                val carTypeText = when (carType.toInt()) {
                    1 -> "car"
                    2 -> "cargo"
                    else -> "other"
                }
                params.putString("car_type", carTypeText)
            }
        }

        // is_b2b and is_driver are always added, after the reservation keys. They come from
        // isEmailConfirmed and isRegistered on AccountService2, again as "true" or "false" text.
        params.putString("is_b2b", accountLogic.isEmailConfirmed().toString())
        params.putString("is_driver", accountLogic.isRegistered().toString())

        // The car key carries the reserved car's vin as text. Without a reservation or a car, the
        // value handed to putString is null, and EventParams decides how that null is stored.
        if(addCarInformation) {

            val carInformation = rentalLogic.reservation?.reservedCar?.vin?.toString()
            params.putString("car", carInformation)

        }

        // The nearest-car distance goes through addNearestCarDistance, which the hand-built events
        // further down also call, so its keys and its 10000 threshold are the same everywhere.
        if (addNearestCarInformation) {
            addNearestCarDistance(params)
        }

        // Ride distance comes from config.radius, while the nearest-car distance comes from
        // config.distance. The two flags are independent and may both be set, as in logError.
        if (addRideDistance) {
            // Example: a radius of 2500 puts both distance_to_car_ext and distance_to_car as
            // 2500.0. A radius of 15000, or exactly 10000, puts only distance_to_car. A null
            // radius puts neither key.
            val rideDistance = config.radius
            if (rideDistance != null) {
                val distance300 = rideDistance.toDouble()
                if (distance300 < 10000) {
                    params.putDouble("distance_to_car_ext", distance300)
                }
                params.putDouble("distance_to_car", distance300)
            }
        }

        // configure runs only after every common key is in place, so the caller's keys are put
        // last. When a caller reuses a common key, its put comes second: eventCarDetails does this
        // with car_type, and buttonTraficarspotChooseOffer does it with package.
        configure(params)
        // The event name comes from the TrackingEvent entry or the EventSink call. Renaming an
        // entry's eventName changes what is reported, even though the call sites stay the same.
        analytics.trackEvent(eventName, params)
    }

    /**
     * Adds the reserved car's vin and the nearest-car distance keys on top of the common set,
     * without is_first_open.
     */
    fun eventCarSelected() {
        trackWithParams(
            event = TrackingEvent.EVENT_CAR_SELECTED,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Builds its bundle by hand and skips trackNamed. It therefore sends none of the login,
     * verification, reservation-state or account flags: only the purchase fields below plus city.
     */
    fun purchase() {
        val params = EventParams()
        // transaction_id and value are each put only when the reservation and that field exist. A
        // purchase with no reservation still sends currency, item_name and car.
        rentalLogic.reservation?.rmsReservationId?.let {
            params.putLong("transaction_id", it)
        }
        rentalLogic.reservation?.price?.let {
            // The price is converted with toFloat before it is put, whatever numeric type the
            // reservation holds.
            params.putFloat("value", it.toFloat())
        }
        // Currency and item name are fixed, so every purchase event reports "PLN" and "rental".
        params.putString("currency", "PLN")
        params.putString("item_name", "rental")
        val carInformation = rentalLogic.reservation?.reservedCar?.vin?.toString()
        params.putString("car", carInformation)
        // Unlike trackNamed, which sends city as text, this puts city as an int. putInt takes the
        // value first and the key second, and every putInt call in this class follows that order.
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        // The event name is passed as the literal "purchase", not through a TrackingEvent entry.
        analytics.trackEvent("purchase", params)
    }

    /**
     * Sent with no flags, so only the common keys go out. These still include the package, rental
     * and car_type keys whenever a reservation exists.
     */
    fun buttonCaScooterEnabledSkip() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CA_SCOOTER_ENABLED_SKIP
        )
    }

    /**
     * Adds is_first_open and the nearest-car distance keys, but not the car vin.
     */
    fun buttonHistoryReservation() {
        trackWithParams(
            event = TrackingEvent.BUTTON_HISTORY_RESERVATION,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * The radar flow screens and buttons add only is_first_open to the common keys, never a
     * distance or vin.
     */
    fun buttonRadarStep3Next() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP3_NEXT,
            addFirstOpen = true
        )
    }

    /**
     * Card-editing outcomes carry is_first_open and the nearest-car distance, the same extras as
     * the card-editing buttons.
     */
    fun eventCardEditFail() {
        trackWithParams(
            event = TrackingEvent.EVENT_CARD_EDIT_FAIL,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Passes null instead of a bundle, so this event carries none of the common keys, not even
     * city or login state.
     */
    fun pushNotificationDismiss() {
        analytics.trackEvent("push_notification_dismiss", null)
    }
    fun buttonMenuVerifyAccountData() {
        trackWithParams(TrackingEvent.BUTTON_MENU_VERIFY_ACCOUNT_DATA)
    }

    fun buttonScooterReservationCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESERVATION_CANCEL)
    }

    fun buttonCaScooterEnabledUnlockCs() {
        trackWithParams(TrackingEvent.BUTTON_CA_SCOOTER_ENABLED_UNLOCK_CS)
    }

    /**
     * The menu login button reports first-open state and distance to the nearest car, while the
     * login screen and its own buttons further down report only is_first_open.
     */
    fun buttonMenuLogin() {
        trackWithParams(
            event = TrackingEvent.BUTTON_MENU_LOGIN,
            addFirstOpen = true, addNearestCarInformation = true
        )
    }

    /**
     * This traficarspot screen uses no flags, so it reports neither the car vin nor any distance.
     */
    fun windowTraficarspotEntry() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_ENTRY)
    }

    fun buttonRadarSummaryComplete() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_SUMMARY_COMPLETE,
            addFirstOpen = true
        )
    }

    fun buttonScooterSuspendCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_SUSPEND_CANCEL)
    }

    /**
     * Like pushNotificationDismiss, this is sent by literal name with a null bundle.
     */
    fun specialMenuTabClicked() {
        analytics.trackEvent("special_menu_tab_clicked", null)
    }

    fun windowTraficarspotConfirmation() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CONFIRMATION)
    }

    fun windowRadarStep3() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP3,
            addFirstOpen = true
        )
    }

    /**
     * Also reached through trackEventCarUnlockedSuccess, so both entry points send the same event
     * with the vin and the nearest-car distance.
     */
    fun eventCarUnlockedSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_CAR_UNLOCKED_SUCCESS,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonRadarExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EXIT,
            addFirstOpen = true
        )
    }

    fun buttonRadarStep3EditUpdate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP3_EDIT_UPDATE,
            addFirstOpen = true
        )
    }

    fun eventCardAddingFail() {
        trackWithParams(
            event = TrackingEvent.EVENT_CARD_ADDING_FAIL,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonFinishRegistrationCar() {
        trackWithParams(TrackingEvent.BUTTON_FINISH_REGISTRATION_CAR)
    }

    /**
     * The hotspot calls are sent by literal name with no bundle at all, so changes to the common
     * keys in trackNamed do not affect them.
     */
    fun buttonHotspotDriveNow() {
        analytics.trackEvent("button_hotspot_drive_now", null)
    }

    /**
     * Only time_diff is sent, as the decimal text of timeDiff, so -1500 becomes "-1500". No common
     * keys are added.
     */
    fun wrongReservationStatus(timeDiff: Long) {
        val params = EventParams()
        params.putString("time_diff", timeDiff.toString())
        analytics.trackEvent("wrong_reservation_status", params)
    }

    fun buttonRadarStep3Exit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP3_EXIT,
            addFirstOpen = true
        )
    }

    fun buttonTraficarspotCurrentSpotTakeNow() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CURRENT_SPOT_TAKE_NOW)
    }

    fun buttonHotspotAfterReservation() {
        analytics.trackEvent("button_hotspot_after_reservation", null)
    }

    fun buttonCardAddingRegulamin() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_ADDING_REGULAMIN,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * The card-details screen adds the nearest-car distance but not is_first_open, unlike its
     * buttons buttonCardDetailsEditCard and buttonCardDetailsRemoveCard, which are built by hand.
     */
    fun windowCardDetails() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CARD_DETAILS,
            addNearestCarInformation = true
        )
    }

    fun buttonRadarSummaryAutoreserve() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_SUMMARY_AUTORESERVE,
            addFirstOpen = true
        )
    }

    /**
     * Unlike the radar step screens, which add is_first_open, this setup screen adds only the
     * nearest-car distance.
     */
    fun windowRadarSetup() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_SETUP,
            addNearestCarInformation = true
        )
    }

    fun buttonCheckCarNearby() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CHECK_CAR_NEARBY,
            addFirstOpen = true
        )
    }

    /**
     * Sends "event_bonus_success" with code as its only key. trackEventBonusSuccess sends the same
     * name through trackNamed with the common keys and no code, so one event name arrives in two
     * differently shaped bundles.
     */
    fun eventBonusSuccess(code: String) {
        val params = EventParams()
        params.putString("code", code)
        analytics.trackEvent("event_bonus_success", params)
    }

    fun windowCaScooterEnabled() {
        trackWithParams(TrackingEvent.WINDOW_CA_SCOOTER_ENABLED)
    }

    fun buttonRateTap() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RATE_TAP,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonScooterLocked() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_LOCKED)
    }

    /**
     * Also reached through trackWindowCarUnlock, so the EventSink call carries the vin and
     * distance extras too.
     */
    fun windowCarUnlock() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CAR_UNLOCK,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    private fun addNearestCarDistance(params: EventParams) {
        val rideDistance = config.distance
        if (rideDistance != null) {
            val distance = rideDistance.toDouble()
            if (distance < 10000) {
                params.putDouble("distance_from_the_nearest_car_ext", distance)
            }
            params.putDouble("distance_from_the_nearest_car", distance)
        }
    }

    fun buttonFinishRegistrationScooter() {
        trackWithParams(TrackingEvent.BUTTON_FINISH_REGISTRATION_SCOOTER)
    }

    fun buttonHotspotDestinationBack() {
        analytics.trackEvent("button_hotspot_destination_back", null)
    }

    fun buttonRadarEditAutoreserve() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EDIT_AUTORESERVE,
            addFirstOpen = true
        )
    }

    /**
     * The cancel-of-cancel button reports the same car and distance extras as the cancellation
     * screen it belongs to.
     */
    fun buttonReservationCancelCancel() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RESERVATION_CANCEL_CANCEL,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonScooterCardScooterReserveConfirm() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_CARD_SCOOTER_RESERVE_CONFIRM)
    }

    fun eventRadarSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_SUCCESS,
            addFirstOpen = true
        )
    }

    /**
     * No flags are set, so only the common keys come before the three package fields. package_id
     * is put as an int, while name and price are passed as the caller formatted them; a price of
     * "19.99" is sent as that text, not parsed.
     */
    fun eventPackagePurchaseSuccess(
        packageId: Int,
        packageName: String,
        packagePrice: String,
    ) {
        trackWithParams(
            event = TrackingEvent.EVENT_PACKAGE_PURCHASE_SUCCESS,
            configure = {
                it.putInt(packageId, "package_id")
                it.putString("package_name", packageName)
                it.putString("package_price", packagePrice)
            }
        )
    }

    fun buttonTraficarspotEntry() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_ENTRY)
    }

    fun buttonCarLockedCancel() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_LOCKED_CANCEL,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun windowMemberCode() {
        trackWithParams(TrackingEvent.WINDOW_MEMBER_CODE)
    }

    fun buttonScooterCardScooterReserve() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_CARD_SCOOTER_RESERVE)
    }

    fun buttonCardEditRegulamin() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_EDIT_REGULAMIN,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonTraficarspotCurrentSpotTakeNowConf() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CURRENT_SPOT_TAKE_NOW_CONF)
    }

    fun buttonTraficarspotNext() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_NEXT)
    }

    fun buttonRadarEditDate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EDIT_DATE,
            addFirstOpen = true
        )
    }

    /**
     * revenue is the only numeric value and goes in as af_revenue; every other field is sent as
     * the caller formatted it. No flags are set, so the car key here is the caller's car string,
     * not the reserved vin that addCarInformation would put.
     */
    fun windowTripSummary(
        vehicleType: String,
        car: String,
        revenue: Float,
        price: String,
        discount: String,
        km: String,
        time: String,
    ) {
        trackWithParams(
            event = TrackingEvent.WINDOW_TRIP_SUMMARY,
            configure = {
                it.putString("vehicle_type", vehicleType)
                it.putString("car", car)
                it.putString("price", price)
                it.putFloat("af_revenue", revenue)
                it.putString("discount", discount)
                it.putString("km", km)
                it.putString("time", time)
            }
        )
    }

    fun windowMapHelp() {
        trackWithParams(TrackingEvent.WINDOW_MAP_HELP)
    }

    fun eventScooterReservationCancelSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_RESERVATION_CANCEL_SUCCESS)
    }

    fun windowNews() {
        trackWithParams(
            event = TrackingEvent.WINDOW_NEWS,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Adds only the nearest-car distance, even though the card-edit buttons add is_first_open as
     * well.
     */
    fun windowCardEdit() {
        trackWithParams(TrackingEvent.WINDOW_CARD_EDIT, addNearestCarInformation = true)
    }

    fun buttonMenuAddCreditCardData() {
        trackWithParams(TrackingEvent.BUTTON_MENU_ADD_CREDIT_CARD_DATA)
    }

    fun buttonHotspotPlanTripExit() {
        analytics.trackEvent("button_hotspot_plan_trip_exit", null)
    }

    fun buttonRadarStep2Next() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP2_NEXT,
            addFirstOpen = true
        )
    }

    fun buttonTraficarspotReadyPush() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_READY_PUSH)
    }

    /**
     * Sets all four flags. Each of the three arguments becomes a key only when it is non-null, so
     * a call with just an error code yields errorCodeFromBe and no errorOriginFunctionName or
     * errorBodyFromBe key.
     */
    override fun logError(functionName: String?, errorCode: String?, errorBody: String?) {
        trackWithParams(
            event = TrackingEvent.EVENT_BE_ERROR,
            configure = {
                functionName?.let { function ->
                    it.putString("errorOriginFunctionName", function)
                }
                errorCode?.let { code ->
                    it.putString("errorCodeFromBe", code)
                }
                errorBody?.let { body ->
                    it.putString("errorBodyFromBe", body)
                }
            },
            addFirstOpen = true,
            addCarInformation = true,
            addNearestCarInformation = true,
            addRideDistance = true,
        )
    }

    fun windowCarCard() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CAR_CARD,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonScooterSuspendConfirm() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_SUSPEND_CONFIRM)
    }

    fun buttonCouponExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_COUPON_EXIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonRegulations() {
        trackWithParams(
            event = TrackingEvent.BUTTON_REGULATIONS,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Both package buttons on the car card carry the vin and distance, but not the package the
     * user picked; any package key comes only from an existing reservation.
     */
    fun buttonCarCardPackageFor24h() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_PACKAGE_FOR_24H,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun windowYourOpinion() {
        trackWithParams(
            event = TrackingEvent.WINDOW_YOUR_OPINION,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonCardEditNext() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_EDIT_NEXT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun eventScooterLockedSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_LOCKED_SUCCESS)
    }

    fun buttonPriceList() {
        trackWithParams(
            event = TrackingEvent.BUTTON_PRICE_LIST,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun windowTraficarspotChooseCar() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CHOOSE_CAR)
    }

    fun windowReservationCancel() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RESERVATION_CANCEL,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Sends the enum constant's name as reason, so renaming a CancelReason2 constant changes the
     * reported value. No common keys are added because the bundle is built here.
     */
    fun buttonHotspotCancelIn(reason: CancelReason2) {
        val params = EventParams()
        params.putString("reason", reason.name)
        analytics.trackEvent("button_hotspot_cancel_in", params)
    }

    fun windowQrcodeScanner() {
        trackWithParams(
            event = TrackingEvent.WINDOW_QRCODE_SCANNER,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonHotspotInfoExit() {
        analytics.trackEvent("button_hotspot_info_exit", null)
    }

    fun eventScooterResumeSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_RESUME_SUCCESS)
    }

    fun eventRadarStep1Success() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_STEP1_SUCCESS,
            addFirstOpen = true
        )
    }

    /**
     * Applies the same 1, 2 and other mapping as the reservation block, but to the carType
     * argument. When the reservation's car also has a model type, car_type is put twice, first
     * from the reservation and then from carType. A null carType leaves only the reservation's
     * value, if there is one.
     */
    fun eventCarDetails(carType: Long?) {
        trackWithParams(
            event = TrackingEvent.EVENT_CAR_DETAILS,
            configure = { params ->
                carType?.let {
                    // toInt keeps only the low 32 bits of the Long, and the match is made on that
                    // narrowed value: 2L gives "cargo" and 7L gives "other".
                    val carTypeText = when (it.toInt()) {
                        1 -> "car"
                        2 -> "cargo"
                        else -> "other"
                    }
                    params.putString("car_type", carTypeText)
                }
            },
            addCarInformation = true,
            addNearestCarInformation = true,
            addRideDistance = true,
        )
    }

    fun windowPromotion() {
        trackWithParams(
            event = TrackingEvent.WINDOW_PROMOTION,
            addNearestCarInformation = true
        )
    }

    fun buttonRadarDeactivate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_DEACTIVATE,
            addFirstOpen = true
        )
    }

    fun buttonScooterSuspend() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_SUSPEND)
    }

    /**
     * Sets the car, nearest-car and ride-distance flags. The EventSink call
     * trackEventReservationHoldSuccess does not come here; it sends its own named event with
     * subscription_type.
     */
    fun eventReservationHoldSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RESERVATION_HOLD_SUCCESS,
            addCarInformation = true,
            addNearestCarInformation = true,
            addRideDistance = true,
        )
    }

    fun windowTraficarspotCurrentSpots() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CURRENT_SPOTS)
    }

    fun buttonRadarStep2Back() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP2_BACK,
            addFirstOpen = true
        )
    }

    fun buttonRadarStep2Exit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP2_EXIT,
            addFirstOpen = true
        )
    }

    fun buttonReservationHold() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RESERVATION_HOLD,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun windowForgetPassword() {
        trackWithParams(
            event = TrackingEvent.WINDOW_FORGET_PASSWORD,
            addFirstOpen = true
        )
    }

    fun buttonCardEditExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_EDIT_EXIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun windowHotspotDestination() {
        analytics.trackEvent("window_hotspot_destination", null)
    }

    /**
     * carName may be null and is handed to putString as it is. The EventSink variant
     * trackEventCarCardCarReserveSuccess sends a named event without car_name and without any
     * flags.
     */
    fun eventCarCardCarReserveSuccess(carName: String?) {
        trackWithParams(
            event = TrackingEvent.EVENT_CAR_CARD_CAR_RESERVE_SUCCESS,
            configure = {
                it.putString("car_name", carName)
            },
            addCarInformation = true,
            addNearestCarInformation = true,
            addRideDistance = true,
        )
    }


    fun windowTraficarspotChoosePlace() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CHOOSE_PLACE)
    }

    fun windowProfileEdit() {
        trackWithParams(
            event = TrackingEvent.WINDOW_PROFILE_EDIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonCaFillDrivingDataSave() {
        trackWithParams(TrackingEvent.BUTTON_CA_FILL_DRIVING_DATA_SAVE)
    }

    fun buttonMapRadar() {
        trackWithParams(
            event = TrackingEvent.BUTTON_MAP_RADAR,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun pushNotificationShow() {
        analytics.trackEvent("push_notification_show", null)
    }

    fun eventRadarStep3Success() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_STEP3_SUCCESS,
            addFirstOpen = true
        )
    }

    fun buttonLoginExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_LOGIN_EXIT,
            addFirstOpen = true
        )
    }

    fun eventQrcodeScanSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_QRCODE_SCAN_SUCCESS,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun windowReservationCancellation() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RESERVATION_CANCELLATION,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonReservationCancel() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RESERVATION_CANCEL,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun eventReservationCancelSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RESERVATION_CANCEL_SUCCESS,
            addCarInformation = true,
            addNearestCarInformation = true,
            addRideDistance = true,
        )
    }

    fun windowHotspotInfo() {
        analytics.trackEvent("window_hotspot_info", null)
    }

    fun popupFinishRegistrationCar() {
        trackWithParams(TrackingEvent.POPUP_FINISH_REGISTRATION_CAR)
    }

    fun buttonRadarEditRange() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EDIT_RANGE,
            addFirstOpen = true
        )
    }

    fun buttonCarLocked() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_LOCKED,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Also reached through trackWindowBonus, which therefore adds the nearest-car distance.
     */
    fun windowBonus() {
        trackWithParams(
            event = TrackingEvent.WINDOW_BONUS,
            addNearestCarInformation = true
        )
    }

    fun windowTraficarspotChooseOffer() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CHOOSE_OFFER)
    }

    fun buttonHotspotDriveSchedule() {
        analytics.trackEvent("button_hotspot_drive_schedule", null)
    }

    fun eventLoginSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_LOGIN_SUCCESS,
            addFirstOpen = true
        )
    }

    fun buttonTraficarspotCurrentSpotCancel() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CURRENT_SPOT_CANCEL)
    }

    fun buttonRadarStep1Next() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP1_NEXT,
            addFirstOpen = true
        )
    }

    fun buttonLogout() {
        trackWithParams(
            event = TrackingEvent.BUTTON_LOGOUT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonRadarAutoreserveActivate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_AUTORESERVE_ACTIVATE,
            addFirstOpen = true
        )
    }

    fun buttonRadarStep1Exit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP1_EXIT,
            addFirstOpen = true
        )
    }

    fun buttonHotspotBeforeReservation() {
        analytics.trackEvent("button_hotspot_before_reservation", null)
    }

    fun buttonQrcodeScannerLamp() {
        trackWithParams(
            event = TrackingEvent.BUTTON_QRCODE_SCANNER_LAMP,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun eventRadarStep1EditSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_STEP1_EDIT_SUCCESS,
            addFirstOpen = true
        )
    }

    fun buttonScooterLockedConfirm() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_LOCKED_CONFIRM)
    }

    fun buttonHotspotDriveOutside() {
        analytics.trackEvent("button_hotspot_drive_outside", null)
    }

    fun windowCaFillDrivingData() {
        trackWithParams(TrackingEvent.WINDOW_CA_FILL_DRIVING_DATA)
    }

    fun windowTraficarspotHistory() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_HISTORY)
    }

    fun buttonRateBad() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RATE_BAD,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonRateGood() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RATE_GOOD,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun eventScooterDetails() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_DETAILS)
    }

    fun buttonHotspotAddressConfirm() {
        analytics.trackEvent("button_hotspot_address_confirm", null)
    }

    fun buttonTraficarspotCurrentSpotCancelConf() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CURRENT_SPOT_CANCEL_CONF)
    }

    fun buttonRadarEditCarType() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EDIT_CAR_TYPE,
            addFirstOpen = true
        )
    }

    fun buttonTraficarspotChooseFromMap() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CHOOSE_FROM_MAP)
    }

    fun buttonRadarStep1EditExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP1_EDIT_EXIT,
            addFirstOpen = true
        )
    }

    fun buttonCarCardReserveCancel() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_RESERVE_CANCEL,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun windowRadarStep1() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP1,
            addFirstOpen = true
        )
    }

    fun windowCarLocked() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CAR_LOCKED,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonCouponGenerate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_COUPON_GENERATE,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonCarCardPackageStandard() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_PACKAGE_STANDARD,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonCaFillDrivingDataPhoto() {
        trackWithParams(TrackingEvent.BUTTON_CA_FILL_DRIVING_DATA_PHOTO)
    }

    fun windowRadarStep3Edit() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP3_EDIT,
            addFirstOpen = true
        )
    }

    fun buttonProfileEditChangePhoto() {
        trackWithParams(
            event = TrackingEvent.BUTTON_PROFILE_EDIT_CHANGE_PHOTO,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun eventScooterUnlockedSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_UNLOCKED_SUCCESS)
    }

    /**
     * Also reached through trackWindowCardAdding.
     */
    fun windowCardAdding() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CARD_ADDING,
            addNearestCarInformation = true
        )
    }

    fun eventScooterReservationHoldSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_RESERVATION_HOLD_SUCCESS)
    }

    fun buttonCarCardReserve() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_RESERVE,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonCardDetailsAddCard() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_DETAILS_ADD_CARD,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonPromotions() {
        trackWithParams(
            event = TrackingEvent.BUTTON_PROMOTIONS,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonHotspotDriveIn() {
        analytics.trackEvent("button_hotspot_drive_in", null)
    }

    fun windowRadarActivated() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_ACTIVATED,
            addNearestCarInformation = true
        )
    }

    fun eventCaFillDrivingDataFail() {
        trackWithParams(TrackingEvent.EVENT_CA_FILL_DRIVING_DATA_FAIL)
    }

    fun buttonScooterReservationCancelCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESERVATION_CANCEL_CANCEL)
    }

    fun eventScooterCardScooterReserveSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_CARD_SCOOTER_RESERVE_SUCCESS)
    }

    fun buttonMapFilter() {
        trackWithParams(
            event = TrackingEvent.BUTTON_MAP_FILTER,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonTraficarspotTab() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_TAB)
    }

    /**
     * Also reached through trackWindowLogin, so the EventSink login screen reports is_first_open.
     */
    fun windowLogin() {
        trackWithParams(
            event = TrackingEvent.WINDOW_LOGIN,
            addFirstOpen = true
        )
    }

    fun buttonForgetPasswordSend() {
        trackWithParams(
            event = TrackingEvent.BUTTON_FORGET_PASSWORD_SEND,
            addFirstOpen = true
        )
    }

    fun windowRadarAutoreserve() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_AUTORESERVE,
            addFirstOpen = true
        )
    }

    fun buttonFilterSet() {
        trackWithParams(
            event = TrackingEvent.BUTTON_FILTER_SET,
            addNearestCarInformation = true
        )
    }

    fun windowReservation() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RESERVATION,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun eventCarLockedSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_CAR_LOCKED_SUCCESS,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Also reached through trackWindowMap, and it adds only the nearest-car distance.
     */
    fun windowMap() {
        trackWithParams(
            event = TrackingEvent.WINDOW_MAP,
            addNearestCarInformation = true
        )
    }

    fun buttonScooterLockedCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_LOCKED_CANCEL)
    }

    fun eventBonusFail(code: String) {
        val params = EventParams()
        params.putString("code", code)
        analytics.trackEvent("event_bonus_fail", params)
    }

    /**
     * Rebuilds only part of the common set by hand: city, is_logged_in and is_verified. It leaves
     * out is_approximated_location, the reservation keys, is_b2b and is_driver. promotion_name is
     * put even when null, unlike viewPromotion, which skips null values.
     */
    fun windowCouponBarcode(promotionId: Int, promotionName: String?) {
        val params = EventParams()
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified().toString())
        params.putInt(promotionId, "promotion_id")
        params.putString("promotion_name", promotionName)
        // The nearest-car distance goes through the same helper trackNamed uses, so the 10000 rule
        // for the _ext key applies here too.
        addNearestCarDistance(params)
        analytics.trackEvent("window_coupon_barcode", params)
    }

    fun buttonForgetPassword() {
        trackWithParams(
            event = TrackingEvent.BUTTON_FORGET_PASSWORD,
            addFirstOpen = true
        )
    }

    fun windowRadarSummary() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_SUMMARY,
            addFirstOpen = true
        )
    }

    fun buttonRadarAutoreserveBack() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_AUTORESERVE_BACK,
            addFirstOpen = true
        )
    }

    fun windowCoupon() {
        trackWithParams(
            event = TrackingEvent.WINDOW_COUPON,
            addNearestCarInformation = true
        )
    }

    fun buttonScooterCardReserve() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_CARD_RESERVE)
    }

    fun buttonScooterReservationHoldConfirm() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESERVATION_HOLD_CONFIRM)
    }

    fun buttonMenuFillDrivingData() {
        trackWithParams(TrackingEvent.BUTTON_MENU_FILL_DRIVING_DATA)
    }

    fun eventRadarAutoreserveSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_AUTORESERVE_SUCCESS,
            addFirstOpen = true
        )
    }

    fun windowFilters() {
        trackWithParams(
            event = TrackingEvent.WINDOW_FILTERS,
            addNearestCarInformation = true
        )
    }

    fun windowRadarStep2() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP2,
            addFirstOpen = true
        )
    }

    fun windowHotspotPlanTrip() {
        analytics.trackEvent("window_hotspot_plan_trip", null)
    }

    fun buttonRadarAutoreserveSave() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_AUTORESERVE_SAVE,
            addFirstOpen = true
        )
    }

    fun buttonCardAddingNext() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_ADDING_NEXT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonScooterReservationHoldCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESERVATION_HOLD_CANCEL)
    }

    fun buttonCaFillDrivingDataSkip() {
        trackWithParams(TrackingEvent.BUTTON_CA_FILL_DRIVING_DATA_SKIP)
    }

    fun eventLoginFail() {
        trackWithParams(
            event = TrackingEvent.EVENT_LOGIN_FAIL,
            addFirstOpen = true
        )
    }

    fun buttonTraficarspotConfirmPay() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CONFIRM_PAY)
    }

    /**
     * Both promotion fields are optional here: a null id or name leaves its key out rather than
     * putting null. viewPromotion(null, null) therefore sends just city, the two login flags and
     * any distance keys.
     */
    fun viewPromotion(promotionId: Int?, promotionName: String?) {
        val params = EventParams()
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified().toString())
        promotionId?.let { params.putInt(it, "promotion_id") }
        promotionName?.let { params.putString("promotion_name", it) }
        addNearestCarDistance(params)
        analytics.trackEvent("view_promotion", params)
    }

    fun buttonRadarStep2EditUpdate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP2_EDIT_UPDATE,
            addFirstOpen = true
        )
    }

    /**
     * An EventSink override placed among the named events. It sends the common keys only, with no
     * flags.
     */
    override fun eventScooterPingSent() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_PING_SENT)
    }

    fun buttonLogin() {
        trackWithParams(
            event = TrackingEvent.BUTTON_LOGIN,
            addFirstOpen = true
        )
    }

    fun buttonRate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RATE,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun eventScooterSuspendSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_SUSPEND_SUCCESS)
    }

    fun buttonReservationScanQrCode() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RESERVATION_SCAN_QR_CODE,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonProfileEditExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_PROFILE_EDIT_EXIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonMapFindNearest() {
        trackWithParams(
            event = TrackingEvent.BUTTON_MAP_FIND_NEAREST,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonRadarStep2EditExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP2_EDIT_EXIT,
            addFirstOpen = true
        )
    }

    fun eventTraficarspotPaySuccess() {
        trackWithParams(TrackingEvent.EVENT_TRAFICARSPOT_PAY_SUCCESS)
    }

    fun windowNotificationPreauthroizationOfFunds() {
        trackWithParams(TrackingEvent.WINDOW_NOTIFICATION_PREAUTHROIZATION_OF_FUNDS)
    }

    fun buttonScooterReservationHold() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESERVATION_HOLD)
    }

    fun buttonScooterCardScooterReserveCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_CARD_SCOOTER_RESERVE_CANCEL)
    }

    fun buttonRadarAutoreserveExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_AUTORESERVE_EXIT,
            addFirstOpen = true
        )
    }

    fun buttonCardAddingExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_ADDING_EXIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonScooterResume() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESUME)
    }

    fun buttonRadarAutoreserveDeactivate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_AUTORESERVE_DEACTIVATE,
            addFirstOpen = true
        )
    }

    /**
     * Uses the same hand-built subset as windowCouponBarcode. card_type is put even when it is
     * null.
     */
    fun buttonCardDetailsEditCard(cardType: String?) {
        val params = EventParams()
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified().toString())
        params.putString("card_type", cardType)
        addNearestCarDistance(params)
        analytics.trackEvent("button_card_details_edit_card", params)
    }

    fun windowRadarStep2Edit() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP2_EDIT,
            addFirstOpen = true
        )
    }

    fun windowRadarStep1Edit() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP1_EDIT,
            addFirstOpen = true
        )
    }

    fun eventRadarStep3EditSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_STEP3_EDIT_SUCCESS,
            addFirstOpen = true
        )
    }

    fun buttonMapMenu() {
        trackWithParams(
            event = TrackingEvent.BUTTON_MAP_MENU,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonFilterExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_FILTER_EXIT,
            addNearestCarInformation = true
        )
    }

    /**
     * Has the same key set as buttonCardDetailsEditCard; only the event name differs, so a change
     * to one key set leaves the other as it was.
     */
    fun buttonCardDetailsRemoveCard(cardType: String?) {
        val params = EventParams()
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified().toString())
        params.putString("card_type", cardType)
        addNearestCarDistance(params)
        analytics.trackEvent("button_card_details_remove_card", params)
    }

    fun windowMenu() {
        trackWithParams(
            event = TrackingEvent.WINDOW_MENU,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonRadarStep3EditExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP3_EDIT_EXIT,
            addFirstOpen = true
        )
    }

    fun eventRadarStep2EditSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_STEP2_EDIT_SUCCESS,
            addFirstOpen = true
        )
    }

    /**
     * status goes in under current_spot_confirmation_status after the common keys, with no flags.
     */
    fun windowTraficarspotCurrentSpotConfirmation(status: String) {
        trackWithParams(
            event = TrackingEvent.WINDOW_TRAFICARSPOT_CURRENT_SPOT_CONFIRMATION,
            configure = {
                it.putString("current_spot_confirmation_status", status)
            }
        )
    }

    fun eventCarCardReserveSuccess() {
        trackWithParams(TrackingEvent.EVENT_CAR_CARD_RESERVE_SUCCESS)
    }

    fun eventCaFillDrivingDataSuccess() {
        trackWithParams(TrackingEvent.EVENT_CA_FILL_DRIVING_DATA_SUCCESS)
    }

    fun eventCardEditSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_CARD_EDIT_SUCCESS,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonRadarStep1EditUpdate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP1_EDIT_UPDATE,
            addFirstOpen = true
        )
    }

    fun buttonNewsExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_NEWS_EXIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Also reached through trackWindowLaunchApp. is_first_open reflects config.isLoading at the
     * moment this fires.
     */
    fun windowLaunchApp() {
        trackWithParams(
            event = TrackingEvent.WINDOW_LAUNCH_APP,
            addFirstOpen = true
        )
    }

    fun buttonQrcodeScannerExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_QRCODE_SCANNER_EXIT,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonCarCardCarReserve() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_CAR_RESERVE,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonCardEditRodo() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_EDIT_RODO,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonCarCardReserveConfirm() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_RESERVE_CONFIRM,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun windowChangeLanguage() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CHANGE_LANGUAGE,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Card type, suffix and expiry date are passed as given. The EventSink call
     * trackEventCardAddingSuccess does not come here; it sends a named event without these three
     * keys.
     */
    fun eventCardAddingSuccess(type: String, suffix: String, expirationDate: String) {
        trackWithParams(
            event = TrackingEvent.EVENT_CARD_ADDING_SUCCESS,
            configure = {
                it.putString("card_type", type)
                it.putString("card_suffix", suffix)
                it.putString("card_exp_date", expirationDate)
            },
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Puts the chosen PackageType's constant name under package. When a STANDARD or DAY
     * reservation exists, the common block has already put package as package_std or package_24,
     * and this put follows it.
     */
    fun buttonTraficarspotChooseOffer(type: PackageType) {
        trackWithParams(
            event = TrackingEvent.BUTTON_TRAFICARSPOT_CHOOSE_OFFER,
            configure = {
                it.putString("package", type.name)
            }
        )
    }

    fun windowRadar() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR,
            addFirstOpen = true
        )
    }

    fun buttonHelp() {
        trackWithParams(
            event = TrackingEvent.BUTTON_HELP,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonMapHelp() {
        trackWithParams(TrackingEvent.BUTTON_MAP_HELP)
    }

    fun popupFinishRegistrationScooter() {
        trackWithParams(TrackingEvent.POPUP_FINISH_REGISTRATION_SCOOTER)
    }

    fun buttonForgetPasswordExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_FORGET_PASSWORD_EXIT,
            addFirstOpen = true
        )
    }

    fun buttonMenuFillPersonalData() {
        trackWithParams(TrackingEvent.BUTTON_MENU_FILL_PERSONAL_DATA)
    }

    fun eventTraficarspotPayFail() {
        trackWithParams(TrackingEvent.EVENT_TRAFICARSPOT_PAY_FAIL)
    }

    fun windowTraficarspotCurrentSpotTakeNow() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CURRENT_SPOT_TAKE_NOW)
    }

    /**
     * changed is sent as "true" or "false" text, and carChange may be null and is put as it is.
     * The other keys match the hand-built subset used by the promotion and card-details events.
     */
    fun eventFilterChange(carChange: String?, changed: Boolean) {
        val params = EventParams()
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified().toString())
        params.putString("change", changed.toString())
        params.putString("car_change", carChange)
        addNearestCarDistance(params)
        analytics.trackEvent("event_filter_change", params)
    }

    /**
     * nip is sent unchanged as a parameter after the common keys, with no flags.
     */
    fun eventNipAddedSuccess(nip: String) {
        trackWithParams(
            event = TrackingEvent.EVENT_NIP_ADDED_SUCCESS,
            configure = {
                it.putString("nip", nip)
            }
        )
    }

    fun buttonProfileEditNext() {
        trackWithParams(
            event = TrackingEvent.BUTTON_PROFILE_EDIT_NEXT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    fun buttonHotspotCancelOutside() {
        analytics.trackEvent("button_hotspot_cancel_outside", null)
    }

    fun buttonCardAddingRodo() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_ADDING_RODO,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Rental start carries the vin and nearest-car distance, but not the ride distance that the
     * reservation outcome events add.
     */
    fun eventRentalStart() {
        trackWithParams(
            event = TrackingEvent.EVENT_RENTAL_START,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    fun buttonTraficarspotChooseCar(carCategory: String?) {
        trackWithParams(
            event = TrackingEvent.BUTTON_TRAFICARSPOT_CHOOSE_CAR,
            configure = {
                it.putString("traficarspot_car_category", carCategory)
            }
        )
    }

    fun windowRentalHistory() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RENTAL_HISTORY,
            addNearestCarInformation = true
        )
    }

    fun buttonRadarEditTime() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EDIT_TIME,
            addFirstOpen = true
        )
    }

    fun buttonRadarStep3Back() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP3_BACK,
            addFirstOpen = true
        )
    }

    fun buttonCreateAccount() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CREATE_ACCOUNT,
            addFirstOpen = true,
        )
    }

    /** The signed-in user's id becomes the analytics user id; without a session it is cleared. */
    override fun setAnalyticsID() {
        // Each link in the chain is null-safe, so a missing user state, missing details or missing
        // id all reach setUserId as null. A present id is passed as its toString text.
        analytics.analytics.setUserId(accountLogic.getUserState()?.userDetails?.userId?.toString())
    }

    // EventSink's calls. Those that match one of the events above send it; the others are sent
    // by name through trackNamed.
    override fun trackSplash() = trackNamed("splash")

    /**
     * Literal names bypass TrackingEvent, so a misspelled string creates a new event name instead
     * of failing to compile. Each call still gets the common keys but no flag extras.
     */
    override fun trackSplashErrorConnection() = trackNamed("splash_error_connection")

    /**
     * Routes to windowLaunchApp, so this call reports is_first_open as well; the TrackingEvent
     * entry decides the name that is sent.
     */
    override fun trackWindowLaunchApp() = windowLaunchApp()

    override fun trackWindowDeactivatedU() = trackNamed("window_deactivated_u")

    override fun trackWindowMap() = windowMap()

    override fun trackWindowMapLoading() = trackNamed("window_map_loading")

    override fun trackWindowMapNoAccessLocalization() = trackNamed("window_map_no_access_localization")

    override fun trackWindowMapError() = trackNamed("window_map_error")

    /**
     * Routes to windowReservation, so the vin and nearest-car distance are added.
     */
    override fun trackWindowReservation() = windowReservation()

    override fun trackWindowReservationError() = trackNamed("window_reservation_error")

    /**
     * id is put after the common keys, with no flags.
     */
    override fun trackWindowQrcodeScanner(id: String) {
        trackNamed("window_qrcode_scanner", configure = {
            it.putString("id", id)
        })
    }

    override fun trackWindowQrcodeScannerError() = trackNamed("window_qrcode_scanner_error")

    override fun trackWindowReservationSuccess() = trackNamed("window_reservation_success")

    override fun trackWindowReservationCancelation() = trackNamed("window_reservation_cancelation")

    override fun trackWindowReservationCancelationError() = trackNamed("window_reservation_cancelation_error")

    override fun trackWindowReservationCarError() = trackNamed("window_reservation_car_error")

    override fun trackWindowReservationScooterError() = trackNamed("window_reservation_scooter_error")

    override fun trackWindowReservationCancelNotill() = trackNamed("window_reservation_cancel_notill")

    override fun trackWindowCarUnlock() = windowCarUnlock()

    /**
     * Routes to windowCarLocked, which carries the vin and nearest-car distance.
     */
    override fun trackWindowCarLocked() = windowCarLocked()

    override fun trackWindowCarUnlockError() = trackNamed("window_car_unlock_error")

    override fun trackWindowCarLockedError() = trackNamed("window_car_locked_error")

    /**
     * subscription_type is the enum constant's name. When a STANDARD or DAY reservation is active,
     * the common block's package key also appears, written as package_std or package_24 instead.
     */
    override fun trackEventReservationHoldSuccess(subscriptionType: PackageType) {
        trackNamed("event_reservation_hold_success", configure = {
            it.putString("subscription_type", subscriptionType.name)
        })
    }

    override fun trackWindowPromotion() = windowPromotion()

    /**
     * reservationId is sent as the caller's text; no car or distance flags are set for this named
     * event.
     */
    override fun trackEventReservationCancelSuccess(reservationId: String) {
        trackNamed("event_reservation_cancel_success", configure = {
            it.putString("reservation_id", reservationId)
        })
    }

    /**
     * value may be null and is passed straight to putString.
     */
    override fun trackEventReservationCarError(value: String?) {
        trackNamed("event_reservation_car_error", configure = {
            it.putString("value", value)
        })
    }

    override fun trackEventLoginSuccess() = eventLoginSuccess()

    /**
     * Sends the name event_car_details without the car, nearest-car or ride flags that
     * eventCarDetails sets, so events from the two paths carry different extras.
     */
    override fun trackEventCarDetails() = trackNamed("event_car_details")

    override fun trackEventCarCardReserveSuccess() = eventCarCardReserveSuccess()

    override fun trackWindowCardAdding() = windowCardAdding()

    override fun trackEventCreateAccountSuccess() = trackNamed("event_create_account_success")

    override fun trackEventCreateAccountFailure() = trackNamed("event_create_account_failure")

    override fun trackWindowCaComplete() = trackNamed("window_ca_complete")

    /**
     * Sends the name with no card fields; eventCardAddingSuccess is the variant that carries type,
     * suffix and expiry.
     */
    override fun trackEventCardAddingSuccess() = trackNamed("event_card_adding_success")

    override fun trackEventScooterReservationHoldSuccess() = eventScooterReservationHoldSuccess()

    override fun trackEventScooterReservationCancelSuccess() = eventScooterReservationCancelSuccess()

    override fun trackEventScooterUnlockedSuccess() = eventScooterUnlockedSuccess()

    override fun trackEventScooterLockedSuccess() = eventScooterLockedSuccess()

    override fun trackEventCarCardCarReserveSuccess() = trackNamed("event_car_card_car_reserve_success")

    override fun trackWindowLogin() = windowLogin()

    /**
     * The three arguments are put in order under first, second and third, and any of them may be
     * null.
     */
    override fun trackEventWithDetails(first: String?, second: String?, third: String?) {
        trackNamed("event_with_details", configure = {
            it.putString("first", first)
            it.putString("second", second)
            it.putString("third", third)
        })
    }

    override fun trackWindowLoginError() = trackNamed("window_login_error")

    /**
     * Logout from this path sends only the common keys, while buttonLogout adds is_first_open and
     * the nearest-car distance.
     */
    override fun trackEventLogout() = trackNamed("event_logout")

    /**
     * Forwards the name and params held in EventData without change, so none of the common keys
     * are added.
     */
    override fun trackEventData(data: EventData) {
        analytics.trackEvent(data.eventName, data.params)
    }

    override fun trackWindowSettings() = trackNamed("window_settings")

    override fun trackWindowHelp() = trackNamed("window_help")

    override fun trackWindowNotifications() = trackNamed("window_notifications")

    override fun trackWindowOnboarding() = trackNamed("window_onboarding")

    override fun trackWindowPermissions() = trackNamed("window_permissions")

    override fun trackWindowContact() = trackNamed("window_contact")

    override fun trackWindowAbout() = trackNamed("window_about")

    override fun trackEventReservationScooterError() = trackNamed("event_reservation_scooter_error")

    /**
     * Routes to the named method, so the EventSink calls for car unlock and car lock success both
     * carry the vin and nearest-car distance.
     */
    override fun trackEventCarUnlockedSuccess() = eventCarUnlockedSuccess()

    override fun trackEventCarLockedSuccess() = eventCarLockedSuccess()

    override fun trackEventCarUnlockedError() = trackNamed("event_car_unlocked_error")

    override fun trackEventCarLockedError() = trackNamed("event_car_locked_error")

    override fun trackEventPhotoDamageAddSuccess() = trackNamed("event_photo_damage_add_success")

    override fun trackEventPhotoDamageAddError() = trackNamed("event_photo_damage_add_error")

    override fun trackWindowSieSurveyStep1Preview() = trackNamed("window_sie_survey_step1_preview")

    override fun trackEventSieSurveyStep1Answer() = trackNamed("event_sie_survey_step1_answer")

    override fun trackWindowNpsPreview() = trackNamed("window_nps_preview")

    override fun trackEventNpsAnswer() = trackNamed("event_nps_answer")

    /**
     * value goes in as an int, value first and key second, and text as possibly null text.
     */
    override fun trackWindowSieSurveyStep2Preview(value: Int, text: String?) {
        trackNamed("window_sie_survey_step2_preview", configure = {
            it.putInt(value, "value")
            it.putString("text", text)
        })
    }

    override fun trackEventSieSurveyStep2Answer() = trackNamed("event_sie_survey_step2_answer")

    override fun trackWindowReservationHoldError() = trackNamed("window_reservation_hold_error")

    override fun trackWindowBuyReservationPackage() = trackNamed("window_buy_reservation_package")

    override fun trackWindowPaymentErrorRetry() = trackNamed("window_payment_error_retry")

    override fun trackWindowBuyReservationPackageSuccess() = trackNamed("window_buy_reservation_package_success")

    override fun trackWindowReservationHold() = trackNamed("window_reservation_hold")

    override fun trackWindowBuyReservationPackageChooseMethod() = trackNamed("window_buy_reservation_package_choose_method")

    override fun trackChooseReservationMethod() = trackNamed("choose_reservation_method")

    override fun trackPayReservationCreditCard() = trackNamed("pay_reservation_credit_card")

    override fun trackEventReservationCarSuccess() = trackNamed("event_reservation_car_success")

    override fun trackEventReservationScooterSuccess() = trackNamed("event_reservation_scooter_success")

    override fun trackEventReservationHoldError() = trackNamed("event_reservation_hold_error")

    override fun trackBuyReservationPackagePromocode() = trackNamed("buy_reservation_package_promocode")

    override fun trackWindowBonus() = windowBonus()

    override fun trackEventBonusSuccess() = trackNamed("event_bonus_success")

    override fun trackWindowPaymentSuccess() = trackNamed("window_payment_success")

    override fun trackWindowReturnScooter() = trackNamed("window_return_scooter")

    override fun trackWindowReturnScooterSuccess() = trackNamed("window_return_scooter_success")

    override fun trackWindowScooterActionError() = trackNamed("window_scooter_action_error")

    override fun trackWindowScooterBasicInfo() = trackNamed("window_scooter_basic_info")

    override fun trackWindowScooterUnlock() = trackNamed("window_scooter_unlock")

    override fun trackWindowScooterLock() = trackNamed("window_scooter_lock")

    override fun trackWindowScooterMap() = trackNamed("window_scooter_map")

    override fun trackWindowScooterMapError() = trackNamed("window_scooter_map_error")

    override fun trackEventTerminalReservationCancelButton() = trackNamed("event_terminal_reservation_cancel_button")

    override fun trackWindowScooterToRent() = trackNamed("window_scooter_to_rent")

    override fun trackWindowForceUpdate() = trackNamed("window_force_update")

    override fun trackClickButtonBlikPayment() = trackNamed("click_button_blik_payment")

    override fun trackPaymentMethodChosen() = trackNamed("payment_method_chosen")

    override fun trackWindowTerminateDefineResumption() = trackNamed("window_terminate_define_resumption")

    override fun trackPaymentErrorAddCard() = trackNamed("payment_error_add_card")

    override fun trackEventTerminalReservationHoldSuccess() = trackNamed("event_terminal_reservation_hold_success")

    override fun trackEventTerminalReservationCancelSuccess() = trackNamed("event_terminal_reservation_cancel_success")

    /**
     * The lambda's own value shadows the argument with the same, now non-null, number. value is
     * put as a long only when present, and null leaves the key out.
     */
    override fun trackEventTerminalReservationResumption(value: Long?) {
        trackNamed("event_terminal_reservation_resumption", configure = {
            value?.let { value -> it.putLong("value", value) }
        })
    }

    override fun trackWindowAccountMenu() = trackNamed("window_account_menu")

    override fun trackWindowAccountMenuInfo() = trackNamed("window_account_menu_info")

    override fun trackWindowAccountMenuMop(value: String?) {
        trackNamed("window_account_menu_mop", configure = {
            it.putString("value", value)
        })
    }

    override fun trackWindowAccountMenuTripHistory() = trackNamed("window_account_menu_trip_history")

    override fun trackWindowAccountMenuChangePass() = trackNamed("window_account_menu_change_pass")

    override fun trackWindowAccountMenuChangePassError() = trackNamed("window_account_menu_change_pass_error")

    override fun trackWindowAccountMenuEditData() = trackNamed("window_account_menu_edit_data")

    override fun trackWindowAccountMenuEditDataError() = trackNamed("window_account_menu_edit_data_error")

    override fun trackWindowPaymentMethods() = trackNamed("window_payment_methods")

    override fun trackAddPaymentCardPopup() = trackNamed("add_payment_card_popup")

    override fun trackAddPaymentCardGpay() = trackNamed("add_payment_card_gpay")

    override fun trackPaymentCardDeleted() = trackNamed("payment_card_deleted")

    override fun trackAcceptRegulations() = trackNamed("accept_regulations")

    override fun trackWindowDeletedPaymentMethodDialog() = trackNamed("window_deleted_payment_method_dialog")

    override fun trackWindowDeletedPaymentMethodSuccess() = trackNamed("window_deleted_payment_method_success")

    override fun trackWindowDeletedPaymentMethodFail() = trackNamed("window_deleted_payment_method_fail")

    override fun trackPaymentGoogleToPopup() = trackNamed("payment_google_to_popup")

    override fun trackWindowAccountMenuRestoreAccount() = trackNamed("window_account_menu_restore_account")

    override fun trackWindowAccountMenuDeleteAccount() = trackNamed("window_account_menu_delete_account")

    override fun trackWindowAccountMenuDeleteAccountNps() = trackNamed("window_account_menu_delete_account_nps")

    override fun trackWindowAccountMenuDeleteAccountError() = trackNamed("window_account_menu_delete_account_error")

    override fun trackWindowChoosePaymentMethod() = trackNamed("window_choose_payment_method")

    override fun trackPayReservationGpay() = trackNamed("pay_reservation_gpay")

    override fun trackBuyReservationPaymentMethod() = trackNamed("buy_reservation_payment_method")

    override fun trackWindowChoosePaymentMethodError(value: String?) {
        trackNamed("window_choose_payment_method_error", configure = {
            it.putString("value", value)
        })
    }

    override fun trackDeletePaymentCardPopup() = trackNamed("delete_payment_card_popup")

    override fun trackCardAnnotationAdded(alias: String) {
        trackNamed("card_annotation_added", configure = {
            it.putString("alias", alias)
        })
    }

    override fun trackWindowBikeBasicInfo() = trackNamed("window_bike_basic_info")

    override fun trackEventBikeCardBikeReserveSuccess() = trackNamed("event_bike_card_bike_reserve_success")

    override fun trackEventBikeBasicInfoError() = trackNamed("event_bike_basic_info_error")

    override fun trackWindowBikeMap() = trackNamed("window_bike_map")

    override fun trackWindowBikeReservation() = trackNamed("window_bike_reservation")

    override fun trackEventBikeReservationError() = trackNamed("event_bike_reservation_error")

    override fun trackEventBikeReservationSuccess() = trackNamed("event_bike_reservation_success")

    override fun trackEventBikeUnlockedSuccess() = trackNamed("event_bike_unlocked_success")

    override fun trackWindowBikeReservationCancelation() = trackNamed("window_bike_reservation_cancelation")

    override fun trackEventBikeReservationCancelSuccess() = trackNamed("event_bike_reservation_cancel_success")

    override fun trackBikeForcePayment() = trackNamed("bike_force_payment")

    override fun trackEventBikeTripCompleteButton() = trackNamed("event_bike_trip_complete_button")

    override fun trackEventBikeCompleteButtonError() = trackNamed("event_bike_complete_button_error")

    override fun trackWindowYourUsage() = trackNamed("window_your_usage")

    override fun trackEventChoosePaymentMethodHoldSuccess() = trackNamed("event_choose_payment_method_hold_success")

    /**
     * id is put as an int; name and value are put as non-null text after the common keys.
     */
    override fun trackEventChoosePaymentMethodError(id: Int, name: String, value: String) {
        trackNamed("event_choose_payment_method_error", configure = {
            it.putInt(id, "id")
            it.putString("name", name)
            it.putString("value", value)
        })
    }

    override fun trackEventTermsSuccess() = trackNamed("event_terms_success")

    override fun trackEventBikeCardError() = trackNamed("event_bike_card_error")

    override fun trackEventBikeCardBikeReserveError() = trackNamed("event_bike_card_bike_reserve_error")

    override fun trackWindowBikeTripSummary() = trackNamed("window_bike_trip_summary")

    override fun trackWindowBikeNpsPreview() = trackNamed("window_bike_nps_preview")

    override fun trackEventBikeNpsAnswer() = trackNamed("event_bike_nps_answer")

    override fun trackWindowBikeExternalLock() = trackNamed("window_bike_external_lock")

    override fun trackEventBikeExternalLockError() = trackNamed("event_bike_external_lock_error")

    override fun trackWindowEvInfo() = trackNamed("window_ev_info")

    override fun trackWindowMapWeatherInfo() = trackNamed("window_map_weather_info")

    override fun trackWindowUnsharePinPromotionYes() = trackNamed("window_unshare_pin_promotion_yes")

    override fun trackWindowUnsharePinPromotionNo() = trackNamed("window_unshare_pin_promotion_no")

    override fun trackEventCarCardCardReserveSuccess() = trackNamed("event_car_card_card_reserve_success")

    override fun trackEventFilterSelectedObsolete() = trackNamed("event_filter_selected_obsolete")

    override fun trackWindowTerminateAnkos() = trackNamed("window_terminate_ankos")

    override fun trackWindowTerminateResumption() = trackNamed("window_terminate_resumption")

    override fun trackWindowTerminateSurveyOptions() = trackNamed("window_terminate_survey_options")

    override fun trackWindowAccountActivity() = trackNamed("window_account_activity")

    override fun trackWindowAccountSettings() = trackNamed("window_account_settings")

    override fun trackWindowDeleteAccount() = trackNamed("window_delete_account")

    override fun trackWindowDeletedAccountRestore() = trackNamed("window_deleted_account_restore")

    override fun trackWindowContactAddScooter() = trackNamed("window_contact_add_scooter")

    override fun trackWindowScooterLocation() = trackNamed("window_scooter_location")

    override fun trackWindowBikesListMap() = trackNamed("window_bikes_list_map")

    override fun trackWindowScootersListMap() = trackNamed("window_scooters_list_map")

    override fun trackWindowScooterUnlockVoucherInfo() = trackNamed("window_scooter_unlock_voucher_info")

    override fun trackWindowScooterUnlockVoucherInfoInstructionView() = trackNamed("window_scooter_unlock_voucher_info_instruction_view")

    override fun trackWindowScooterUnlockVoucherInfoAudioInstructionView() = trackNamed("window_scooter_unlock_voucher_info_audio_instruction_view")

    override fun trackWindowScooterVoucherMap() = trackNamed("window_scooter_voucher_map")

    override fun trackWindowScooterServiceLocation() = trackNamed("window_scooter_service_location")

    override fun trackWindowScooterMenu() = trackNamed("window_scooter_menu")

    override fun trackWindowScootersPlannedMaintenance() = trackNamed("window_scooters_planned_maintenance")

    override fun trackWindowTerminalHelp() = trackNamed("window_terminal_help")

    override fun trackEventContactAddScooter() = trackNamed("event_contact_add_scooter")

    override fun trackWindowScooterMenuPin(serviceId: String?) {
        trackNamed("window_scooter_menu_pin", configure = {
            it.putString("service_id", serviceId)
        })
    }

    override fun trackWindowScooterHelp() = trackNamed("window_scooter_help")

    override fun trackWindowScooterLocationType() = trackNamed("window_scooter_location_type")

    override fun trackWindowScooterHelpQuestion() = trackNamed("window_scooter_help_question")

    override fun trackWindowScooterHelpContactFormType() = trackNamed("window_scooter_help_contact_form_type")

    override fun trackEventScooterHelpContactFormType() = trackNamed("event_scooter_help_contact_form_type")

    override fun trackWindowScooterHelpCashLiability() = trackNamed("window_scooter_help_cash_liability")

    override fun trackWindowScooterChooseTypeUnlockMethodSms() = trackNamed("window_scooter_choose_type_unlock_method_sms")

    override fun trackEventScooterChooseTypeUnlockMethodSms() = trackNamed("event_scooter_choose_type_unlock_method_sms")

    override fun trackWindowScooterPlannedMaintenance() = trackNamed("window_scooter_planned_maintenance")

    override fun trackEventScooterPlannedMaintenance() = trackNamed("event_scooter_planned_maintenance")

    override fun trackEventScootersReservationHoldSuccess() = trackNamed("event_scooters_reservation_hold_success")

    /**
     * value is put as a long, unlike trackEventTerminalReservationResumption, where it is
     * optional.
     */
    override fun trackWindowScooterChosenReservationMethod(value: Long) {
        trackNamed("window_scooter_chosen_reservation_method", configure = {
            it.putLong("value", value)
        })
    }

    override fun trackWindowScooterLocationZone70k() = trackNamed("window_scooter_location_zone70k")

    override fun trackWindowScootersZone70k(value: String) {
        trackNamed("window_scooters_zone70k", configure = {
            it.putString("value", value)
        })
    }

    override fun trackEventContactMobileFor70k() = trackNamed("event_contact_mobile_for70k")

    override fun trackEventContactMobileFor70kError() = trackNamed("event_contact_mobile_for70k_error")

    override fun trackEventContactEmailFor70k() = trackNamed("event_contact_email_for70k")

    override fun trackWindowScootersGetMyLocation() = trackNamed("window_scooters_get_my_location")

    /**
     * amount is the only non-text field and goes in with putFloat. The six strings are put in
     * order, after the common keys.
     */
    override fun trackWindowFilterSettingsPreview(
        name: String,
        id: String,
        amount: Float,
        type: String,
        status: String,
        source: String,
        label: String
    ) {
        trackNamed("window_filter_settings_preview", configure = {
            it.putString("name", name)
            it.putString("id", id)
            it.putFloat("amount", amount)
            it.putString("type", type)
            it.putString("status", status)
            it.putString("source", source)
            it.putString("label", label)
        })
    }

    override fun trackWindowFilterAmountScooters() = trackNamed("window_filter_amount_scooters")

    override fun trackEventFilterSelected() = trackNamed("event_filter_selected")

    override fun trackWindowMapScootersFiltered() = trackNamed("window_map_scooters_filtered")

    override fun trackEventFilterZoneFilterSettings() = trackNamed("event_filter_zone_filter_settings")

    override fun trackEventFilterZoneSetFiltersFilterSettings() = trackNamed("event_filter_zone_set_filters_filter_settings")

    override fun trackEventFilterSignSearchButton() = trackNamed("event_filter_sign_search_button")

    override fun trackEventFilterBatteryOutsideZoneFilterSettings() = trackNamed("event_filter_battery_outside_zone_filter_settings")

    override fun trackEventScooterWithFiltersFilterPreview() = trackNamed("event_scooter_with_filters_filter_preview")

    override fun trackWindowBikesDetails() = trackNamed("window_bikes_details")

    override fun trackEventBikeCardCardReserveSuccess() = trackNamed("event_bike_card_card_reserve_success")

    override fun trackEventBikeCardReserveError() = trackNamed("event_bike_card_reserve_error")

    override fun trackWindowScootersInfoPopupAb() = trackNamed("window_scooters_info_popup_ab")

    /**
     * Routes to eventScooterDetails, which sets no flags, so the result matches a call by name
     * apart from the TrackingEvent name.
     */
    override fun trackEventScooterDetails() = eventScooterDetails()

    override fun trackEventScooterCardScooterReserveSuccess() = eventScooterCardScooterReserveSuccess()

    override fun trackEventScooterCardReserveError() = trackNamed("event_scooter_card_reserve_error")

    override fun trackWindowScooterMapZones() = trackNamed("window_scooter_map_zones")

    override fun trackWindowScooterMapZonesForAb() = trackNamed("window_scooter_map_zones_for_ab")

    override fun trackWindowScooterMapZonesMapZoom() = trackNamed("window_scooter_map_zones_map_zoom")

    override fun trackWindowRegister() = trackNamed("window_register")

    override fun trackWindowCarCheck() = trackNamed("window_car_check")

    override fun trackWindowDrawingLic() = trackNamed("window_drawing_lic")

    override fun trackEventCaFillDataSuccess() = trackNamed("event_ca_fill_data_success")

    override fun trackEventCaFillDataFail() = trackNamed("event_ca_fill_data_fail")

    /**
     * Both driving-data outcomes route to their named methods, which set no flags.
     */
    override fun trackEventCaFillDrivingDataSuccess() = eventCaFillDrivingDataSuccess()

    override fun trackEventCaFillDrivingDataFail() = eventCaFillDrivingDataFail()

    override fun trackPopupCaNote() = trackNamed("popup_ca_note")

    override fun trackPopupCaCarExists() = trackNamed("popup_ca_car_exists")

    /**
     * Inside the let, value names the non-null id, not the String argument; the putString after it
     * uses the String argument. So (4, "x") puts id 4 and value "x", while (null, "x") puts only
     * value.
     */
    override fun trackPopupCaUnlockPopup(id: Int?, value: String?) {
        trackNamed("popup_ca_unlock_popup", configure = {
            id?.let { value -> it.putInt(value, "id") }
            it.putString("value", value)
        })
    }

    override fun trackLinkWebsiteCa() = trackNamed("link_website_ca")

    override fun trackPopupCaFirstZoomRegister() = trackNamed("popup_ca_first_zoom_register")

    override fun trackPopupCaLastZoomRegister() = trackNamed("popup_ca_last_zoom_register")

    override fun trackPopupCaReservationRegister() = trackNamed("popup_ca_reservation_register")

    override fun trackPopupCaReservationDrivingData() = trackNamed("popup_ca_reservation_driving_data")

    override fun trackPopupCaAddCard() = trackNamed("popup_ca_add_card")

    override fun trackWindowChoosePromotion() = trackNamed("window_choose_promotion")

    /**
     * All three arguments are put as text. Here promotion_id is a string, whereas viewPromotion
     * and windowCouponBarcode put promotion_id as an int.
     */
    override fun trackEventChoosePromotion(promotionName: String, promotionId: String, carId: String) {
        trackNamed("event_choose_promotion", configure = {
            it.putString("promotion_name", promotionName)
            it.putString("promotion_id", promotionId)
            it.putString("car_id", carId)
        })
    }

    /**
     * Sends the name without the vehicle, price and revenue fields that windowTripSummary carries.
     */
    override fun trackWindowTripSummary() = trackNamed("window_trip_summary")

    /**
     * is_success is put with putBoolean, the one real boolean in this class; the common flags go
     * in as text.
     */
    override fun trackWindowFavZones(value: String?, isSuccess: Boolean) {
        trackNamed("window_fav_zones", configure = {
            it.putString("value", value)
            it.putBoolean("is_success", isSuccess)
        })
    }

    override fun trackEventScooterZoneStartReservationFav() = trackNamed("event_scooter_zone_start_reservation_fav")

    override fun trackEventDeleteFavScooterZone() = trackNamed("event_delete_fav_scooter_zone")

    override fun trackEventFavZonesSuccess() = trackNamed("event_fav_zones_success")

    override fun trackEventAddNewFavZonesSuccess() = trackNamed("event_add_new_fav_zones_success")

    override fun trackEventAddNewFavZonesError() = trackNamed("event_add_new_fav_zones_error")

    override fun trackPopupBan() = trackNamed("popup_ban")

    override fun trackWindowCreateReturnCarBooking() = trackNamed("window_create_return_car_booking")

    /**
     * Holds the last name passed to setVehicleName and is read only by trackCarPreauth. It starts
     * as null and nothing here resets it, so a later preauth event reuses an earlier name unless
     * setVehicleName is called again.
     */
    private var vehicleName: String? = null

    /**
     * Stores the name without sending anything. It must run before trackCarPreauth for that event
     * to carry this name.
     */
    override fun setVehicleName(name: String?) {
        vehicleName = name
    }

    /**
     * configure is passed as the second positional argument. vehicle_name is whatever
     * setVehicleName last stored, possibly null.
     */
    override fun trackCarPreauth() = trackNamed("car_preauth", { it.putString("vehicle_name", vehicleName) })

    /**
     * Sends only the common keys and no vehicle_name, even when a name has been stored.
     */
    override fun trackNonCarPreauth() = trackNamed("non_car_preauth")
}
