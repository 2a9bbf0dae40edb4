/*
 * Declares the app's analytics vocabulary as one interface. The abstract methods leave event names
 * and parameters to the implementing class. Each default method turns a screen action into a fixed
 * event name, with or without EventParams, and either hands it to trackEventData or forwards it to
 * another member. Because every default ends in trackEventData or another member, an
 * implementation decides where all of them go through its abstract methods alone. The name that is
 * reported is the string literal, which often differs from the method name: renaming a method
 * keeps the event, while editing the string changes it.
 */
package app.analytics

import pl.calnenex.carsharing.data.api.reservation.PackageType
import rental.endouthotspot.CancelReason2
import tracking.EventData

// Analytics events reported by the app.
interface EventSink {
    fun trackSplash()

    fun trackSplashErrorConnection()

    fun trackWindowLaunchApp()

    /**
     * This window method, like most here, takes no arguments, so anything more it reports must
     * come from the implementation's own state.
     */
    fun trackWindowDeactivatedU()

    fun trackWindowMap()

    fun trackWindowMapLoading()

    fun trackWindowMapNoAccessLocalization()

    fun trackWindowMapError()

    fun trackWindowReservation()

    fun trackWindowReservationError()

    fun trackWindowQrcodeScanner(id: String)

    fun trackWindowQrcodeScannerError()

    fun trackWindowReservationSuccess()

    fun trackWindowReservationCancelation()

    fun trackWindowReservationCancelationError()

    fun trackWindowReservationCarError()

    fun trackWindowReservationScooterError()

    fun trackWindowReservationCancelNotill()

    fun trackWindowCarUnlock()

    fun trackWindowCarLocked()

    fun trackWindowCarUnlockError()

    fun trackWindowCarLockedError()

    /**
     * This is the only hold-success method here that takes a PackageType; the scooter, scooters
     * and terminal hold-success methods take no argument.
     */
    fun trackEventReservationHoldSuccess(subscriptionType: PackageType)

    fun trackWindowPromotion()

    fun trackEventReservationCancelSuccess(reservationId: String)

    fun trackEventReservationCarError(value: String?)

    fun trackEventLoginSuccess()

    fun trackEventCarDetails()

    fun trackEventCarCardReserveSuccess()

    fun trackWindowCardAdding()

    fun trackEventCreateAccountSuccess()

    fun trackEventCreateAccountFailure()

    fun trackWindowCaComplete()

    fun trackEventCardAddingSuccess()

    fun trackEventScooterReservationHoldSuccess()

    fun trackEventScooterReservationCancelSuccess()

    fun trackEventScooterUnlockedSuccess()

    fun trackEventScooterLockedSuccess()

    fun trackEventCarCardCarReserveSuccess()

    fun trackWindowLogin()

    fun trackEventWithDetails(first: String?, second: String?, third: String?)

    fun trackWindowLoginError()

    fun trackEventLogout()

    /**
     * Every default method that names its own event builds an EventData and passes it here, so
     * overriding this one method redirects all of them.
     */
    fun trackEventData(data: EventData)

    fun trackWindowSettings()

    fun trackWindowHelp()

    fun trackWindowNotifications()

    fun trackWindowOnboarding()

    fun trackWindowPermissions()

    fun trackWindowContact()

    fun trackWindowAbout()

    fun trackEventReservationScooterError()

    fun trackEventCarUnlockedSuccess()

    fun trackEventCarLockedSuccess()

    fun trackEventCarUnlockedError()

    fun trackEventCarLockedError()

    fun trackEventPhotoDamageAddSuccess()

    fun trackEventPhotoDamageAddError()

    fun trackWindowSieSurveyStep1Preview()

    fun trackEventSieSurveyStep1Answer()

    fun trackWindowNpsPreview()

    fun trackEventNpsAnswer()

    fun trackWindowSieSurveyStep2Preview(value: Int, text: String?)

    fun trackEventSieSurveyStep2Answer()

    fun trackWindowReservationHoldError()

    fun trackWindowBuyReservationPackage()

    fun trackWindowPaymentErrorRetry()

    fun trackWindowBuyReservationPackageSuccess()

    fun trackWindowReservationHold()

    fun trackWindowBuyReservationPackageChooseMethod()

    fun trackChooseReservationMethod()

    fun trackPayReservationCreditCard()

    fun trackEventReservationCarSuccess()

    fun trackEventReservationScooterSuccess()

    fun trackEventReservationHoldError()

    fun trackBuyReservationPackagePromocode()

    fun trackWindowBonus()

    fun trackEventBonusSuccess()

    fun trackWindowPaymentSuccess()

    fun trackWindowReturnScooter()

    fun trackWindowReturnScooterSuccess()

    fun trackWindowScooterActionError()

    fun trackWindowScooterBasicInfo()

    fun trackWindowScooterUnlock()

    fun trackWindowScooterLock()

    fun trackWindowScooterMap()

    fun trackWindowScooterMapError()

    fun trackEventTerminalReservationCancelButton()

    fun trackWindowScooterToRent()

    fun trackWindowForceUpdate()

    fun trackClickButtonBlikPayment()

