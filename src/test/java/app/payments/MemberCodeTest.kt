package app.payments

import android.widget.TextView
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Referring a friend: from the map's side menu the user opens the recommend-a-friend item;
 * the backend makes the account's member code on first use and the app shows it to hand on; an
 * account that has not driven yet is refused its code, and the app tells why.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MemberCodeTest {

    /** Opens the recommend-a-friend item from the map of [email]'s account, which has [rides] ended rentals. */
    private fun openReferItem(email: String, rides: Int): AppDriver {
        val state = StandInBackend.start().state
        val account = AppDriver.completeAccount(email, mayRent = true)
        repeat(rides) {
            val rental = state.reserve(account, state.vehicles.first { it.reservation == null }, "STANDARD", null)
            state.start(rental)
            state.close(rental, "ENDED")
            rental.paymentStatus = "PAID"
        }
        val app = AppDriver.onMap(email, mayRent = true)
        app.tap("mainMenuBtn")
        app.waitForView("navigationTraficarPolecamTv") ?: throw AssertionError(seen(app))
        app.tap("navigationTraficarPolecamTv")
        app.waitFor(2.0)
        return app
    }

    @Test
    fun referItemShowsTheMemberCode() {
        val app = openReferItem("refer@example.com", rides = 1)
        app.waitForView("memberCodeBtn") ?: throw AssertionError(seen(app))
        val code = StandInBackend.start().state.account("refer@example.com").memberCode
        assertNotNull(seen(app), code)
        assertEquals(seen(app), code, (app.find("memberCodeBtn") as? TextView)?.text?.toString())
    }

    @Test
    fun accountWithoutRidesGetsNoMemberCode() {
        val app = openReferItem("norides@example.com", rides = 0)
        app.waitForView("Member code no rides error") ?: throw AssertionError(seen(app))
        // StateChangeHandler: the code's creation refused with VALIDATION_ERROR (FailureCodeMapper)
        // `if (error == LocationIntentState.LocationPermissionMissing)` shows the no-rides dialog.
        assertTrue(seen(app), app.screen().contains("Member code no rides error"))
        assertNull(seen(app), app.find("memberCodeBtn"))
        assertNull(seen(app), StandInBackend.start().state.account("norides@example.com").memberCode)
    }
}
