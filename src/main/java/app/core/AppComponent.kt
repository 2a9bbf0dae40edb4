/*
 * Builds the app's object graph by hand with Dagger's DoubleCheck and Preconditions helpers. Each
 * Provider field is tied to a numbered branch of SwitchingProvider.get, and that branch builds its
 * object by calling get() on other fields of the same component. Network access runs from
 * SharedPreferences to HawkPreferences, then into the interceptors, an OkHttpClient and a Retrofit
 * instance. From there, service interfaces are created through a fresh ApiServiceGeneratorImpl,
 * and request and repository classes wrap them. DoubleCheck wraps ids 0, 8, 10 and 28, so those
 * return one instance per component, while the companion and create... functions build new objects
 * on every call.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import app.reservation2.ReservationManager
import app.reservation2.ReservationManager2

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import app.history.mapping.ReservationRepositoryImpl

import app.reservation4.ScheduleReservationServiceImpl


import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import app.module.AppModule
import app.json.GsonFactory
import app.reporting.AnalyticsReporter
import app.customer.CustomerRepository
import app.rating.RateRepositoryImpl
import app.countdown.Countdown
import app.countdown.CountdownImpl
import app.auth.AuthService
import app.auth.FirebaseAuthService
import app.radar2.RadarPresenter
import app.notification.NotificationPresenter
import app.notification.NotificationStore
import app.fault2.FaultRepositoryImpl
import app.hotspot.HotSpotRepositoryImpl
import app.lanravia.SolveToRepositoryImpl
import app.packages.mapping.PackagesDependencies
import app.carlist.CarListRepository
import app.businesstrip2.BusinessTripManager
import app.offers.PromotionsRepository
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.EventSink
import app.resources.AndroidResourceProvider
import app.resources.AssetModelLoader
import app.resources.CacheUpdater
import app.resources.HawkPreferences
import app.resources.MapViewState
import app.resources.RemoteDataApi
import app.resources.ResourceProvider
import talsalor.EcoRatingLoaderImpl
import location.FusedLocationSource
import location.LocationProvider
import registration.RegistrationServiceImpl
import survey.SurveyRequestHolder
import account.AccountController
import account.AccountService2

import pl.calnenex.carsharing.data.api.interceptors.AdvertisingInterceptor
import pl.calnenex.carsharing.data.api.interceptors.AuthInterceptor
import pl.calnenex.carsharing.data.api.interceptors.CloudHostInterceptor
import pl.calnenex.carsharing.data.api.interceptors.HeaderInterceptor
import pl.calnenex.carsharing.data.common.carDrawableStore.MapDrawableStore
import pl.calnenex.carsharing.data.common.carDrawableStore.MapDrawableStoreImpl
import pl.calnenex.carsharing.ui.App
import pl.calnenex.carsharing.util.api.ApiServiceGenerator
import pl.calnenex.carsharing.util.api.ApiServiceGeneratorImpl
import pl.calnenex.carsharing.util.api.account.AccountRequestImpl
import pl.calnenex.carsharing.util.api.account.AccountService
import pl.calnenex.carsharing.util.api.appConfig.AppConfigurationRequestImpl
import pl.calnenex.carsharing.util.api.appConfig.AppConfigurationService
import pl.calnenex.carsharing.util.api.area.ZoneRequestImpl
import pl.calnenex.carsharing.util.api.area.ZoneService
import pl.calnenex.carsharing.util.api.businessTrip.BusinessTripsRequestImpl
import pl.calnenex.carsharing.util.api.businessTrip.BusinessTripsService
import pl.calnenex.carsharing.util.api.car.CarRequestImpl
import pl.calnenex.carsharing.util.api.car.CarService
import pl.calnenex.carsharing.util.api.customerService.CustomerRequestImpl
import pl.calnenex.carsharing.util.api.customerService.CustomerService
import pl.calnenex.carsharing.util.api.devices.DevicesRequestImpl
import pl.calnenex.carsharing.util.api.devices.DevicesService
import pl.calnenex.carsharing.util.api.talsaLor.EcoRatingRequestImpl
import pl.calnenex.carsharing.util.api.talsaLor.EcoRatingService
import pl.calnenex.carsharing.util.api.fault.FaultRequestImpl
import pl.calnenex.carsharing.util.api.fault.FaultService
import pl.calnenex.carsharing.util.api.file.FileRequestImpl
import pl.calnenex.carsharing.util.api.file.FileService
import pl.calnenex.carsharing.util.api.hotspot.HotSpotRequestImpl
import pl.calnenex.carsharing.util.api.hotspot.HotSpotService
import pl.calnenex.carsharing.util.api.invoice.InvoiceRequestImpl
import pl.calnenex.carsharing.util.api.invoice.InvoiceService
import pl.calnenex.carsharing.util.api.login.LoginRequestImpl
import pl.calnenex.carsharing.util.api.login.LoginService
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogicImpl
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceRequestImpl
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceService
import pl.calnenex.carsharing.util.api.maintenance.scooterMaintenance.ScooterMaintenanceLogicImpl
import pl.calnenex.carsharing.util.api.maintenance.scooterMaintenance.ScooterMaintenanceRequestImpl
import pl.calnenex.carsharing.util.api.maintenance.scooterMaintenance.ScooterMaintenanceService
import pl.calnenex.carsharing.util.api.map.CityRequestImpl
import pl.calnenex.carsharing.util.api.map.MapItemRequestImpl
import pl.calnenex.carsharing.util.api.map.MapService
import pl.calnenex.carsharing.util.api.packages.PackagesRequestImpl
import pl.calnenex.carsharing.util.api.packages.PackagesService
import pl.calnenex.carsharing.util.api.path.GraphHooperRequestImpl
import pl.calnenex.carsharing.util.api.path.GraphHooperService
import pl.calnenex.carsharing.util.api.payments.PaymentsRequestImp
import pl.calnenex.carsharing.util.api.payments.PaymentsService
import pl.calnenex.carsharing.util.api.prices.PricesRequestImpl
import pl.calnenex.carsharing.util.api.prices.PricesService
import pl.calnenex.carsharing.util.api.solveto.SolveToRequestImpl
import pl.calnenex.carsharing.util.api.solveto.SolveToService
import pl.calnenex.carsharing.util.api.promotions.PromotionRequestImpl
import pl.calnenex.carsharing.util.api.promotions.PromotionService
import pl.calnenex.carsharing.util.api.radar.RadarRequestImpl
import pl.calnenex.carsharing.util.api.radar.RadarService
import pl.calnenex.carsharing.util.api.rateUs.RateUsRequestImpl
import pl.calnenex.carsharing.util.api.rateUs.RateUsService
import pl.calnenex.carsharing.util.api.registration.RegistrationRequestImpl
import pl.calnenex.carsharing.util.api.registration.RegistrationService
import pl.calnenex.carsharing.util.api.rental.RentalRequestImpl
import pl.calnenex.carsharing.util.api.rental.RentalService
import pl.calnenex.carsharing.util.api.rental.RentalServiceWithExtendedTimeouts
import pl.calnenex.carsharing.util.api.reportIssue.ReportIssueRequestImpl
import pl.calnenex.carsharing.util.api.reportIssue.ReportIssueService
import pl.calnenex.carsharing.util.api.reservation.ReservationRequestImpl
import pl.calnenex.carsharing.util.api.reservation.ReservationService
import pl.calnenex.carsharing.util.api.scheduledReservation.ScheduleReservationRequestImpl
import pl.calnenex.carsharing.util.api.scheduledReservation.ScheduleReservationService
import pl.calnenex.carsharing.util.api.survey.SurveyRequestImpl
import pl.calnenex.carsharing.util.api.survey.SurveyService
import pl.calnenex.carsharing.util.notification.PushNotificationHolder

/**
 * Holds one Provider per binding and passes itself to every SwitchingProvider, so a branch finds
 * the bindings it needs through these fields. appModule supplies the Context used by branches 4,
 * 8, 9, 10, 27 and 28 and by createAnalytics.
 */