    fun trackPaymentMethodChosen()

    fun trackWindowTerminateDefineResumption()

    fun trackPaymentErrorAddCard()

    fun trackEventTerminalReservationHoldSuccess()

    fun trackEventTerminalReservationCancelSuccess()

    /**
     * The value is a nullable Long, so callers may report a resumption without it.
     */
    fun trackEventTerminalReservationResumption(value: Long?)

    fun trackWindowAccountMenu()

    fun trackWindowAccountMenuInfo()

    fun trackWindowAccountMenuMop(value: String?)

    fun trackWindowAccountMenuTripHistory()

    fun trackWindowAccountMenuChangePass()

    fun trackWindowAccountMenuChangePassError()

    fun trackWindowAccountMenuEditData()

    fun trackWindowAccountMenuEditDataError()

    fun trackWindowPaymentMethods()

    fun trackAddPaymentCardPopup()

    fun trackAddPaymentCardGpay()

    fun trackPaymentCardDeleted()

    fun trackAcceptRegulations()

    fun trackWindowDeletedPaymentMethodDialog()

    fun trackWindowDeletedPaymentMethodSuccess()

    fun trackWindowDeletedPaymentMethodFail()

    fun trackPaymentGoogleToPopup()

    fun trackWindowAccountMenuRestoreAccount()

    fun trackWindowAccountMenuDeleteAccount()

    fun trackWindowAccountMenuDeleteAccountNps()

    fun trackWindowAccountMenuDeleteAccountError()

    fun trackWindowChoosePaymentMethod()

    fun trackPayReservationGpay()

    fun trackBuyReservationPaymentMethod()

    fun trackWindowChoosePaymentMethodError(value: String?)

    fun trackDeletePaymentCardPopup()

    fun trackCardAnnotationAdded(alias: String)

    fun trackWindowBikeBasicInfo()

    fun trackEventBikeCardBikeReserveSuccess()

    fun trackEventBikeBasicInfoError()

    fun trackWindowBikeMap()

    fun trackWindowBikeReservation()

    fun trackEventBikeReservationError()

    fun trackEventBikeReservationSuccess()

    fun trackEventBikeUnlockedSuccess()

    fun trackWindowBikeReservationCancelation()

    fun trackEventBikeReservationCancelSuccess()

    fun trackBikeForcePayment()

    fun trackEventBikeTripCompleteButton()

    fun trackEventBikeCompleteButtonError()

    fun trackWindowYourUsage()

    fun trackEventChoosePaymentMethodHoldSuccess()

    /**
     * All three arguments are non-null, unlike the single nullable value of
     * trackWindowChoosePaymentMethodError.
     */
    fun trackEventChoosePaymentMethodError(id: Int, name: String, value: String)

    fun trackEventTermsSuccess()

    fun trackEventBikeCardError()

    fun trackEventBikeCardBikeReserveError()

    fun trackWindowBikeTripSummary()

    fun trackWindowBikeNpsPreview()

    fun trackEventBikeNpsAnswer()

    fun trackWindowBikeExternalLock()

    fun trackEventBikeExternalLockError()

    fun trackWindowEvInfo()

    fun trackWindowMapWeatherInfo()

    fun trackWindowUnsharePinPromotionYes()

    fun trackWindowUnsharePinPromotionNo()

    /**
     * This is a separate abstract method from trackEventCarCardReserveSuccess and
     * trackEventCarCardCarReserveSuccess, and the three can carry different events.
     */
    fun trackEventCarCardCardReserveSuccess()

    /**
     * This is separate from trackEventFilterSelected further down; each gets its own
     * implementation.
     */
    fun trackEventFilterSelectedObsolete()

    fun trackWindowTerminateAnkos()

    fun trackWindowTerminateResumption()

    fun trackWindowTerminateSurveyOptions()

    fun trackWindowAccountActivity()

    fun trackWindowAccountSettings()

    fun trackWindowDeleteAccount()

    fun trackWindowDeletedAccountRestore()

    fun trackWindowContactAddScooter()

    fun trackWindowScooterLocation()

    fun trackWindowBikesListMap()

    fun trackWindowScootersListMap()

    fun trackWindowScooterUnlockVoucherInfo()

    fun trackWindowScooterUnlockVoucherInfoInstructionView()

    fun trackWindowScooterUnlockVoucherInfoAudioInstructionView()

    fun trackWindowScooterVoucherMap()

    fun trackWindowScooterServiceLocation()

    fun trackWindowScooterMenu()

    fun trackWindowScootersPlannedMaintenance()

    fun trackWindowTerminalHelp()

    fun trackEventContactAddScooter()

    fun trackWindowScooterMenuPin(serviceId: String?)

    fun trackWindowScooterHelp()

    fun trackWindowScooterLocationType()

    fun trackWindowScooterHelpQuestion()

    fun trackWindowScooterHelpContactFormType()

    fun trackEventScooterHelpContactFormType()

    fun trackWindowScooterHelpCashLiability()

    fun trackWindowScooterChooseTypeUnlockMethodSms()

    fun trackEventScooterChooseTypeUnlockMethodSms()

