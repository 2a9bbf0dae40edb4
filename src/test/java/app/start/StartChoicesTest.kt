package app.start

import org.junit.After
import org.junit.Assert.assertEquals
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
        // The map keeps running for a guest: the guest's user state crashes nothing.
        app.waitFor(2.0)
        assertEquals(emptyList<Throwable>(), AppDriver.crashes.toList())
    }

    @Test
    fun registerOpensVerification() {
        val app = startScreen()
        app.tap("startRegistrationBtn")
        assertEquals("VerificationActivity", app.waitForActivity("VerificationActivity", 2.0)?.javaClass?.simpleName)
    }
}