class AppComponent(@JvmField val appModule: AppModule) : DaggerBase() {

    /**
     * Same object as this. The two subcomponent builders receive it, so they see these same
     * Provider fields and the same DoubleCheck-held instances.
     */
    @JvmField
    val self: AppComponent = this

    /**
     * Each field is typed by what its branch builds. Field names do not always match it. locationManager yields a
     * FusedLocationSource, mapConfig an AssetModelLoader, analyticsManager an AnalyticsTracker2,
     * settingsLogic a NotificationPresenter, mapLogic a CarListRepository and eventLogic an
     * AnalyticsReporter. Read the branch for the id before changing a consumer.
     */
    @JvmField val notificationManager: Provider<PushNotificationHolder>
    /**
     * Built by branch 4 and read only by branch 3, which wraps it in HawkPreferences.
     */
    @JvmField val sharedPreferences: Provider<SharedPreferences>
    /**
     * Read in many places and always cast to MapViewState. HawkPreferences from branch 3 must
     * therefore be a MapViewState, or each of those get() casts throws ClassCastException.
     */
    @JvmField val configuration: Provider<HawkPreferences>
    @JvmField val loggingInterceptor: Provider<HttpLoggingInterceptor>
    /**
     * Branch 9 fetches this from LocationServices, and only branch 8 reads it.
     */
    @JvmField val fusedLocationClient: Provider<FusedLocationProviderClient>
    /**
     * Wrapped in DoubleCheck, so the header interceptor (branch 7) and createAppConfiguration
     * share one FusedLocationSource and the single LocationRequest built for it.
     */
    @JvmField val locationManager: Provider<FusedLocationSource>
    @JvmField val resourceProvider: Provider<AndroidResourceProvider>
    /**
     * Branch 7. Both OkHttp clients, from branches 5 and 17, take their header interceptor from
     * here and add it first.
     */
    @JvmField val headerInterceptor: Provider<HeaderInterceptor>
    @JvmField val authenticationHelper: Provider<FirebaseAuthService>
    /**
     * Branch 11 wraps the AuthService from authenticationHelper (branch 12). Both clients add it
     * second, right after the header interceptor.
     */
    @JvmField val authInterceptor: Provider<AuthInterceptor>
    /**
     * The 7-second client from branch 5. Only retrofit (branch 2) reads it, so every service made
     * through createApiServiceGenerator uses it.
     */
    @JvmField val okHttpClient: Provider<OkHttpClient>
    /**
     * Branch 2. Each createApiServiceGenerator call gets this and wraps it in a new
     * ApiServiceGeneratorImpl. As a result, every service in this class except
     * RentalServiceWithExtendedTimeouts runs over the short-timeout client.
     */
    @JvmField val retrofit: Provider<Retrofit>
    @JvmField val businessTripsLogic: Provider<BusinessTripManager>
    @JvmField val faultLogic: Provider<FaultRepositoryImpl>
    @JvmField val scheduleReservationLogic: Provider<ScheduleReservationServiceImpl>
    /**
     * The 35-second client from branch 17, reached only through extendedRetrofit.
     */
    @JvmField val longOkHttpClient: Provider<OkHttpClient>
    /**
     * Branch 16. Only branch 15 reads it, to create RentalServiceWithExtendedTimeouts.
     */
    @JvmField val extendedRetrofit: Provider<Retrofit>
    /**
     * Branch 18, a CountdownImpl over the configuration. Branch 15 reads it as a Countdown, so
     * CountdownImpl must be one.
     */
    @JvmField val reservationTimer: Provider<CountdownImpl>
    /**
     * Branch 15. Branches 19, 20 and 29 read it as ReservationManager, so ReservationManager2 must
     * be a ReservationManager or those casts fail.
     */
    @JvmField val rentalLogic: Provider<ReservationManager2>
    /**
     * Branch 20. Branches 19 and 29 read it as AccountService2.
     */
    @JvmField val accountLogic: Provider<AccountController>
    @JvmField val analyticsManager: Provider<AnalyticsTracker2>
    @JvmField val analyticsHelper: Provider<AnalyticsHelper>
    @JvmField val radarLogic: Provider<RadarPresenter>
    @JvmField val reservationLogic: Provider<ReservationRepositoryImpl>
    @JvmField val settingsLogic: Provider<NotificationPresenter>
    @JvmField val solveToLogic: Provider<SolveToRepositoryImpl>
    @JvmField internal val registrationLogic: Provider<RegistrationServiceImpl>
    /**
     * Branch 27. Both createMapItemRequest and branch 29 read it as MapDrawableStore.
     */
    @JvmField val mapDrawableStore: Provider<MapDrawableStoreImpl>
    /**
     * Wrapped in DoubleCheck, so each createAppConfiguration call gets the same AssetModelLoader
     * and reads it as RemoteDataApi.
     */
    @JvmField val mapConfig: Provider<AssetModelLoader>
    @JvmField val mapLogic: Provider<CarListRepository>
    @JvmField val eventLogic: Provider<AnalyticsReporter>
    @JvmField val customerLogic: Provider<CustomerRepository>
    @JvmField val hotSpotLogic: Provider<HotSpotRepositoryImpl>
    @JvmField val carMaintenanceLogic: Provider<CarMaintenanceLogicImpl>
    @JvmField val rateUsLogic: Provider<RateRepositoryImpl>
    @JvmField val ecoRatingLogic: Provider<EcoRatingLoaderImpl>

