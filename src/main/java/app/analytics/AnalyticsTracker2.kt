package app.analytics

import account.AccountService2
import pl.calnenex.carsharing.data.api.map.CityZone
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import app.reservation2.ReservationManager
import app.resources.MapViewState
import rental.endouthotspot.CancelReason2

/**
 * Maps each EventSink call to an analytics event. Most calls go through trackWithParams, and the
 * flags chosen per call decide which extra keys appear. A few build EventParams by hand with a
 * smaller common set. Others send null params, so those events carry no user, city or reservation
 * keys at all.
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
    ) {
        val params = EventParams()

        // City is left out when maxItems equals the automatic zone id. Here the city goes in as a
        // string. purchase and the hand-built events send the same key through putInt, so the
        // value type under "city" depends on which path sent the event.
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putString("city", config.maxItems.toString())
        }
        // is_logged_in is read from isTermsAccepted, and is_verified from the account service.
        // These three keys are sent on every trackWithParams event regardless of flags.
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified.toString())
        params.putString("is_approximated_location", config.isFilterActive.toString())

        if (addFirstOpen) {
            // is_first_open is read from isLoading, and only when the caller asks for it.
            params.putString("is_first_open", config.isLoading.toString())
        }

        // With no reservation, the package, rental and car_type keys are all left out. A
        // reservation whose status is null still sends rental = "empty". So "empty" means a
        // reservation object exists without a status, not that there is no reservation.
        rentalLogic.reservation?.let { reservation ->
            when (reservation.packageType) {
                PackageType.STANDARD -> params.putString("package", "package_std")
                PackageType.DAY -> params.putString("package", "package_24")
                else -> {}
            }

            // Only a null status and the three listed statuses produce a rental value. Every other
            // status adds no rental key.
            when (reservation.status) {
                null -> params.putString("rental", "empty")
                ReservationStatus.RESERVED -> params.putString("rental", "reservation")
                ReservationStatus.HOLD -> params.putString("rental", "hold")
                ReservationStatus.RENT -> params.putString("rental", "rental")
                else -> {}
            }

            reservation.reservedCar?.carModelTypeId?.let { carType ->
                val carTypeText = when (carType.toInt()) {
                    1 -> "car"
                    2 -> "cargo"
                    else -> "other"
                }
                params.putString("car_type", carTypeText)
            }
        }

        // is_b2b and is_driver are added after the reservation block on every trackWithParams
        // event. The hand-built events, such as windowCouponBarcode and eventFilterChange, never
        // send them.
        params.putString("is_b2b", accountLogic.isEmailConfirmed.toString())
        params.putString("is_driver", accountLogic.isRegistered.toString())

        if(addCarInformation) {

            // Null when there is no reservation, reserved car or vin. The call is made either way,
            // so the car key's presence with a null value depends on EventParams.
            val carInformation = rentalLogic.reservation?.reservedCar?.vin?.toString()
            params.putString("car", carInformation)

        }

        if (addNearestCarInformation) {
            addNearestCarDistance(params)
        }

        // Ride distance comes from config.radius, while the nearest-car distance comes from
        // config.distance. The two flags are independent and may both be set, as in logError.
        if (addRideDistance) {
            val rideDistance = config.radius
            if (rideDistance != null) {
                val distance300 = rideDistance.toDouble()
                // distance_to_car is always sent when radius is non-null, but distance_to_car_ext
                // only when the value is below 10000. For example, 2500 sends both keys, while
                // 10000 or 15000 sends only distance_to_car. Negative values pass the check and
                // are sent to both.
                if (distance300 < 10000) {
                    params.putDouble("distance_to_car_ext", distance300)
                }
                params.putDouble("distance_to_car", distance300)
            }
        }

        // configure runs after every common key and flag block. A key reused inside it is written
        // after the common value for the same key: car in windowTripSummary, car_type in
        // eventCarDetails, package in buttonTraficarspotChooseOffer.
        configure(params)
        // The event name comes from the TrackingEvent entry. Renaming an entry's eventName changes
        // what is reported, even though the call sites stay the same.
        analytics.trackEvent(event.eventName, params)
    }

    /**
     * Events about a specific car set addCarInformation. The nearest-car distance is added
     * alongside, while ride distance is not.
     */
    override fun eventCarSelected() {
        trackWithParams(
            event = TrackingEvent.EVENT_CAR_SELECTED,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Built by hand, so none of the login, verification, reservation-state or distance keys are
     * added. transaction_id and value appear only when a reservation exists and the field is
     * non-null. currency and item_name are always the fixed strings shown, even with no
     * reservation.
     */
    override fun purchase() {
        val params = EventParams()
        rentalLogic.reservation?.rmsReservationId?.let {
            params.putLong("transaction_id", it)
        }
        rentalLogic.reservation?.price?.let {
            // Price is sent as a Float, whatever numeric type the reservation holds.
            params.putFloat("value", it.toFloat())
        }
        params.putString("currency", "PLN")
        params.putString("item_name", "rental")
        // Null when there is no reservation, reserved car or vin; it is still handed to putString.
        val carInformation = rentalLogic.reservation?.reservedCar?.vin?.toString()
        params.putString("car", carInformation)
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            // Unlike trackWithParams, city goes in as an Int here. putInt takes the value first
            // and the key second.
            params.putInt(config.maxItems, "city")
        }
        analytics.trackEvent("purchase", params)
    }

    override fun buttonCaScooterEnabledSkip() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CA_SCOOTER_ENABLED_SKIP
        )
    }

    override fun buttonHistoryReservation() {
        trackWithParams(
            event = TrackingEvent.BUTTON_HISTORY_RESERVATION,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonRadarStep3Next() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP3_NEXT,
            addFirstOpen = true
        )
    }

    override fun eventCardEditFail() {
        trackWithParams(
            event = TrackingEvent.EVENT_CARD_EDIT_FAIL,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Params are null here, so this event carries no keys at all, unlike the trackWithParams
     * events. The hotspot and push events below follow the same pattern.
     */
    override fun pushNotificationDismiss() {
        analytics.trackEvent("push_notification_dismiss", null)
    }
    override fun buttonMenuVerifyAccountData() {
        trackWithParams(TrackingEvent.BUTTON_MENU_VERIFY_ACCOUNT_DATA)
    }

    override fun buttonScooterReservationCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESERVATION_CANCEL)
    }

    override fun buttonCaScooterEnabledUnlockCs() {
        trackWithParams(TrackingEvent.BUTTON_CA_SCOOTER_ENABLED_UNLOCK_CS)
    }

    override fun buttonMenuLogin() {
        trackWithParams(
            event = TrackingEvent.BUTTON_MENU_LOGIN,
            addFirstOpen = true, addNearestCarInformation = true
        )
    }

    override fun windowTraficarspotEntry() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_ENTRY)
    }

    override fun buttonRadarSummaryComplete() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_SUMMARY_COMPLETE,
            addFirstOpen = true
        )
    }

    override fun buttonScooterSuspendCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_SUSPEND_CANCEL)
    }

    override fun specialMenuTabClicked() {
        analytics.trackEvent("special_menu_tab_clicked", null)
    }

    override fun windowTraficarspotConfirmation() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CONFIRMATION)
    }

    override fun windowRadarStep3() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP3,
            addFirstOpen = true
        )
    }

    override fun eventCarUnlockedSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_CAR_UNLOCKED_SUCCESS,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonRadarExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EXIT,
            addFirstOpen = true
        )
    }

    override fun buttonRadarStep3EditUpdate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP3_EDIT_UPDATE,
            addFirstOpen = true
        )
    }

    override fun eventCardAddingFail() {
        trackWithParams(
            event = TrackingEvent.EVENT_CARD_ADDING_FAIL,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonFinishRegistrationCar() {
        trackWithParams(TrackingEvent.BUTTON_FINISH_REGISTRATION_CAR)
    }

    override fun buttonHotspotDriveNow() {
        analytics.trackEvent("button_hotspot_drive_now", null)
    }

    /**
     * Only time_diff is sent, converted to a decimal string rather than a numeric value. For
     * example, 1500 becomes "1500".
     */
    override fun wrongReservationStatus(timeDiff: Long) {
        val params = EventParams()
        params.putString("time_diff", timeDiff.toString())
        analytics.trackEvent("wrong_reservation_status", params)
    }

    override fun buttonRadarStep3Exit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP3_EXIT,
            addFirstOpen = true
        )
    }

    override fun buttonTraficarspotCurrentSpotTakeNow() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CURRENT_SPOT_TAKE_NOW)
    }

    override fun buttonHotspotAfterReservation() {
        analytics.trackEvent("button_hotspot_after_reservation", null)
    }

    override fun buttonCardAddingRegulamin() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_ADDING_REGULAMIN,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun windowCardDetails() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CARD_DETAILS,
            addNearestCarInformation = true
        )
    }

    override fun buttonRadarSummaryAutoreserve() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_SUMMARY_AUTORESERVE,
            addFirstOpen = true
        )
    }

    override fun windowRadarSetup() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_SETUP,
            addNearestCarInformation = true
        )
    }

    override fun buttonCheckCarNearby() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CHECK_CAR_NEARBY,
            addFirstOpen = true
        )
    }

    /**
     * Built by hand with only the code key. No user, city or reservation keys are sent, and
     * eventBonusFail has the same shape.
     */
    override fun eventBonusSuccess(code: String) {
        val params = EventParams()
        params.putString("code", code)
        analytics.trackEvent("event_bonus_success", params)
    }

    override fun windowCaScooterEnabled() {
        trackWithParams(TrackingEvent.WINDOW_CA_SCOOTER_ENABLED)
    }

    override fun buttonRateTap() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RATE_TAP,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonScooterLocked() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_LOCKED)
    }

    override fun windowCarUnlock() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CAR_UNLOCK,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Shared by trackWithParams and the hand-built events. It adds nothing at all when
     * config.distance is null, so receivers must treat both keys as optional.
     */
    private fun addNearestCarDistance(params: EventParams) {
        val rideDistance = config.distance
        if (rideDistance != null) {
            val distance = rideDistance.toDouble()
            // Same split as the ride distance. distance_from_the_nearest_car is always sent for a
            // non-null distance, and the _ext key only below 10000. For example, 800 sends both
            // keys and 12000 sends one.
            if (distance < 10000) {
                params.putDouble("distance_from_the_nearest_car_ext", distance)
            }
            params.putDouble("distance_from_the_nearest_car", distance)
        }
    }

    override fun buttonFinishRegistrationScooter() {
        trackWithParams(TrackingEvent.BUTTON_FINISH_REGISTRATION_SCOOTER)
    }

    override fun buttonHotspotDestinationBack() {
        analytics.trackEvent("button_hotspot_destination_back", null)
    }

    override fun buttonRadarEditAutoreserve() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EDIT_AUTORESERVE,
            addFirstOpen = true
        )
    }

    override fun buttonReservationCancelCancel() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RESERVATION_CANCEL_CANCEL,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonScooterCardScooterReserveConfirm() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_CARD_SCOOTER_RESERVE_CONFIRM)
    }

    override fun eventRadarSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_SUCCESS,
            addFirstOpen = true
        )
    }

    /**
     * putInt takes the value first and the key second. package_price stays a string as passed.
     */
    override fun eventPackagePurchaseSuccess(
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

    override fun buttonTraficarspotEntry() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_ENTRY)
    }

    override fun buttonCarLockedCancel() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_LOCKED_CANCEL,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun windowMemberCode() {
        trackWithParams(TrackingEvent.WINDOW_MEMBER_CODE)
    }

    override fun buttonScooterCardScooterReserve() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_CARD_SCOOTER_RESERVE)
    }

    override fun buttonCardEditRegulamin() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_EDIT_REGULAMIN,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonTraficarspotCurrentSpotTakeNowConf() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CURRENT_SPOT_TAKE_NOW_CONF)
    }

    override fun buttonTraficarspotNext() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_NEXT)
    }

    override fun buttonRadarEditDate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EDIT_DATE,
            addFirstOpen = true
        )
    }

    /**
     * revenue is the only numeric extra, sent as a Float under af_revenue. price, discount, km and
     * time are forwarded as the strings given.
     */
    override fun windowTripSummary(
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

    override fun windowMapHelp() {
        trackWithParams(TrackingEvent.WINDOW_MAP_HELP)
    }

    override fun eventScooterReservationCancelSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_RESERVATION_CANCEL_SUCCESS)
    }

    override fun windowNews() {
        trackWithParams(
            event = TrackingEvent.WINDOW_NEWS,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun windowCardEdit() {
        trackWithParams(TrackingEvent.WINDOW_CARD_EDIT, addNearestCarInformation = true)
    }

    override fun buttonMenuAddCreditCardData() {
        trackWithParams(TrackingEvent.BUTTON_MENU_ADD_CREDIT_CARD_DATA)
    }

    override fun buttonHotspotPlanTripExit() {
        analytics.trackEvent("button_hotspot_plan_trip_exit", null)
    }

    override fun buttonRadarStep2Next() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP2_NEXT,
            addFirstOpen = true
        )
    }

    override fun buttonTraficarspotReadyPush() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_READY_PUSH)
    }

    override fun logError(functionName: String?, errorCode: String?, errorBody: String?) {
        // The most complete event: all four flags are set. Each error field is added only when
        // non-null, so a call with three nulls still sends the full common set.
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

    override fun windowCarCard() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CAR_CARD,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonScooterSuspendConfirm() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_SUSPEND_CONFIRM)
    }

    override fun buttonCouponExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_COUPON_EXIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonRegulations() {
        trackWithParams(
            event = TrackingEvent.BUTTON_REGULATIONS,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonCarCardPackageFor24h() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_PACKAGE_FOR_24H,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun windowYourOpinion() {
        trackWithParams(
            event = TrackingEvent.WINDOW_YOUR_OPINION,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonCardEditNext() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_EDIT_NEXT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun eventScooterLockedSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_LOCKED_SUCCESS)
    }

    override fun buttonPriceList() {
        trackWithParams(
            event = TrackingEvent.BUTTON_PRICE_LIST,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun windowTraficarspotChooseCar() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CHOOSE_CAR)
    }

    override fun windowReservationCancel() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RESERVATION_CANCEL,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    /**
     * The reason is sent as the enum constant's name. Renaming a CancelReason2 constant changes
     * the reported value.
     */
    override fun buttonHotspotCancelIn(reason: CancelReason2) {
        val params = EventParams()
        params.putString("reason", reason.name)
        analytics.trackEvent("button_hotspot_cancel_in", params)
    }

    override fun windowQrcodeScanner() {
        trackWithParams(
            event = TrackingEvent.WINDOW_QRCODE_SCANNER,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonHotspotInfoExit() {
        analytics.trackEvent("button_hotspot_info_exit", null)
    }

    override fun eventScooterResumeSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_RESUME_SUCCESS)
    }

    override fun eventRadarStep1Success() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_STEP1_SUCCESS,
            addFirstOpen = true
        )
    }

    /**
     * carType is the argument, not the reservation's car. It is added only when non-null, after
     * the common keys.
     */
    override fun eventCarDetails(carType: Long?) {
        trackWithParams(
            event = TrackingEvent.EVENT_CAR_DETAILS,
            configure = { params ->
                carType?.let {
                    // Same 1/2/other mapping as trackWithParams. With addCarInformation set, a
                    // reservation with a reserved car also sends car_type from the common block,
                    // and this value is written after it.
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

    override fun windowPromotion() {
        trackWithParams(
            event = TrackingEvent.WINDOW_PROMOTION,
            addNearestCarInformation = true
        )
    }

    override fun buttonRadarDeactivate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_DEACTIVATE,
            addFirstOpen = true
        )
    }

    override fun buttonScooterSuspend() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_SUSPEND)
    }

    override fun eventReservationHoldSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RESERVATION_HOLD_SUCCESS,
            addCarInformation = true,
            addNearestCarInformation = true,
            addRideDistance = true,
        )
    }

    override fun windowTraficarspotCurrentSpots() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CURRENT_SPOTS)
    }

    override fun buttonRadarStep2Back() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP2_BACK,
            addFirstOpen = true
        )
    }

    override fun buttonRadarStep2Exit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP2_EXIT,
            addFirstOpen = true
        )
    }

    override fun buttonReservationHold() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RESERVATION_HOLD,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun windowForgetPassword() {
        trackWithParams(
            event = TrackingEvent.WINDOW_FORGET_PASSWORD,
            addFirstOpen = true
        )
    }

    override fun buttonCardEditExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_EDIT_EXIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun windowHotspotDestination() {
        analytics.trackEvent("window_hotspot_destination", null)
    }

    /**
     * car_name is passed even when null. addRideDistance also adds the radius-based keys on top of
     * the car and nearest-car keys.
     */
    override fun eventCarCardCarReserveSuccess(carName: String?) {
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


    override fun windowTraficarspotChoosePlace() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CHOOSE_PLACE)
    }

    override fun windowProfileEdit() {
        trackWithParams(
            event = TrackingEvent.WINDOW_PROFILE_EDIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonCaFillDrivingDataSave() {
        trackWithParams(TrackingEvent.BUTTON_CA_FILL_DRIVING_DATA_SAVE)
    }

    override fun buttonMapRadar() {
        trackWithParams(
            event = TrackingEvent.BUTTON_MAP_RADAR,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun pushNotificationShow() {
        analytics.trackEvent("push_notification_show", null)
    }

    override fun eventRadarStep3Success() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_STEP3_SUCCESS,
            addFirstOpen = true
        )
    }

    override fun buttonLoginExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_LOGIN_EXIT,
            addFirstOpen = true
        )
    }

    override fun eventQrcodeScanSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_QRCODE_SCAN_SUCCESS,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun windowReservationCancellation() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RESERVATION_CANCELLATION,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonReservationCancel() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RESERVATION_CANCEL,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun eventReservationCancelSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RESERVATION_CANCEL_SUCCESS,
            addCarInformation = true,
            addNearestCarInformation = true,
            addRideDistance = true,
        )
    }

    override fun windowHotspotInfo() {
        analytics.trackEvent("window_hotspot_info", null)
    }

    override fun popupFinishRegistrationCar() {
        trackWithParams(TrackingEvent.POPUP_FINISH_REGISTRATION_CAR)
    }

    override fun buttonRadarEditRange() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EDIT_RANGE,
            addFirstOpen = true
        )
    }

    override fun buttonCarLocked() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_LOCKED,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun windowBonus() {
        trackWithParams(
            event = TrackingEvent.WINDOW_BONUS,
            addNearestCarInformation = true
        )
    }

    override fun windowTraficarspotChooseOffer() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CHOOSE_OFFER)
    }

    override fun buttonHotspotDriveSchedule() {
        analytics.trackEvent("button_hotspot_drive_schedule", null)
    }

    override fun eventLoginSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_LOGIN_SUCCESS,
            addFirstOpen = true
        )
    }

    override fun buttonTraficarspotCurrentSpotCancel() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CURRENT_SPOT_CANCEL)
    }

    override fun buttonRadarStep1Next() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP1_NEXT,
            addFirstOpen = true
        )
    }

    override fun buttonLogout() {
        trackWithParams(
            event = TrackingEvent.BUTTON_LOGOUT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonRadarAutoreserveActivate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_AUTORESERVE_ACTIVATE,
            addFirstOpen = true
        )
    }

    override fun buttonRadarStep1Exit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP1_EXIT,
            addFirstOpen = true
        )
    }

    override fun buttonHotspotBeforeReservation() {
        analytics.trackEvent("button_hotspot_before_reservation", null)
    }

    override fun buttonQrcodeScannerLamp() {
        trackWithParams(
            event = TrackingEvent.BUTTON_QRCODE_SCANNER_LAMP,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun eventRadarStep1EditSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_STEP1_EDIT_SUCCESS,
            addFirstOpen = true
        )
    }

    override fun buttonScooterLockedConfirm() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_LOCKED_CONFIRM)
    }

    override fun buttonHotspotDriveOutside() {
        analytics.trackEvent("button_hotspot_drive_outside", null)
    }

    override fun windowCaFillDrivingData() {
        trackWithParams(TrackingEvent.WINDOW_CA_FILL_DRIVING_DATA)
    }

    override fun windowTraficarspotHistory() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_HISTORY)
    }

    override fun buttonRateBad() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RATE_BAD,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonRateGood() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RATE_GOOD,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun eventScooterDetails() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_DETAILS)
    }

    override fun buttonHotspotAddressConfirm() {
        analytics.trackEvent("button_hotspot_address_confirm", null)
    }

    override fun buttonTraficarspotCurrentSpotCancelConf() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CURRENT_SPOT_CANCEL_CONF)
    }

    override fun buttonRadarEditCarType() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EDIT_CAR_TYPE,
            addFirstOpen = true
        )
    }

    override fun buttonTraficarspotChooseFromMap() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CHOOSE_FROM_MAP)
    }

    override fun buttonRadarStep1EditExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP1_EDIT_EXIT,
            addFirstOpen = true
        )
    }

    override fun buttonCarCardReserveCancel() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_RESERVE_CANCEL,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun windowRadarStep1() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP1,
            addFirstOpen = true
        )
    }

    override fun windowCarLocked() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CAR_LOCKED,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonCouponGenerate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_COUPON_GENERATE,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonCarCardPackageStandard() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_PACKAGE_STANDARD,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonCaFillDrivingDataPhoto() {
        trackWithParams(TrackingEvent.BUTTON_CA_FILL_DRIVING_DATA_PHOTO)
    }

    override fun windowRadarStep3Edit() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP3_EDIT,
            addFirstOpen = true
        )
    }

    override fun buttonProfileEditChangePhoto() {
        trackWithParams(
            event = TrackingEvent.BUTTON_PROFILE_EDIT_CHANGE_PHOTO,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun eventScooterUnlockedSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_UNLOCKED_SUCCESS)
    }

    override fun windowCardAdding() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CARD_ADDING,
            addNearestCarInformation = true
        )
    }

    override fun eventScooterReservationHoldSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_RESERVATION_HOLD_SUCCESS)
    }

    override fun buttonCarCardReserve() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_RESERVE,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonCardDetailsAddCard() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_DETAILS_ADD_CARD,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonPromotions() {
        trackWithParams(
            event = TrackingEvent.BUTTON_PROMOTIONS,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonHotspotDriveIn() {
        analytics.trackEvent("button_hotspot_drive_in", null)
    }

    override fun windowRadarActivated() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_ACTIVATED,
            addNearestCarInformation = true
        )
    }

    override fun eventCaFillDrivingDataFail() {
        trackWithParams(TrackingEvent.EVENT_CA_FILL_DRIVING_DATA_FAIL)
    }

    override fun buttonScooterReservationCancelCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESERVATION_CANCEL_CANCEL)
    }

    override fun eventScooterCardScooterReserveSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_CARD_SCOOTER_RESERVE_SUCCESS)
    }

    override fun buttonMapFilter() {
        trackWithParams(
            event = TrackingEvent.BUTTON_MAP_FILTER,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonTraficarspotTab() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_TAB)
    }

    override fun windowLogin() {
        trackWithParams(
            event = TrackingEvent.WINDOW_LOGIN,
            addFirstOpen = true
        )
    }

    override fun buttonForgetPasswordSend() {
        trackWithParams(
            event = TrackingEvent.BUTTON_FORGET_PASSWORD_SEND,
            addFirstOpen = true
        )
    }

    override fun windowRadarAutoreserve() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_AUTORESERVE,
            addFirstOpen = true
        )
    }

    override fun buttonFilterSet() {
        trackWithParams(
            event = TrackingEvent.BUTTON_FILTER_SET,
            addNearestCarInformation = true
        )
    }

    override fun windowReservation() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RESERVATION,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun eventCarLockedSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_CAR_LOCKED_SUCCESS,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Only the nearest-car distance is added here, with no first-open flag.
     */
    override fun windowMap() {
        trackWithParams(
            event = TrackingEvent.WINDOW_MAP,
            addNearestCarInformation = true
        )
    }

    override fun buttonScooterLockedCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_LOCKED_CANCEL)
    }

    override fun eventBonusFail(code: String) {
        val params = EventParams()
        params.putString("code", code)
        analytics.trackEvent("event_bonus_fail", params)
    }

    override fun windowCouponBarcode(promotionId: Int, promotionName: String?) {
        // Hand-built rather than routed through trackWithParams. It sends only city, is_logged_in,
        // is_verified, the promotion keys and the nearest-car distance. No reservation, is_b2b,
        // is_driver or is_first_open keys are added.
        val params = EventParams()
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified.toString())
        params.putInt(promotionId, "promotion_id")
        params.putString("promotion_name", promotionName)
        addNearestCarDistance(params)
        analytics.trackEvent("window_coupon_barcode", params)
    }

    override fun buttonForgetPassword() {
        trackWithParams(
            event = TrackingEvent.BUTTON_FORGET_PASSWORD,
            addFirstOpen = true
        )
    }

    override fun windowRadarSummary() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_SUMMARY,
            addFirstOpen = true
        )
    }

    override fun buttonRadarAutoreserveBack() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_AUTORESERVE_BACK,
            addFirstOpen = true
        )
    }

    override fun windowCoupon() {
        trackWithParams(
            event = TrackingEvent.WINDOW_COUPON,
            addNearestCarInformation = true
        )
    }

    override fun buttonScooterCardReserve() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_CARD_RESERVE)
    }

    override fun buttonScooterReservationHoldConfirm() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESERVATION_HOLD_CONFIRM)
    }

    override fun buttonMenuFillDrivingData() {
        trackWithParams(TrackingEvent.BUTTON_MENU_FILL_DRIVING_DATA)
    }

    override fun eventRadarAutoreserveSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_AUTORESERVE_SUCCESS,
            addFirstOpen = true
        )
    }

    override fun windowFilters() {
        trackWithParams(
            event = TrackingEvent.WINDOW_FILTERS,
            addNearestCarInformation = true
        )
    }

    override fun windowRadarStep2() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP2,
            addFirstOpen = true
        )
    }

    override fun windowHotspotPlanTrip() {
        analytics.trackEvent("window_hotspot_plan_trip", null)
    }

    override fun buttonRadarAutoreserveSave() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_AUTORESERVE_SAVE,
            addFirstOpen = true
        )
    }

    override fun buttonCardAddingNext() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_ADDING_NEXT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonScooterReservationHoldCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESERVATION_HOLD_CANCEL)
    }

    override fun buttonCaFillDrivingDataSkip() {
        trackWithParams(TrackingEvent.BUTTON_CA_FILL_DRIVING_DATA_SKIP)
    }

    override fun eventLoginFail() {
        trackWithParams(
            event = TrackingEvent.EVENT_LOGIN_FAIL,
            addFirstOpen = true
        )
    }

    override fun buttonTraficarspotConfirmPay() {
        trackWithParams(TrackingEvent.BUTTON_TRAFICARSPOT_CONFIRM_PAY)
    }

    override fun viewPromotion(promotionId: Int?, promotionName: String?) {
        // Same reduced common set as windowCouponBarcode. Here promotion_id and promotion_name are
        // skipped entirely when null instead of being passed on.
        val params = EventParams()
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified.toString())
        promotionId?.let { params.putInt(it, "promotion_id") }
        promotionName?.let { params.putString("promotion_name", it) }
        addNearestCarDistance(params)
        analytics.trackEvent("view_promotion", params)
    }

    override fun buttonRadarStep2EditUpdate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP2_EDIT_UPDATE,
            addFirstOpen = true
        )
    }

    override fun eventScooterPingSent() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_PING_SENT)
    }

    override fun buttonLogin() {
        trackWithParams(
            event = TrackingEvent.BUTTON_LOGIN,
            addFirstOpen = true
        )
    }

    override fun buttonRate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RATE,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun eventScooterSuspendSuccess() {
        trackWithParams(TrackingEvent.EVENT_SCOOTER_SUSPEND_SUCCESS)
    }

    override fun buttonReservationScanQrCode() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RESERVATION_SCAN_QR_CODE,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonProfileEditExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_PROFILE_EDIT_EXIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonMapFindNearest() {
        trackWithParams(
            event = TrackingEvent.BUTTON_MAP_FIND_NEAREST,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonRadarStep2EditExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP2_EDIT_EXIT,
            addFirstOpen = true
        )
    }

    override fun eventTraficarspotPaySuccess() {
        trackWithParams(TrackingEvent.EVENT_TRAFICARSPOT_PAY_SUCCESS)
    }

    override fun windowNotificationPreauthroizationOfFunds() {
        trackWithParams(TrackingEvent.WINDOW_NOTIFICATION_PREAUTHROIZATION_OF_FUNDS)
    }

    override fun buttonScooterReservationHold() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESERVATION_HOLD)
    }

    override fun buttonScooterCardScooterReserveCancel() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_CARD_SCOOTER_RESERVE_CANCEL)
    }

    override fun buttonRadarAutoreserveExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_AUTORESERVE_EXIT,
            addFirstOpen = true
        )
    }

    override fun buttonCardAddingExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_ADDING_EXIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonScooterResume() {
        trackWithParams(TrackingEvent.BUTTON_SCOOTER_RESUME)
    }

    override fun buttonRadarAutoreserveDeactivate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_AUTORESERVE_DEACTIVATE,
            addFirstOpen = true
        )
    }

    override fun buttonCardDetailsEditCard(cardType: String?) {
        // Same reduced common set as the other hand-built events. card_type is passed to putString
        // even when null.
        val params = EventParams()
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified.toString())
        params.putString("card_type", cardType)
        addNearestCarDistance(params)
        analytics.trackEvent("button_card_details_edit_card", params)
    }

    override fun windowRadarStep2Edit() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP2_EDIT,
            addFirstOpen = true
        )
    }

    override fun windowRadarStep1Edit() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR_STEP1_EDIT,
            addFirstOpen = true
        )
    }

    override fun eventRadarStep3EditSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_STEP3_EDIT_SUCCESS,
            addFirstOpen = true
        )
    }

    override fun buttonMapMenu() {
        trackWithParams(
            event = TrackingEvent.BUTTON_MAP_MENU,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonFilterExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_FILTER_EXIT,
            addNearestCarInformation = true
        )
    }

    override fun buttonCardDetailsRemoveCard(cardType: String?) {
        // Identical shape to buttonCardDetailsEditCard. Only the event name differs, so a change
        // to one usually belongs in both.
        val params = EventParams()
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified.toString())
        params.putString("card_type", cardType)
        addNearestCarDistance(params)
        analytics.trackEvent("button_card_details_remove_card", params)
    }

    override fun windowMenu() {
        trackWithParams(
            event = TrackingEvent.WINDOW_MENU,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonRadarStep3EditExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP3_EDIT_EXIT,
            addFirstOpen = true
        )
    }

    override fun eventRadarStep2EditSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_RADAR_STEP2_EDIT_SUCCESS,
            addFirstOpen = true
        )
    }

    /**
     * status is forwarded as given under current_spot_confirmation_status, on top of the common
     * keys with no flags.
     */
    override fun windowTraficarspotCurrentSpotConfirmation(status: String) {
        trackWithParams(
            event = TrackingEvent.WINDOW_TRAFICARSPOT_CURRENT_SPOT_CONFIRMATION,
            configure = {
                it.putString("current_spot_confirmation_status", status)
            }
        )
    }

    override fun eventCarCardReserveSuccess() {
        trackWithParams(TrackingEvent.EVENT_CAR_CARD_RESERVE_SUCCESS)
    }

    override fun eventCaFillDrivingDataSuccess() {
        trackWithParams(TrackingEvent.EVENT_CA_FILL_DRIVING_DATA_SUCCESS)
    }

    override fun eventCardEditSuccess() {
        trackWithParams(
            event = TrackingEvent.EVENT_CARD_EDIT_SUCCESS,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonRadarStep1EditUpdate() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP1_EDIT_UPDATE,
            addFirstOpen = true
        )
    }

    override fun buttonNewsExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_NEWS_EXIT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Only the first-open flag is added. The nearest-car distance is not sent at launch.
     */
    override fun windowLaunchApp() {
        trackWithParams(
            event = TrackingEvent.WINDOW_LAUNCH_APP,
            addFirstOpen = true
        )
    }

    override fun buttonQrcodeScannerExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_QRCODE_SCANNER_EXIT,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonCarCardCarReserve() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_CAR_RESERVE,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonCardEditRodo() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_EDIT_RODO,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonCarCardReserveConfirm() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CAR_CARD_RESERVE_CONFIRM,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    override fun windowChangeLanguage() {
        trackWithParams(
            event = TrackingEvent.WINDOW_CHANGE_LANGUAGE,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * The three card fields are forwarded as given, after the common keys, first-open flag and
     * nearest-car distance.
     */
    override fun eventCardAddingSuccess(type: String, suffix: String, expirationDate: String) {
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
     * package carries the PackageType name, such as "STANDARD" or "DAY", not the
     * "package_std"/"package_24" values trackWithParams uses. With no reservation, this is the
     * only package key on the event.
     */
    override fun buttonTraficarspotChooseOffer(type: PackageType) {
        trackWithParams(
            event = TrackingEvent.BUTTON_TRAFICARSPOT_CHOOSE_OFFER,
            configure = {
                it.putString("package", type.name)
            }
        )
    }

    override fun windowRadar() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RADAR,
            addFirstOpen = true
        )
    }

    override fun buttonHelp() {
        trackWithParams(
            event = TrackingEvent.BUTTON_HELP,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonMapHelp() {
        trackWithParams(TrackingEvent.BUTTON_MAP_HELP)
    }

    override fun popupFinishRegistrationScooter() {
        trackWithParams(TrackingEvent.POPUP_FINISH_REGISTRATION_SCOOTER)
    }

    override fun buttonForgetPasswordExit() {
        trackWithParams(
            event = TrackingEvent.BUTTON_FORGET_PASSWORD_EXIT,
            addFirstOpen = true
        )
    }

    override fun buttonMenuFillPersonalData() {
        trackWithParams(TrackingEvent.BUTTON_MENU_FILL_PERSONAL_DATA)
    }

    override fun eventTraficarspotPayFail() {
        trackWithParams(TrackingEvent.EVENT_TRAFICARSPOT_PAY_FAIL)
    }

    override fun windowTraficarspotCurrentSpotTakeNow() {
        trackWithParams(TrackingEvent.WINDOW_TRAFICARSPOT_CURRENT_SPOT_TAKE_NOW)
    }

    override fun eventFilterChange(carChange: String?, changed: Boolean) {
        // Same reduced common set. change is the Boolean sent as its string form, "true" or
        // "false", and car_change is passed as given, possibly null.
        val params = EventParams()
        if (config.maxItems != CityZone.AUTOMATIC.id) {
            params.putInt(config.maxItems, "city")
        }
        params.putString("is_logged_in", config.isTermsAccepted.toString())
        params.putString("is_verified", accountLogic.isUserVerified.toString())
        params.putString("change", changed.toString())
        params.putString("car_change", carChange)
        addNearestCarDistance(params)
        analytics.trackEvent("event_filter_change", params)
    }

    /**
     * nip is forwarded unchanged, on top of the common keys with no flags.
     */
    override fun eventNipAddedSuccess(nip: String) {
        trackWithParams(
            event = TrackingEvent.EVENT_NIP_ADDED_SUCCESS,
            configure = {
                it.putString("nip", nip)
            }
        )
    }

    override fun buttonProfileEditNext() {
        trackWithParams(
            event = TrackingEvent.BUTTON_PROFILE_EDIT_NEXT,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    override fun buttonHotspotCancelOutside() {
        analytics.trackEvent("button_hotspot_cancel_outside", null)
    }

    override fun buttonCardAddingRodo() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CARD_ADDING_RODO,
            addFirstOpen = true,
            addNearestCarInformation = true
        )
    }

    /**
     * Rental start sends the car and nearest-car distance but not the ride distance. Hold,
     * cancel-success and reserve-success add ride distance as well.
     */
    override fun eventRentalStart() {
        trackWithParams(
            event = TrackingEvent.EVENT_RENTAL_START,
            addCarInformation = true,
            addNearestCarInformation = true
        )
    }

    /**
     * carCategory may be null and is passed through unchanged.
     */
    override fun buttonTraficarspotChooseCar(carCategory: String?) {
        trackWithParams(
            event = TrackingEvent.BUTTON_TRAFICARSPOT_CHOOSE_CAR,
            configure = {
                it.putString("traficarspot_car_category", carCategory)
            }
        )
    }

    override fun windowRentalHistory() {
        trackWithParams(
            event = TrackingEvent.WINDOW_RENTAL_HISTORY,
            addNearestCarInformation = true
        )
    }

    override fun buttonRadarEditTime() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_EDIT_TIME,
            addFirstOpen = true
        )
    }

    override fun buttonRadarStep3Back() {
        trackWithParams(
            event = TrackingEvent.BUTTON_RADAR_STEP3_BACK,
            addFirstOpen = true
        )
    }

    override fun buttonCreateAccount() {
        trackWithParams(
            event = TrackingEvent.BUTTON_CREATE_ACCOUNT,
            addFirstOpen = true,
        )
    }

}
