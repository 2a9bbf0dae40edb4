package app.start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Job 2 (choose log in, guest mode or register): from the start (SplashActivity, logged out) the
 * start screen's three choices open AuthActivity, MainActivity and VerificationActivity.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartChoicesTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    private fun startScreen(): AppDriver {
        val app = AppDriver.launch().also { app = it }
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
        // needs a user) and no crash (issue 4).
        app.waitForView("marker")
        app.waitFor(2.0)
        println(app.screen())
        assertEquals(emptyList<Throwable>(), AppDriver.crashes.toList())
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Ignore("the guest's map asks the backend for no cars: the map loads them at its resume only when the position is already found (MapPresenter.updateCurrentLocation), but the location source starts its updates at that resume and its first position comes after it, when it only shows the user's place (UpdateResultHandler); a signed-in account gets its cars through the pending account action's path (updateAppState), which a guest lacks (issue 4)")
    @Test
    fun guestMapShowsTheCars() {
        val app = startScreen()
        AppDriver.deviceAt(52.232, 21.01)
        app.tap("startNonLoggedModeBtn")
        app.waitForActivity("MainActivity", 2.0)
        app.waitFor(5.0)
        val calls = stubs.backend.StandInBackend.start().state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /eaw-api-fetcher/car?") })
    }

    @Test
    fun registerOpensVerification() {
        val app = startScreen()
        app.tap("startRegistrationBtn")
        assertEquals("VerificationActivity", app.waitForActivity("VerificationActivity", 2.0)?.javaClass?.simpleName)
    }
}
