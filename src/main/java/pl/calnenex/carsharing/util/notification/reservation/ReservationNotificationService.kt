/*
 * Runs a foreground service that keeps an ongoing notification for the current vehicle
 * reservation. onCreate shows the notification and subscribes ReservationRentalHandler to
 * reservation state changes and ReservationTimerHandler to countdown events on the main thread;
 * without the needed permissions it posts an empty notification and stops. onStartCommand restarts
 * the countdown from the TIME_LEFT or TIME_EXTENDED extra, depending on whether the reservation is
 * on HOLD. Every notification uses id 1, so each startForeground call replaces the previous one.
 */
package pl.calnenex.carsharing.util.notification.reservation

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.FOREGROUND_SERVICE
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import pl.calnenex.carsharing.data.common.ReservationAppState
import app.countdown.Countdown
import app.reservation2.ReservationManager
import account.AccountService2
import notifications.ReservationNotifier
import app.service.BaseHiltService
import app.service.ReservationRentalHandler
import app.service.ReservationTimerHandler
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ReservationNotificationService : BaseHiltService() {

    @Inject
    lateinit var reservationTimer: Countdown

    @Inject
    lateinit var notificationManager: ReservationNotifier

    @Inject
    lateinit var rentalLogic: ReservationManager

    @Inject
    lateinit var reservationRepository: AccountService2

    private var foregroundStarted: Boolean = false

    private val disposables = CompositeDisposable()

    companion object {
        // Passed as the foreground service type in the three-argument startForeground used on API
        // 34 and above.
        const val FLAGS_NONE = 0
    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // This intent has no extras, so the first notification is built with getLongExtra's
        // default of 0 seconds.
        val notificationIntent =
            Intent(applicationContext, ReservationNotificationService::class.java)
        // Because && binds tighter than ||, below API 33 only the two location permissions are
        // checked; from API 33 on, POST_NOTIFICATIONS and FOREGROUND_SERVICE must also be granted.
        if (checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission((ACCESS_COARSE_LOCATION)) == PackageManager.PERMISSION_GRANTED
            && (Build.VERSION.SDK_INT < 33 || checkSelfPermission(POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED
                    )
        ) {
            showReservationNotification(notificationIntent)

            // Default-argument mask 3: only the item handler is given
            val stateChangeDisposable =
                rentalLogic.getStateSubject().subscribeBy(onNext = ReservationRentalHandler(this))
            stateChangeDisposable.addTo(disposables)
            val timeLeftDisposable =
                reservationTimer.events.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = ReservationTimerHandler(this))

            timeLeftDisposable.addTo(disposables)
        } else {
            showNotificationAndStop()
        }
    }

    override fun onDestroy() {
        // Clearing the subscriptions first stops the handlers from reacting while the notification
        // is being cancelled.
        disposables.clear()
        notificationManager.cancelActiveReservation()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, which a sticky restart delivers, skips both branches and simply returns
        // START_STICKY.
        intent?.let {
            // TIME_LEFT applies only while not on HOLD; a null reservation also passes this test.
            // For example, TIME_LEFT=900 on a RESERVED reservation restarts the countdown at 900
            // seconds and shows 900 seconds left, while a null status leads
            // showReservationNotification to stop the service.
            if (intent.hasExtra("TIME_LEFT") && rentalLogic.getAppState() == ReservationAppState.CAR_RESERVATION && rentalLogic.getVehicleReservation()?.status != ReservationStatus.HOLD) {
                reservationTimer.startSeconds(intent.getLongExtra("TIME_LEFT", 0))
                showReservationNotification(intent)
                // Returning early means an intent carrying both extras applies only TIME_LEFT.
                return START_STICKY
            }
            if (intent.hasExtra("TIME_EXTENDED") && rentalLogic.getAppState() == ReservationAppState.CAR_RESERVATION && rentalLogic.getVehicleReservation()?.status == ReservationStatus.HOLD) {
                reservationTimer.startSeconds(intent.getLongExtra("TIME_EXTENDED", 0))
                showReservationNotification(intent)
            }
        }
        return START_STICKY
    }

    fun showNotificationAndStop() {
        // API 34 (UPSIDE_DOWN_CAKE) and above takes the overload with a foreground service type
        // argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(1, notificationManager.buildEmptyNotification(), FLAGS_NONE)
        } else {
            startForeground(1, notificationManager.buildEmptyNotification())
        }
        notificationManager.notificationService.cancelAll()
        stopSelf()
    }

    fun showReservationNotification(intent: Intent) {
        // RESERVED reads TIME_LEFT and HOLD reads TIME_EXTENDED, each defaulting to 0 when the
        // extra is absent; any other status, including a missing reservation, stops the service.
        when (rentalLogic.getVehicleReservation()?.status) {
            ReservationStatus.RESERVED -> {
                val seconds = intent.getLongExtra("TIME_LEFT", 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(
                        1,
                        notificationManager.buildTimeLeftNotification(seconds),
                        FLAGS_NONE
                    )
                } else {
                    startForeground(1, notificationManager.buildTimeLeftNotification(seconds))
                }
            }

            ReservationStatus.HOLD -> {
                val seconds = intent.getLongExtra("TIME_EXTENDED", 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(
                        1,
                        notificationManager.buildPaidReservationNotification(seconds),
                        FLAGS_NONE
                    )
                } else {
                    startForeground(1, notificationManager.buildPaidReservationNotification(seconds))
                }
            }

            else -> showNotificationAndStop()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Stopping with an explicit intent for this same class ends this service, which then runs
        // onDestroy.
        stopService(Intent(applicationContext, ReservationNotificationService::class.java))
    }
}