    init {
        // Ids 0, 8, 10 and 28 pass a SwitchingProvider through DoubleCheck.provider, while all others use
        // ProviderFactory.create. Keep the id and its way of creation together when moving a
        // binding.
        this.notificationManager = DoubleCheck.provider(SwitchingProvider<PushNotificationHolder>(this, 0))
        // The order of these assignments does not follow the ids. The binding a field gets is
        // fixed only by the id passed with it; for example, sharedPreferences takes 4 and
        // configuration takes 3.
        this.sharedPreferences = ProviderFactory.create(this, 4)
        this.configuration = ProviderFactory.create(this, 3)
        this.loggingInterceptor = ProviderFactory.create(this, 6)
        this.fusedLocationClient = ProviderFactory.create(this, 9)
        // Through DoubleCheck, the first get() runs branch 8 once, and every later call returns
        // that same FusedLocationSource.
        this.locationManager = DoubleCheck.provider(SwitchingProvider<FusedLocationSource>(this, 8))
        this.resourceProvider = DoubleCheck.provider(SwitchingProvider<AndroidResourceProvider>(this, 10))
        this.headerInterceptor = ProviderFactory.create(this, 7)
        this.authenticationHelper = ProviderFactory.create(this, 12)
        this.authInterceptor = ProviderFactory.create(this, 11)
        this.okHttpClient = ProviderFactory.create(this, 5)
        // Retrofit is built by branch 2, which calls okHttpClient.get() and so runs branch 5 when
        // retrofit is resolved.
        this.retrofit = ProviderFactory.create(this, 2)
        this.businessTripsLogic = ProviderFactory.create(this, 1)
        this.faultLogic = ProviderFactory.create(this, 13)
        this.scheduleReservationLogic = ProviderFactory.create(this, 14)
        this.longOkHttpClient = ProviderFactory.create(this, 17)
        this.extendedRetrofit = ProviderFactory.create(this, 16)
        this.reservationTimer = ProviderFactory.create(this, 18)
        this.rentalLogic = ProviderFactory.create(this, 15)
        this.accountLogic = ProviderFactory.create(this, 20)
        this.analyticsManager = ProviderFactory.create(this, 19)
        this.analyticsHelper = ProviderFactory.create(this, 21)
        this.radarLogic = ProviderFactory.create(this, 22)
        this.reservationLogic = ProviderFactory.create(this, 23)
        this.settingsLogic = ProviderFactory.create(this, 24)
        this.solveToLogic = ProviderFactory.create(this, 25)
        this.registrationLogic = ProviderFactory.create(this, 26)
        this.mapDrawableStore = ProviderFactory.create(this, 27)
        this.mapConfig = DoubleCheck.provider(SwitchingProvider<AssetModelLoader>(this, 28))
        this.mapLogic = ProviderFactory.create(this, 29)
        this.eventLogic = ProviderFactory.create(this, 30)
        this.customerLogic = ProviderFactory.create(this, 31)
        this.hotSpotLogic = ProviderFactory.create(this, 32)
        this.carMaintenanceLogic = ProviderFactory.create(this, 33)
        this.rateUsLogic = ProviderFactory.create(this, 34)
        this.ecoRatingLogic = ProviderFactory.create(this, 35)
        // The company-car module (RenveNoActivity) builds on the app's context and Retrofit client.
        androidx.media.a_2.a = androidx.media.a_2(appModule.context, retrofit)
    }

