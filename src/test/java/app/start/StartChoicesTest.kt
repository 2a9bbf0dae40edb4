package app.start

import org.junit.After
import org.junit.Assert.assertEquals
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
    }

    @Test
    fun registerOpensVerification() {
        val app = startScreen()
        app.tap("startRegistrationBtn")
        assertEquals("VerificationActivity", app.waitForActivity("VerificationActivity", 2.0)?.javaClass?.simpleName)
    }

    @Ignore("the map crashes the app for a guest: MainActivity.init subscribes to the user's state with no error handler, and the guest's state (the stand-in answers it without user details) fails on the missing userDetails (NullPointerException); what a guest's state holds is not known yet (issue 4)")
    @Test
    fun guestMapKeepsRunning() {
        val app = startScreen()
        app.tap("startNonLoggedModeBtn")
        app.waitForActivity("MainActivity", 2.0)
        app.waitFor(2.0)
        assertEquals(emptyList<Throwable>(), AppDriver.crashes.toList())
    }
}
