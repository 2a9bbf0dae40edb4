package app.start

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.express.traficar.R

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

    /**
     * The start screen keeps its containers one navigation bar (and cutout) clear of the edges,
     * however often the same insets arrive.
     */
    @Test
    fun repeatedInsetsKeepTheMargins() {
        val app = startScreen()
        val activity = app.waitForActivity("StartActivity")!!
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48))
            .setInsets(WindowInsetsCompat.Type.displayCutout(), Insets.of(16, 0, 16, 0))
            .build()
        val margins = {
            listOf(R.id.contentContainer, R.id.bottomContainer, R.id.footerContainer).map {
                val params = activity.findViewById<View>(it).layoutParams as ViewGroup.MarginLayoutParams
                listOf(params.leftMargin, params.rightMargin, params.bottomMargin)
            }
        }
        // Read at once: the motion layout's next pass sets the margins from its own scene.
        repeat(3) { ViewCompat.dispatchApplyWindowInsets(activity.findViewById(R.id.startScreenMotionLayout), insets) }
        assertEquals(List(3) { listOf(16, 16, 48) }, margins())
    }
}
