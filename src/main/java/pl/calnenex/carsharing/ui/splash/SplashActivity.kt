/*
 * Splash screen that connects itself to an injected StartPresenter as router and view, then uses
 * it to start an app-configuration cache check, read any dynamic link from the launching intent,
 * and restore the session, with the results routed through callback objects. The intent's URI path
 * and "path=" query are also passed to navigateByRoute. Launches through the overridden
 * startActivity get the presenter's pending notification attached, run without a transition
 * animation and finish the splash. Location updates start only when both location permissions are
 * already granted.
 */
package pl.calnenex.carsharing.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.maintenance.LegacyBasePresenter
import app.resources.CacheValidityConsumer
import app.resources.CacheValidityErrorHandler
import app.ui.binding.MotionBinding
import app.ui.binding.MotionGuidelinesBinding
import intents.IntentWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import app.injection.DaggerBase
import app.injection.HelpView
import app.injection.InjectableActivity
import app.injection.SlideSidewaysListener
import app.injection.StartErrorCallback
import app.injection.StartFailureCallback
import app.injection.DynamicLinkConsumer
import app.injection.StartPresenter
import app.injection.StartSessionCallback
import app.injection.StartUserStateCallback
import app.injection.StartView
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity
import pl.calnenex.carsharing.ui.packages.PackagesActivity
import pl.calnenex.carsharing.ui.promotions.PromotionActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.calnenex.carsharing.ui.start.StartActivity
import pl.calnenex.carsharing.ui.ukraine.HelpUkraineActivity
import pl.calnenex.carsharing.util.managers.dynamicLink.DynamicLinkItem
import pl.calnenex.carsharing.util.notification.Notification
import pl.calnenex.carsharing.util.notification.NotificationType as NotificationKind
import pl.express.traficar.R
import app.notification.NotificationDataSetter
import app.notification.NotificationKey as NotificationType
import rx.withSchedulers
import app.carsharing.support.letBoth
import app.carsharing.support.startActivityClearTask
import app.toast.MessageType
import app.toast.NotificationBar

class SplashActivity : InjectableActivity(), HelpView, StartView {

    @Inject
    lateinit var mPresenter: StartPresenter

