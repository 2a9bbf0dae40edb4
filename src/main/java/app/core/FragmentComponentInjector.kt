/*
 * Builds the presenter for each fragment, dialog and sheet, and for some screens also a map
 * controller, an image adapter or an analytics field, then stores them into that screen's own
 * fields. Each inject method takes its dependencies from appComponent, either through a provider's
 * get() or through a create function, and a few also take a device helper from fragmentComponent.
 * Glide.with and requireContext always use the fragment passed to the constructor, not the target
 * passed to an inject method. Map controllers and image adapters therefore bind to that fragment
 * and must be built while it is attached. Inject methods with a nullable target dereference it
 * with !!, so a null target throws NullPointerException before any of its fields are set.
 */
package app.core

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dagger.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.resources.MapViewState
import app.reservation3.ReservationRepositoryImpl
import app.reservation3.ResourceProviderImpl
import mivirix.remote.BusinessReservationRepositoryImpl
import pl.calnenex.carsharing.renveNo.module.util.api.BusinessReservationsApi
import searchdestination.SearchDestinationFragment
import searchdestination.SearchDestinationPresenterImpl
import app.resources.ResourceProvider
import account.AccountService2
import app.history.mapping.ReservationRepository
import app.analytics.AnalyticsRegistrationManager
import app.analytics.EventSink
import location.LocationProvider
import app.reservation2.ReservationManager
import app.countdown.Countdown
import app.radar2.RadarView
import app.zendavex.CarDetailsAdapter
import app.zendavex.CarGroupAdapter
import app.zone.map.ZoneMapper
import app.format.BiometricCipherManager
import app.rx.RxHelper
import app.navigation.clicks.NavigationPresenter
import app.map.MapPresenter
import app.invoice2.InvoiceFragment as InvoiceDataFragment
import app.invoice2.InvoicePresenter as InvoiceDataPresenter
import app.cards.PaymentFragment
import app.cards.PaymentCardsPresenter
import servicehistory.ServiceHistoryFragment
import servicehistory.ServiceHistoryPresenter
import hotspot.HotSpotConfirmationFragment
import hotspot.HotSpotPresenter as HotSpotConfirmationPresenter
import app.customerservice.RequestHelpFragment
import app.customerservice.RequestHelpPresenter
import app.seltevel.MaintenanceStartFragment
import app.seltevel.CarMaintenancePresenter as MaintenanceStartPresenter
import refuel.pinerror.RefuelingPinErrorDialog
import refuel.pinerror.RefuelingPinErrorPresenter
import teltevan.BusinessCarGroupsFragment
import teltevan.BusinessCarGroupsPresenter
import tn.AutomaticReservationFragment
import tn.AutomaticReservationPresenter
import tn.PricePackageAdapter
import dialog.spot.SpotDialogFragment
import dialog.spot.SpotPresenter
import ui.maintenance.MaintenanceSettingsFragment
import ui.maintenance.DriverAddressPresenter
import app.alnozo.EndInHotSpotFragment
import app.alnozo.EndInHotSpotPresenter
import app.pro.management.ProManagementFragment
import app.pro.management.SolveToPresenter as ProManagementPresenter
import businesstrip.cartimetable.CarTimeTableFragment
import businesstrip.cartimetable.CarTimeTablePresenter
import app.tutorial2.TutorialDialogFragment
import app.tutorial2.TutorialPresenter
import app.tutorial.TutorialDialogFragment as NewsInfoDialog
import presentation.TutorialPresenter as NewsTutorialPresenter
import cleandescription.CleanDescriptionFragment
import cleandescription.CleanDescriptionPresenter
import radar.time.RadarTimeFragment
import radar.time.RadarTimePresenter
import hilt.fragment.detail.MobilityHubItemFragment
import hilt.fragment.detail.MobilityHubItemPresenter
import app.aboutus.AboutUsFragment
import app.aboutus.AboutUsPresenter
import app.solveto.InitProgramFragment
import app.solveto.SolveToPresenter as InitProgramPresenter
import app.lostitems.LostItemsInCarFragment
import app.lostitems.LostItemsPresenter
import app.reservation.SecondReservationFragment
import app.reservation.ReservationPresenter as SecondReservationPresenter
import app.refueling.RefuelingPinDialog
import app.refueling.RefuelingPinPresenter
import app.mapitem.MapItemFragment
import app.mapitem.MapPresenter as MapItemPresenter
import app.quavanor.ExtendReservationFragment
import app.quavanor.ExtendReservationPresenter
import app.finalgrade.FinalGradeFragment
import app.finalgrade.RideSummaryPresenter
import pricing.details.PricingDetailsSheet
import pricing.details.PricingPresenter
import app.cards2.SwitchProfilePaymentFragment
import app.cards2.ProfilePaymentPresenter
import app.reservation5.CarReservationFragment
import reservationflow.CarReservationPresenter
import app.radar.RadarSummaryFragment
import app.radar.RadarSummaryPresenter
import app.driverprofile.DriverProfileFragment
import app.driverprofile.DriverProfilePresenter
import refueling.tutorial.RefuelingTutorialDialog
import refueling.tutorial.RefuelingTutorialPresenter
import pro.summary.HistorySummaryFragment
import pro.summary.HistorySummaryPresenter
import driver.documents.FillDataDialog
import driver.documents.UserDataPresenter
import promotion.PromotionFragment
import promotion.PromotionPresenter
import pelmetra.CarClosingDialog
import pelmetra.ClosingPresenter
import bottomsheet.BottomSheetInfoFragment
import bottomsheet.BottomSheetInfoPresenter
import browser.BrowserBottomSheet
import browser.BrowserPresenter as BrowserSheetPresenter
import security.SecurityFragment
import security.SecurityPresenter
import hilt.fragment.view.RateAppSurveyFragment
import hilt.fragment.view.RateAppSurveyPresenter
import app.businesstrip3.ReservationSummaryFragment
import app.businesstrip3.BusinessTripPresenter as ReservationSummaryPresenter
import app.remindpassword.RemindPasswordFragment
import app.remindpassword.RemindPasswordPresenter
import app.registration.BeforeRegistrationSheetFragment
import app.registration.RegistrationPresenter
import app.ui.purchasedpackages.PurchasedPackagesFragment
import app.ui.purchasedpackages.PackagesViewModel
import app.discounts.DiscountFragment
import app.discounts.DiscountPresenter
import app.reservation6.PlanReservationFragment
import app.reservation6.ScheduleReservationPresenter
import triptype.TripTypePickerFragment
import triptype.TripTypePresenter
import app.belrerio.SwitchPriceFragment
import app.belrerio.SwitchRentalPresenter
import devicesettings.DevicesFragment
import devicesettings.DevicesPresenter
import drametor.SuspendRentalFragment
import drametor.SuspendRentalPresenter
import reservation.info.SecondReservationInfoFragment
import reservation.info.ReservationInfoPresenter
import additionalservice.MaintenanceAdditionalServiceDialog
import additionalservice.AdditionalServicePresenter
import ui.maintenance.servicePicker.ServicePickerFragment
import ui.maintenance.servicePicker.ServicePickerPresenter
import mailverification.MailVerificationFragment
import mailverification.MailVerificationPresenter
import app.emailverification.EmailVerificationDialog
import app.emailverification.EmailVerificationPresenter
import cytador.InteractionSheetFragment
import cytador.InteractionSheetPresenter
import app.callbacks2.EndRentalInfoFragment
import app.callbacks2.EndRentalInfoPresenter
import app.hotspot2.HotSpotDialog
import app.hotspot2.HotSpotPresenter as HotSpotDialogPresenter
import collective.invoice.CreateCompanyFirstStepFragment
import collective.invoice.CollectiveInvoicePresenter
import app.help.SubmitHelpFragment
import app.help.SubmitHelpPresenter
import app.history.HistoryDetailsFragment
import app.history.ReservationViewModel
import confirmation.FillDataConfirmationFragment
import confirmation.FillDataConfirmationPresenter
import app.ui.views.TripDestinationFragment
import app.ui.views.BusinessTripPresenter as TripDestinationPresenter
import app.carinfo.CarInfoBusinessFragment
import app.carinfo.CarMapPresenter
import app.fragment.inject.RatingDialogFragment
import app.fragment.inject.RatingPresenter
import app.ui.history.HistoryFragment
import app.ui.history.HistoryPresenter
import jalvotix.RefuelingUnavailableDialog
import jalvotix.RefuelingUnavailablePresenter
import editprofile.contact.ProfileContactFragment
import editprofile.contact.ProfileContactPresenter
import app.reservation.pricing.ReservationPricingFragment
import app.reservation.pricing.ReservationPricingPresenter
import app.browser.BrowserFragment
import app.browser.BrowserPresenter
import address.EditProfileFragment
import address.EditProfilePresenter
import companycard.AddCompanyCardDialogFragment
import companycard.AddCompanyCardPresenter
import sydabex.FaultDialogFragment
import sydabex.FaultDialogPresenter
import app.proinfo.ProInfoFragment
import app.proinfo.ProInfoPresenter
import carsharing.ui.caropened.CarOpenedFragment
import carsharing.ui.caropened.CarOpenedPresenter
import app.carclass.group.CarGroupFragment
import app.carclass.group.CarGroupPresenter
import app.maintenance2.MaintenanceFragment
import app.maintenance2.MaintenancePresenter
import refuel.pin.PinGenerateFragment
import refuel.pin.PinGeneratePresenter
import sameaccount.SameAccountDialog
import sameaccount.SameAccountPresenter
import solsalor.ScooterFilterFragment
import solsalor.ScooterFilterPresenter
import faults2.ReportProblemFragment
import faults2.FaultPresenter
import app.profile.ProfileFragment
import app.profile.ProfilePresenter
import app.drivinglicence.FillDrivingLicenceFragment
import app.drivinglicence.DrivingLicensePresenter
import radar.filter.RadarFilterFragment
import radar.filter.RadarFilterPresenter
import app.confirm.ConfirmFragment
import app.confirm.ConfirmPresenter
import elrivia.RelocationMapDialog
import elrivia.RelocationMapPresenter
import app.packages.ui.PackagesFragment
import app.packages.ui.PackagesPresenter
import account.delete.DeleteAccountFragment
import account.delete.DeleteAccountPresenter
import app.ui.pin.PinFragment
import app.ui.pin.PinPresenter
import evtelio.ConnectPrivateProfileFragment
import evtelio.ConnectPrivateProfilePresenter
import app.pelvolin.CleanSurveyDialog
import app.pelvolin.CleanSurveyPresenter
import app.membercode.MemberCodeDialog
import fault.summary.SummaryProblemFragment
import fault.summary.SummaryProblemPresenter
import reportissue.ReportIssuePresenter
import maintenance.abandon.MaintenanceAbandonDialog
import maintenance.abandon.MaintenanceAbandonPresenter
import news.ui.NewsDialogFragment
import verification.DeviceVerificationFragment
import deviceverification.DeviceVerificationPresenter
import app.soldevo.CarClosedDialog
import app.soldevo.RateAppPresenter as CarClosedPresenter
import app.listeners.RadarFragment
import app.listeners.RadarPresenterImpl
import app.carinfo.listeners.CarInfoPresenter
import app.ui.fragment.CollectiveInvoiceDialog
import app.ui.fragment.CollectiveInvoicePresenter as CollectiveInvoiceDialogPresenter
import app.insertcode.InsertCodeFragment
import app.insertcode.InsertCodePresenter
import createcompany.CreateCompanyFirstStepFragment as CreateCompanyFragment
import createcompany.CreateCompanyFirstStepPresenter as CreateCompanyPresenter
import carfilter.FilterFragment
import carfilter.FilterPresenter
import app.bundle.args.ConfirmReservationFragment
import app.bundle.args.ConfirmReservationPresenterImpl
import address.search.SearchAddressFragment
import address.search.HotSpotPresenter as SearchAddressPresenter
import app.pro.consumption.CarRentalFragment
import app.pro.consumption.RentalPresenter
import promotion2.PromotionFragment as PromotionScreenFragment
import promotion2.PromotionPresenter as PromotionScreenPresenter
import promotion.ui.OfferDetailsDialog
import promotion.ui.OfferDetailsPresenter
import app.secure3d.SecureVerificationFragment
import app.secure3d.SecurePresenter
import zalnovan.PackagePagerFragment
import zalnovan.PackagePresenter
import app.pro.ProgramDetailsFragment
import app.pro.SolveToPresenter as ProConsumentPresenter
import app.privacy.PrivacyFragment
import app.privacy.PrivacyPresenter
import app.login.LoginFragment
import app.login.LoginPresenter
import pl.calnenex.carsharing.util.api.login.LoginRequestImpl
import pl.calnenex.carsharing.util.api.login.LoginService
import businesstrip.PlanRideFragment
import businesstrip.BusinessTripPresenter as PlanRidePresenter
import app.rating2.EcoMainRatingDialog
import rental.endouthotspot.EndOutHotSpotFragment
import rental.endouthotspot.EndOutHotSpotPresenter
import app.address.FillDataFragment
import app.address.FillDataPresenter
import accountform.CardInfoFragment
import accountform.CardInfoPresenter
import offers.OfferFragment
import offers.OfferPresenter
import pro.lorvadex.EndRentalWarningFragment
import pro.lorvadex.ProWarningPresenter
import companyemail.CompanyEmailFragment
import companyemail.CompanyEmailPresenter
import ui.vehiclespot.VehicleSpotFragment
import ui.vehiclespot.VehicleSpotPresenter
import app.events.RadarMapFragment
import app.events.RadarMapPresenter
import app.photo.ConfirmCleaningFragment
import app.photo.ProPhotosPresenter
import maintenance.CarMaintenanceFragment
import maintenance.CarMaintenancePresenter
import verifyaccount.VerifyAccountDialog
import verifyaccount.VerifyAccountPresenter
import rallerix.VehicleReservationListFragment
import rallerix.VehicleReservationPresenter
import app.invoice.InvoiceFragment
import app.invoice.InvoicePresenter
import selralix.PremiumCarInfoFragment
import selralix.PremiumCarPresenter
import tutorialscreen.TutorialFragment
import pro.history.ProHistoryFragment
import pro.history.ProHistoryPresenter
import radar2.RadarFragment as RadarResultsFragment
import radar2.RadarPresenter as RadarResultsPresenter
import rateapp.RateAppFragment
import rateapp.RateAppPresenter
import app.calendar2.CalendarFragment
import app.calendar2.CalendarPresenter
import payments.PaymentPagerFragment
import payments.PaymentPresenter
import app.switchaccount.SwitchAccountFragment
import app.switchaccount.SwitchAccountViewModel
import booking.BusinessPeriodFragment
import booking.BusinessTripPresenter as BusinessPeriodPresenter
import peldaza.HubLocationMapFragment
import peldaza.HubLocationMapPresenter
import app.scootermaintenance.ScooterMaintenanceFragment
import app.scootermaintenance.ScooterMaintenancePresenter
import hilt.fragment.search.ScooterRelocationFragment
import hilt.fragment.search.ScooterRelocationPresenter
import ui.regulations.RegulationsVerificationFragment
import ui.regulations.RegulationsVerificationPresenter
import account2.LanguagesFragment
import account2.AccountPresenter
import account2.LanguageAdapter
import brarovo.ReservationOverviewDialog
import brarovo.ReservationOverviewPresenter
import hublocation.HubLocationFragment
import hublocation.HubLocationPresenter
import app.discount.DiscountCodeFragment
import app.discount.DiscountPresenter as DiscountCodePresenter
import melsarix.ScooterSearchFragment
import melsarix.ScooterSearchPresenter
import app.phoneverification.TwoFactorCodeFragment
import app.phoneverification.PhoneVerificationPresenter