    /**
     * This is distinct from trackWindowScootersPlannedMaintenance above, whose name differs only
     * by the plural.
     */
    fun trackWindowScooterPlannedMaintenance()

    fun trackEventScooterPlannedMaintenance()

    /**
     * This is distinct from trackEventScooterReservationHoldSuccess above, whose name differs only
     * by the plural.
     */
    fun trackEventScootersReservationHoldSuccess()

    /**
     * Unlike trackEventTerminalReservationResumption, the Long value here is non-null.
     */
    fun trackWindowScooterChosenReservationMethod(value: Long)

    fun trackWindowScooterLocationZone70k()

    fun trackWindowScootersZone70k(value: String)

    fun trackEventContactMobileFor70k()

    fun trackEventContactMobileFor70kError()

    fun trackEventContactEmailFor70k()

    fun trackWindowScootersGetMyLocation()

    /**
     * All seven arguments are non-null, and amount is the only number among them.
     */
    fun trackWindowFilterSettingsPreview(
        name: String,
        id: String,
        amount: Float,
        type: String,
        status: String,
        source: String,
        label: String
    )

    fun trackWindowFilterAmountScooters()

    fun trackEventFilterSelected()

    fun trackWindowMapScootersFiltered()

    fun trackEventFilterZoneFilterSettings()

    fun trackEventFilterZoneSetFiltersFilterSettings()

    fun trackEventFilterSignSearchButton()

    fun trackEventFilterBatteryOutsideZoneFilterSettings()

    fun trackEventScooterWithFiltersFilterPreview()

    fun trackWindowBikesDetails()

    fun trackEventBikeCardCardReserveSuccess()

    fun trackEventBikeCardReserveError()

    fun trackWindowScootersInfoPopupAb()

    fun trackEventScooterDetails()

    fun trackEventScooterCardScooterReserveSuccess()

    fun trackEventScooterCardReserveError()

    fun trackWindowScooterMapZones()

    fun trackWindowScooterMapZonesForAb()

    fun trackWindowScooterMapZonesMapZoom()

    fun trackWindowRegister()

    fun trackWindowCarCheck()

    fun trackWindowDrawingLic()

    fun trackEventCaFillDataSuccess()

    fun trackEventCaFillDataFail()

    fun trackEventCaFillDrivingDataSuccess()

    fun trackEventCaFillDrivingDataFail()

    fun trackPopupCaNote()

    fun trackPopupCaCarExists()

    fun trackPopupCaUnlockPopup(id: Int?, value: String?)

    fun trackLinkWebsiteCa()

    fun trackPopupCaFirstZoomRegister()

    fun trackPopupCaLastZoomRegister()

    fun trackPopupCaReservationRegister()

    fun trackPopupCaReservationDrivingData()

    fun trackPopupCaAddCard()

    fun trackWindowChoosePromotion()

    /**
     * All three identifiers are required strings, so a caller without a car id must supply some
     * value itself.
     */
    fun trackEventChoosePromotion(promotionName: String, promotionId: String, carId: String)

    fun trackWindowTripSummary()

    /**
     * The nullable value comes with an explicit success flag, so one method covers both outcomes.
     */
    fun trackWindowFavZones(value: String?, isSuccess: Boolean)

    fun trackEventScooterZoneStartReservationFav()

    fun trackEventDeleteFavScooterZone()

    fun trackEventFavZonesSuccess()

    fun trackEventAddNewFavZonesSuccess()

    fun trackEventAddNewFavZonesError()

    fun trackPopupBan()

    fun trackWindowCreateReturnCarBooking()

    /**
     * A backend or unhandled error met by [action]: the error code and message as the failure
     * carries them, either of which may be null.
     */
    fun logError(action: String?, errorCode: String?, message: String?)

    // Payments, packages, discounts, invoices and rentals: events sent as named EventData; the
    // screen-shown ones reuse the matching window events above.
    fun trackCardInfoShown() = trackWindowCardAdding()

    /**
     * Unlike trackCardInfoShown, which reuses a window event, this sends a name of its own.
     */
    fun trackCardInfoOpened() = trackEventData(EventData("card_info_opened", null))

    /**
     * This reuses the abstract card-adding success method, so its name and params are whatever the
     * implementation sends for that.
     */
    fun trackCardAdded() = trackEventCardAddingSuccess()

    fun trackCardEdited() = trackEventData(EventData("card_edited", null))

    /**
     * All three strings are non-null, so putString always stores them and every event carries all
     * three keys.
     */
    fun trackSaveCard(cardType: String, suffix: String, expirationDate: String) =
        trackEventData(EventData("card_save", EventParams().apply {
            putString("card_type", cardType)
            putString("card_suffix", suffix)
            putString("card_expiration_date", expirationDate)
        }))

    /**
     * Cancellations of the two vehicle types use separate names instead of one name with a type
     * parameter.
     */
    fun logCarReservationCancelled() = trackEventData(EventData("car_reservation_cancelled", null))

    fun logScooterReservationCancelled() = trackEventData(EventData("scooter_reservation_cancelled", null))

