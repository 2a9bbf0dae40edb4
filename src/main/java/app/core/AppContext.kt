package app.core

import android.app.Application
import android.util.Log
import app.module.AppModule
import app.notification.NotificationStore
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.types.enums.MessagingServiceType
import com.ixlera.sdk.core.types.model.InitializationConfig
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import pl.calnenex.carsharing.ui.App
import pl.express.traficar.R

/**
 * Base of the app's Application. It creates the app's component (AppComponent over AppModule)
 * and hands it to Hilt's runtime, so that activities, fragments and services reach that graph
 * through generatedComponent() (FragmentInjection for the fragments without a Hilt base). On
 * create it injects the app, then runs the hooks App overrides:
 * initLogging(), initialize(), and onInitializationFailed() when initialize() throws.
 */
abstract class AppContext : Application(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var notificationManager: NotificationStore

    private var injected = false

    private val componentManager = ApplicationComponentManager { AppComponent(AppModule(this)) }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as DaggerBase).injectApp(this as App)
        }
        super.onCreate()
        registerActivityLifecycleCallbacks(FragmentInjection())
        initLogging()
        try {
            initialize()
        } catch (e: Exception) {
            Log.e("AppContext", "initialization failed", e)
            onInitializationFailed()
        }
    }

    /**
     * Sets up what the app's code uses without setting it up itself: Hawk, the store behind the
     * app's preferences, and the bundled SDK (its backend follows Ixlera.BASE_URL_PROPERTY).
     */
    open fun initialize() {
        // Hawk's converter reads lists back through a TypeToken of its own type variable, which
        // Gson since 2.11 refuses unless allowed: else every stored list reads back empty.
        System.setProperty("gson.allowCapturingTypeVariables", "true")
        Hawk.init(this).build()
        Ixlera.initialize(
            this,
            packageName,
            InitializationConfig(getString(R.string.ixlera_api_key), MessagingServiceType.GMS, false)
        )
    }

    abstract fun initLogging()

    abstract fun onInitializationFailed()
}