    /**
     * These static builders return a new object on each call. Branches use createPricesRequest,
     * createAnalytics, createAccountRequest, createDevicesRequest, createEcoRatingRequest,
     * createReportIssueRequest and createFileRequest.
     */
    companion object {

        @JvmStatic
        fun createCityRequest(component: AppComponent): CityRequestImpl {
            // The configuration is read as MapViewState, as everywhere else in this class.
            val configuration = component.configuration.get() as MapViewState
            // Each call builds a fresh CacheUpdater with its own configuration, car and map item
            // requests. Only the location source and the model loader inside it are shared
            // DoubleCheck instances.
            val cacheUpdater: CacheUpdater = component.createAppConfiguration()
            return CityRequestImpl(configuration, cacheUpdater)
        }

        @JvmStatic
        fun createSurveyLogic(component: AppComponent): SurveyRequestHolder {
            // The service builders here follow one pattern. They make a new generator over the
            // shared Retrofit, create the interface, and let checkNotNullFromProvides throw
            // NullPointerException if it is null. Then they wrap the service in its request class.
            val service = component.createApiServiceGenerator().createService(SurveyService::class.java) as SurveyService
            Preconditions.checkNotNullFromProvides(service)
            // SurveyRequestHolder receives only the request, never the service itself.
            val surveyRequest = SurveyRequestImpl(service)
            return SurveyRequestHolder(surveyRequest)
        }

        @JvmStatic
        fun createFileRequest(component: AppComponent): FileRequestImpl {
            val service = component.createApiServiceGenerator().createService(FileService::class.java) as FileService
            Preconditions.checkNotNullFromProvides(service)
            return FileRequestImpl(service)
        }

        @JvmStatic
        fun createGraphHooperRequest(component: AppComponent): GraphHooperRequestImpl {
            val service = component.createApiServiceGenerator().createService(GraphHooperService::class.java) as GraphHooperService
            Preconditions.checkNotNullFromProvides(service)
            // The routing request needs the configuration as well as its service, both passed to
            // the constructor.
            val configuration = component.configuration.get() as MapViewState
            return GraphHooperRequestImpl(service, configuration)
        }

        @JvmStatic
        fun createPaymentsRequest(component: AppComponent): PaymentsRequestImp {
            val service = component.createApiServiceGenerator().createService(PaymentsService::class.java) as PaymentsService
            Preconditions.checkNotNullFromProvides(service)
            return PaymentsRequestImp(service)
        }

        @JvmStatic
        fun createScooterMaintenanceLogic(component: AppComponent): ScooterMaintenanceLogicImpl {
            val service = component.createApiServiceGenerator().createService(ScooterMaintenanceService::class.java) as ScooterMaintenanceService
            Preconditions.checkNotNullFromProvides(service)
            // Two layers: the request wraps the service and the logic wraps the request, with
            // nothing else injected.
            val request = ScooterMaintenanceRequestImpl(service)
            return ScooterMaintenanceLogicImpl(request)
        }

        @JvmStatic
        fun createPromotionLogic(component: AppComponent): PromotionsRepository {
            val service = component.createApiServiceGenerator().createService(PromotionService::class.java) as PromotionService
            Preconditions.checkNotNullFromProvides(service)
            val promotionRequest = PromotionRequestImpl(service)
            // PromotionsRepository gets the promotion request plus the configuration, read as
            // MapViewState.
            val configuration = component.configuration.get() as MapViewState
            return PromotionsRepository(promotionRequest, configuration)
        }

        @JvmStatic
        fun createInvoiceRequest(component: AppComponent): InvoiceRequestImpl {
            val service = component.createApiServiceGenerator().createService(InvoiceService::class.java) as InvoiceService
            Preconditions.checkNotNullFromProvides(service)
            return InvoiceRequestImpl(service)
        }

        @JvmStatic
        fun createPricesRequest(component: AppComponent): PricesRequestImpl {
            val service = component.createApiServiceGenerator().createService(PricesService::class.java) as PricesService
            Preconditions.checkNotNullFromProvides(service)
            return PricesRequestImpl(service)
        }

        @JvmStatic
        fun createPackagesLogic(component: AppComponent): PackagesDependencies {
            val service = component.createApiServiceGenerator().createService(PackagesService::class.java) as PackagesService
            Preconditions.checkNotNullFromProvides(service)
            val packagesRequest = PackagesRequestImpl(service)
            // The resource provider is the DoubleCheck instance from branch 10, so packages share
            // it with every other ResourceProvider consumer.
            val resourceProvider = component.resourceProvider.get() as ResourceProvider
            return PackagesDependencies(packagesRequest, resourceProvider)
        }

        @JvmStatic
        fun createAccountRequest(component: AppComponent): AccountRequestImpl {
            val service = component.createApiServiceGenerator().createService(AccountService::class.java) as AccountService
            Preconditions.checkNotNullFromProvides(service)
            // Also called by branch 20, which gets a separate AccountRequestImpl each time it
            // runs.
            return AccountRequestImpl(service)
        }

        @JvmStatic
        fun createReportIssueRequest(component: AppComponent): ReportIssueRequestImpl {
            val service = component.createApiServiceGenerator().createService(ReportIssueService::class.java) as ReportIssueService
            Preconditions.checkNotNullFromProvides(service)
            // Branch 33 also calls this, combining the report issue request with maintenance and
            // file requests.
            return ReportIssueRequestImpl(service)
        }

        @JvmStatic
        fun createDevicesRequest(component: AppComponent): DevicesRequestImpl {
            val service = component.createApiServiceGenerator().createService(DevicesService::class.java) as DevicesService
            Preconditions.checkNotNullFromProvides(service)
            val configuration = component.configuration.get() as MapViewState
            // Branch 20 passes this devices request, along with the configuration, into
            // AccountController.
            return DevicesRequestImpl(service, configuration)
        }

        @JvmStatic
        fun createAnalytics(component: AppComponent): AnalyticsTracker {
            val context = component.appModule.context
            // FirebaseAnalytics.getInstance returns the library's per-app instance. So every
            // AnalyticsTracker made here wraps the same FirebaseAnalytics object, including one
            // each for branches 19, 21 and 30.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            Preconditions.checkNotNullFromProvides(firebaseAnalytics)
            return AnalyticsTracker(firebaseAnalytics, context)
        }

        @JvmStatic
        fun createEcoRatingRequest(component: AppComponent): EcoRatingRequestImpl {
            val service = component.createApiServiceGenerator().createService(EcoRatingService::class.java) as EcoRatingService
            Preconditions.checkNotNullFromProvides(service)
            // Called by branches 23 and 35, and each call gets its own request object.
            return EcoRatingRequestImpl(service)
        }
    }