import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogic
import pl.calnenex.carsharing.util.api.remindPassword.RemindPasswordRequestImpl
import pl.calnenex.carsharing.util.api.remindPassword.RemindPasswordService
import pl.calnenex.carsharing.util.map.MapControllerImpl
import pl.calnenex.carsharing.util.map.MapPreviewControllerImpl
import pl.calnenex.carsharing.util.map.RadarMapControllerImpl
import pl.express.traficar.R

/**
 * Holds only the three constructor values and no other state. appComponent supplies app-wide
 * providers and factories, fragmentComponent supplies the device helper and the view-model
 * factories, and fragment is the host used for Glide and for context. The inject members override
 * those of CardsView, so the superclass decides when each one is called.
 */
class FragmentComponentInjector(val appComponent: AppComponent, val fragmentComponent: FragmentSubcomponent, val fragment: Fragment) :
    CardsView() {
    override fun injectInvoiceDataFragment(fragment: InvoiceDataFragment) {
         // The parameter named fragment shadows the class property; only the target's presenter is
         // set here. The invoice request comes from the factory function called with appComponent,
         // and account logic and analytics come from provider get() calls.
         fragment.mPresenter = InvoiceDataPresenter(AppComponent.createInvoiceRequest(appComponent), appComponent.accountLogic.get(), appComponent.analyticsManager.get())
    }

    /**
     * The declared types of these locals show what each provider yields: resourceProvider gives
     * ResourceProvider, accountLogic gives AccountService2, reservationLogic gives
     * ReservationRepository, analyticsManager gives EventSink, analyticsHelper gives
     * AnalyticsRegistrationManager, and configuration gives MapViewState.
     */
    override fun injectNavigationFragment(navigationFragment: NavigationFragment?) {
        val resourceProvider: ResourceProvider = appComponent.resourceProvider.get()
        val accountLogic: AccountService2 = appComponent.accountLogic.get()
        val reservationLogic: ReservationRepository = appComponent.reservationLogic.get()
        val analyticsManager: EventSink = appComponent.analyticsManager.get()
        val analyticsHelper: AnalyticsRegistrationManager = appComponent.analyticsHelper.get()
        // The promotion logic comes from a factory function on AppComponent rather than from a
        // provider, so this call runs on every injection of this screen.
        val promoModel = AppComponent.createPromotionLogic(appComponent)
        val viewState: MapViewState = appComponent.configuration.get()

        // All seven dependencies have already been fetched when the !! check runs, so a null
        // target still triggers every provider and factory call above before it throws.
        navigationFragment!!.mPresenter = NavigationPresenter(resourceProvider, accountLogic, reservationLogic, analyticsManager, analyticsHelper, promoModel, viewState)
    }

    override fun injectPaymentFragment(target: PaymentFragment) {
        // Five arguments in this order: payments request, analytics manager, resource provider,
        // account logic and analytics helper. The payments request is built with the same factory
        // that the map, profile payment, refueling unavailable, card info and regulations screens
        // use.
        target.mPresenter = PaymentCardsPresenter(AppComponent.createPaymentsRequest(appComponent), appComponent.analyticsManager.get(), appComponent.resourceProvider.get(), appComponent.accountLogic.get(), appComponent.analyticsHelper.get())
    }

    override fun injectServiceHistoryFragment(serviceHistoryFragment: ServiceHistoryFragment?) {
        val resourceProvider: ResourceProvider = appComponent.resourceProvider.get()
        val requestLogic:ReservationRepository = appComponent.reservationLogic.get()
        // Only resources and the reservation repository reach the service history presenter; it
        // gets no analytics.
        serviceHistoryFragment!!.mPresenter = ServiceHistoryPresenter(resourceProvider, requestLogic)
    }

    override fun injectHotSpotConfirmationFragment(target: HotSpotConfirmationFragment) {
        // Hot spot logic comes first, followed by resources and analytics. The same hot spot
        // provider also feeds the map, hot spot dialog, search address and car rental presenters.
        target.mPresenter = HotSpotConfirmationPresenter(appComponent.hotSpotLogic.get(), appComponent.resourceProvider.get(), appComponent.analyticsManager.get())
    }

    override fun injectMapFragment(fragment: MapFragment) {
        // This is the widest presenter here, taking fifteen arguments. The ZoneMapper is built
        // inline from the zone request, configuration and resources. configuration.get() and
        // resourceProvider.get() are each called once for the mapper and once more for the
        // presenter. Three requests come from factory calls: createGraphHooperRequest,
        // createCityRequest and createPaymentsRequest. Two come from instance calls on
        // appComponent: createMapItemRequest and createZoneRequest.
        fragment.mPresenter = MapPresenter(appComponent.locationManager.get(), AppComponent.createGraphHooperRequest(appComponent), appComponent.createMapItemRequest(), AppComponent.createCityRequest(appComponent), appComponent.analyticsManager.get(), ZoneMapper(appComponent.createZoneRequest(), appComponent.configuration.get(), appComponent.resourceProvider.get()), appComponent.resourceProvider.get(), appComponent.radarLogic.get(), appComponent.configuration.get(), appComponent.mapLogic.get(), appComponent.accountLogic.get(), appComponent.rentalLogic.get(), AppComponent.createPaymentsRequest(appComponent), appComponent.hotSpotLogic.get(), appComponent.solveToLogic.get())
        // The controller is set after the presenter. createMapController calls requireContext on
        // the host fragment, which throws IllegalStateException if that fragment is not attached.
        fragment.mapController = createMapController()
    }

    override fun injectRequestHelpFragment(requestHelpFragment: RequestHelpFragment?) {
        // Customer logic drives this presenter, which also receives resources and analytics.
        requestHelpFragment!!.mPresenter = RequestHelpPresenter(appComponent.customerLogic.get(), appComponent.resourceProvider.get(), appComponent.analyticsManager.get())

    }

    override fun injectMaintenanceStartFragment(maintenanceStartFragment: MaintenanceStartFragment?) {
        // This presenter goes into a field named presenter, not mPresenter. The local names do not
        // follow the providers: reservationManager comes from rentalLogic, typed
        // ReservationManager, and the local called reservationLogic comes from reservationTimer,
        // typed Countdown.
        val requestLogic: CarMaintenanceLogic = appComponent.carMaintenanceLogic.get()
        val resourceProvider: ResourceProvider = appComponent.resourceProvider.get()
        val reservationManager:ReservationManager = appComponent.rentalLogic.get()
        val mapLogic = appComponent.mapLogic.get()
        val reservationLogic:Countdown = appComponent.reservationTimer.get()
        // Constructor order is maintenance logic, resources, rental manager, map logic and
        // countdown, which matches the fetch order above.
        maintenanceStartFragment!!.presenter = MaintenanceStartPresenter(requestLogic, resourceProvider, reservationManager, mapLogic, reservationLogic)
    }

    override fun injectRefuelingPinErrorDialog(target: RefuelingPinErrorDialog) {
        // Only resources are passed, so this error dialog's presenter has no access to rental or
        // account state.
        target.mPresenter = RefuelingPinErrorPresenter(appComponent.resourceProvider.get())
    }

    override fun injectBusinessCarGroupsFragment(target: BusinessCarGroupsFragment) {
        // The business trips logic is the only dependency; the same provider feeds the timetable,
        // trip destination, calendar, period, plan ride and hub location presenters.
        target.mPresenter = BusinessCarGroupsPresenter(appComponent.businessTripsLogic.get())
    }

    override fun injectAutomaticReservationFragment(target: AutomaticReservationFragment?) {
        // Radar logic and analytics are passed; the price package adapter on the next line is
        // built with the host fragment's Glide instance.
        target!!.mPresenter = AutomaticReservationPresenter(appComponent.radarLogic.get(), appComponent.analyticsManager.get())
        // The adapter is created but not kept
        PricePackageAdapter(Glide.with(fragment))
    }

    override fun injectSpotDialogFragment(target: SpotDialogFragment) {
        // The spot presenter gets configuration and analytics and is stored in the field
        // presenter.
        target.presenter = SpotPresenter(appComponent.configuration.get(), appComponent.analyticsManager.get())
    }

    override fun injectMaintenanceSettingsFragment(settingsFragment: MaintenanceSettingsFragment?) {
        val logic:CarMaintenanceLogic = appComponent.carMaintenanceLogic.get()
        val provider:ResourceProvider= appComponent.resourceProvider.get()
        // The maintenance settings fragment receives a presenter named DriverAddressPresenter,
        // built from car maintenance logic and resources.
        settingsFragment!!.presenter = DriverAddressPresenter(logic, provider)
    }

    override fun injectEndInHotSpotFragment(target: EndInHotSpotFragment) {
        // Resources are the only input, so the presenter of the end-in-hot-spot screen works
        // without rental or hot spot logic.
        target.mPresenter = EndInHotSpotPresenter(appComponent.resourceProvider.get())
    }

    /**
     * The arguments are rentalLogic, resourceProvider and solveToLogic, in that order,
     * matching the pro warning screen.
     */
    override fun injectProManagementFragment(target: ProManagementFragment) {
        // Each dependency is fetched into a local first, so the fetch order has no effect on the
        // constructor's positional arguments.
        val resourceProvider = appComponent.resourceProvider.get()
        val solveToLogic = appComponent.solveToLogic.get()
        val rentalLogic = appComponent.rentalLogic.get()
        target.presenter = ProManagementPresenter(rentalLogic, resourceProvider, solveToLogic)
    }

    override fun injectCarTimeTableFragment(target: CarTimeTableFragment) {
        // Business trips logic comes first, then resources.
        target.mPresenter = CarTimeTablePresenter(appComponent.businessTripsLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectTutorialDialogFragment(fragment: TutorialDialogFragment?) {
        // The analytics manager goes onto the dialog itself, and the presenter below takes no
        // constructor arguments.
        fragment!!.analyticsManager = appComponent.analyticsManager.get()
        fragment.mPresenter = TutorialPresenter()
    }

    override fun injectNewsInfoDialog(fragment: NewsInfoDialog) {
        // The import alias maps NewsInfoDialog to the tutorial dialog in app.tutorial, and
        // NewsTutorialPresenter to the presenter in the presentation package. This pairing differs
        // from the one in injectTutorialDialogFragment.
        fragment.presenter = NewsTutorialPresenter()
    }

    override fun injectCleanDescriptionFragment(cleanDescriptionFragment: CleanDescriptionFragment?) {
        // The local view holds the non-null target, so the !! check runs once and the assignment
        // below needs no second dereference.
        val view = cleanDescriptionFragment!!
        // Both the survey logic and the file request come from factory functions on AppComponent
        // rather than from providers.
        view.mPresenter = CleanDescriptionPresenter(AppComponent.createSurveyLogic(appComponent), AppComponent.createFileRequest(appComponent))
    }

    override fun injectRadarTimeFragment(target: RadarTimeFragment) {
        // Radar logic and analytics are passed in that order; the radar summary, radar screen and
        // radar results presenters take the same two with resources added.
        target.mPresenter = RadarTimePresenter(appComponent.radarLogic.get(), appComponent.analyticsManager.get())
    }

    override fun injectMobilityHubItemFragment(target: MobilityHubItemFragment) {
        target.mPresenter = MobilityHubItemPresenter( appComponent.resourceProvider.get())
    }

    override fun injectAboutUsFragment(target: AboutUsFragment) {
        target.mPresenter = AboutUsPresenter(appComponent.resourceProvider.get())
    }

    override fun injectInitProgramFragment(target: InitProgramFragment) {
        // The solveTo logic is the only dependency of this presenter, which is stored in the field
        // presenter.
        target.presenter = InitProgramPresenter(appComponent.solveToLogic.get())
    }

    override fun injectLostItemsInCarFragment(fragment: LostItemsInCarFragment) {
        // The location provider comes from the locationManager provider, so locationManager yields
        // a LocationProvider.
        val resourceProvider:ResourceProvider = appComponent.resourceProvider.get()
        val locationProvider:LocationProvider = appComponent.locationManager.get()
        val reservationLogic:ReservationRepository = appComponent.reservationLogic.get()

        fragment.mPresenter = LostItemsPresenter(resourceProvider, locationProvider, reservationLogic)
        // The parameter here is named fragment, yet createMapPreviewController reads the class
        // property. The preview controller's context therefore comes from the host fragment given
        // to the constructor, not from the LostItemsInCarFragment being injected.
        fragment.mapPreviewController = createMapPreviewController()

    }

    override fun injectSecondReservationFragment(target: SecondReservationFragment) {
        val resourceProvider: ResourceProvider = appComponent.resourceProvider.get()
        // The rental logic provider is declared here as ReservationManager; map logic is fetched
        // inline as the third argument.
        val requestLogic:ReservationManager = appComponent.rentalLogic.get()
        target.mPresenter = SecondReservationPresenter(resourceProvider, requestLogic,
            appComponent.mapLogic.get())
    }

    override fun injectRefuelingPinDialog(target: RefuelingPinDialog?) {
        // The local named pinLogic is the rental logic provider's value; the refueling PIN
        // presenter uses it together with resources.
        val pinLogic = appComponent.rentalLogic.get()
        val resourceProvider = appComponent.resourceProvider.get()
        target!!.mPresenter = RefuelingPinPresenter(pinLogic, resourceProvider)
    }
    override fun injectMapItemFragment(target: MapItemFragment?) {
        // Configuration, account logic and resources are passed in that order.
        target!!.mPresenter = MapItemPresenter(appComponent.configuration.get(), appComponent.accountLogic.get(), appComponent.resourceProvider.get())

    }

    override fun injectExtendReservationFragment(target: ExtendReservationFragment?) {
        // Resources come first here, then rental logic and analytics.
        target!!.mPresenter = ExtendReservationPresenter(appComponent.resourceProvider.get(), appComponent.rentalLogic.get(), appComponent.analyticsManager.get())
    }

    override fun injectFinalGradeFragment(target: FinalGradeFragment?) {
        // This is one of two presenters that take ecoRatingLogic; the other is HistoryPresenter.
        target!!.mPresenter = RideSummaryPresenter(appComponent.resourceProvider.get(), appComponent.analyticsManager.get(), appComponent.reservationLogic.get(), appComponent.ecoRatingLogic.get())
    }

    override fun injectPricingDetailsSheet(target: PricingDetailsSheet?) {
        target!!.mPresenter = PricingPresenter()
    }

    override fun injectSwitchProfilePaymentFragment(target: SwitchProfilePaymentFragment?) {
        // Five arguments: account logic, rental logic, a new payments request from the factory,
        // schedule reservation logic and resources.
        target!!.presenter = ProfilePaymentPresenter(appComponent.accountLogic.get(),
            appComponent.rentalLogic.get(), AppComponent.createPaymentsRequest(appComponent),
            appComponent.scheduleReservationLogic.get(),appComponent.resourceProvider.get())
    }

    override fun injectCarReservationFragment(target: CarReservationFragment?) {
        // Eight arguments, including the reservation timer and a graph hopper request built by a
        // factory call. The order must match the CarReservationPresenter constructor, because
        // neighbouring parameters such as the resources and analytics providers are easy to swap.
        target!!.mPresenter = CarReservationPresenter(appComponent.rentalLogic.get(),
            appComponent.reservationTimer.get(), AppComponent.createGraphHooperRequest(appComponent),
            appComponent.resourceProvider.get(), appComponent.analyticsManager.get(),
            appComponent.locationManager.get(), appComponent.configuration.get(),
            appComponent.scheduleReservationLogic.get())
    }

    override fun injectRadarSummaryFragment(fr: RadarSummaryFragment?) {
        // The radarLogic provider is declared here as RadarView.
        val radarLogic: RadarView = appComponent.radarLogic.get()
        val resourceProvider: ResourceProvider = appComponent.resourceProvider.get()
        val analyticsManager: EventSink = appComponent.analyticsManager.get()

        // The constructor order is resources, analytics and radar logic, which differs from the
        // fetch order above. injectRadarScreenFragment and injectRadarResultsFragment use the same
        // order.
        fr!!.mPresenter = RadarSummaryPresenter(resourceProvider, analyticsManager, radarLogic)
    }

    override fun injectDriverProfileFragment(target: DriverProfileFragment) {
        target.presenter = DriverProfilePresenter( appComponent.resourceProvider.get())
    }

    override fun injectRefuelingTutorialDialog(target: RefuelingTutorialDialog) {
        target.mPresenter = RefuelingTutorialPresenter()
    }

    override fun injectHistorySummaryFragment(target: HistorySummaryFragment) {
        target.presenter = HistorySummaryPresenter()
    }

    override fun injectFillDataDialog(target: FillDataDialog) {
        // The device helper comes from fragmentComponent, not appComponent. The file request and
        // the account request are each built by a factory function on every call.
        target.presenter = UserDataPresenter(AppComponent.createFileRequest(appComponent), fragmentComponent.createDeviceHelper(), appComponent.analyticsHelper.get(), appComponent.resourceProvider.get(), AppComponent.createAccountRequest(appComponent))
    }

    override fun injectPromotionFragment(target: PromotionFragment?) {
        target!!.mPresenter = PromotionPresenter()
    }

    override fun injectCarClosingDialog(target: CarClosingDialog?) {
        target!!.presenter = ClosingPresenter()
    }

    override fun injectBottomSheetInfoFragment(target: BottomSheetInfoFragment?) {
        // Configuration alone drives the bottom sheet info presenter.
        target!!.mPresenter = BottomSheetInfoPresenter(appComponent.configuration.get())
    }

    override fun injectAppInfo(target: BrowserBottomSheet?) {
        val resProvider: ResourceProvider = appComponent.resourceProvider.get()
        // The presenter is built first so its title can be set before the sheet receives it; the
        // sheet never sees a presenter without a title.
        val presenter = BrowserSheetPresenter()

        // The title is read once, at injection, through the resource provider, so a later change
        // of locale does not update it.
        presenter.title = resProvider.getString(R.string.app_name)

        target!!.mPresenter = presenter
    }

    override fun injectSecurityFragment(target: SecurityFragment?) {
        // Account logic, resources and event logic are passed in that order; the devices, profile
        // and two-factor presenters also take eventLogic.
        target!!.presenter = SecurityPresenter(appComponent.accountLogic.get(), appComponent.resourceProvider.get(), appComponent.eventLogic.get())
    }

    override fun injectRateAppSurveyFragment(target: RateAppSurveyFragment?) {
        // Only the rate-us logic is given here, while the rate app and car closed presenters take
        // analytics as well.
        target!!.presenter = RateAppSurveyPresenter(appComponent.rateUsLogic.get())
    }

    override fun injectReservationSummaryFragment(target: ReservationSummaryFragment?) {
        // Five arguments: schedule reservation logic, business trips logic, resources, analytics
        // and configuration.
        target!!.mPresenter = ReservationSummaryPresenter( appComponent.scheduleReservationLogic.get(), appComponent.businessTripsLogic.get(), appComponent.resourceProvider.get(), appComponent.analyticsManager.get(), appComponent.configuration.get())
    }

    /**
     * The service comes from the component's service generator, like every other service.
     */
    override fun injectRemindPasswordFragment(target: RemindPasswordFragment?) {
        // Creates the remind password API service through the component's service generator
        val service = appComponent.createApiServiceGenerator().createService(RemindPasswordService::class.java) as RemindPasswordService
        // Dagger's precondition throws NullPointerException if the generator returned null. The as
        // cast above throws ClassCastException if the result is not a RemindPasswordService.
        Preconditions.checkNotNullFromProvides(service)
        // The service is wrapped in RemindPasswordRequestImpl before it reaches the presenter, so
        // the presenter never holds the raw service.
        target!!.mPresenter = RemindPasswordPresenter(RemindPasswordRequestImpl(service), appComponent.analyticsManager.get())
    }

    override fun injectBeforeRegistrationSheetFragment(target: BeforeRegistrationSheetFragment?) {
        // Map logic, account logic and analytics are passed to the registration presenter.
        target!!.mPresenter = RegistrationPresenter(appComponent.mapLogic.get(),
            appComponent.accountLogic.get(), appComponent.analyticsManager.get())
    }


    override fun injectPurchasedPackagesFragment(target: PurchasedPackagesFragment?) {
        // The class named PackagesViewModel is built with its constructor here and stored in
        // mPresenter; it does not go through the Hilt factory that getHiltInternalFactoryFactory
        // returns.
        target!!.mPresenter = PackagesViewModel(AppComponent.createPackagesLogic(appComponent))
    }

    override fun injectDiscountFragment(target: DiscountFragment?) {
        // Promotion logic comes from the same factory used by the navigation, offer details, offer
        // and discount code screens, and each call runs that factory again.
        target!!.mPresenter = DiscountPresenter(AppComponent.createPromotionLogic(appComponent), appComponent.resourceProvider.get(), appComponent.analyticsManager.get())
    }

    override fun injectPlanReservationFragment(target: PlanReservationFragment?) {
        // Schedule reservation logic comes first, then resources and analytics.
        target!!.mPresenter = ScheduleReservationPresenter(appComponent.scheduleReservationLogic.get(), appComponent.resourceProvider.get(), appComponent.analyticsManager.get())
    }

    override fun injectTripTypePickerFragment(target: TripTypePickerFragment?) {
        target!!.mPresenter = TripTypePresenter()
    }

    override fun injectSwitchPriceFragment(target: SwitchPriceFragment?) {
        // Map logic, resources, rental logic and account logic are passed in that order.
        target!!.mPresenter = SwitchRentalPresenter(appComponent.mapLogic.get(),appComponent.resourceProvider.get(), appComponent.rentalLogic.get(), appComponent.accountLogic.get())
    }

    override fun injectDevicesFragment(target: DevicesFragment?) {
        // The devices request comes from a factory function, and the other four values come from
        // providers.
        target!!.presenter = DevicesPresenter(appComponent.accountLogic.get(), appComponent.rentalLogic.get(), appComponent.configuration.get(), AppComponent.createDevicesRequest(appComponent), appComponent.eventLogic.get())
    }

    override fun injectSuspendRentalFragment(target: SuspendRentalFragment?) {
        // Rental logic and analytics are passed to the suspend rental presenter.
        target!!.mPresenter = SuspendRentalPresenter(appComponent.rentalLogic.get(), appComponent.analyticsManager.get())
    }

    override fun injectSecondReservationInfoFragment(target: SecondReservationInfoFragment?) {
        // Four arguments: resources, rental logic, a graph hopper request from the factory and the
        // location provider.
        target!!.mPresenter = ReservationInfoPresenter(appComponent.resourceProvider.get(), appComponent.rentalLogic.get(), AppComponent.createGraphHooperRequest(appComponent), appComponent.locationManager.get())
        // The car details adapter uses the host fragment's Glide instance, so its image loads
        // follow that fragment's lifecycle, not the target's.
        target.carInfoAdapter = CarDetailsAdapter(Glide.with(fragment))
    }

    override fun injectMaintenanceAdditionalServiceDialog(target: MaintenanceAdditionalServiceDialog?) {
        // Car maintenance logic, rental logic and resources are passed in that order;
        // injectCarMaintenanceFragment passes the same three to a different presenter.
        target!!.presenter = AdditionalServicePresenter(appComponent.carMaintenanceLogic.get(), appComponent.rentalLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectServicePickerFragment(target: ServicePickerFragment?) {
        // Car maintenance logic and resources are passed to the service picker presenter.
        target!!.presenter = ServicePickerPresenter(appComponent.carMaintenanceLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectMailVerificationFragment(target: MailVerificationFragment?) {
        // Resources and the analytics helper are passed here, while EmailVerificationPresenter
        // below takes the helper with account logic.
        target!!.mPresenter = MailVerificationPresenter(appComponent.resourceProvider.get(), appComponent.analyticsHelper.get())
    }

    override fun injectEmailVerificationDialog(target: EmailVerificationDialog?) {
        target!!.mPresenter = EmailVerificationPresenter(appComponent.analyticsHelper.get(), appComponent.accountLogic.get())
    }

    override fun injectInteractionSheetFragment(target: InteractionSheetFragment?) {
        // Analytics, configuration and rental logic are passed in that order.
        target!!.mPresenter = InteractionSheetPresenter(appComponent.analyticsManager.get(), appComponent.configuration.get(), appComponent.rentalLogic.get())
    }

    override fun injectEndRentalInfoFragment(target: EndRentalInfoFragment?) {
        // Four arguments: configuration, a new file request, analytics and rental logic.
        target!!.mPresenter = EndRentalInfoPresenter(appComponent.configuration.get(), AppComponent.createFileRequest(appComponent), appComponent.analyticsManager.get(), appComponent.rentalLogic.get())
    }


    override fun injectHotSpotDialog(target: HotSpotDialog?) {
        // Five arguments: hot spot logic, location, resources, rental logic and analytics.
        target!!.mPresenter = HotSpotDialogPresenter(appComponent.hotSpotLogic.get(), appComponent.locationManager.get(), appComponent.resourceProvider.get(), appComponent.rentalLogic.get(), appComponent.analyticsManager.get())

    }

    override fun injectCreateCompanyFirstStepFragment(target: CreateCompanyFirstStepFragment?) {
        // This CreateCompanyFirstStepFragment is the one from collective.invoice. The one from
        // createcompany is imported under the alias CreateCompanyFragment and handled by
        // injectCreateCompanyFragment.
        target!!.mPresenter = CollectiveInvoicePresenter(AppComponent.createInvoiceRequest(appComponent))
    }

    override fun injectSubmitHelpFragment(target: SubmitHelpFragment?) {
        // Customer logic, resources and a new file request are passed in that order.
        target!!.presenter = SubmitHelpPresenter(appComponent.customerLogic.get(), appComponent.resourceProvider.get(), AppComponent.createFileRequest(appComponent))
    }

    override fun injectHistoryDetailsFragment(target: HistoryDetailsFragment?) {
        // ReservationViewModel is built with its constructor and stored in mPresenter, like
        // PackagesViewModel.
        target!!.mPresenter = ReservationViewModel( appComponent.resourceProvider.get(),  appComponent.reservationLogic.get(), appComponent.configuration.get())
        // As in injectLostItemsInCarFragment, the preview controller takes its context from the
        // host fragment.
        target.mapPreviewController = createMapPreviewController()
    }

    override fun injectFillDataConfirmationFragment(target: FillDataConfirmationFragment?) {
        // Analytics alone is passed to the fill data confirmation presenter.
        target!!.mPresenter = FillDataConfirmationPresenter(appComponent.analyticsManager.get())
    }
    override fun injectTripDestinationFragment(target: TripDestinationFragment?) {
        // Business trips logic and resources are passed to the trip destination presenter.
        target!!.mPresenter = TripDestinationPresenter(appComponent.businessTripsLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectCarInfoBusinessFragment(target: CarInfoBusinessFragment?) {
        // Eight arguments; the first five follow the same order as in injectCarInfoFragment, and
        // business trips and rental logic are added at the end.
        target!!.mPresenter = CarMapPresenter(appComponent.resourceProvider.get(), appComponent.mapLogic.get(), AppComponent.createGraphHooperRequest(appComponent), appComponent.locationManager.get(), appComponent.analyticsManager.get(), appComponent.configuration.get(), appComponent.businessTripsLogic.get(), appComponent.rentalLogic.get())
    }



    override fun injectRatingDialogFragment(target: RatingDialogFragment?) {
        // Reservation logic and the fragment-level device helper are passed to the rating
        // presenter.
        target!!.presenter = RatingPresenter(appComponent.reservationLogic.get(), fragmentComponent.createDeviceHelper())
    }

    /**
     * Called by the map, relocation map and hub location map screens. Each call builds a new
     * controller from the host fragment's context and Glide instance.
     */
    fun createMapController() =
        MapControllerImpl(fragment.requireContext(), Glide.with(fragment))

    /**
     * Called by the lost items, history details and search address screens. It needs only the host
     * fragment's context, so the same attachment rule as createMapController holds.
     */
    fun createMapPreviewController() =
        MapPreviewControllerImpl(fragment.requireContext())

    override fun injectHistoryFragment(target: HistoryFragment?) {
        // Five arguments, including the eco rating logic that RideSummaryPresenter also uses.
        target!!.mPresenter = HistoryPresenter(appComponent.reservationLogic.get(), appComponent.resourceProvider.get(), appComponent.ecoRatingLogic.get(), appComponent.analyticsManager.get(), appComponent.configuration.get())
    }

    override fun injectRefuelingUnavailableDialog(target: RefuelingUnavailableDialog?) {
        // Resources, a new payments request and rental logic are passed in that order.
        target!!.mPresenter = RefuelingUnavailablePresenter(appComponent.resourceProvider.get(), AppComponent.createPaymentsRequest(appComponent), appComponent.rentalLogic.get())
    }

    override fun injectProfileContactFragment(target: ProfileContactFragment?) {
        target!!.mPresenter = ProfileContactPresenter(appComponent.accountLogic.get())
    }

    override fun injectReservationPricingFragment(target: ReservationPricingFragment?) {
        target!!.mPresenter = ReservationPricingPresenter(appComponent.scheduleReservationLogic.get(), appComponent.analyticsManager.get())
    }

    override fun injectBrowserFragment(target: BrowserFragment?) {
        // This presenter takes the authenticationHelper provider; ProfilePresenter, LoginPresenter
        // and TwoFactorCodeFragment also use that provider.
        target!!.mPresenter = BrowserPresenter(appComponent.authenticationHelper.get())
    }

    override fun injectEditProfileFragment(target: EditProfileFragment?) {
        val accountLogic = appComponent.accountLogic.get()
        val resourceProvider = appComponent.resourceProvider.get()
        val analyticsManager = appComponent.analyticsManager.get()
        // Constructor order is resources, analytics and account logic, the reverse of the fetch
        // order; injectLanguagesFragment follows the same pattern.
        target!!.mPresenter = EditProfilePresenter(resourceProvider, analyticsManager, accountLogic)
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // The Hilt view-model factories come from fragmentComponent through its
        // activityViewModelFactories call, so appComponent plays no part here.
        return fragmentComponent.activityViewModelFactories()
    }

    override fun injectAddCompanyCardDialogFragment(target: AddCompanyCardDialogFragment) {
        target.presenter = AddCompanyCardPresenter()
    }

    override fun injectFaultDialogFragment(target: FaultDialogFragment) {
        target.mPresenter = FaultDialogPresenter()
    }

    override fun injectProInfoFragment(target: ProInfoFragment) {
        target.presenter = ProInfoPresenter()
    }

    override fun injectCarOpenedFragment(target: CarOpenedFragment) {
        // The analytics manager goes to the tracker field, and the presenter below takes no
        // arguments.
        target.tracker = appComponent.analyticsManager.get()
        target.presenter = CarOpenedPresenter()
    }

    override fun injectCarGroupFragment(target: CarGroupFragment?) {
        // Schedule reservation logic and analytics are passed to the car group presenter.
        target!!.mPresenter = CarGroupPresenter(appComponent.scheduleReservationLogic.get(), appComponent.analyticsManager.get())
        // The vehicle class adapter uses the host fragment's Glide instance.
        target.vehicleClassAdapter = CarGroupAdapter(Glide.with(fragment))
    }

    override fun injectMaintenanceFragment(target: MaintenanceFragment?) {
        target!!.mPresenter = MaintenancePresenter()
    }

    override fun injectPinGenerateFragment(target: PinGenerateFragment?) {
        // Rental logic and resources are passed to the PIN generation presenter.
        target!!.presenter = PinGeneratePresenter(appComponent.rentalLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectSameAccountDialog(target: SameAccountDialog?) {
        target!!.mPresenter  = SameAccountPresenter()
    }

    override fun injectScooterFilterFragment(target: ScooterFilterFragment?) {
        // Configuration and analytics are passed to the scooter filter presenter.
        target!!.mPresenter = ScooterFilterPresenter(appComponent.configuration.get(), appComponent.analyticsManager.get())
    }

    override fun injectReportProblemFragment(fragment: ReportProblemFragment) {
        // The parameter named fragment shadows the class property, and only the target is used.
        // Fault logic and resources are passed.
        fragment.mPresenter = FaultPresenter(appComponent.faultLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectProfileFragment(target: ProfileFragment?) {
        // Eight arguments: authentication helper, account logic, rental logic, resources,
        // analytics manager, analytics helper, event logic and configuration.
        target!!.mPresenter = ProfilePresenter(appComponent.authenticationHelper.get(), appComponent.accountLogic.get(), appComponent.rentalLogic.get(), appComponent.resourceProvider.get()
            , appComponent.analyticsManager.get(), appComponent.analyticsHelper.get(), appComponent.eventLogic.get(), appComponent.configuration.get())
    }

    override fun injectFillDrivingLicenceFragment(target: FillDrivingLicenceFragment?) {
        // Six arguments; the device helper comes from fragmentComponent, and the file and account
        // requests come from factory calls.
        target!!.presenter = DrivingLicensePresenter( AppComponent.createFileRequest(appComponent), fragmentComponent.createDeviceHelper(), appComponent.analyticsHelper.get(), appComponent.analyticsManager.get(), appComponent.resourceProvider.get(), AppComponent.createAccountRequest(appComponent))
    }

    override fun injectRadarFilterFragment(target: RadarFilterFragment?) {
        // Configuration, map logic, radar logic and analytics are passed in that order.
        target!!.mPresenter = RadarFilterPresenter(appComponent.configuration.get(), appComponent.mapLogic.get(), appComponent.radarLogic.get(), appComponent.analyticsManager.get())
    }

    /**
     * Each presenter gets its own new RxHelper, which is never shared with another
     * screen.
     */
    override fun injectConfirmFragment(target: ConfirmFragment?) {
        // Resources come first, then the RxHelper.
        target!!.mPresenter = ConfirmPresenter( appComponent.resourceProvider.get(),  RxHelper())
    }

    override fun injectRelocationMapDialog(target: RelocationMapDialog?) {
        // SolveTo logic and configuration are passed, and the map controller is set afterwards
        // through the shared helper.
        target!!.presenter = RelocationMapPresenter(appComponent.solveToLogic.get(), appComponent.configuration.get())
        target.mapController = createMapController()
    }

    override fun injectPackagesFragment(target: PackagesFragment?) {
        // Package logic comes from the same factory as in injectPurchasedPackagesFragment, and
        // this presenter also receives analytics.
        target!!.mPresenter = PackagesPresenter(AppComponent.createPackagesLogic(appComponent), appComponent.analyticsManager.get())
    }

    override fun injectDeleteAccountFragment(target: DeleteAccountFragment?) {
        target!!.presenter = DeleteAccountPresenter(appComponent.accountLogic.get())
    }

    override fun injectPinFragment(target: PinFragment?) {
        // Rental logic, resources and solveTo logic are passed in that order.
        target!!.presenter = PinPresenter(appComponent.rentalLogic.get(), appComponent.resourceProvider.get(), appComponent.solveToLogic.get())
    }

    override fun injectConnectPrivateProfileFragment(target: ConnectPrivateProfileFragment?) {
        target!!.presenter = ConnectPrivateProfilePresenter(appComponent.accountLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectCleanSurveyDialog(target: CleanSurveyDialog?) {
        target!!.analyticsManager =  appComponent.analyticsManager.get()
        // A new RxHelper is created for this presenter alone. The analytics manager is
        // assigned before the presenter.
        target.presenter = CleanSurveyPresenter(AppComponent.createSurveyLogic(appComponent), RxHelper())
    }

    override fun injectMemberCodeDialog(target: MemberCodeDialog?) {
        // No presenter is built here; the dialog receives only the analytics manager.
        target!!.analyticsManager = appComponent.analyticsManager.get()
    }

    override fun injectSummaryProblemFragment(target: SummaryProblemFragment?) {
        // Fault logic, a new file request and resources are passed in that order.
        target!!.mPresenter = SummaryProblemPresenter(appComponent.faultLogic.get(), AppComponent.createFileRequest(appComponent), appComponent.resourceProvider.get())
    }

    override fun injectReportIssueFragment(target: ReportIssueFragment?) {
        // The report issue request and the file request come from two separate factory calls,
        // followed by resources.
        target!!.mPresenter = ReportIssuePresenter(AppComponent.createReportIssueRequest(appComponent), AppComponent.createFileRequest(appComponent), appComponent.resourceProvider.get())
    }

    override fun injectMaintenanceAbandonDialog(target: MaintenanceAbandonDialog?) {
        target!!.presenter = MaintenanceAbandonPresenter(appComponent.carMaintenanceLogic.get())
    }

    override fun injectNewsDialogFragment(target: NewsDialogFragment?) {
        // No presenter is built here; the dialog receives only the analytics manager.
        target!!.analyticsManager = appComponent.analyticsManager.get()
    }

    override fun injectDeviceVerificationFragment(target: DeviceVerificationFragment?) {
        // Five arguments: account logic, resources, rental logic, schedule reservation logic and
        // analytics.
        target!!.mPresenter = DeviceVerificationPresenter(appComponent.accountLogic.get(), appComponent.resourceProvider.get(), appComponent.rentalLogic.get(), appComponent.scheduleReservationLogic.get(), appComponent.analyticsManager.get())
    }

    override fun injectCarClosedDialog(target: CarClosedDialog?) {
        // CarClosedPresenter is the soldevo RateAppPresenter under an alias. It takes the same two
        // providers as the rateapp RateAppPresenter in injectRateAppFragment, but it is a
        // different class.
        target!!.presenter = CarClosedPresenter(appComponent.rateUsLogic.get(), appComponent.analyticsManager.get())
    }

    override fun injectRadarScreenFragment(target: RadarFragment?) {
        val radarLogic = appComponent.radarLogic.get()
        val resourceProvider = appComponent.resourceProvider.get()
        val analyticsManager = appComponent.analyticsManager.get()
        // The constructor order is resources, analytics and radar logic, as in the other radar
        // screens.
        target!!.mPresenter = RadarPresenterImpl( resourceProvider,  analyticsManager, radarLogic)
    }

    override fun injectCarInfoFragment(target: CarInfoFragment?) {
        // Seven arguments: resources, rental logic, map logic, graph hopper request, location,
        // analytics and configuration.
        target!!.mPresenter = CarInfoPresenter(appComponent.resourceProvider.get(), appComponent.rentalLogic.get(), appComponent.mapLogic.get(), AppComponent.createGraphHooperRequest(appComponent), appComponent.locationManager.get(), appComponent.analyticsManager.get(), appComponent.configuration.get())
    }

    override fun injectCollectiveInvoiceDialog(target: CollectiveInvoiceDialog?) {
        target!!.presenter = CollectiveInvoiceDialogPresenter()
    }

    override fun injectInsertCodeFragment(target: InsertCodeFragment?) {
        // The code property is set through apply on the new presenter, so it is already set when
        // the fragment receives the presenter.
        target!!.mPresenter = InsertCodePresenter().apply { code = "" }
    }

    override fun injectCreateCompanyFragment(target: CreateCompanyFragment?) {
        // CreateCompanyFragment and CreateCompanyPresenter are the createcompany classes under
        // aliases; the presenter takes no arguments.
        target!!.mPresenter = CreateCompanyPresenter()
    }

    override fun injectFilterFragment(target: FilterFragment?) {
        // Configuration, account logic, analytics and map logic are passed in that order.
        target!!.mPresenter = FilterPresenter(appComponent.configuration.get(), appComponent.accountLogic.get(), appComponent.analyticsManager.get(), appComponent.mapLogic.get())
    }

    override fun injectConfirmReservationFragment(target: ConfirmReservationFragment?) {
        // Resources, configuration, rental logic and analytics are passed in that order.
        target!!.mPresenter = ConfirmReservationPresenterImpl(appComponent.resourceProvider.get(), appComponent.configuration.get(),
            appComponent.rentalLogic.get(), appComponent.analyticsManager.get())
    }

    override fun injectSearchAddressFragment(target: SearchAddressFragment?) {
        // SearchAddressPresenter is the address.search HotSpotPresenter under an alias, not the
        // hot spot dialog's presenter.
        target!!.presenter = SearchAddressPresenter(appComponent.hotSpotLogic.get(), appComponent.locationManager.get(), appComponent.analyticsManager.get(), appComponent.resourceProvider.get())
        // The preview controller uses the host fragment's context.
        target.mapPreviewController = createMapPreviewController()
    }

    override fun injectCarRentalFragment(target: CarRentalFragment?) {
        // Nine arguments, ending with a file request from the factory; the other eight come from
        // providers.
        target!!.mPresenter = RentalPresenter(appComponent.resourceProvider.get(), appComponent.rentalLogic.get(), appComponent.analyticsManager.get(), appComponent.hotSpotLogic.get(), appComponent.locationManager.get(), appComponent.solveToLogic.get(), appComponent.businessTripsLogic.get(), appComponent.configuration.get(), AppComponent.createFileRequest(appComponent))
    }

    override fun injectPromotionScreenFragment(target: PromotionScreenFragment?) {
        target!!.mPresenter = PromotionScreenPresenter()
    }

    override fun injectOfferDetailsDialog(target: OfferDetailsDialog?) {
        // Promotion logic from the factory, then resources and analytics.
        target!!.mPresenter = OfferDetailsPresenter(AppComponent.createPromotionLogic(appComponent), appComponent.resourceProvider.get(), appComponent.analyticsManager.get())
    }

    override fun injectSecureVerificationFragment(target: SecureVerificationFragment?) {
        target!!.mPresenter = SecurePresenter()
    }

    override fun injectPackagePagerFragment(target: PackagePagerFragment?) {
        target!!.mPresenter = PackagePresenter()
    }

    override fun injectProgramDetailsFragment(target: ProgramDetailsFragment?) {
        // ProConsumentPresenter is the app.pro SolveToPresenter under an alias; it takes solveTo
        // logic, resources, rental logic and account logic.
        target!!.presenter = ProConsumentPresenter(appComponent.solveToLogic.get(), appComponent.resourceProvider.get(), appComponent.rentalLogic.get(),
            appComponent.accountLogic.get())
    }

    override fun injectPrivacyFragment(target: PrivacyFragment?) {
        target!!.mPresenter = PrivacyPresenter(appComponent.accountLogic.get())
    }

    override fun injectLoginFragment(target: LoginFragment?) {
        // The presenter receives two objects built here: a BiometricCipherManager over
        // configuration and a LoginRequestImpl. configuration.get() is called twice, once for the
        // presenter and once for the cipher manager.
        target!!.presenter = LoginPresenter(appComponent.configuration.get(), appComponent.analyticsManager.get(),
            BiometricCipherManager(appComponent.configuration.get()), appComponent.accountLogic.get(),
            appComponent.locationManager.get(), AppComponent.createCityRequest(appComponent), appComponent.resourceProvider.get(),
            appComponent.authenticationHelper.get(),
            LoginRequestImpl(appComponent.createApiServiceGenerator().createService(LoginService::class.java) as LoginService))
    }

    override fun injectPlanRideFragment(target: PlanRideFragment?) {
        // PlanRidePresenter is the businesstrip BusinessTripPresenter under an alias; several
        // other BusinessTripPresenter classes from other packages appear under other aliases.
        target!!.mPresenter = PlanRidePresenter(appComponent.businessTripsLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectEcoMainRatingDialog(target: EcoMainRatingDialog?) {
        // No presenter is built here; the dialog gets only a file manager, which is the
        // fragment-level device helper.
        target!!.fileManager = fragmentComponent.createDeviceHelper()
    }

    override fun injectEndOutHotSpotFragment(target: EndOutHotSpotFragment?) {
        target!!.mPresenter = EndOutHotSpotPresenter()
    }

    override fun injectFillDataFragment(target: FillDataFragment?) {
        // The account request comes from a factory call, and resources and the analytics helper
        // come from providers.
        target!!.mPresenter = FillDataPresenter(AppComponent.createAccountRequest(appComponent), appComponent.resourceProvider.get(), appComponent.analyticsHelper.get())
    }

    override fun injectCardInfoFragment(target: CardInfoFragment?) {
        // Payments request, resources, analytics and account logic are passed in that order.
        target!!.mPresenter = CardInfoPresenter(AppComponent.createPaymentsRequest(appComponent), appComponent.resourceProvider.get(), appComponent.analyticsManager.get()
            , appComponent.accountLogic.get())
    }

    override fun injectOfferFragment(target: OfferFragment?) {
        // Promotion logic from the factory, then location and analytics.
        target!!.mPresenter = OfferPresenter(AppComponent.createPromotionLogic(appComponent), appComponent.locationManager.get(),
            appComponent.analyticsManager.get())
    }

    /**
     * The constructor takes rentalLogic first, then resourceProvider, then solveToLogic,
     * which differs from the fetch order above.
     */
    override fun injectEndRentalWarningFragment(target: EndRentalWarningFragment?) {
        // Same fetch sequence and constructor order as injectProManagementFragment, but with
        // ProWarningPresenter.
        val resourceProvider = appComponent.resourceProvider.get()
        val solveToLogic = appComponent.solveToLogic.get()
        val rentalLogic = appComponent.rentalLogic.get()
        target!!.presenter = ProWarningPresenter(rentalLogic, resourceProvider, solveToLogic)
    }

    override fun injectCompanyEmailFragment(target: CompanyEmailFragment?) {
        target!!.mPresenter = CompanyEmailPresenter(appComponent.accountLogic.get())
    }

    override fun injectVehicleSpotFragment(target: VehicleSpotFragment?) {
        // Analytics alone is passed to the vehicle spot presenter.
        target!!.mPresenter = VehicleSpotPresenter(appComponent.analyticsManager.get())
    }

    override fun injectRadarFragment(target: RadarMapFragment?) {
        target!!.mPresenter = RadarMapPresenter(appComponent.locationManager.get(), appComponent.radarLogic.get(), appComponent.analyticsManager.get())
        // The radar map controller is built directly with the host fragment's context rather than
        // through createMapController, so it gets no Glide instance.
        target.mapController = RadarMapControllerImpl(fragment.requireContext())
    }

    override fun injectConfirmCleaningFragment(target: ConfirmCleaningFragment?) {
        // Five arguments: resources, configuration, solveTo logic, a new file request and rental
        // logic.
        target!!.presenter = ProPhotosPresenter(appComponent.resourceProvider.get(), appComponent.configuration.get(),
            appComponent.solveToLogic.get(), AppComponent.createFileRequest(appComponent), appComponent.rentalLogic.get())
    }

    override fun injectCarMaintenanceFragment(target: CarMaintenanceFragment?) {
        // Car maintenance logic, rental logic and resources are passed to the maintenance
        // package's presenter.
        target!!.mPresenter = CarMaintenancePresenter(appComponent.carMaintenanceLogic.get(), appComponent.rentalLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectVerifyAccountDialog(target: VerifyAccountDialog?) {
        // Account logic, configuration and the analytics helper are passed in that order.
        target!!.presenter = VerifyAccountPresenter(appComponent.accountLogic.get(), appComponent.configuration.get(), appComponent.analyticsHelper.get())
    }

    override fun injectVehicleReservationListFragment(target: VehicleReservationListFragment?) {
        // Schedule reservation logic and configuration are passed to the vehicle reservation
        // presenter.
        target!!.mPresenter = VehicleReservationPresenter(appComponent.scheduleReservationLogic.get(), appComponent.configuration.get())
    }

    override fun injectInvoiceFragment(target: InvoiceFragment?) {
        // This is the app.invoice presenter, which takes only the invoice request. The
        // app.invoice2 screen in injectInvoiceDataFragment takes the request with account logic
        // and analytics.
        target!!.presenter = InvoicePresenter(AppComponent.createInvoiceRequest(appComponent))
    }

    override fun injectPremiumCarInfoFragment(target: PremiumCarInfoFragment?) {
        target!!.presenter = PremiumCarPresenter()
    }

    override fun injectTutorialFragment(target: TutorialFragment?) {
        // No presenter is built here; the fragment receives only the analytics manager.
        target!!.analyticsManager = appComponent.analyticsManager.get()
    }

    override fun injectProHistoryFragment(target: ProHistoryFragment?) {
        // SolveTo logic alone is passed to the pro history presenter.
        target!!.presenter = ProHistoryPresenter(appComponent.solveToLogic.get())
    }

    override fun injectRadarResultsFragment(target: RadarResultsFragment?) {
        val resourceProvider = appComponent.resourceProvider.get()
        val radarLogic = appComponent.radarLogic.get()
        val analyticsManager = appComponent.analyticsManager.get()
        // RadarResultsPresenter is the radar2 RadarPresenter under an alias, and it takes the same
        // argument order as the other radar presenters.
        target!!.mPresenter = RadarResultsPresenter(resourceProvider, analyticsManager, radarLogic)
    }

    override fun injectRateAppFragment(target: RateAppFragment?) {
        // Rate-us logic and analytics are passed in that order.
        target!!.presenter = RateAppPresenter(appComponent.rateUsLogic.get(), appComponent.analyticsManager.get())
    }

    override fun injectCalendarFragment(target: CalendarFragment?) {
        // Business trips logic and resources are passed to the calendar presenter.
        target!!.mPresenter = CalendarPresenter(appComponent.businessTripsLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectPaymentPagerFragment(target: PaymentPagerFragment?) {
        // Account logic alone is passed to the payment pager presenter.
        target!!.mPresenter = PaymentPresenter(appComponent.accountLogic.get())
    }

    override fun injectSwitchAccountFragment(target: SwitchAccountFragment?) {
        // SwitchAccountViewModel is built with its constructor and stored in the field presenter.
        target!!.presenter = SwitchAccountViewModel(appComponent.accountLogic.get(), appComponent.resourceProvider.get())
    }

    override fun injectBusinessPeriodFragment(target: BusinessPeriodFragment?) {
        // BusinessPeriodPresenter is the booking BusinessTripPresenter under an alias, and it
        // takes only the business trips logic.
        target!!.mPresenter = BusinessPeriodPresenter(appComponent.businessTripsLogic.get())
    }

    override fun injectHubLocationMapFragment(target: HubLocationMapFragment?) {
        // The map item request comes from an instance call on appComponent, like in
        // injectMapFragment.
        target!!.mPresenter = HubLocationMapPresenter(appComponent.configuration.get(), appComponent.locationManager.get(), appComponent.resourceProvider.get(), appComponent.createMapItemRequest())
        // The map controller is set after the presenter, through the shared helper that needs the
        // host fragment to be attached.
        target.mapController = createMapController()
    }

    override fun injectScooterMaintenanceFragment(target: ScooterMaintenanceFragment?) {
        // The scooter maintenance logic comes from a factory function rather than a provider.
        target!!.presenter = ScooterMaintenancePresenter(AppComponent.createScooterMaintenanceLogic(appComponent))
    }

    override fun injectScooterRelocationFragment(target: ScooterRelocationFragment?) {
        // Resources and configuration are passed to the scooter relocation presenter.
        target!!.mPresenter = ScooterRelocationPresenter(appComponent.resourceProvider.get(), appComponent.configuration.get())
    }

    override fun injectRegulationsVerificationFragment(target: RegulationsVerificationFragment?) {
        // Analytics helper, a new payments request and resources are passed in that order.
        target!!.mPresenter = RegulationsVerificationPresenter(appComponent.analyticsHelper.get(), AppComponent.createPaymentsRequest(appComponent), appComponent.resourceProvider.get())
    }

    override fun injectLanguagesFragment(target: LanguagesFragment?) {
        val accountLogic = appComponent.accountLogic.get()
        val analyticsManager = appComponent.analyticsManager.get()
        val resourceProvider = appComponent.resourceProvider.get()
        // As in injectEditProfileFragment, the constructor order is resources, analytics and
        // account logic.
        target!!.mPresenter = AccountPresenter(resourceProvider, analyticsManager, accountLogic)
        // The language adapter is built with no Glide instance or context, so it does not depend
        // on the host fragment.
        target.mLanguageAdapter = LanguageAdapter()
    }

    override fun injectReservationOverviewDialog(target: ReservationOverviewDialog?) {
        target!!.mPresenter = ReservationOverviewPresenter()
    }

    override fun injectHubLocationFragment(target: HubLocationFragment?) {
        // Schedule reservation logic, business trips logic and analytics are passed in that order.
        target!!.mPresenter = HubLocationPresenter(appComponent.scheduleReservationLogic.get(), appComponent.businessTripsLogic.get(), appComponent.analyticsManager.get())
    }

    override fun injectDiscountCodeFragment(target: DiscountCodeFragment?) {
        // DiscountCodePresenter is the app.discount DiscountPresenter under an alias. It takes the
        // same three inputs as the discounts DiscountPresenter in injectDiscountFragment.
        target!!.mPresenter = DiscountCodePresenter(AppComponent.createPromotionLogic(appComponent), appComponent.resourceProvider.get(), appComponent.analyticsManager.get())
    }

    override fun injectScooterSearchFragment(target: ScooterSearchFragment?) {
        // Map logic alone is passed to the scooter search presenter.
        target!!.mPresenter = ScooterSearchPresenter(appComponent.mapLogic.get())
    }

    override fun injectTwoFactorCodeFragment(target: TwoFactorCodeFragment?) {
        // Account logic, resources, configuration and event logic are passed to the phone
        // verification presenter.
        target!!.presenter = PhoneVerificationPresenter(appComponent.accountLogic.get(), appComponent.resourceProvider.get(), appComponent.configuration.get(), appComponent.eventLogic.get())
        // The fragment's eventTracker field receives the authenticationHelper provider's value.
        target.eventTracker = appComponent.authenticationHelper.get()
        // accountLogic.get() is called again here, so the presenter and the fragment each receive
        // a value from their own provider call.
        target.accountLogic = appComponent.accountLogic.get()
    }

    /**
     * The destination search of the company-car module: its repositories on the app's Retrofit,
     * and the last location of the app's location source.
     */
    fun injectSearchDestinationFragment(target: SearchDestinationFragment) {
        // This is a plain public function, not an override, so the superclass does not call it.
        // Retrofit's create builds an implementation of the API interface on every call.
        val api = appComponent.retrofit.get().create(BusinessReservationsApi::class.java)
        // The location source is fetched once here and captured by the adapter below.
        val locationSource = appComponent.locationManager.get()
        // The business reservation repository wraps the API together with a ResourceProviderImpl
        // built on the app module's context. ReservationRepositoryImpl is built with no arguments.
        target.mPresenter = SearchDestinationPresenterImpl(
            BusinessReservationRepositoryImpl(api, ResourceProviderImpl(appComponent.appModule.context)),
            ReservationRepositoryImpl(),
            object : mivirix.remote.LocationProvider {
                // The adapter reads getLastLocation on the captured source each time getLocation
                // is called, so the presenter sees the current last location, not the one at
                // injection time.
                override fun getLocation() = locationSource.getLastLocation()
            })
    }
}
