package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The choice of log in, guest mode or register: from the start (SplashActivity, logged out) the
 * start screen's three choices open AuthActivity, MainActivity and VerificationActivity.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartChoicesTest {

    private fun startScreen(): AppDriver {
        val app = AppDriver.launch()
        assertEquals("StartActivity", app.waitForActivity("StartActivity")?.javaClass?.simpleName)
        return app
    }

    @Test
    fun logInOpensAuth() {
        val app = startScreen()
        app.tap("startLoginBtn")
        assertEquals("AuthActivity", app.waitForActivity("AuthActivity", 2.0)?.javaClass?.simpleName)
    }

    @Test
    fun guestModeOpensTheMap() {
        val app = startScreen()
        app.tap("startNonLoggedModeBtn")
        assertEquals("MainActivity", app.waitForActivity("MainActivity", 2.0)?.javaClass?.simpleName)
        // The guest's map runs with no error message (it asks for no opened reservation, which
        // needs a user) and no crash.
        app.waitForView("marker")
        app.waitFor(2.0)
        assertEquals(emptyList<Throwable>(), AppDriver.crashes.toList())
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /**
     * A guest's first map asks for the cars around the device. The device knows its
     * position before the launch (permissions granted): the splash starts the location updates,
     * and the map asks at its first resume (a position given later counts at the next resume).
     */
    @Test
    fun guestMapShowsTheCars() {
        AppDriver.deviceAt(52.232, 21.01)
        val app = startScreen()
        val state = stubs.backend.StandInBackend.start().state
        val before = state.calls().size
        app.tap("startNonLoggedModeBtn")
        app.waitForActivity("MainActivity", 2.0)
        val asked = { state.calls().drop(before).any { it.startsWith("GET /eaw-api-fetcher/car?lat=52.232&lon=21.01&") } }
        var left = 10.0
        while (!asked() && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        assertTrue(state.calls().drop(before).toString(), asked())
    }

    @Test
    fun registerOpensVerification() {
        val app = startScreen()
        app.tap("startRegistrationBtn")
        assertEquals("VerificationActivity", app.waitForActivity("VerificationActivity", 2.0)?.javaClass?.simpleName)
    }
}