    override fun subcomponentBuilderLate(): LateSubcomponentBuilder {
        // Each call returns a new builder that holds this component.
        return LateSubcomponentBuilder(self)
    }

    // Resolves an empty set binding; the result is not used.
    override fun emptySetBinding() {
        val set = Collections.EMPTY_SET
    }

    override fun injectApp(app: App) {
        // The cast requires PushNotificationHolder to be a NotificationStore. Because
        // notificationManager is wrapped in DoubleCheck, every injection hands the App the same
        // holder.
        app.notificationManager = this.notificationManager.get() as NotificationStore
    }

    override fun subcomponentBuilderEarly(): EarlySubcomponentBuilder {
        // Each call returns a new builder that holds this component.
        return EarlySubcomponentBuilder(self)
    }

    fun createApiServiceGenerator(): ApiServiceGeneratorImpl {
        // Resolves retrofit on each call and wraps it in a new generator, which is not kept
        // between calls.
        val retrofit = this.retrofit.get() as Retrofit
        return ApiServiceGeneratorImpl(retrofit)
    }

    fun createAppConfiguration(): CacheUpdater {
        // FusedLocationSource from branch 8 must be a LocationProvider, or this cast throws
        // ClassCastException.
        val locationProvider = this.locationManager.get() as LocationProvider
        // Gathers six inputs for CacheUpdater: the shared location source, a fresh configuration
        // request, the configuration, fresh car and map item requests, and the shared
        // AssetModelLoader from branch 28.
        val service = this.createApiServiceGenerator().createService(AppConfigurationService::class.java) as AppConfigurationService
        Preconditions.checkNotNullFromProvides(service)
        val configurationRequest = AppConfigurationRequestImpl(service)
        val configuration = this.configuration.get() as MapViewState
        // createCarRequest and createMapItemRequest each build their own generator. So one
        // CacheUpdater causes three generator constructions and three retrofit lookups, counting
        // the one on the configuration service.
        val carRequest = createCarRequest()
        val mapItemRequest = createMapItemRequest()
        // AssetModelLoader is cast to RemoteDataApi, so it must implement that type.
        val modelLoader = this.mapConfig.get() as RemoteDataApi
        return CacheUpdater(locationProvider, configurationRequest, configuration, carRequest, mapItemRequest, modelLoader)
    }

    fun createCarRequest(): CarRequestImpl {
        val service = this.createApiServiceGenerator().createService(CarService::class.java) as CarService
        Preconditions.checkNotNullFromProvides(service)
        return CarRequestImpl(service)
    }

    fun createMapItemRequest(): MapItemRequestImpl {
        val service = this.createApiServiceGenerator().createService(MapService::class.java) as MapService
        Preconditions.checkNotNullFromProvides(service)
        val configuration = this.configuration.get() as MapViewState
        // The map item request receives the store from branch 27 and the configuration along with
        // its service.
        val mapDrawableStore = this.mapDrawableStore.get() as MapDrawableStore
        return MapItemRequestImpl(service, configuration, mapDrawableStore)
    }

    /**
     * Only branch 15 calls this, to give ReservationManager2 its zone request.
     */
    fun createZoneRequest(): ZoneRequestImpl {
        val service = this.createApiServiceGenerator().createService(ZoneService::class.java) as ZoneService
        Preconditions.checkNotNullFromProvides(service)
        return ZoneRequestImpl(service)
    }