    var motionLayout: MotionLayout? = null
    /**
     * Both entries must be granted before init starts location updates.
     */
    private val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    )
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding should only be touched from
     * the main thread; the layout is inflated without a parent.
     */
    private val splashBinding by lazy(LazyThreadSafetyMode.NONE) {
        MotionBinding.bind(layoutInflater.inflate(R.layout.activity_splash_rebrand, null, false))
    }

    /**
     * Exposes mPresenter as DaggerBase, so each caller below casts it back to the type it needs.
     */
    val presenter: DaggerBase
        get() = mPresenter

    override fun getBinding(): ViewBinding = splashBinding

    /**
     * Router and view are assigned before any subscription is made, so the presenter already holds
     * this activity when the callbacks run.
     */
    override fun init() {
        MotionGuidelinesBinding.bind(splashBinding.rootView)
        (presenter as LegacyBasePresenter<Any?, Any?>).router = this
        (presenter as LegacyBasePresenter<Any?, Any?>).view = this
        motionLayout = findViewById(R.id.splashScreenMotionLayout)
        val intent = intent

        with(presenter as StartPresenter) {
            // Example: markerCount 3 gives page index 4 and disables the radar, while markerCount
            // 0 or 1 enables it.
            config.setPageIndex(config.markerCount + 1)
            config.setRadarEnabled(if (config.markerCount > 1) false else true)
            val cacheValidity = cacheManager.appConfigurationRequest.getCacheValidity()
            // The disposable goes into cacheManager.disposables rather than the presenter's, so
            // disposeAll here does not cover it unless that method also clears the cache manager.
            withSchedulers(cacheValidity, cacheValidity, AndroidSchedulers.mainThread())
                .subscribe(
                    CacheValidityConsumer(cacheManager),
                    CacheValidityErrorHandler(cacheManager)
                )
                .addTo(cacheManager.disposables)
            // Each intent item is handed to DynamicLinkConsumer; ignoreElements drops them, so
            // restoreSession is subscribed only after the intent source completes, and an error
            // from that source reaches StartFailureCallback without restoring the session.
            Observable.create(IntentWrapper(intent))
                .doOnNext(DynamicLinkConsumer<DynamicLinkItem>(this)::accept)
                .ignoreElements()
                .andThen(accountLogic.restoreSession())
                .subscribeBy(
                    onSuccess = StartSessionCallback(this),
                    onError = StartFailureCallback(this)
                )
                .addTo(disposables)

            // Example: a URI with path "/promotion" and query "path=packages" navigates to
            // "promotion" and then "packages"; a query without "path=" is passed whole, because
            // substringAfter returns the original string when the delimiter is missing.
            intent.data?.let {
                val featureName = it.path?.substringAfter("/")
                val params = it.query?.substringAfter("path=")
                featureName?.let { navigateByRoute(it) }
                params?.let { navigateByRoute(it) }
            }
            config.distance = null
            analyticsManager.setAnalyticsID()
        }
        motionLayout?.addTransitionListener(
            SlideSidewaysListener(this@SplashActivity)
        )
        // The user location is requested only when every location permission is granted
        permissions.forEach {
            // The return leaves init entirely, so location updates start only when no permission
            // is denied.
            if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        (presenter as StartPresenter).locationManager.startLocationUpdates()
    }

    /**
     * The notification parsed from the launching intent and the link item both travel to
     * StartActivity; the overridden startActivity may replace the notification extra with the
     * presenter's.
     */
    override fun openDynamicLink(item: DynamicLinkItem?) {
        val intent =
            Intent(this, StartActivity::class.java).apply {
                putExtra("NOTIFICATION_PARAM", getNotificationFromIntent())
                putExtra("EXTRA_DYNAMIC_LINK", item)
            }
        startActivity(intent)
    }

    /**
     * Retry runs restoreSession again; subscribeBy on a single-value source takes onError first,
     * so StartErrorCallback handles failures and StartUserStateCallback handles success.
     */
    override fun showErrorScreen() {
        NotificationBar.make(
            window.decorView,
            getString(R.string.error),
            getString(R.string.splash_models_failed),
        ) {
            type = MessageType.ERROR
            setPositiveButton(
                getString(R.string.splash_models_try_again),
            ) {
                val startPresenter = presenter as StartPresenter
                startPresenter.accountLogic.restoreSession()
                    .subscribeBy(
                        StartErrorCallback(
                            startPresenter,
                        ),
                        StartUserStateCallback(
                            startPresenter,
                        ),
                    )
                    .addTo(startPresenter.disposables)
                hideAnimated()
            }

            // The presenter's router is this activity, so this ends in hideLoading and therefore
            // the back action.
            setNegativeButton(getString(R.string.action_cancel)) {
                (presenter as StartPresenter).router?.hideLoading()
                hideAnimated()
            }
        }.show()
    }

    /**
     * Returns null when the intent has no extras; carVin takes precedence, so extras holding both
     * carVin and discountValue produce a RADAR_CAR_VIN notification.
     */
    fun getNotificationFromIntent(): Notification? {
        val extras = intent.extras ?: return null
        val carVinPram = extras.getString("carVin")
        val discountPram = extras.getString("discountValue")
        val notification = when {
            carVinPram != null -> parseNotification(extras, NotificationType.RADAR_CAR_VIN)
            discountPram != null -> parseNotification(extras, NotificationType.HOT_SPOT_DISCOUNT)
            else -> parseNotification(extras, null)
        }
        return notification
    }

    /**
     * Both launches pass through the overridden startActivity, so each gets the pending
     * notification extra and each calls finish.
     */
    override fun showFillData() {
        val mainIntent = Intent(applicationContext, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("EXIT", true)
        }
        startActivity(mainIntent)
        val settingsIntent = Intent(applicationContext, SettingsActivity::class.java).apply {
            putExtra("OPEN_FILL_USER_DATA", true)
        }
        startActivity(settingsIntent)
    }

    override fun cancelPendingTasks() {
        (presenter as LegacyBasePresenter<Any?, Any?>).disposeAll()
    }

    override fun releaseResources() {
        (presenter as LegacyBasePresenter<Any?, Any?>).release()
    }

    /**
     * Performs the default back action instead of hiding a loading view.
     */
    override fun hideLoading() {
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Zero resource ids suppress the exit animation.
        overridePendingTransition(0, 0)
    }

    override fun showHelpUkraine() {
        startActivity(Intent(this, HelpUkraineActivity::class.java))
    }

    /**
     * putExtra replaces any "NOTIFICATION_PARAM" already set by the caller when the presenter
     * holds a notification, and finish closes the splash after every launch made through this
     * method.
     */
    override fun startActivity(intent: Intent) {
        (presenter as StartPresenter)
            .ixleraNotification
            .getNotification()?.let {
                intent.putExtra("NOTIFICATION_PARAM", it)
            }
        super.startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    override fun navigateToHome() {
        startActivity(
            Intent(this, MaintenanceActivity::class.java).apply {
                // The maintenance screen starts in a new task with the old task cleared, so back
                // cannot return here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            },
        )
    }

    override fun navigateToMap() {
        // Goes through the startActivityClearTask helper rather than the override above;
        // reservationId is copied from the launching intent and is null when absent.
        startActivityClearTask(
            Intent(this, MainActivity::class.java)
                .apply {
                    putExtra("NOTIFICATION_PARAM", getNotificationFromIntent())
                    putExtra("reservationId", intent.extras?.getString("reservationId"))
                },
        )
    }

    override fun navigateToPackages() {
        startActivity(
            Intent(this, PackagesActivity::class.java),
        )
    }

    override fun navigateToPromotion() {
        startActivity(
            Intent(this, PromotionActivity::class.java),
        )
    }

    override fun navigateToPromotionDiscounts() {
        startActivity(
            Intent(this, PromotionActivity::class.java).apply {
                // This extra makes the launch differ from navigateToPromotion.
                putExtra("showOffers", true)
            },
        )
    }

    override fun navigateToReferralProgram() {
        startActivity(
            Intent(this, MainActivity::class.java).apply {
                putExtra("start_traficar_polecam", true)
            },
        )
    }

    companion object {
        /**
         * Missing title, body or clickAction default to an empty string; the value is read under
         * the type's key, and a null type gives a null key; value and type are then passed to
         * letBoth with a setter bound to the new notification.
         */
        fun parseNotification(extras: Bundle, type: NotificationType?): Notification {
            val title = extras.getString("title", "")
            val message = extras.getString("body", "")
            val clickAction = extras.getString("clickAction", "")
            val kind = NotificationKind.fromString(clickAction)
            val value = extras.getString(type?.key)
            return Notification(title, message, kind, null).apply {
                letBoth(value, type, NotificationDataSetter(this))
            }
        }
    }
}