    /**
     * Applied and rejected codes share the code key and differ only by event name.
     */
    fun trackDiscountCodeApplied(code: String) =
        trackEventData(EventData("discount_code_applied", EventParams().apply { putString("code", code) }))

    fun trackDiscountCodeRejected(code: String) =
        trackEventData(EventData("discount_code_rejected", EventParams().apply { putString("code", code) }))

    /**
     * This forwards to trackWindowPromotion, so it reports whatever that method sends rather than
     * a name of its own.
     */
    fun trackScreen() = trackWindowPromotion()

    fun trackInvoiceSaved(nip: String) =
        trackEventData(EventData("invoice_saved", EventParams().apply { putString("nip", nip) }))

    fun trackStatusClick() = trackEventData(EventData("status_click", null))

    fun logRentalMenuClick() = trackEventData(EventData("rental_menu_click", null))

    /**
     * The two toggle states are separate event names, not one event with a Boolean.
     */
    fun trackToggleOn() = trackEventData(EventData("card_info_toggle_on", null))

    fun trackToggleOff() = trackEventData(EventData("card_info_toggle_off", null))

    /**
     * putInt takes the value first, so packageId comes before its key here. The id goes into the
     * int map, while title and price go in as strings, and the price is not parsed.
     */
    fun logPackagePurchased(packageId: Int, title: String, price: String) =
        trackEventData(EventData("package_purchased", EventParams().apply {
            putInt(packageId, "package_id")
            putString("package_name", title)
            putString("price", price)
        }))

    fun logScooterRental() = trackEventData(EventData("scooter_rental_started", null))

    fun logCarRental() = trackEventData(EventData("car_rental_started", null))

    /**
     * Both rate_app methods use generic names; the names they send carry the rate_app prefix.
     */
    fun logScreenShown() = trackEventData(EventData("rate_app_shown", null))

    fun logScreenStarted() = trackEventData(EventData("rate_app_started", null))

    /** The rating dialog opened for a finished reservation, with that reservation's summary. */
    fun logRateEvent(
        vehicleType: String,
        carModel: String,
        price: Float,
        priceText: String,
        discount: String,
        kilometers: String,
        timeInMinutes: String
    ) = trackEventData(EventData("rate_app_summary", EventParams().apply {
        // Every summary field except price goes in as a ready-made string, so units and formatting
        // come from the caller.
        putString("vehicle_type", vehicleType)
        putString("car_model", carModel)
        // price is widened from Float to Double, which can add digits: 0.1f becomes
        // 0.10000000149011612. priceText keeps the caller's own formatting alongside it.
        putDouble("price_value", price.toDouble())
        putString("price", priceText)
        putString("discount", discount)
        putString("kilometers", kilometers)
        putString("time_in_minutes", timeInMinutes)
    }))

    /** A bad rating: the user goes on to choose the reservation to report about. */
    fun trackReservationChosen() = trackEventData(EventData("rate_app_reservation_chosen", null))

    /** A good rating: the dialog closes through the store review. */
    fun trackDismiss() = trackEventData(EventData("rate_app_dismissed", null))

    // Start screen (onboard)

    fun logNextClicked() = trackEventData(EventData("start_register_clicked", null))

    /**
     * The start-screen methods report by button outcome rather than by method name:
     * logFinishClicked sends the guest mode name, logBackClicked the login name, and
     * logNextClicked above the register name.
     */
    fun logFinishClicked() = trackEventData(EventData("start_guest_mode_clicked", null))

    fun logBackClicked() = trackEventData(EventData("start_login_clicked", null))

    // Account, languages, remind password (onboard)

    fun logScreenView() = trackEventData(EventData("languages_shown", null))

    /**
     * The remind password events share the remind_password prefix, although the close method uses
     * a track prefix instead of log.
     */
    fun logRemindPasswordScreen() = trackEventData(EventData("remind_password_shown", null))

    fun logRemindPasswordSubmit() = trackEventData(EventData("remind_password_submitted", null))

    fun trackRemindPasswordClose() = trackEventData(EventData("remind_password_closed", null))

    // Profile and its edit (onboard)

    fun trackRegulationsOpened() = trackEventData(EventData("profile_regulations_opened", null))

    fun trackEditProfileOpened() = trackEventData(EventData("edit_profile_opened", null))

    fun trackEditProfileClosed() = trackEventData(EventData("edit_profile_closed", null))

    fun trackAddressSubmitted() = trackEventData(EventData("edit_profile_address_submitted", null))

    fun trackSaveClicked() = trackEventData(EventData("edit_profile_save_clicked", null))

    /**
     * Although it sits in the profile group, this reports under the driving_licence prefix.
     */
    fun trackGallerySelected() = trackEventData(EventData("driving_licence_gallery_selected", null))

    fun trackFillDataConfirmationShown() = trackEventData(EventData("fill_data_confirmation_shown", null))

    /**
     * The name carries the fill_data prefix, like trackFillDataConfirmationShown, not the
     * edit_profile prefix.
     */
    fun trackMainActivityOpened() = trackEventData(EventData("fill_data_main_activity_opened", null))

    // Driving licence (onboard)

    fun logDrivingLicenceScreen() = trackEventData(EventData("driving_licence_shown", null))

