package app.others

import android.app.NotificationManager
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.calnenex.carsharing.ui.splash.SplashActivity
import stubs.backend.StandInBackend

/**
 * Push notifications and in-app notification bars: a message handed to
 * NotificationService as Firebase Messaging hands it, while the map is open, shows its bar there;
 * while the app is in the background it shows in the tray, and a tap on it opens the app at the
 * launcher, which shows the message's bar on the map.
 *
 * The map shows one bar at a time (Material's SnackbarManager), and a newer bar replaces the one
 * on screen: the map's own "No cars" bar, which it shows after each car answer that is empty (the
 * app's default position lies outside the stand-in's city), must not come after the message's.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushNotificationTest {

    /** Lets the map settle: until the stand-in has had no new call for a second (at most 10 s). */
    private fun AppDriver.settle() {
        val state = StandInBackend.start().state
        var seen = -1
        var left = 10.0
        while (seen != state.calls().size && left > 0) {
            seen = state.calls().size
            waitFor(1.0)
            left -= 1.0
        }
    }

    @Test
    fun trayNotificationOpensTheAppWithItsBar() {
        val app = AppDriver.onMap("tray@example.com")
        val context = RuntimeEnvironment.getApplication()
        // The app goes to the background: Firebase Messaging then shows the notification itself.
        app.home()
        app.push("Discount zone|Park here for 10% off|OTHER_INFO|title=Discount zone|body=Park here for 10% off|clickAction=OTHER_INFO")
        val tray = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(tray.toString(), tray.isNotEmpty())
        // The user taps it: the app comes to the foreground, and the host opens the activity that
        // handles the message's click action, with its data.
        app.notification()
        assertEquals(SplashActivity::class.java.name, app.activity?.javaClass?.name)
        app.waitForActivity("MainActivity")
        assertTrue(app.screen(), app.waitForView("Park here for 10% off") != null)
        // It stays: the new map's answers bring no bar over it.
        app.settle()
        assertTrue(app.screen(), app.find("Park here for 10% off") != null)
    }

    @Test
    fun pushShowsItsBarOnTheMap() {
        // The device stands at a free car: the map's answers for its position hold cars, so no
        // "No cars" bar of the map comes after the settling below.
        val state = StandInBackend.start().state
        val car = state.vehicles.firstOrNull { it.reservation == null } ?: state.vehicles.first()
        AppDriver.deviceAt(car.lat + 0.001, car.lon)
        val app = AppDriver.onMap("push@example.com")
        app.settle()
        app.push("Car nearby|A car waits 200 m away|OTHER_INFO")
        assertTrue(app.screen(), app.waitForView("A car waits 200 m away") != null)
        // The rental refresh before the bar finds no reservation open (404): no error toast.
        app.settle()
        assertNotEquals("Unknown error", ShadowToast.getTextOfLatestToast())
    }
}
