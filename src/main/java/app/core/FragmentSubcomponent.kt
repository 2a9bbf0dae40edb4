/*
 * Wires each screen by hand from the app component's providers. Every inject method builds a new
 * presenter from `appComponent` providers, whose `get()` results are mostly cast to the concrete
 * type the presenter takes, plus static helpers on AppComponent, and stores it in the activity's
 * field. Nothing is cached here, so each injection of an activity gets its own presenter. The
 * retained component supplies only the saved-state holder behind the view model factories.
 * Fragment components are made by a builder that keeps the fragment until build.
 */
package app.core

import app.photo2.CameraActivityInjector
import app.photo2.PhotoPresenter
import app.fragment.FragmentContextFix
import pl.calnenex.carsharing.ui.camera.CameraActivity
import account.AccountService2
import android.app.Activity
import app.analytics.AnalyticsRegistrationManager
import app.auth.inject.AuthHiltEntryPoint
import app.fault.CustomerServiceActivityInjector
import app.navigation.ReservationPresenter
import app.qrscan.QrScanInjector
import app.qrscan.QrScanPresenter
import app.maintenance.LegacyBasePresenter
import base.FaultActivityInjector
import base.HelpUkraineActivityInjector
import base.OthersActivityInjector
import businesstrip.BusinessTripActivityInjector
import radar.RadarActivityComponent
import registration2.RegistrationPresenter
import registration2.VerificationActivityInjector
import reportissue.ReportIssueActivityInjector
import solveto.view.ProActivityInjector
import ui.activity.ActivityInjector
import welcome.PaymentsActivityInjector
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripActivity
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripPresenter
import pl.calnenex.carsharing.ui.customerService.CustomerServiceActivity
import pl.calnenex.carsharing.ui.fault.FaultActivity
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter
import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity
import pl.calnenex.carsharing.ui.others.OthersActivity
import pl.calnenex.carsharing.ui.payments.PaymentsActivity
import pl.calnenex.carsharing.ui.payments.PaymentsPresenter
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.calnenex.carsharing.ui.pro.SolveToPresenter
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import pl.calnenex.carsharing.ui.radar.RadarActivity
import pl.calnenex.carsharing.ui.registration.verification.VerificationActivity
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueActivity
import pl.calnenex.carsharing.ui.ukraine.HelpUkraineActivity
import app.base.MaintenanceInjector
import app.history.mapping.ReservationRepository
import app.lanravia.SolveToRepository
import app.radar2.RadarView
import app.ui.pager.ManagementViewModel
import app.ui.pager.PackagesActivityInjector
import com.bumptech.glide.Glide
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.main.MainActivityInjector
import pl.calnenex.carsharing.ui.main.MainPresenter
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenancePresenter
import pl.calnenex.carsharing.ui.packages.PackagesActivity
import pl.calnenex.carsharing.util.map.MapControllerImpl
import app.analytics.EventSink
import app.auth.AuthService
import app.carlist.CarMapApi
import app.files.ImageStorage
import app.injection.SplashActivityInjector
import app.injection.StartPresenter
import app.notification.NotificationStore
import app.notification.NotificationView
import app.reservation2.ReservationManager
import app.resources.MapViewState
import dagger.hilt.android.components.ActivityComponent
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import dynamiclink.DynamicLinkManager
import location.LocationProvider
import pl.calnenex.carsharing.ui.splash.SplashActivity
import pl.calnenex.carsharing.ui.start.StartActivity
import start.StartActivityInjector

/**
 * An activity's component (Hilt's activity component), built on the app's component each time an
 * activity is created; the fragments' components (FragmentComponentInjector) hang off it. It
 * injects the activities whose Hilt bases cast generatedComponent() to their injector interface:
 * a screen brought into the build adds its interface and inject method here.
 */
class FragmentSubcomponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val retainedComponent: RetainedSubcomponent,
    @JvmField val activity: Activity
) : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
    SplashActivityInjector, StartActivityInjector, MainActivityInjector, MaintenanceInjector,
    PackagesActivityInjector, CameraActivityInjector,
    VerificationActivityInjector, PaymentsActivityInjector, OthersActivityInjector, ActivityInjector,
    RadarActivityComponent, ProActivityInjector, BusinessTripActivityInjector, QrScanInjector,
    FaultActivityInjector, CustomerServiceActivityInjector, HelpUkraineActivityInjector,
    ReportIssueActivityInjector, AuthHiltEntryPoint, FragmentContextFix.Callback,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    pl.calnenex.carsharing.ui.promotions.PromotionActivityInjector, scanning.DocumentScanActivityInjector {

    /**
     * The app declares no Hilt view models, so the factory's key set is empty and every view
     * model comes from the activity's or fragment's own default factory.
     */
    fun activityViewModelFactories(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            emptyMap(),
            ViewModelSubcomponent.Builder(retainedComponent.savedStateHandleHolder)
        )

    /** Hilt's fragment context fix reads its flag through this entry point; the app binds nothing to run first. */
    override fun execute() {}

    /** Builds a fragment's component (Hilt's fragment component) on this activity's component. */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        // Each call to fragmentComponentBuilder makes a new builder, so this slot is never shared
        // between two fragments.
        private var fragment: Fragment? = null

        // Fluent setter: the fragment must be set here before build(), and a later call replaces
        // the earlier fragment.
        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        // requireNotNull throws IllegalArgumentException if build() runs before fragment(); the
        // new component keeps this activity's component as its parent.
        override fun build(): FragmentComponent =
            FragmentComponentInjector(appComponent, this@FragmentSubcomponent, requireNotNull(fragment))
    }

    /**
     * A new factory object is made on each call; the keys stay empty and the view model builder
     * uses the retained component's saved-state holder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityViewModelFactories()

    /** The device helper (image storage) the fragments' presenters get, on the app's context. */
    fun createDeviceHelper(): ImageStorage = ImageStorage(appComponent.appModule.context)

    /**
     * Each `as` cast needs the provider to yield that concrete type, otherwise injection fails
     * with ClassCastException; this holds for every cast in the inject methods below.
     */
    override fun injectSplashActivity(activity: SplashActivity) {
        // Splash uses the presenter from app.injection, not the one in package start. It gets a
        // new DynamicLinkManager and a new createAppConfiguration() result on every injection.
        activity.mPresenter = StartPresenter(
            appComponent.rentalLogic.get() as ReservationManager,
            appComponent.mapLogic.get() as CarMapApi,
            appComponent.configuration.get() as MapViewState,
            appComponent.locationManager.get() as LocationProvider,
            DynamicLinkManager(),
            appComponent.analyticsManager.get() as EventSink,
            appComponent.accountLogic.get() as account.AccountService2,
            appComponent.notificationManager.get() as NotificationStore,
            appComponent.createAppConfiguration(),
            appComponent.authenticationHelper.get() as AuthService
        )
    }

    /**
     * Only two app services feed this presenter; the notification handler is set separately.
     */
    override fun injectStartActivity(activity: StartActivity) {
        // Fully qualified because the splash screen's StartPresenter from app.injection has the
        // same simple name.
        activity.mPresenter = start.StartPresenter(
            appComponent.configuration.get() as MapViewState,
            appComponent.analyticsManager.get() as EventSink
        )
        // Branch 24 of the app's component: the NotificationPresenter.
        activity.remoteNotificationHandler = appComponent.settingsLogic.get() as NotificationView
    }

    /**
     * Main gets the widest set of dependencies: eleven constructor arguments, two of them from
     * AppComponent's static helpers, which also run on every injection.
     */
    override fun injectMainActivity(activity: MainActivity) {
        activity.mPresenter = MainPresenter(
            appComponent.rentalLogic.get() as ReservationManager,
            appComponent.configuration.get() as MapViewState,
            appComponent.resourceProvider.get(),
            AppComponent.createPaymentsRequest(appComponent),
            appComponent.accountLogic.get() as AccountService2,
            appComponent.analyticsManager.get() as EventSink,
            appComponent.analyticsHelper.get() as AnalyticsRegistrationManager,
            appComponent.radarLogic.get() as RadarView,
            appComponent.reservationLogic.get() as ReservationRepository,
            AppComponent.createPromotionLogic(appComponent),
            appComponent.authenticationHelper.get() as AuthService
        )
        // Same settingsLogic provider as in injectStartActivity, but with no cast here, so the
        // field accepts the provider's declared type.
        activity.remoteNotificationHandler = appComponent.settingsLogic.get()
        // Built per activity with the activity itself and a Glide request manager bound to that
        // activity, so image loads follow its lifecycle.
        activity.mapLayoutController = MapControllerImpl(activity, Glide.with(activity))
    }

    /**
     * The parameter is named hiltActivity but is the plain MaintenanceActivity; its field is
     * `presenter`, not `mPresenter`.
     */
    override fun inject(hiltActivity: MaintenanceActivity) {
        hiltActivity.presenter = MaintenancePresenter(
            appComponent.rentalLogic.get() as ReservationManager,
            appComponent.solveToLogic.get() as SolveToRepository,
            appComponent.locationManager.get() as LocationProvider,
            appComponent.resourceProvider.get(),
            appComponent.configuration.get() as MapViewState,
            appComponent.authenticationHelper.get() as AuthService
        )
    }

    override fun inject(activity: PackagesActivity) {
        // ManagementViewModel takes no dependencies, so nothing from the app component is read.
        activity.mPresenter = ManagementViewModel()
    }

    /**
     * registrationLogic and resourceProvider are used without casts; the city request is made per
     * injection by AppComponent's static helper.
     */
    override fun injectVerificationActivity(activity: VerificationActivity) {
        activity.mPresenter = RegistrationPresenter(
            appComponent.registrationLogic.get(),
            appComponent.analyticsManager.get() as EventSink,
            appComponent.analyticsHelper.get() as AnalyticsRegistrationManager,
            AppComponent.createCityRequest(appComponent),
            appComponent.locationManager.get() as LocationProvider,
            appComponent.authenticationHelper.get() as AuthService,
            appComponent.resourceProvider.get()
        )
    }

    override fun injectPaymentsActivity(activity: PaymentsActivity) {
        // Needs only the account service.
        activity.mPresenter = PaymentsPresenter(appComponent.accountLogic.get() as AccountService2)
    }

    override fun injectOthersActivity(activity: OthersActivity) {
        // OthersActivity gets a ReservationPresenter that depends only on the resource provider.
        activity.mPresenter = ReservationPresenter(appComponent.resourceProvider.get())
    }

    /**
     * Same payments request helper as Main, called again, so this screen's presenter gets the
     * result of its own call.
     */
    override fun injectActivity(activity: ScheduleReservationActivity) {
        activity.mPresenter = FutureReservationPresenter(
            appComponent.scheduleReservationLogic.get(),
            appComponent.rentalLogic.get() as ReservationManager,
            AppComponent.createPaymentsRequest(appComponent),
            appComponent.resourceProvider.get(),
            appComponent.analyticsManager.get() as EventSink
        )
    }

    /**
     * A RadarPresenter for the radar screen; the radar logic provider is the same one Main's
     * presenter reads.
     */
    override fun inject(radarActivity: RadarActivity) {
        radarActivity.mPresenter = radar.RadarPresenter(
            appComponent.radarLogic.get() as RadarView,
            appComponent.resourceProvider.get()
        )
    }

    /**
     * Field is `presenter`; the SolveTo repository and rental manager are the only inputs.
     */
    override fun injectProActivity(activity: ProActivity) {
        activity.presenter = SolveToPresenter(
            appComponent.solveToLogic.get() as SolveToRepository,
            appComponent.rentalLogic.get() as ReservationManager
        )
    }

    /**
     * businessTripsLogic is passed without a cast.
     */
    override fun injectBusinessTripActivity(activity: BusinessTripActivity) {
        activity.mPresenter = BusinessTripPresenter(
            appComponent.businessTripsLogic.get(),
            appComponent.resourceProvider.get()
        )
    }

    /**
     * The scooter maintenance logic comes from a static AppComponent helper called on each
     * injection.
     */
    override fun injectActivity(qrScanningActivity: QrScanningActivity) {
        qrScanningActivity.mPresenter = QrScanPresenter(
            appComponent.resourceProvider.get(),
            appComponent.analyticsManager.get() as EventSink,
            appComponent.rentalLogic.get() as ReservationManager,
            appComponent.configuration.get() as MapViewState,
            AppComponent.createScooterMaintenanceLogic(appComponent)
        )
    }

    /**
     * Fault screen uses faults.FaultPresenter, while customer service below uses
     * app.fault.FaultPresenter; both read the same faultLogic provider.
     */
    override fun injectFaultActivity(activity: FaultActivity) {
        activity.mPresenter = faults.FaultPresenter(appComponent.faultLogic.get())
    }

    /**
     * Different presenter class from FaultActivity, same fault logic provider.
     */
    override fun injectCustomerServiceActivity(activity: CustomerServiceActivity) {
        activity.mPresenter = app.fault.FaultPresenter(appComponent.faultLogic.get())
    }

    /** The screen only sets the presenter's view and router and releases it: the plain presenter. */
    @Suppress("UNCHECKED_CAST")
    override fun injectHelpUkraineActivity(activity: HelpUkraineActivity) {
        // The generic arguments are erased, so at runtime only the LegacyBasePresenter class is
        // checked; ManagementViewModel must extend it or this throws ClassCastException.
        activity.mPresenter = ManagementViewModel() as LegacyBasePresenter<Any?, Any?>
    }

    /**
     * Promotions only report to analytics, so the event sink is the sole input.
     */
    override fun injectPromotionActivity(activity: pl.calnenex.carsharing.ui.promotions.PromotionActivity) {
        activity.mPresenter = tabs.AnalyticsPresenter(appComponent.analyticsManager.get() as EventSink)
    }

    /** ReportIssueActivity has no members to inject. */
    override fun injectReportIssueActivity(activity: ReportIssueActivity) {}

    /**
     * The presenter gets the application context from appModule, not the activity, so it holds no
     * reference to the screen.
     */
    override fun injectDocumentScanActivity(activity: pl.calnenex.carsharing.ui.registration.verification.documentScan.DocumentScanActivity) {
        activity.mPresenter = scanning.DocumentScanPresenterImpl(appComponent.appModule.context)
    }

    /**
     * The image storage comes from createDeviceHelper(), which makes a new one on the app context
     * for each injection.
     */
    override fun inject(activity: CameraActivity) {
        activity.presenter = PhotoPresenter(appComponent.resourceProvider.get(), createDeviceHelper())
    }
}
