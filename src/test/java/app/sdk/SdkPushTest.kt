package app.sdk

import android.content.Intent
import app.account.logIn
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.util.notification.NotificationService
import stubs.backend.StandInBackend

/**
 * Job 50 (push notifications) with the bundled SDK's calls in NotificationService (issue 11): the
 * device's push token that Firebase Messaging hands the app is linked with the SDK client
 * (Client.registerForPush), and the SDK's own pushes are recognised (Injector.handlePushPayload)
 * and shown as the app's bar.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SdkPushTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    /** Hands [intent] to the app's push service as Firebase Messaging hands it. */
    private fun deliver(intent: Intent) {
        Robolectric.buildService(NotificationService::class.java).create().get().handleIntent(intent)
    }

    @Test
    fun pushTokenIsLinkedWithTheSdkClientAtLogIn() {
        val backend = StandInBackend.start()
        val app = AppDriver.launch().also { app = it }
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
    fun sdkPushShowsItsMessageOnTheMap() {
        AppDriver.completeAccount("sdkmessage@example.com")
        val app = AppDriver.launch("sdkmessage@example.com:secret1").also { app = it }
        if (app.waitForActivity("MainActivity")?.javaClass?.simpleName != "MainActivity") app.open(MainActivity::class.java)
        app.waitFor(1.0)
        // A data-only message as the SDK's campaigns send it: no notification part, the text under
        // content.notification.
        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").apply {
            putExtra("from", "1234567890")
            putExtra("google.message_id", "0:${System.nanoTime()}")
            putExtra("content", """{"notification":{"title":"Spring ride","body":"Twenty minutes free today"}}""")
            putExtra("campaign", """{"id":"campaign-7","title":"Spring ride"}""")
        })
        var left = 10.0
        while (app.find("Twenty minutes free today") == null && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        assertTrue(app.screen(), app.find("Twenty minutes free today") != null)
    }
}