    fun logAddLicencePhotoClick() = trackEventData(EventData("driving_licence_photo_clicked", null))

    fun logDrivingLicenseSubmit() = trackEventData(EventData("driving_licence_submitted", null))

    fun trackCaptureOptions() = trackEventData(EventData("driving_licence_capture_options", null))

    /**
     * trackFillDataError reports driving_licence_error, not a fill_data name.
     */
    fun trackFillDataError() = trackEventData(EventData("driving_licence_error", null))

    /**
     * This also reports under the driving_licence prefix.
     */
    fun logScooterAction() = trackEventData(EventData("driving_licence_scooter_action", null))

    // Payment cards (onboard)

    fun trackPaymentCardsScreen() = trackEventData(EventData("payment_cards_shown", null))

    fun logAddCardClicked() = trackEventData(EventData("payment_cards_add_clicked", null))

    // Radar and automatic reservation (onboard)

    fun logRadarAreaCreated() = trackEventData(EventData("radar_area_created", null))

    /**
     * Area edits and area creation are separate names, as are the time ones below.
     */
    fun logRadarAreaEdited() = trackEventData(EventData("radar_area_edited", null))

    fun logRadarTimeCreated() = trackEventData(EventData("radar_time_created", null))

    fun logRadarTimeEdited() = trackEventData(EventData("radar_time_edited", null))

    /**
     * logRadarTimeSet is distinct from logRadarTimeCreated and logRadarTimeEdited and sends its
     * own name.
     */
    fun logRadarTimeSet() = trackEventData(EventData("radar_time_set", null))

    /** The radar time screen closed after saving. */
    fun stop() = trackEventData(EventData("radar_time_closed", null))

    /**
     * The create_started and edit_started names mark the start of a flow; trackCreateOpened and
     * trackEditOpened further down send the separate create_shown and edit_shown names.
     */
    fun trackCreate() = trackEventData(EventData("radar_time_create_started", null))

    fun trackEdit() = trackEventData(EventData("radar_time_edit_started", null))

    /**
     * There is a single cancel name, radar_time_create_cancelled, with no edit counterpart among
     * these methods.
     */
    fun trackCancel() = trackEventData(EventData("radar_time_create_cancelled", null))

    /**
     * These two report under the automatic_reservation prefix, although they are grouped with
     * radar.
     */
    fun logReservationCreated() = trackEventData(EventData("automatic_reservation_created", null))

    fun logReservationEdited() = trackEventData(EventData("automatic_reservation_edited", null))

    // Menu (onboard)

    fun trackMenuOpened() = trackEventData(EventData("menu_opened", null))

    fun trackReservationsOpened() = trackEventData(EventData("menu_reservations_opened", null))

    fun trackPriceListOpened() = trackEventData(EventData("menu_price_list_opened", null))

    fun trackNewsOpened() = trackEventData(EventData("menu_news_opened", null))

    fun trackPaymentsClick() = trackEventData(EventData("menu_payments_clicked", null))

    fun trackCarDetailsClick() = trackEventData(EventData("menu_car_details_clicked", null))

    fun trackReserveClick() = trackEventData(EventData("menu_reserve_clicked", null))

    fun trackPauseClick() = trackEventData(EventData("menu_pause_clicked", null))

    fun trackResumeClick() = trackEventData(EventData("menu_resume_clicked", null))

    fun trackVerifyAccountClick() = trackEventData(EventData("menu_verify_account_clicked", null))

    fun trackFillDrivingDataClick() = trackEventData(EventData("menu_fill_driving_data_clicked", null))

    fun trackFillSubjectDataClick() = trackEventData(EventData("menu_fill_subject_data_clicked", null))

    fun trackInsertCreditCardClick() = trackEventData(EventData("menu_insert_credit_card_clicked", null))

    /** A failed API call of a screen, with the error's code and message. */
    fun logApiError(call: String, errorCode: String?, errorMessage: String?) =
        trackEventData(EventData("api_error", EventParams().apply {
            // call is always sent, while error_code and error_message are left out when null. So
            // logApiError with the call reserve, a null code and the message timeout sends only
            // call and error_message.
            putString("call", call)
            putString("error_code", errorCode)
            putString("error_message", errorMessage)
        }))

    /** A payment card item shown in an error state; the card type names it. */
    fun trackError(cardType: String?) =
        trackEventData(EventData("payment_card_error", EventParams().apply { putString("card_type", cardType) }))

    /** A payment card item shown while loading; the card type names it. */
    fun trackLoading(cardType: String?) =
        trackEventData(EventData("payment_card_loading", EventParams().apply { putString("card_type", cardType) }))

    // Radar, planned reservations, history, final grade and help (content)

    fun trackScreenOpened() = trackEventData(EventData("radar_filter_shown", null))

    /**
     * Edit mode and new mode are two separate names; the filter screen itself is reported as
     * radar_filter_shown by trackScreenOpened.
     */
    fun trackEditMode() = trackEventData(EventData("radar_filter_edit_mode", null))

    fun trackNewMode() = trackEventData(EventData("radar_filter_new_mode", null))

