package app.start

import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Job 1 (launch, restore the session, route to the right home or launch link): the app starts at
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

    @Ignore("the splash sends a restored session to StartActivity: the session the driver keeps is not restored yet (issue 4)")
    @Test
    fun signedInUserGoesToTheMap() {
        val app = AppDriver.launch("user@example.com:secret1").also { app = it }
        assertEquals("MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
        val calls = StandInBackend.start().state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /eaw-api-fetcher/user/state") && it.endsWith("200") })
    }

    @Ignore("the splash sends a restored session to StartActivity: the session the driver keeps is not restored yet (issue 4)")
    @Test
    fun driverAccountGoesToMaintenance() {
        val app = AppDriver.launch("driver@example.com:secret2:DRIVER").also { app = it }
        assertEquals("MaintenanceActivity", app.waitForActivity("MaintenanceActivity")?.javaClass?.simpleName)
    }

    @Ignore("PackagesActivity opens, but its ZalnoVanFragment's presenter is not injected yet (issue 4)")
    @Test
    fun launchLinkPathRoutesToItsScreen() {
        val app = AppDriver.launch(data = Uri.parse("https://carsharing.example/product-packages")).also { app = it }
        assertEquals("PackagesActivity", app.waitForActivity("PackagesActivity")?.javaClass?.simpleName)
    }
}
