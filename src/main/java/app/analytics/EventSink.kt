package app.analytics

import pl.calnenex.carsharing.data.api.reservation.PackageType
import tracking.EventData

// Analytics events reported by the app.
interface EventSink {
    /**
     * If an implementation reports through AnalyticsTracker.trackEvent, an event reaches AppsFlyer
     * only when its name is in appsFlyerEvents. Renaming an event means updating that list too.
     */
    fun trackSplash()

    fun trackSplashErrorConnection()

    fun trackWindowLaunchApp()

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
     * subscriptionType is non-null, so every call must supply a PackageType.
     */
    fun trackEventReservationHoldSuccess(subscriptionType: PackageType)

    fun trackWindowPromotion()

    fun trackEventReservationCancelSuccess(reservationId: String)

    /**
     * value may be null. If it is passed to EventParams.putString, the parameter is left out
     * rather than sent empty.
     */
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

    /**
     * All three values are nullable and positional. Keep the argument order consistent at every
     * call site.
     */
    fun trackEventWithDetails(first: String?, second: String?, third: String?)

    fun trackWindowLoginError()

    fun trackEventLogout()

    /**
     * Carries a prebuilt EventData instead of fixed arguments.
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

    /**
     * value is a required Int while text may be null. Through putString a null text drops only
     * that parameter.
     */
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
     * value is a nullable Long. EventParams has no Long setter, so an implementation has to write
     * to longParams or convert the value.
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

    /**
     * Distinct from trackEventBikeCardCardReserveSuccess; the names differ by one word.
     */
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
     * All three arguments are non-null, unlike the error trackers that take a String?.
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
     * Differs from trackEventCarCardCarReserveSuccess by one word. Both are separate members, so a
     * call site must pick the intended one.
     */
    fun trackEventCarCardCardReserveSuccess()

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

    fun trackWindowScooterPlannedMaintenance()

    fun trackEventScooterPlannedMaintenance()

    /**
     * A separate member from trackEventScooterReservationHoldSuccess, despite the plural.
     */
    fun trackEventScootersReservationHoldSuccess()

    fun trackWindowScooterChosenReservationMethod(value: Long)

    fun trackWindowScooterLocationZone70k()

    /**
     * value is non-null here, while trackWindowScooterLocationZone70k takes no argument.
     */
    fun trackWindowScootersZone70k(value: String)

    fun trackEventContactMobileFor70k()

    fun trackEventContactMobileFor70kError()

    fun trackEventContactEmailFor70k()

    fun trackWindowScootersGetMyLocation()

    /**
     * Seven arguments, all non-null. amount is a Float, which EventParams has no setter for, so an
     * implementation must convert it or store it elsewhere.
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

    fun trackEventChoosePromotion(promotionName: String, promotionId: String, carId: String)

    fun trackWindowTripSummary()

    /**
     * isSuccess is always required, while value may be null.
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
}
