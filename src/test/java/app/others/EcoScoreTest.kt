package app.others

import app.account.logIn
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.others.OthersActivity
import stubs.backend.StandInBackend

/**
 * The eco-driving score: after an ended ride the menu's grade opens the final grade with the
 * score the backend gives the account's driving and the totals of its rides.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EcoScoreTest {

    @Test
    fun finalGradeShowsTheScoreAndTotals() {
        // A complete (verified) account: the menu shows the grade only to one.
        StandInBackend.start().state.register("eco@example.com", "secret1", "Eco", "Driver").phoneNo = "+48500100200"
        val app = AppDriver.launch("eco@example.com:secret1")
        // 12 km in 40 minutes: 18 km/h, the stand-in's top speed and technique scores.
        pastRide("eco@example.com")
        app.openMenuItem("navigationGradeTv", OthersActivity::class.java)
        assertEquals("OthersActivity", app.activity?.javaClass?.simpleName)
        assertTrue(app.screen(), app.waitForView("12 km") != null)
        assertTrue(app.screen(), app.waitForView("5.0") != null)
    }

    /** A score whose sub-scores lack the technique one (none reported) still opens the final grade. */
    @Test
    fun finalGradeWithoutATechniqueScoreShows() {
        val account = StandInBackend.start().state.register("eco2@example.com", "secret1", "Eco", "Driver")
        account.phoneNo = "+48500100201"
        account.ecoScores["SPEED"] = 4.0
        val app = AppDriver.launch("eco2@example.com:secret1")
        pastRide("eco2@example.com")
        app.openMenuItem("navigationGradeTv", OthersActivity::class.java)
        assertTrue(app.screen(), app.waitForView("12 km") != null)
        assertTrue(app.screen(), app.waitForView("4.0") != null)
    }

    // The menu shows the grade only to an account whose data is complete
    // (NavigationFragment.updateRideStatus: `binding.navigationGradeTv.visibility = if (isLogged &&
    // !isOffline && isVerified) ...`): one without its phone is offered the data form instead.
    @Test
    fun anAccountWithoutItsDataSeesNoGrade() {
        val app = AppDriver.launch()
        logIn(app, "nograde@example.com", "secret1")
        app.tap("mainMenuBtn")
        app.waitFor(1.0)
        assertTrue(app.screen(), app.find("fillDataButton") != null)
        assertTrue(app.screen(), app.find("navigationGradeTv") == null)
    }
}