    /**
     * Creates the binding selected by [id].
     */
    class SwitchingProvider<T>(
        @JvmField val component: AppComponent,
        @JvmField val id: Int
    ) : Provider<T> {

        /**
         * The casts to T are unchecked and erased. A field whose declared type does not match what
         * its id builds fails at the caller's own cast, not inside get().
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Each call runs the branch again and builds new objects; sharing comes only from the
            // DoubleCheck wrappers in init. For example, branch 2 gets okHttpClient, which runs
            // branch 5, which gets branches 7, then 8 and 9. Any id outside 0 to 35 throws
            // AssertionError carrying the id when get() is called.
            return when (id) {
                // Has no dependencies; injectApp hands its single DoubleCheck instance to the App.
                0 -> PushNotificationHolder() as T
                1 -> {
                    // The business trips service is wrapped in its request, and the request is
                    // wrapped in BusinessTripManager.
                    val service = component.createApiServiceGenerator().createService(BusinessTripsService::class.java)
                    Preconditions.checkNotNullFromProvides(service)
                    BusinessTripManager(BusinessTripsRequestImpl(service)) as T
                }
                2 -> {
                    val configuration = component.configuration.get() as MapViewState
                    val httpClient = component.okHttpClient.get() as OkHttpClient
                    val gson: Gson = GsonFactory.create()
                    val builder = Retrofit.Builder()
                    // The base URL comes from the carsharing.api.url system property on every
                    // build, with a fixed fallback. Retrofit.Builder.baseUrl throws
                    // IllegalArgumentException if the value has path segments but does not end in
                    // a slash.
                    builder.baseUrl(System.getProperty("carsharing.api.url", "https://api.carsharing.example"))
                    // Throws NullPointerException with the message client == null before
                    // builder.client can receive a null client.
                    Objects.requireNonNull(httpClient, "client == null")
                    builder.client(httpClient)
                    // Responses and request bodies go through the Gson instance from
                    // GsonFactory.create, a new one per Retrofit build.
                    val gsonConverter = GsonConverterFactory.create(gson)
                    builder.addConverterFactory(gsonConverter)
                    // The RxJava3 call adapter lets service interfaces return RxJava 3 types such
                    // as Single or Observable. Without an adapter, Retrofit accepts only Call
                    // return types.
                    val responseConverter = RxJava3CallAdapterFactory.create()
                    builder.addCallAdapterFactory(responseConverter)
                    // build() throws IllegalStateException when no base URL is set; here one
                    // always is.
                    val retrofit = builder.build()
                    retrofit as T
                }
                3 -> {
                    val preferences = component.sharedPreferences.get() as SharedPreferences
                    // HawkPreferences wraps the private SharedPreferences file from branch 4.
                    HawkPreferences(preferences) as T
                }
                4 -> {
                    val context: Context = component.appModule.context
                    // Opens a private-mode preferences file by a fixed name. Android returns the
                    // same SharedPreferences object for the same name within the process.
                    val sharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                    Preconditions.checkNotNullFromProvides(sharedPreferences)
                    sharedPreferences as T
                }
                5 -> {
                    // The logging interceptor is resolved but not added to the client.
                    val loggingInterceptor = component.loggingInterceptor.get() as HttpLoggingInterceptor
                    // The header interceptor needs the location source and resource provider from
                    // branches 8 and 10, both DoubleCheck singletons.
                    val headerInterceptor = component.headerInterceptor.get() as HeaderInterceptor
                    val authInterceptor = component.authInterceptor.get() as AuthInterceptor
                    val configuration = component.configuration.get() as MapViewState
                    // A new AdvertisingInterceptor is made for each client build rather than taken
                    // from a field.
                    val advertisingInterceptor = AdvertisingInterceptor(configuration)

                    // Interceptors are added in the order header, auth, advertising, cloud host, routing host. Branch 17
                    // repeats this list, so keep the two in step and both clients run the same
                    // interceptors.
                    val builder = OkHttpClient.Builder()
                    builder.addInterceptor(headerInterceptor)
                    builder.addInterceptor(authInterceptor)
                    builder.addInterceptor(advertisingInterceptor)
                    builder.addInterceptor(CloudHostInterceptor.CLOUD)
                    builder.addInterceptor(CloudHostInterceptor.ROUTING)
                    // Allows 7 seconds to connect and 7 to read. The write and call timeouts are
                    // not set, so OkHttp's defaults apply: 10 seconds for writes and no overall
                    // call limit.
                    builder.connectTimeout(7L, TimeUnit.SECONDS)
                    builder.readTimeout(7L, TimeUnit.SECONDS)
                    builder.build() as T
                }
                // A new interceptor at OkHttp's default level, which logs nothing; no other level
                // is set here.
                6 -> HttpLoggingInterceptor() as T
                7 -> {
                    // FusedLocationSource must be a LocationProvider and AndroidResourceProvider a
                    // ResourceProvider for these casts to succeed.
                    val locationProvider = component.locationManager.get() as LocationProvider
                    val resourceProvider = component.resourceProvider.get() as ResourceProvider
                    val configuration = component.configuration.get() as MapViewState
                    HeaderInterceptor(
                        resourceProvider,
                        locationProvider,
                        configuration
                    ) as T
                }
                8 -> {
                    val context = component.appModule.context
                    val fusedLocationClient = component.fusedLocationClient.get() as FusedLocationProviderClient
                    val configuration = component.configuration.get() as MapViewState
                    val request = LocationRequest.create()
                    // Requests location updates every 5000 ms and accepts them as often as every
                    // 1000 ms, at high accuracy. The request is only handed to FusedLocationSource
                    // here and starts no updates by itself.
                    request.setInterval(5000L)
                    request.setFastestInterval(1000L)
                    request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    FusedLocationSource(
                        context,
                        fusedLocationClient,
                        configuration,
                        request
                    ) as T
                }
                9 -> {
                    val context = component.appModule.context
                    val fusedLocationProviderClient: FusedLocationProviderClient =
                        LocationServices.getFusedLocationProviderClient(context)
                    // checkNotNullFromProvides throws NullPointerException if LocationServices
                    // returns no client.
                    Preconditions.checkNotNullFromProvides(fusedLocationProviderClient)
                    fusedLocationProviderClient as T
                }
                10 -> {
                    val context = component.appModule.context
                    val androidResourceProvider = AndroidResourceProvider(context)
                    // The application Context goes both to the constructor and to the context
                    // property, which get the same value.
                    androidResourceProvider.context = context
                    androidResourceProvider as T
                }
                11 -> {
                    // FirebaseAuthService from branch 12 must be an AuthService for this cast.
                    val authenticationHelper = component.authenticationHelper.get() as AuthService
                    AuthInterceptor(authenticationHelper) as T
                }
                // Has no dependencies; it backs the auth interceptor (11) and AccountController
                // (20).
                12 -> FirebaseAuthService() as T
                13 -> {
                    val service = component.createApiServiceGenerator().createService(FaultService::class.java) as FaultService
                    Preconditions.checkNotNullFromProvides(service)
                    // The fault service is wrapped in its request, and the request in
                    // FaultRepositoryImpl.
                    val faultRequest = FaultRequestImpl(service)
                    FaultRepositoryImpl(faultRequest) as T
                }
                14 -> {
                    val service = component.createApiServiceGenerator().createService(ScheduleReservationService::class.java) as ScheduleReservationService
                    Preconditions.checkNotNullFromProvides(service)
                    // Like every other service in this class, MapService comes from a new
                    // ApiServiceGeneratorImpl wrapping the retrofit binding (branch 2); here the
                    // generator is kept in a local first.
                    val generator: ApiServiceGenerator = component.createApiServiceGenerator()
                    val mapService = generator.createService(MapService::class.java)
                    Preconditions.checkNotNullFromProvides(mapService)
                    // The scheduled reservation request receives both the schedule service and the
                    // map service.
                    val scheduleReservationRequest = ScheduleReservationRequestImpl(service, mapService)
                    val resourceProvider = component.resourceProvider.get() as ResourceProvider
                    ScheduleReservationServiceImpl(resourceProvider, scheduleReservationRequest) as T
                }
                15 -> {
                    // Collects five inputs for ReservationManager2. The zone and prices requests
                    // are built fresh here, and the timer comes from branch 18.
                    val zoneRequest: ZoneRequestImpl = component.createZoneRequest()
                    val rentalService = component.createApiServiceGenerator().createService(RentalService::class.java) as RentalService
                    Preconditions.checkNotNullFromProvides(rentalService)
                    // The rental request gets two services. RentalService comes through createApiServiceGenerator like
                    // the others, while RentalServiceWithExtendedTimeouts is created directly from
                    // extendedRetrofit (branch 16), whose client comes from branch 17.
                    val extendedRetrofit = component.extendedRetrofit.get() as Retrofit
                    // Retrofit.create throws IllegalArgumentException if the given class is not an
                    // interface.
                    val created = extendedRetrofit.create(RentalServiceWithExtendedTimeouts::class.java)
                    val rentalServiceWithExtendedTimeouts = created as RentalServiceWithExtendedTimeouts
                    Preconditions.checkNotNullFromProvides(rentalServiceWithExtendedTimeouts)
                    // RentalRequestImpl gets both rental services: a 7-second one and a 35-second
                    // one.
                    val rentalRequest = RentalRequestImpl(rentalService, rentalServiceWithExtendedTimeouts)
                    val reservationTimer = component.reservationTimer.get() as Countdown
                    val configuration = component.configuration.get() as MapViewState
                    // PricesRequestImpl is new for each branch 15 run and is not shared with
                    // branches 22 or 29.
                    val pricesRequest: PricesRequestImpl = AppComponent.createPricesRequest(component)
                    ReservationManager2(
                        zoneRequest,
                        rentalRequest,
                        reservationTimer,
                        configuration,
                        pricesRequest
                    ) as T
                }
                16 -> {
                    val configuration = component.configuration.get() as MapViewState
                    // Same setup as branch 2, with the same base URL property, Gson converter and
                    // RxJava3 adapter, but over the 35-second client from branch 17.
                    val httpClient = component.longOkHttpClient.get() as OkHttpClient
                    val gson: Gson = GsonFactory.create()
                    val builder = Retrofit.Builder()
                    builder.baseUrl(System.getProperty("carsharing.api.url", "https://api.carsharing.example"))
                    Objects.requireNonNull(httpClient, "client == null")
                    builder.client(httpClient)
                    val gsonConverter = GsonConverterFactory.create(gson)
                    builder.addConverterFactory(gsonConverter)
                    val responseConverter = RxJava3CallAdapterFactory.create()
                    builder.addCallAdapterFactory(responseConverter)
                    val retrofit = builder.build()
                    retrofit as T
                }
                // This builds the same interceptors, in the same order, as branch 5. The only
                // difference is the value 35 passed to connectTimeout and readTimeout, where branch 5
                // passes 7.
                17 -> {
                    // The logging interceptor is resolved but not added to the client.
                    val loggingInterceptor = component.loggingInterceptor.get() as HttpLoggingInterceptor
                    val headerInterceptor = component.headerInterceptor.get() as HeaderInterceptor
                    val authInterceptor = component.authInterceptor.get() as AuthInterceptor
                    val configuration = component.configuration.get() as MapViewState
                    val advertisingInterceptor = AdvertisingInterceptor(configuration)

                    val builder = OkHttpClient.Builder()
                    builder.addInterceptor(headerInterceptor)
                    builder.addInterceptor(authInterceptor)
                    builder.addInterceptor(advertisingInterceptor)
                    builder.addInterceptor(CloudHostInterceptor.CLOUD)
                    builder.addInterceptor(CloudHostInterceptor.ROUTING)
                    // With these values, an extended-timeout rental call may wait up to 35 s to
                    // connect and 35 s per read, against 7 s on the main client.
                    builder.connectTimeout(35L, TimeUnit.SECONDS)
                    builder.readTimeout(35L, TimeUnit.SECONDS)
                    builder.build() as T
                }
                18 -> {
                    val configuration = component.configuration.get() as MapViewState
                    // CountdownImpl receives only the configuration, read as MapViewState.
                    CountdownImpl(configuration) as T
                }
                19 -> {
                    // Makes a new AnalyticsTracker and pulls account (20) and rental (15) logic.
                    // Because branch 20 also pulls 15, one get() here reaches branch 15 both
                    // directly and through branch 20.
                    val analytics = AppComponent.createAnalytics(component)
                    val accountLogic = component.accountLogic.get() as AccountService2
                    val configuration = component.configuration.get() as MapViewState
                    val rentalLogic = component.rentalLogic.get() as ReservationManager
                    AnalyticsTracker2(analytics, configuration, accountLogic, rentalLogic) as T
                }
                20 -> {
                    // AccountController combines account, login and devices requests with auth,
                    // configuration and rental logic.
                    val accountRequest = AppComponent.createAccountRequest(component)
                    val loginService = component.createApiServiceGenerator().createService(LoginService::class.java) as LoginService
                    Preconditions.checkNotNullFromProvides(loginService)
                    val loginRequest = LoginRequestImpl(loginService)
                    val authenticationHelper = component.authenticationHelper.get() as AuthService
                    val configuration = component.configuration.get() as MapViewState
                    val rentalLogic = component.rentalLogic.get() as ReservationManager
                    // The devices request is created here on each run through the companion
                    // builder.
                    val devicesRequest = AppComponent.createDevicesRequest(component)
                    AccountController(
                        accountRequest,
                        loginRequest,
                        authenticationHelper,
                        configuration,
                        rentalLogic,
                        devicesRequest
                    ) as T
                }
                21 -> {
                    val analytics = AppComponent.createAnalytics(component)
                    // AnalyticsHelper wraps a new AnalyticsTracker over the shared
                    // FirebaseAnalytics instance.
                    AnalyticsHelper(analytics) as T
                }
                22 -> {
                    // The radar service is wrapped in its request and combined with a fresh prices
                    // request and the shared resource provider.
                    val service = component.createApiServiceGenerator().createService(RadarService::class.java) as RadarService
                    Preconditions.checkNotNullFromProvides(service)
                    val radarRequest = RadarRequestImpl(service)
                    val pricesRequest = AppComponent.createPricesRequest(component)
                    val resourceProvider = component.resourceProvider.get() as ResourceProvider
                    RadarPresenter(
                        radarRequest,
                        pricesRequest,
                        resourceProvider
                    ) as T
                }
                23 -> {
                    // The reservation repository also takes an eco rating request and the
                    // configuration.
                    val service = component.createApiServiceGenerator().createService(ReservationService::class.java) as ReservationService
                    Preconditions.checkNotNullFromProvides(service)
                    val reservationRequest = ReservationRequestImpl(service)
                    val resourceProvider = component.resourceProvider.get() as ResourceProvider
                    val ecoRatingRequest = AppComponent.createEcoRatingRequest(component)
                    val configuration = component.configuration.get() as MapViewState

                    ReservationRepositoryImpl(
                        reservationRequest,
                        resourceProvider,
                        ecoRatingRequest,
                        configuration
                    ) as T
                }
                24 -> {
                    // Reads branch 19 as EventSink, so AnalyticsTracker2 must be one. Each get()
                    // here therefore also brings in account and rental logic.
                    val analyticsManager = component.analyticsManager.get() as EventSink
                    NotificationPresenter(analyticsManager) as T
                }
                25 -> {
                    // The SolveTo service is wrapped in its request and paired with the shared
                    // resource provider.
                    val service = component.createApiServiceGenerator().createService(SolveToService::class.java) as SolveToService
                    Preconditions.checkNotNullFromProvides(service)
                    val solveToRequest = SolveToRequestImpl(service)
                    val resourceProvider = component.resourceProvider.get() as ResourceProvider

                    SolveToRepositoryImpl(
                        solveToRequest,
                        resourceProvider
                    ) as T
                }
                26 -> {
                    // The registration service is wrapped in its request, and the request in
                    // RegistrationServiceImpl.
                    val service = component.createApiServiceGenerator().createService(RegistrationService::class.java) as RegistrationService
                    Preconditions.checkNotNullFromProvides(service)
                    val registrationRequest = RegistrationRequestImpl(service)

                    RegistrationServiceImpl(registrationRequest) as T
                }
                27 -> {
                    // Builds a new store from the application Context; map item requests and
                    // branch 29 read it.
                    val context = component.appModule.context
                    MapDrawableStoreImpl(context) as T
                }
                28 -> {
                    // Wrapped in DoubleCheck in init, so it runs once per component. Like branch
                    // 10, it sets the Context both in the constructor and through the property.
                    val context = component.appModule.context
                    val assetModelLoader = AssetModelLoader(context)
                    assetModelLoader.context = context
                    assetModelLoader as T
                }
                29 -> {
                    // Takes seven inputs, the most of any branch: fresh car and prices requests,
                    // the configuration, the map drawable store (27), account (20), rental (15)
                    // and resources (10).
                    val carRequest: CarRequestImpl = component.createCarRequest()
                    val pricesRequest = AppComponent.createPricesRequest(component)
                    val configuration = component.configuration.get() as MapViewState
                    val mapDrawableStore = component.mapDrawableStore.get() as MapDrawableStore
                    val accountLogic = component.accountLogic.get() as AccountService2
                    val rentalLogic = component.rentalLogic.get() as ReservationManager
                    val resourceProvider = component.resourceProvider.get() as ResourceProvider
                    CarListRepository(
                        carRequest,
                        pricesRequest,
                        configuration,
                        mapDrawableStore,
                        accountLogic,
                        rentalLogic,
                        resourceProvider
                    ) as T
                }
                30 -> {
                    // AnalyticsReporter wraps a new AnalyticsTracker from createAnalytics.
                    val analytics = AppComponent.createAnalytics(component)
                    AnalyticsReporter(analytics) as T
                }
                31 -> {
                    // The customer service is wrapped in its request, and the request in
                    // CustomerRepository.
                    val service = component.createApiServiceGenerator().createService(CustomerService::class.java) as CustomerService
                    Preconditions.checkNotNullFromProvides(service)
                    val customerRequest = CustomerRequestImpl(service)
                    CustomerRepository(customerRequest) as T
                }
                32 -> {
                    // The hot spot service is wrapped in its request, and the request in
                    // HotSpotRepositoryImpl.
                    val service = component.createApiServiceGenerator().createService(HotSpotService::class.java) as HotSpotService
                    Preconditions.checkNotNullFromProvides(service)
                    val hotSpotRequest = HotSpotRequestImpl(service)

                    HotSpotRepositoryImpl(hotSpotRequest) as T
                }
                33 -> {
                    // Combines maintenance, report issue and file requests, each over its own
                    // fresh service, with resources and configuration.
                    val service = component.createApiServiceGenerator().createService(CarMaintenanceService::class.java)
                    Preconditions.checkNotNullFromProvides(service)
                    val carMaintenanceRequest = CarMaintenanceRequestImpl(service)
                    val reportIssueRequest = AppComponent.createReportIssueRequest(component)

                    val fileRequest = AppComponent.createFileRequest(component)
                    val resourceProvider = component.resourceProvider.get() as ResourceProvider
                    val configuration = component.configuration.get() as MapViewState

                    CarMaintenanceLogicImpl(
                        carMaintenanceRequest,
                        reportIssueRequest,
                        fileRequest,
                        resourceProvider,
                        configuration
                    ) as T
                }
                34 -> {
                    // The rate-us service is wrapped in its request, and the request in
                    // RateRepositoryImpl.
                    val service = component.createApiServiceGenerator().createService(RateUsService::class.java) as RateUsService
                    Preconditions.checkNotNullFromProvides(service)
                    val rateUsRequest = RateUsRequestImpl(service)

                    RateRepositoryImpl(rateUsRequest) as T
                }
                35 -> {
                    // Gets its own eco rating request, separate from the one branch 23 creates.
                    val ecoRatingRequest = AppComponent.createEcoRatingRequest(component)

                    EcoRatingLoaderImpl(ecoRatingRequest) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