    /**
     * Applying reports radar_filter_applied or radar_filter_edit_applied depending on which of the
     * two methods the caller picks; nothing here checks the mode.
     */
    fun trackApply() = trackEventData(EventData("radar_filter_applied", null))

    fun trackApplyEdit() = trackEventData(EventData("radar_filter_edit_applied", null))

    fun trackFinish() = trackEventData(EventData("radar_filter_finished", null))

    /**
     * The hidden names split by mode in the same way, chosen only by the caller.
     */
    fun trackHide() = trackEventData(EventData("radar_filter_hidden", null))

    fun trackHideEdit() = trackEventData(EventData("radar_filter_edit_hidden", null))

    /**
     * These shown names are separate from the create_started and edit_started names of the onboard
     * radar group.
     */
    fun trackCreateOpened() = trackEventData(EventData("radar_time_create_shown", null))

    fun trackEditOpened() = trackEventData(EventData("radar_time_edit_shown", null))

    fun trackRadarAreaOpened() = trackEventData(EventData("radar_area_shown", null))

    fun trackRadarEditOpened() = trackEventData(EventData("radar_area_edit_shown", null))

    /**
     * Despite its similar name, this sends radar_summary_shown, while logScreenView in the
     * languages group sends languages_shown; the two are unrelated events.
     */
    fun trackScreenView() = trackEventData(EventData("radar_summary_shown", null))

    /**
     * trackOpened sends automatic_reservation_shown.
     */
    fun trackOpened() = trackEventData(EventData("automatic_reservation_shown", null))

    /**
     * Enabled and disabled are separate names, and the confirm click below is a third.
     */
    fun onAutomaticReservationEnabled() = trackEventData(EventData("automatic_reservation_enabled", null))

    fun onAutomaticReservationDisabled() = trackEventData(EventData("automatic_reservation_disabled", null))

    fun onAutomaticReservationConfirmClicked() = trackEventData(EventData("automatic_reservation_confirm_clicked", null))

    fun trackHubLocationScreen() = trackEventData(EventData("spot_hub_location_shown", null))

    /**
     * A null groupName leaves the group_name key out, but an EventParams is still sent instead of
     * null params.
     */
    fun trackVehicleGroup(groupName: String?) =
        trackEventData(EventData("spot_vehicle_group_selected", EventParams().apply { putString("group_name", groupName) }))

    fun trackReservationPricing() = trackEventData(EventData("spot_pricing_shown", null))

    /**
     * The package type is sent as the string from packageType.name under package_type.
     */
    fun trackPackageSelected(packageType: PackageType) =
        trackEventData(EventData("spot_package_selected", EventParams().apply { putString("package_type", packageType.name) }))

    fun logPreauthSuccess() = trackEventData(EventData("spot_preauthorization_success", null))

    fun logPreauthError() = trackEventData(EventData("spot_preauthorization_error", null))

    /**
     * The _shown name marks the cancel step appearing, and the _confirmed name sent by
     * logCancelTap marks its confirmation.
     */
    fun logCancelSpotReservation() = trackEventData(EventData("spot_reservation_cancel_shown", null))

    fun logCancelTap() = trackEventData(EventData("spot_reservation_cancel_confirmed", null))

    fun logCollectOrderNow() = trackEventData(EventData("spot_collect_order_now_shown", null))

    /**
     * Despite the generic name logEvent, this sends spot_collect_order_now_confirmed, the
     * confirmation paired with logCollectOrderNow.
     */
    fun logEvent() = trackEventData(EventData("spot_collect_order_now_confirmed", null))

    fun trackHistorySpotReservations() = trackEventData(EventData("spot_reservations_history_shown", null))

    fun trackCurrentSpotReservations() = trackEventData(EventData("spot_reservations_current_shown", null))

    /**
     * The status string is sent as given under status.
     */
    fun trackStatus(status: String) =
        trackEventData(EventData("business_trip_status", EventParams().apply { putString("status", status) }))

    fun logHistoryOpened() = trackEventData(EventData("history_shown", null))

    fun logFinalGradeShown() = trackEventData(EventData("final_grade_shown", null))

    fun logSubRatingClicked() = trackEventData(EventData("final_grade_sub_rating_clicked", null))

    // Reservation, hotspot, radar, news, promotions and sheets of the map screens (mapB)

    fun logCarReservationConfirmed() = trackEventData(EventData("car_reservation_confirmed", null))

    fun logScooterReservationConfirmed() = trackEventData(EventData("scooter_reservation_confirmed", null))

    /**
     * reservation_continued carries no vehicle type, while logScooterReservationContinued sends
     * the scooter-prefixed name.
     */
    fun logReservationContinued() = trackEventData(EventData("reservation_continued", null))

    fun logScooterReservationContinued() = trackEventData(EventData("scooter_reservation_continued", null))

    /**
     * In the end rental info group, logClose and logCloseScooter report closing, logConfirmScooter
     * reports confirming and logScreenOpen reports showing; only the scooter has a confirm name.
     */
    fun logClose() = trackEventData(EventData("end_rental_info_closed", null))

    fun logCloseScooter() = trackEventData(EventData("end_rental_info_scooter_closed", null))

