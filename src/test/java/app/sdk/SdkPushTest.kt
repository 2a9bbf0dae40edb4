package app.sdk

import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import app.account.logIn
import app.start.AppDriver
import app.start.StartTestRunner
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.model.CustomEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.util.notification.NotificationService
import stubs.backend.StandInBackend

/**
 * Push notifications with the bundled SDK's calls in NotificationService: the
 * device's push token that Firebase Messaging hands the app is linked with the SDK client
 * (Client.registerForPush), the SDK's own pushes are recognised (Injector.handlePushPayload) and
 * shown as the app's bar, and their display is tracked (campaign.display) when the app comes back
 * to the foreground.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SdkPushTest {

    /** Hands [intent] to the app's push service as Firebase Messaging hands it. */
    private fun deliver(intent: Intent) {
        Robolectric.buildService(NotificationService::class.java).create().get().handleIntent(intent)
    }

    /** A data-only message as the SDK's campaigns send it: no notification part, the text under content.notification. */
    private fun campaignPush(id: String, title: String, body: String) =
        Intent("com.google.android.c2dm.intent.RECEIVE").apply {
            putExtra("from", "1234567890")
            putExtra("google.message_id", "0:${System.nanoTime()}")
            putExtra("content", """{"notification":{"title":"$title","body":"$body"}}""")
            putExtra("campaign", """{"id":"$id","title":"$title"}""")
        }

    /**
     * The map beside a free car (its answers hold cars, so no "No cars" bar comes after the
     * settling), once settled: it shows one bar at a time, a newer one replacing the one on
     * screen, and after each empty car answer (the app's default position lies outside the
     * stand-in's city) it shows its "No cars" bar. Until the stand-in has had no new call for
     * a second (at most 10 s).
     */
    private fun settledMap(email: String): AppDriver {
        val backend = StandInBackend.start()
        val car = backend.state.vehicles.firstOrNull { it.reservation == null } ?: backend.state.vehicles.first()
        AppDriver.deviceAt(car.lat + 0.001, car.lon)
        val app = AppDriver.onMap(email)
        var seen = -1
        var left = 10.0
        while (seen != backend.state.calls().size && left > 0) {
            seen = backend.state.calls().size
            app.waitFor(1.0)
            left -= 1.0
        }
        return app
    }

    @Test
    fun pushTokenIsLinkedWithTheSdkClientAtLogIn() {
        val backend = StandInBackend.start()
        val app = AppDriver.launch()
        app.waitForActivity("StartActivity")
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-sdk-1"))
        logIn(app, "sdkpush@example.com", "secret1")
        // The stand-in adds linked devices under its state's lock.
        fun linked() = synchronized(backend.state) { backend.state.sdkPushDevices.any { it.contains("fcm-token-sdk-1") } }
        var left = 10.0
        while (!linked() && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        assertTrue(backend.state.calls().toString(), linked())
    }

    @Test
    fun immediateEventIsDroppedWhileTheSdkIsDisabled() {
        val backend = StandInBackend.start()
        val app = AppDriver.launch()
        app.waitForActivity("StartActivity")
        Ixlera.settings.sdk.setSDKEnabled(false)
        try {
            Tracker.sendImmediately(CustomEvent("test.immediate", "test.immediate")).execute({}, {})
            app.waitFor(3.0)
        } finally {
            Ixlera.settings.sdk.setSDKEnabled(true)
        }
        assertFalse(synchronized(backend.state) { backend.state.sdkEvents.toString() },
            synchronized(backend.state) { backend.state.sdkEvents.any { it.contains("test.immediate") } })
    }

    @Test
    fun sdkPushShowsItsMessageOnTheMap() {
        val app = settledMap("sdkmessage@example.com")
        deliver(campaignPush("campaign-7", "Spring ride", "Twenty minutes free today"))
        assertTrue(app.screen(), app.waitForView("Twenty minutes free today") != null)
    }

    // A campaign push that also carries a plain text value (a comma and spaces in it) shows its message too.
    @Test
    fun sdkPushWithATextValueShowsItsMessage() {
        val app = settledMap("sdktext@example.com")
        deliver(campaignPush("campaign-8", "Summer ride", "Five minutes free").apply { putExtra("label", "Summer sale, today only") })
        assertTrue(app.screen(), app.waitForView("Five minutes free") != null)
    }

    @Test
    fun sdkPushWithAnActionWithoutValueShowsItsMessage() {
        val app = settledMap("sdknullaction@example.com")
        // The campaign's action carries a type but a JSON null value.
        deliver(campaignPush("campaign-8", "Summer ride", "Five minutes free").putExtra("content",
            """{"notification":{"title":"Summer ride","body":"Five minutes free"},"action":{"type":"OPEN_URL","value":null}}"""))
        assertTrue(app.screen(), app.waitForView("Five minutes free") != null)
    }

    @Test
    fun sdkPushDisplayIsTrackedWhenTheAppComesBack() {
        val backend = StandInBackend.start()
        val app = AppDriver.onMap("sdkdisplay@example.com")
        deliver(campaignPush("campaign-9", "Autumn ride", "Ten minutes free"))
        // The user leaves the app and comes back to it: the map stops, then starts again.
        val map = app.activity!!
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(map)
            callActivityOnStop(map)
            callActivityOnRestart(map)
            callActivityOnStart(map)
            callActivityOnResume(map)
        }
        // The SDK sends its stored events 10 s after the last one.
        // The stand-in adds events under its state's lock.
        fun displayed() = synchronized(backend.state) { backend.state.sdkEvents.any { it.contains("campaign.display") && it.contains("campaign-9") } }
        var left = 20.0
        while (!displayed() && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        assertTrue(synchronized(backend.state) { backend.state.sdkEvents.toString() }, displayed())
    }
}
