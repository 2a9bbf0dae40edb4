/*
 * Defines the fragment component as one abstract class that implements the injector interfaces
 * Hilt bases cast it to, and adds inject methods for fragments reached other ways. A fragment is
 * injected in one of three ways. A Hilt base calls its interface method on itself at first attach,
 * as ProfileBaseFragment and BookingFragment do. A forwarding override maps an interface method
 * with another name onto a method declared here. Or injectByType picks a method by reflection from
 * the fragment's class. Methods marked override come from an implemented interface, while plain
 * abstract ones exist only on CardsView. Several fragment classes share a simple name across
 * packages, so import aliases keep their methods apart.
 */
package app.core

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import java.lang.reflect.InvocationTargetException
import app.navigation.clicks.NavigationFragmentInjector
import app.profile.DialogFragmentInjector
import businesstrip.FragmentInjector as BusinesstripFragmentInjector
import app.belrerio.FragmentInjector as SwitchPriceFragmentInjector
import app.ui.purchasedpackages.BaseFragmentInjector
import app.ui.fragment.FragmentInjector as AppUiFragmentFragmentInjector
import app.calendar2.FragmentComponent as AppCalendar2FragmentComponent
import app.pro.management.ContentFragmentInjector
import app.events.FragmentInjector as AppEventsFragmentInjector
import hilt.fragment.base.LostItemsFragmentInjector
import app.seltevel.RefreshComponent
import hilt.fragment.detail.FragmentInjector as HiltFragmentDetailFragmentInjector
import hilt.fragment.view.ViewFragmentInjector
import carsharing.ui.caropened.FragmentInjectorAlt
import app.tutorial.PricingFragmentInjector
import app.tutorial.TutorialDialogFragment as NewsInfoDialog
import verification.DeviceVerificationFragmentInjector
import dialog.spot.ListComponent
import ui.vehiclespot.VehicleSpotFragmentInjector
import sameaccount.SameAccountDialogInjector
import driver.documents.FillDataDialogInjector
import cytador.InteractionSheetFragmentInjector
import app.cards2.SwitchProfilePaymentFragmentInjector
import app.registration.BeforeRegistrationSheetFragmentInjector
import app.bundle.args.VehicleTypeInjector
import app.fragment.inject.FragmentInjector as AppFragmentInjectFragmentInjector
import app.reservation5.CarReservationFragmentInjector
import app.browser.BrowserFragmentInjector
import app.customerservice.RequestHelpFragmentInjector
import app.rating2.EcoMainRatingDialogInjector
import app.confirm.ConfirmFragmentInjector
import app.phoneverification.TwoFactorCodeFragmentInjector
import app.carclass.group.CarGroupFragmentInjector
import app.maintenance2.MaintenanceFragmentInjector
import app.refueling.RefuelingPinDialogInjector
import app.finalgrade.FinalGradeFragmentInjector
import app.reservation.pricing.ReservationPricingFragmentInjector
import app.radar.RadarSummaryFragmentInjector
import app.address.FillDataFragmentInjector
import app.alnozo.FragmentInjector as EndInHotSpotFragmentInjector
import offers.OfferFragmentInjector
import hilt.fragment.search.FragmentInjector as HiltFragmentSearchFragmentInjector
import peldaza.HubLocationMapFragmentInjector
import hotspot.HotSpotConfirmationFragmentInjector
import selralix.PremiumCarInfoFragmentInjector
import carfilter.FragmentInjector as CarfilterFragmentInjector
import bottomsheet.FragmentInjector as BottomsheetFragmentInjector
import sydabex.FaultDialogFragmentInjector
import reservation.info.SecondReservationInfoFragmentInjector
import address.EditProfileFragmentInjector
import pricing.details.PricingDetailsSheetInjector
import solsalor.ScooterFilterFragmentInjector
import reportissue.ReportIssueFragmentInjector
import promotion.PromotionFragmentInjector
import security.SecurityFragmentInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import hublocation.HubLocationFragmentInjector
import radar.filter.RadarFilterFragmentInjector
import maintenance.CarMaintenanceFragmentInjector
import app.pro.consumption.CarRentalFragmentInjector
import app.maintenance.CreateCompanyFirstStepFragmentInjector
import ui.maintenance.servicePicker.ServicePickerFragmentInjector
import pro.summary.HistorySummaryFragmentInjector
import confirmation.FillDataConfirmationFragmentInjector
import app.driverprofile.DriverProfileFragmentInjector
import account.delete.DeleteAccountFragment
import account2.LanguagesFragment
import accountform.CardInfoFragment
import additionalservice.MaintenanceAdditionalServiceDialog
import address.EditProfileFragment
import address.search.SearchAddressFragment
import app.aboutus.AboutUsFragment
import app.address.FillDataFragment
import app.alnozo.EndInHotSpotFragment
import app.belrerio.SwitchPriceFragment
import app.browser.BrowserFragment
import app.bundle.args.ConfirmReservationFragment
import app.businesstrip3.ReservationSummaryFragment
import app.calendar2.CalendarFragment
import app.callbacks2.EndRentalInfoFragment
import app.carclass.group.CarGroupFragment
import app.cards.PaymentFragment
import app.cards2.SwitchProfilePaymentFragment
import app.carinfo.CarInfoBusinessFragment
import app.confirm.ConfirmFragment
import app.customerservice.RequestHelpFragment
import app.discount.DiscountCodeFragment
import app.discounts.DiscountFragment
import app.driverprofile.DriverProfileFragment
import app.drivinglicence.FillDrivingLicenceFragment
import app.emailverification.EmailVerificationDialog
import app.events.RadarMapFragment
import app.finalgrade.FinalGradeFragment
import app.fragment.inject.RatingDialogFragment
import app.help.SubmitHelpFragment
import app.history.HistoryDetailsFragment
import app.hotspot2.HotSpotDialog
import app.insertcode.InsertCodeFragment
import app.login.LoginFragment
import app.lostitems.LostItemsInCarFragment
import app.maintenance2.MaintenanceFragment
import app.mapitem.MapItemFragment
import app.membercode.MemberCodeDialog
import app.packages.ui.PackagesFragment
import app.pelvolin.CleanSurveyDialog
import app.phoneverification.TwoFactorCodeFragment
import app.photo.ConfirmCleaningFragment
import app.privacy.PrivacyFragment
import app.pro.ProgramDetailsFragment
import app.pro.consumption.CarRentalFragment
import app.pro.management.ProManagementFragment
import app.profile.ProfileFragment
import app.proinfo.ProInfoFragment
import app.quavanor.ExtendReservationFragment
import app.radar.RadarSummaryFragment
import app.rating2.EcoMainRatingDialog
import app.refueling.RefuelingPinDialog
import app.registration.BeforeRegistrationSheetFragment
import app.remindpassword.RemindPasswordFragment
import app.reservation.SecondReservationFragment
import app.reservation.pricing.ReservationPricingFragment
import app.reservation5.CarReservationFragment
import app.reservation6.PlanReservationFragment
import app.scootermaintenance.ScooterMaintenanceFragment
import app.secure3d.SecureVerificationFragment
import app.seltevel.MaintenanceStartFragment
import app.soldevo.CarClosedDialog
import app.solveto.InitProgramFragment
import app.switchaccount.SwitchAccountFragment
import app.ui.fragment.CollectiveInvoiceDialog
import app.ui.history.HistoryFragment
import app.ui.pin.PinFragment
import app.ui.purchasedpackages.PurchasedPackagesFragment
import app.ui.views.TripDestinationFragment
import booking.BusinessPeriodFragment
import bottomsheet.BottomSheetInfoFragment
import brarovo.ReservationOverviewDialog
import browser.BrowserBottomSheet
import businesstrip.PlanRideFragment
import businesstrip.cartimetable.CarTimeTableFragment
import carfilter.FilterFragment
import carsharing.ui.caropened.CarOpenedFragment
import cleandescription.CleanDescriptionFragment
import companycard.AddCompanyCardDialogFragment
import companyemail.CompanyEmailFragment
import collective.invoice.CreateCompanyFirstStepFragment
import confirmation.FillDataConfirmationFragment
import createcompany.CreateCompanyFirstStepFragment as CreateCompanyFragment
import cytador.InteractionSheetFragment
import devicesettings.DevicesFragment
import dialog.spot.SpotDialogFragment
import drametor.SuspendRentalFragment
import driver.documents.FillDataDialog
import editprofile.contact.ProfileContactFragment
import elrivia.RelocationMapDialog
import evtelio.ConnectPrivateProfileFragment
import fault.summary.SummaryProblemFragment
import faults2.ReportProblemFragment
import hilt.fragment.detail.MobilityHubItemFragment
import hilt.fragment.search.ScooterRelocationFragment
import hilt.fragment.view.RateAppSurveyFragment
import hotspot.HotSpotConfirmationFragment
import hublocation.HubLocationFragment
import app.invoice.InvoiceFragment
import app.invoice2.InvoiceFragment as InvoiceDataFragment
import jalvotix.RefuelingUnavailableDialog
import mailverification.MailVerificationFragment
import maintenance.CarMaintenanceFragment
import maintenance.abandon.MaintenanceAbandonDialog
import melsarix.ScooterSearchFragment
import news.ui.NewsDialogFragment
import offers.OfferFragment
import payments.PaymentPagerFragment
import peldaza.HubLocationMapFragment
import pelmetra.CarClosingDialog
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment
import pricing.details.PricingDetailsSheet
import pro.history.ProHistoryFragment
import pro.lorvadex.EndRentalWarningFragment
import pro.summary.HistorySummaryFragment
import promotion.PromotionFragment
import promotion.ui.OfferDetailsDialog
import promotion2.PromotionFragment as PromotionScreenFragment
import radar.filter.RadarFilterFragment
import radar.time.RadarTimeFragment
import radar2.RadarFragment as RadarResultsFragment
import app.listeners.RadarFragment
import rallerix.VehicleReservationListFragment
import rateapp.RateAppFragment
import refuel.pin.PinGenerateFragment
import refuel.pinerror.RefuelingPinErrorDialog
import refueling.tutorial.RefuelingTutorialDialog
import rental.endouthotspot.EndOutHotSpotFragment
import reservation.info.SecondReservationInfoFragment
import sameaccount.SameAccountDialog
import security.SecurityFragment
import selralix.PremiumCarInfoFragment
import servicehistory.ServiceHistoryFragment
import solsalor.ScooterFilterFragment
import sydabex.FaultDialogFragment
import teltevan.BusinessCarGroupsFragment
import tn.AutomaticReservationFragment
import triptype.TripTypePickerFragment
import app.tutorial2.TutorialDialogFragment
import tutorialscreen.TutorialFragment
import ui.maintenance.MaintenanceSettingsFragment
import ui.maintenance.servicePicker.ServicePickerFragment
import ui.regulations.RegulationsVerificationFragment
import ui.vehiclespot.VehicleSpotFragment
import verification.DeviceVerificationFragment
import verifyaccount.VerifyAccountDialog
import zalnovan.PackagePagerFragment