    fun logConfirmScooter() = trackEventData(EventData("end_rental_info_scooter_confirmed", null))

    fun logScreenOpen() = trackEventData(EventData("end_rental_info_shown", null))

    fun logRadarOpened() = trackEventData(EventData("radar_opened", null))

    fun logRadarClosed() = trackEventData(EventData("radar_closed", null))

    /**
     * Deactivation is its own name, separate from simply closing the radar.
     */
    fun logRadarDeactivated() = trackEventData(EventData("radar_deactivated", null))

    fun logRadarSummaryLoaded() = trackEventData(EventData("radar_summary_loaded", null))

    fun trackScheduleReservationClicked() = trackEventData(EventData("radar_schedule_reservation_clicked", null))

    fun trackRadarCancelClicked() = trackEventData(EventData("radar_cancel_clicked", null))

    fun trackRadarConfirmClicked() = trackEventData(EventData("radar_confirm_clicked", null))

    fun trackRadarDialogActionClicked() = trackEventData(EventData("radar_dialog_action_clicked", null))

    fun trackRadarDismissClicked() = trackEventData(EventData("radar_dismiss_clicked", null))

    fun trackRadarCarModelsClicked() = trackEventData(EventData("radar_car_models_clicked", null))

    fun trackRadarScheduleClicked() = trackEventData(EventData("radar_schedule_clicked", null))

    fun trackRadarReloadClicked() = trackEventData(EventData("radar_reload_clicked", null))

    /**
     * Price clicks and price list openings are separate names for each vehicle type.
     */
    fun trackScooterPriceClicked() = trackEventData(EventData("car_info_scooter_price_clicked", null))

    fun trackScooterPriceListOpened() = trackEventData(EventData("car_info_scooter_price_list_opened", null))

    fun trackCarPriceClicked() = trackEventData(EventData("car_info_car_price_clicked", null))

    fun trackCarPriceListOpened() = trackEventData(EventData("car_info_car_price_list_opened", null))

    fun trackLocationFound() = trackEventData(EventData("map_location_found", null))

    fun onBusinessCarShown() = trackEventData(EventData("business_car_info_shown", null))

    /**
     * Sent a moment after the car info sheet opens for a preselected car, with its model type.
     */
    fun update(modelTypeId: Long?) =
        trackEventData(EventData("car_info_model_type_shown", EventParams().apply { modelTypeId?.let { putLong("model_type_id", it) } }))

    fun trackMemberCodeShown() = trackEventData(EventData("member_code_shown", null))

    fun logSuspendRentalClicked() = trackEventData(EventData("rental_suspend_clicked", null))

    fun logRentalSuspended() = trackEventData(EventData("rental_suspended", null))

    fun logAddressSearchClicked() = trackEventData(EventData("address_search_clicked", null))

    fun logPinOnMapClicked() = trackEventData(EventData("address_pin_on_map_clicked", null))

    fun logAddressConfirmed() = trackEventData(EventData("address_confirmed", null))

    fun logHotSpotDialogOpened() = trackEventData(EventData("hotspot_dialog_opened", null))

    fun logCarScannerOpen() = trackEventData(EventData("qrcode_scanner_opened", null))

    /**
     * This delegates to trackScanClose, so both methods send qrcode_scanner_closed, and an
     * override of trackScanClose changes both.
     */
    fun logCarScannerClose() = trackScanClose()

    fun trackScanClose() = trackEventData(EventData("qrcode_scanner_closed", null))

    fun trackScooterReturn() = trackEventData(EventData("qrcode_scooter_return_scanned", null))

    /**
     * Session end, rental closed and rental finished are three separate names, and which one a
     * caller picks decides what is reported.
     */
    fun trackSessionEnd() = trackEventData(EventData("rental_session_ended", null))

    fun trackRentalClosed() = trackEventData(EventData("rental_closed", null))

    fun trackFinished() = trackEventData(EventData("rental_finished", null))

    fun trackFlashToggle() = trackEventData(EventData("qrcode_scanner_flash_toggled", null))

    /**
     * The sheets shown before registration have a shown name and a clicked name for each vehicle
     * type.
     */
    fun logCarSheetShown() = trackEventData(EventData("before_registration_car_sheet_shown", null))

    fun logScooterSheetShown() = trackEventData(EventData("before_registration_scooter_sheet_shown", null))

    fun logCarSheetButtonClicked() = trackEventData(EventData("before_registration_car_sheet_clicked", null))

    fun logScooterSheetButtonClicked() = trackEventData(EventData("before_registration_scooter_sheet_clicked", null))

    /**
     * trackClick sends reservation_navigate_clicked.
     */
    fun trackClick() = trackEventData(EventData("reservation_navigate_clicked", null))

    fun trackPromoCodeTap() = trackEventData(EventData("promotion_code_tapped", null))

    fun logPromotionDetailsViewed() = trackEventData(EventData("promotion_details_shown", null))

    fun logPromotionDetailsClosed() = trackEventData(EventData("promotion_details_closed", null))

