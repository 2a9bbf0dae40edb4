package app.core

import android.app.Activity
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
    SplashActivityInjector, StartActivityInjector {

    /**
     * The app declares no Hilt view models, so the factory's key set is empty and every view
     * model comes from the activity's or fragment's own default factory.
     */
    fun activityViewModelFactories(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            emptyMap(),
            ViewModelSubcomponent.Builder(retainedComponent.savedStateHandleHolder)
        )

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityViewModelFactories()

    /** The device helper (image storage) the fragments' presenters get, on the app's context. */
    fun createDeviceHelper(): ImageStorage = ImageStorage(appComponent.appModule.context)

    override fun injectSplashActivity(activity: SplashActivity) {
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

    override fun injectStartActivity(activity: StartActivity) {
        activity.mPresenter = start.StartPresenter(
            appComponent.configuration.get() as MapViewState,
            appComponent.analyticsManager.get() as EventSink
        )
        // Branch 24 of the app's component: the NotificationPresenter.
        activity.remoteNotificationHandler = appComponent.settingsLogic.get() as NotificationView
    }
}
