package app.start

import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * The launch (restore the session, route to the right home or launch link): the app starts at
 * the manifest's launcher (SplashActivity) against the stand-in backend, which the splash asks
 * for the cache configuration and the user's state.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRoutingTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Test
    fun loggedOutUserGoesToTheStartScreen() {
        val app = AppDriver.launch().also { app = it }
        assertEquals("SplashActivity", app.activity?.javaClass?.simpleName)
        assertEquals("StartActivity", app.waitForActivity("StartActivity")?.javaClass?.simpleName)
        val calls = StandInBackend.start().state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /eaw-api-fetcher/cache/config") })
    }

    @Test
    fun signedInUserGoesToTheMap() {
        // A complete account (names and phone): an incomplete one is asked for its data over the map.
        AppDriver.completeAccount("user@example.com")
        val app = AppDriver.launch("user@example.com:secret1").also { app = it }
        assertEquals("MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
        val calls = StandInBackend.start().state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /eaw-api-fetcher/user/state") && it.endsWith("200") })
    }

    @Test
    fun driverAccountGoesToMaintenance() {
        val app = AppDriver.launch("driver@example.com:secret2:DRIVER").also { app = it }
        assertEquals("MaintenanceActivity", app.waitForActivity("MaintenanceActivity")?.javaClass?.simpleName)
    }

    @Test
    fun launchLinkPathRoutesToItsScreen() {
        val app = AppDriver.launch(data = Uri.parse("https://carsharing.example/product-packages")).also { app = it }
        assertEquals("PackagesActivity", app.waitForActivity("PackagesActivity")?.javaClass?.simpleName)
    }

    /** The fill-data link starts the map and the form over it: the user lands on the form. */
    @Test
    fun fillDataLinkOpensTheFormOverTheMap() {
        val app = AppDriver.launch("fill@example.com:secret1", Uri.parse("https://carsharing.example/registration-form")).also { app = it }
        assertEquals("SettingsActivity", app.waitForActivity("SettingsActivity")?.javaClass?.simpleName)
        assertTrue(app.activity!!.intent.getBooleanExtra("OPEN_FILL_USER_DATA", false))
    }
}