    /**
     * promotionId is converted to a string, so 42 goes in as the text 42 in the string map, not
     * the int map. A null details value drops only that key.
     */
    fun logPromotionCodeGenerated(promotionId: Int, details: String?) =
        trackEventData(EventData("promotion_code_generated", EventParams().apply {
            putString("promotion_id", promotionId.toString())
            putString("details", details)
        }))

    fun trackFilterScreenOpened() = trackEventData(EventData("car_filter_shown", null))

    /**
     * showOnMap is sent as the text true or false through putString, not as a Boolean, and a null
     * name drops only the name key.
     */
    fun trackFilterToggle(name: String?, showOnMap: Boolean) =
        trackEventData(EventData("car_filter_toggled", EventParams().apply {
            putString("name", name)
            putString("show_on_map", showOnMap.toString())
        }))

    fun logFilterOpened() = trackEventData(EventData("reservation_filter_opened", null))

    fun logTraficarSpotShown() = trackEventData(EventData("spot_dialog_shown", null))

    fun trackConfirm() = trackEventData(EventData("hotspot_confirmed", null))

    /**
     * The during_ride variant is a name of its own, separate from hotspot_confirmed.
     */
    fun trackConfirmDuringRide() = trackEventData(EventData("hotspot_confirmed_during_ride", null))

    fun trackNoParkingSpaces() = trackEventData(EventData("hotspot_no_parking_spaces", null))

    /**
     * The reason is sent as the string from reason.name under reason.
     */
    fun logEndReason(reason: CancelReason2) =
        trackEventData(EventData("hotspot_end_reason", EventParams().apply { putString("reason", reason.name) }))

    fun logEndAttempt() = trackEventData(EventData("hotspot_end_attempt", null))

    /** The map's reservation panel was closed (the app had no reservation to show). */
    fun trackPanelClosed() = trackEventData(EventData("map_panel_closed", null))

    /** The map started the hot spot flow for the current reservation. */
    fun trackHotSpotStarted() = trackEventData(EventData("hotspot_flow_started", null))

    fun trackNewsShown() = trackEventData(EventData("news_shown", null))

    fun trackNewsClosed() = trackEventData(EventData("news_closed", null))

    /**
     * reservation_extend_requested is separate from the per-vehicle extend clicks and extended
     * results that follow.
     */
    fun trackExtendReservation() = trackEventData(EventData("reservation_extend_requested", null))

    fun trackCarExtend() = trackEventData(EventData("car_reservation_extend_clicked", null))

    fun trackScooterExtend() = trackEventData(EventData("scooter_reservation_extend_clicked", null))

    fun trackCarReservationExtended() = trackEventData(EventData("car_reservation_extended", null))

    fun trackScooterReservationExtended() = trackEventData(EventData("scooter_reservation_extended", null))

    /**
     * The scooter filter methods report under the solsalor names as they stand.
     */
    fun logScooterFilterShown() = trackEventData(EventData("solsalor_shown", null))

    fun logScooterFilterClosed() = trackEventData(EventData("solsalor_closed", null))

    /** The reserved scooter answered the ring. */
    fun eventScooterPingSent()

    /** Identifies the signed-in user to the analytics services. */
    fun setAnalyticsID()

    /** Vehicle name sent with the next car preauthorization event. */
    fun setVehicleName(name: String?)

    /**
     * The car and non-car preauthorization events are abstract, unlike the spot preauthorization
     * defaults above.
     */
    fun trackCarPreauth()

    fun trackNonCarPreauth()

    fun trackNotificationOpened() = trackEventData(EventData("notification_opened", null))

    // Payment cards, offers and bookings (account)

    fun trackSaveCardClicked() = trackEventData(EventData("card_save_clicked", null))

    fun trackUpdateCardClicked() = trackEventData(EventData("card_update_clicked", null))

    /**
     * Failures of card reload and card name update are separate names and carry no error details.
     */
    fun trackReloadFailure() = trackEventData(EventData("card_reload_failed", null))

    fun trackCardNameUpdateFailure() = trackEventData(EventData("card_name_update_failed", null))

    /**
     * These names share the business_trip prefix with the status event sent by trackStatus.
     */
    fun trackCountdownClicked() = trackEventData(EventData("business_trip_countdown_clicked", null))

    fun trackPackageBookingClicked() = trackEventData(EventData("business_trip_package_booking_clicked", null))

    /** A promotion tapped on the offers screen. */
    fun trackPromotionClick(promotionId: Int?, details: String?) =
        trackEventData(EventData("promotion_clicked", EventParams().apply {
            // A null promotionId becomes a null string, which putString drops. The event then
            // carries only details, or an empty EventParams when both values are null.
            putString("promotion_id", promotionId?.toString())
            putString("details", details)
        }))

    fun trackRelocationBadgeClicked() = trackEventData(EventData("relocation_badge_clicked", null))

    fun trackTutorialClosed() = trackEventData(EventData("tutorial_closed", null))

    /**
     * car_reservation and other_reservation carry no params, unlike several of the reservation
     * events above.
     */
    fun logCarReservation() = trackEventData(EventData("car_reservation", null))

    fun logOtherReservation() = trackEventData(EventData("other_reservation", null))
}