/**
 * A fragment's component (Hilt's fragment component): one inject method for each fragment whose
 * Hilt base hands itself to generatedComponent(). FragmentComponentInjector builds each
 * fragment's presenter and helpers.
 */
abstract class CardsView : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
    DriverProfileFragmentInjector, FillDataConfirmationFragmentInjector, HistorySummaryFragmentInjector, ServicePickerFragmentInjector, CreateCompanyFirstStepFragmentInjector, CarRentalFragmentInjector, CarMaintenanceFragmentInjector, RadarFilterFragmentInjector, HubLocationFragmentInjector,
    DeviceVerificationFragmentInjector, ListComponent, VehicleSpotFragmentInjector, SameAccountDialogInjector, FillDataDialogInjector, InteractionSheetFragmentInjector, SwitchProfilePaymentFragmentInjector, BeforeRegistrationSheetFragmentInjector, VehicleTypeInjector, AppFragmentInjectFragmentInjector, CarReservationFragmentInjector, BrowserFragmentInjector, RequestHelpFragmentInjector, EcoMainRatingDialogInjector, ConfirmFragmentInjector, TwoFactorCodeFragmentInjector, CarGroupFragmentInjector, MaintenanceFragmentInjector, RefuelingPinDialogInjector, FinalGradeFragmentInjector, ReservationPricingFragmentInjector, RadarSummaryFragmentInjector, FillDataFragmentInjector, EndInHotSpotFragmentInjector, OfferFragmentInjector, HiltFragmentSearchFragmentInjector, HubLocationMapFragmentInjector, HotSpotConfirmationFragmentInjector, PremiumCarInfoFragmentInjector, CarfilterFragmentInjector, BottomsheetFragmentInjector, FaultDialogFragmentInjector, SecondReservationInfoFragmentInjector, EditProfileFragmentInjector, PricingDetailsSheetInjector, ScooterFilterFragmentInjector, ReportIssueFragmentInjector, PromotionFragmentInjector, SecurityFragmentInjector,
    NavigationFragmentInjector, DialogFragmentInjector, BusinesstripFragmentInjector, SwitchPriceFragmentInjector, BaseFragmentInjector, AppUiFragmentFragmentInjector, AppCalendar2FragmentComponent, ContentFragmentInjector, RefreshComponent, HiltFragmentDetailFragmentInjector, ViewFragmentInjector, FragmentInjectorAlt, PricingFragmentInjector,
    LostItemsFragmentInjector, AppEventsFragmentInjector {

    /**
     * Injects a fragment that has no Hilt base of its own (FragmentInjection): runs the inject
     * method that takes the fragment's class, or else the nearest of its superclasses that one
     * takes; a fragment that no method takes has nothing to inject.
     */
    fun injectByType(fragment: Fragment) {
        // Starts at the runtime class, so a subclass that has a method of its own is injected as
        // itself before any parent is tried.
        var type: Class<*> = fragment.javaClass
        // Fragment itself is never tried. A class chain that matches nothing leaves the loop and
        // returns without injecting and without an error.
        while (type != Fragment::class.java) {
            // Matches on the exact parameter class, not on assignability, over the public methods
            // of the runtime component class, inherited ones included. A Kotlin T? parameter has
            // the same class, so nullable methods match too. For example, a class extending
            // CarInfoFragment with no method of its own misses on the first pass and then matches
            // injectCarInfoFragment one step up.
            val method = javaClass.methods.firstOrNull { it.name.startsWith("inject") && it.parameterTypes.singleOrNull() == type }
            // When a forwarding override and its target both take the class, as
            // inject(NavigationFragment) and injectNavigationFragment do, either may be found
            // first; both end in the same method.
            if (method != null) {
                try {
                    // The fragment is passed as it is, so a method found for a superclass receives
                    // the subclass instance.
                    method.invoke(this, fragment)
                } catch (e: InvocationTargetException) {
                    // Unwraps the reflection wrapper so callers see the injection's own exception;
                    // other reflection exceptions propagate unchanged.
                    throw e.targetException
                }
                // One method runs per fragment, and no further superclasses are searched after a
                // match.
                return
            }
            // Every class above a Fragment subclass leads to Fragment before it reaches null, so
            // the loop always ends.
            type = type.superclass
        }
    }

    // These Hilt bases reach their fragment's inject method under another name; each is handed on
    // to the method of the fragment's own name.

    override fun inject(navigationFragment: NavigationFragment) = injectNavigationFragment(navigationFragment)

    // The interface names this method injectDialogFragment, yet the parameter is ProfileFragment;
    // the work is done by injectProfileFragment.
    override fun injectDialogFragment(uncheckedFragment: ProfileFragment) = injectProfileFragment(uncheckedFragment)

    // One of several overloads named inject. Kotlin picks each override by parameter type, so a
    // PlanRideFragment argument always selects this one.
    override fun inject(fragment: PlanRideFragment) = injectPlanRideFragment(fragment)

    // Passes the non-null fragment on to a method whose parameter is nullable.
    override fun inject(fragment: SwitchPriceFragment) = injectSwitchPriceFragment(fragment)

    override fun inject(fragment: PurchasedPackagesFragment) = injectPurchasedPackagesFragment(fragment)

    // Shares the name injectFragment with the CarOpenedFragment and RadarMapFragment overrides;
    // only the parameter type tells them apart.
    override fun injectFragment(collectiveInvoiceDialog: CollectiveInvoiceDialog) = injectCollectiveInvoiceDialog(collectiveInvoiceDialog)

    // Its name starts with inject and it takes CalendarFragment, so injectByType may match it as
    // well as injectCalendarFragment.
    override fun inject(calendarFragment: CalendarFragment) = injectCalendarFragment(calendarFragment)

    override fun inject(fragment: ProManagementFragment) = injectProManagementFragment(fragment)

    override fun inject(maintenanceStartFragment: MaintenanceStartFragment) = injectMaintenanceStartFragment(maintenanceStartFragment)

    override fun inject(fragment: MobilityHubItemFragment) = injectMobilityHubItemFragment(fragment)

    // RateAppSurveyFragment, from hilt.fragment.view, is a different class from RateAppFragment,
    // which has injectRateAppFragment.
    override fun inject(rateAppSurveyFragment: RateAppSurveyFragment) = injectRateAppSurveyFragment(rateAppSurveyFragment)

    override fun injectFragment(fragment: CarOpenedFragment) = injectCarOpenedFragment(fragment)

    // NewsInfoDialog is the alias of app.tutorial.TutorialDialogFragment;
    // app.tutorial2.TutorialDialogFragment has its own method, injectTutorialDialogFragment.
    override fun inject(fragment: NewsInfoDialog) = injectNewsInfoDialog(fragment)

    // Goes to injectRadarFragment, not to a method named after RadarMapFragment. The class
    // actually named RadarFragment, from app.listeners, uses injectRadarScreenFragment.
    override fun injectFragment(uncheckedFragment: RadarMapFragment) = injectRadarFragment(uncheckedFragment)

    abstract fun injectNewsInfoDialog(fragment: NewsInfoDialog)

    // InvoiceDataFragment is app.invoice2.InvoiceFragment, while app.invoice.InvoiceFragment goes
    // to injectInvoiceFragment.
    abstract fun injectInvoiceDataFragment(fragment: InvoiceDataFragment)

    // Target of inject(NavigationFragment); its nullable parameter takes that method's non-null
    // argument.
    abstract fun injectNavigationFragment(navigationFragment: NavigationFragment?)

    // PaymentFragment from app.cards is separate from SwitchProfilePaymentFragment and
    // PaymentPagerFragment, which each have their own method.
    abstract fun injectPaymentFragment(target: PaymentFragment)

    abstract fun injectServiceHistoryFragment(serviceHistoryFragment: ServiceHistoryFragment?)

    // Declared by an implemented interface, so a base that holds the component only as that
    // interface still reaches it.
    abstract override fun injectHotSpotConfirmationFragment(target: HotSpotConfirmationFragment)

    // No supertype declares it, since it has no override, so it is reached through CardsView
    // itself, for example through injectByType.
    abstract fun injectMapFragment(fragment: MapFragment)

    abstract override fun injectRequestHelpFragment(requestHelpFragment: RequestHelpFragment?)

    // Target of inject(MaintenanceStartFragment).
    abstract fun injectMaintenanceStartFragment(maintenanceStartFragment: MaintenanceStartFragment?)

    // RefuelingPinErrorDialog has a plain method here, unlike RefuelingPinDialog, whose method
    // comes from an interface.
    abstract fun injectRefuelingPinErrorDialog(target: RefuelingPinErrorDialog)

    // Its parameter is non-null, so Kotlin callers cannot pass null here as they can to the
    // nullable methods; injectByType always passes a real fragment.
    abstract fun injectBusinessCarGroupsFragment(target: BusinessCarGroupsFragment)

    abstract fun injectAutomaticReservationFragment(target: AutomaticReservationFragment?)

    abstract override fun injectSpotDialogFragment(target: SpotDialogFragment)

    abstract fun injectMaintenanceSettingsFragment(settingsFragment: MaintenanceSettingsFragment?)

    abstract override fun injectEndInHotSpotFragment(target: EndInHotSpotFragment)

    // Target of inject(ProManagementFragment); both take the fragment as non-null.
    abstract fun injectProManagementFragment(target: ProManagementFragment)

    abstract fun injectCarTimeTableFragment(target: CarTimeTableFragment)

    // Takes app.tutorial2.TutorialDialogFragment, not the class aliased as NewsInfoDialog.
    abstract fun injectTutorialDialogFragment(fragment: TutorialDialogFragment?)

    abstract fun injectCleanDescriptionFragment(cleanDescriptionFragment: CleanDescriptionFragment?)

    abstract fun injectRadarTimeFragment(target: RadarTimeFragment)

    // Target of inject(MobilityHubItemFragment).
    abstract fun injectMobilityHubItemFragment(target: MobilityHubItemFragment)

    abstract fun injectAboutUsFragment(target: AboutUsFragment)

    abstract fun injectInitProgramFragment(target: InitProgramFragment)

    abstract fun injectLostItemsInCarFragment(fragment: LostItemsInCarFragment)

    // SecondReservationFragment is separate from SecondReservationInfoFragment, whose method is an
    // interface override.
    abstract fun injectSecondReservationFragment(target: SecondReservationFragment)

    // Of the four refueling dialogs here, only this one's method is declared by an interface; the
    // pin error, tutorial and unavailable dialogs have plain methods.
    abstract override fun injectRefuelingPinDialog(target: RefuelingPinDialog?)

    abstract fun injectMapItemFragment(target: MapItemFragment?)

    abstract fun injectExtendReservationFragment(target: ExtendReservationFragment?)

    abstract override fun injectFinalGradeFragment(target: FinalGradeFragment?)

    abstract override fun injectPricingDetailsSheet(target: PricingDetailsSheet?)

    // ProfileBaseFragment calls this through SwitchProfilePaymentFragmentInjector on the
    // fragment's first attach, then runs the screen's inject() hook.
    abstract override fun injectSwitchProfilePaymentFragment(target: SwitchProfilePaymentFragment?)

    abstract override fun injectCarReservationFragment(target: CarReservationFragment?)

    abstract override fun injectRadarSummaryFragment(fr: RadarSummaryFragment?)

    abstract fun injectRefuelingTutorialDialog(target: RefuelingTutorialDialog)

    abstract override fun injectFillDataDialog(target: FillDataDialog)

    abstract override fun injectPromotionFragment(target: PromotionFragment?)

    // CarClosingDialog from pelmetra and CarClosedDialog from app.soldevo are separate classes
    // with separate methods.
    abstract fun injectCarClosingDialog(target: CarClosingDialog?)

    abstract override fun injectBottomSheetInfoFragment(target: BottomSheetInfoFragment?)

    // Named injectAppInfo but takes BrowserBottomSheet; injectByType finds it by that parameter
    // type, not by its name. BrowserFragment uses injectBrowserFragment instead.
    abstract fun injectAppInfo(target: BrowserBottomSheet?)

    abstract override fun injectSecurityFragment(target: SecurityFragment?)

    // Target of inject(RateAppSurveyFragment).
    abstract fun injectRateAppSurveyFragment(target: RateAppSurveyFragment?)

    abstract fun injectReservationSummaryFragment(target: ReservationSummaryFragment?)

    abstract fun injectRemindPasswordFragment(target: RemindPasswordFragment?)

    abstract override fun injectBeforeRegistrationSheetFragment(target: BeforeRegistrationSheetFragment?)

    // Target of inject(PurchasedPackagesFragment).
    abstract fun injectPurchasedPackagesFragment(target: PurchasedPackagesFragment?)

    abstract fun injectDiscountFragment(target: DiscountFragment?)

    abstract fun injectPlanReservationFragment(target: PlanReservationFragment?)

    abstract fun injectTripTypePickerFragment(target: TripTypePickerFragment?)

    // Target of inject(SwitchPriceFragment).
    abstract fun injectSwitchPriceFragment(target: SwitchPriceFragment?)

    abstract fun injectDevicesFragment(target: DevicesFragment?)

    abstract fun injectSuspendRentalFragment(target: SuspendRentalFragment?)

    abstract override fun injectSecondReservationInfoFragment(target: SecondReservationInfoFragment?)

    abstract fun injectMaintenanceAdditionalServiceDialog(target: MaintenanceAdditionalServiceDialog?)

    abstract fun injectMailVerificationFragment(target: MailVerificationFragment?)

    abstract fun injectEmailVerificationDialog(target: EmailVerificationDialog?)

    abstract override fun injectInteractionSheetFragment(target: InteractionSheetFragment?)

    abstract fun injectEndRentalInfoFragment(target: EndRentalInfoFragment?)

    // HotSpotDialog from app.hotspot2 is separate from HotSpotConfirmationFragment, whose method
    // comes from an interface.
    abstract fun injectHotSpotDialog(target: HotSpotDialog?)

    abstract fun injectSubmitHelpFragment(target: SubmitHelpFragment?)

    abstract fun injectHistoryDetailsFragment(target: HistoryDetailsFragment?)

    abstract fun injectTripDestinationFragment(target: TripDestinationFragment?)

    // CarInfoBusinessFragment has its own method; it is not injected through
    // injectCarInfoFragment.
    abstract fun injectCarInfoBusinessFragment(target: CarInfoBusinessFragment?)

    abstract override fun injectRatingDialogFragment(target: RatingDialogFragment?)

    abstract fun injectHistoryFragment(target: HistoryFragment?)

    abstract fun injectRefuelingUnavailableDialog(target: RefuelingUnavailableDialog?)

    abstract fun injectProfileContactFragment(target: ProfileContactFragment?)

    abstract override fun injectReservationPricingFragment(target: ReservationPricingFragment?)

    abstract override fun injectBrowserFragment(target: BrowserFragment?)

    abstract override fun injectEditProfileFragment(target: EditProfileFragment?)

    abstract fun injectAddCompanyCardDialogFragment(target: AddCompanyCardDialogFragment)

    abstract override fun injectFaultDialogFragment(target: FaultDialogFragment)

    abstract fun injectProInfoFragment(target: ProInfoFragment)

    // Target of injectFragment(CarOpenedFragment).
    abstract fun injectCarOpenedFragment(target: CarOpenedFragment)

    abstract override fun injectCarGroupFragment(target: CarGroupFragment?)

    abstract override fun injectMaintenanceFragment(target: MaintenanceFragment?)

    abstract fun injectPinGenerateFragment(target: PinGenerateFragment?)

    abstract override fun injectSameAccountDialog(target: SameAccountDialog?)

    abstract override fun injectScooterFilterFragment(target: ScooterFilterFragment?)

    abstract fun injectReportProblemFragment(fragment: ReportProblemFragment)

    // Target of injectDialogFragment(ProfileFragment).
    abstract fun injectProfileFragment(target: ProfileFragment?)

    abstract fun injectFillDrivingLicenceFragment(target: FillDrivingLicenceFragment?)

    // BookingFragment calls this through ConfirmFragmentInjector on the dialog's first attach;
    // later attaches skip it.
    abstract override fun injectConfirmFragment(target: ConfirmFragment?)

    abstract fun injectRelocationMapDialog(target: RelocationMapDialog?)

    abstract fun injectPackagesFragment(target: PackagesFragment?)

    abstract fun injectDeleteAccountFragment(target: DeleteAccountFragment?)

    abstract fun injectPinFragment(target: PinFragment?)

    abstract fun injectConnectPrivateProfileFragment(target: ConnectPrivateProfileFragment?)

    abstract fun injectCleanSurveyDialog(target: CleanSurveyDialog?)

    abstract fun injectMemberCodeDialog(target: MemberCodeDialog?)

    abstract fun injectSummaryProblemFragment(target: SummaryProblemFragment?)

    abstract override fun injectReportIssueFragment(target: ReportIssueFragment?)

    abstract fun injectMaintenanceAbandonDialog(target: MaintenanceAbandonDialog?)

    abstract fun injectNewsDialogFragment(target: NewsDialogFragment?)

    abstract override fun injectDeviceVerificationFragment(target: DeviceVerificationFragment?)

    abstract fun injectCarClosedDialog(target: CarClosedDialog?)

    // Takes app.listeners.RadarFragment. radar2.RadarFragment, aliased RadarResultsFragment, uses
    // injectRadarResultsFragment, and RadarMapFragment uses injectRadarFragment.
    abstract fun injectRadarScreenFragment(target: RadarFragment?)

    // CarInfoFragment, the map's car sheet, is one letter away from accountform.CardInfoFragment,
    // which has injectCardInfoFragment.
    abstract fun injectCarInfoFragment(target: CarInfoFragment?)

    // Target of injectFragment(CollectiveInvoiceDialog).
    abstract fun injectCollectiveInvoiceDialog(target: CollectiveInvoiceDialog?)

    abstract fun injectInsertCodeFragment(target: InsertCodeFragment?)

    // CreateCompanyFragment is the alias of createcompany.CreateCompanyFirstStepFragment, kept
    // apart from collective.invoice's class of the same simple name.
    abstract fun injectCreateCompanyFragment(target: CreateCompanyFragment?)

    abstract override fun injectFilterFragment(target: FilterFragment?)

    abstract override fun injectConfirmReservationFragment(target: ConfirmReservationFragment?)

    abstract fun injectSearchAddressFragment(target: SearchAddressFragment?)

    // PromotionScreenFragment is promotion2.PromotionFragment; promotion.PromotionFragment uses
    // the interface override injectPromotionFragment.
    abstract fun injectPromotionScreenFragment(target: PromotionScreenFragment?)

    abstract fun injectOfferDetailsDialog(target: OfferDetailsDialog?)

    abstract fun injectSecureVerificationFragment(target: SecureVerificationFragment?)

    abstract fun injectPackagePagerFragment(target: PackagePagerFragment?)

    abstract fun injectProgramDetailsFragment(target: ProgramDetailsFragment?)

    abstract fun injectPrivacyFragment(target: PrivacyFragment?)

    abstract fun injectLoginFragment(target: LoginFragment?)

    // Target of inject(PlanRideFragment).
    abstract fun injectPlanRideFragment(target: PlanRideFragment?)

    abstract override fun injectEcoMainRatingDialog(target: EcoMainRatingDialog?)

    abstract fun injectEndOutHotSpotFragment(target: EndOutHotSpotFragment?)

    abstract override fun injectFillDataFragment(target: FillDataFragment?)

    // Takes accountform.CardInfoFragment, not the car sheet CarInfoFragment.
    abstract fun injectCardInfoFragment(target: CardInfoFragment?)

    abstract override fun injectOfferFragment(target: OfferFragment?)

    abstract fun injectEndRentalWarningFragment(target: EndRentalWarningFragment?)

    abstract fun injectCompanyEmailFragment(target: CompanyEmailFragment?)

    abstract override fun injectVehicleSpotFragment(target: VehicleSpotFragment?)

    // Takes RadarMapFragment despite its name, and is the target of
    // injectFragment(RadarMapFragment).
    abstract fun injectRadarFragment(target: RadarMapFragment?)

    abstract fun injectConfirmCleaningFragment(target: ConfirmCleaningFragment?)

    abstract fun injectVerifyAccountDialog(target: VerifyAccountDialog?)

    abstract fun injectVehicleReservationListFragment(target: VehicleReservationListFragment?)

    // Takes app.invoice.InvoiceFragment; the app.invoice2 class goes to injectInvoiceDataFragment.
    abstract fun injectInvoiceFragment(target: InvoiceFragment?)

    abstract override fun injectPremiumCarInfoFragment(target: PremiumCarInfoFragment?)

    abstract fun injectTutorialFragment(target: TutorialFragment?)

    abstract fun injectProHistoryFragment(target: ProHistoryFragment?)

    // RadarResultsFragment is the alias of radar2.RadarFragment.
    abstract fun injectRadarResultsFragment(target: RadarResultsFragment?)

    abstract fun injectRateAppFragment(target: RateAppFragment?)

    // Target of inject(CalendarFragment).
    abstract fun injectCalendarFragment(target: CalendarFragment?)

    abstract fun injectPaymentPagerFragment(target: PaymentPagerFragment?)

    abstract fun injectSwitchAccountFragment(target: SwitchAccountFragment?)

    abstract fun injectBusinessPeriodFragment(target: BusinessPeriodFragment?)

    abstract override fun injectHubLocationMapFragment(target: HubLocationMapFragment?)

    abstract fun injectScooterMaintenanceFragment(target: ScooterMaintenanceFragment?)

    // ScooterRelocationFragment's method comes from an interface, while the scooter maintenance
    // and search fragments have plain ones.
    abstract override fun injectScooterRelocationFragment(target: ScooterRelocationFragment?)

    abstract fun injectRegulationsVerificationFragment(target: RegulationsVerificationFragment?)

    abstract fun injectLanguagesFragment(target: LanguagesFragment?)

    abstract fun injectReservationOverviewDialog(target: ReservationOverviewDialog?)

    abstract fun injectDiscountCodeFragment(target: DiscountCodeFragment?)

    abstract fun injectScooterSearchFragment(target: ScooterSearchFragment?)

    // Declared by an implemented interface, so TwoFactorCodeFragment's injection is reachable
    // without the caller knowing CardsView.
    abstract override fun injectTwoFactorCodeFragment(target: TwoFactorCodeFragment?)
}
