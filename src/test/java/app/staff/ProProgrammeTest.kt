package app.staff

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * The pro-consument programme: a member opens the programme's details from the drawer
 * menu (ProActivity, OPEN_DETAILS), sees the savings the backend keeps, and leaves the programme;
 * a non-member joins it from the same details page, or from the banner of a car card.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProProgrammeTest {

    @Test
    fun memberSeesTheSavingsAndLeaves() {
        // A complete account: the map asks an incomplete one for its data first.
        val account = AppDriver.completeAccount("pro@example.com").apply {
            prosumerStatus = "JOINED"
            prosumerActions = 3
            prosumerDiscount = 45.0
            prosumerDiscountLeft = 15.0
        }
        val app = AppDriver.onMap("pro@example.com")
        // The drawer menu's pro programme item.
        app.tap("mainMenuBtn")
        app.waitFor(0.5)
        app.tap("navigationSignUpToProgramProTv")
        assertEquals(app.screen(), "ProActivity", app.waitForActivity("ProActivity", 3.0)?.javaClass?.simpleName)
        app.waitFor(2.0)
        assertEquals("45.0 PLN", (app.find("savedMoneyValue") as android.widget.TextView).text.toString())

        app.tap("leaveButton")
        app.waitFor(0.5)
        app.tap(app.activity!!.getString(pl.express.traficar.R.string.pro_leave_program_dialog_button_leave))
        app.waitFor(1.0)
        assertEquals("ABANDONED", account.prosumerStatus)
        assertTrue(StandInBackend.start().state.calls().contains("DELETE /eaw-support/prosumer-program -> 204"))
    }

    // A non-member opens the programme from the menu, asks to join on its details page,
    // accepts the terms in the join dialog and is back on the map as a member.
    @Test
    fun nonMemberJoins() {
        val app = AppDriver.onMap("join@example.com")
        val account = StandInBackend.start().state.account("join@example.com")!!
        app.tap("mainMenuBtn")
        app.waitFor(0.5)
        app.tap("navigationSignUpToProgramProTv")
        assertEquals(app.screen(), "ProActivity", app.waitForActivity("ProActivity", 3.0)?.javaClass?.simpleName)
        app.waitFor(2.0)
        app.tap("accentBtn")
        app.waitFor(0.5)
        app.tap("infoCheckBox")
        app.tap("okButton")
        app.waitFor(1.0)
        assertEquals(app.screen(), "JOINED", account.prosumerStatus)
        assertTrue(StandInBackend.start().state.calls().contains("POST /eaw-support/prosumer-program -> 204"))
        // The dialog's confirmation: its OK goes on to the map.
        app.tap("okButton")
        assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity", 3.0)?.javaClass?.simpleName)
    }

    // A car with paid jobs (the stand-in's WX 1002A) has the programme's banner on its card: a
    // non-member's "join" opens the join dialog, where it joins; the card, opened anew, reads
    // "check", whose tap opens the programme's services.
    @Test
    fun carCardBannerJoinsThenOpensTheServices() {
        val app = mapBesideTheCarWithJobs("banner@example.com")
        val account = StandInBackend.start().state.account("banner@example.com")!!
        val string = { id: Int -> app.activity!!.getString(id) }
        checkNotNull(app.waitForView(string(pl.express.traficar.R.string.pro_consument_join_title_banner))) { app.screen() }
        app.tap("solveToItem")
        checkNotNull(app.waitForView("infoCheckBox")) { app.screen() }
        app.tap("infoCheckBox")
        app.tap("okButton")
        checkNotNull(app.waitForView(string(pl.express.traficar.R.string.pro_consument_confirm_join_title))) { app.screen() }
        assertEquals("JOINED", account.prosumerStatus)
        app.tap("okButton")
        checkNotNull(app.waitForView(string(pl.express.traficar.R.string.pro_consument_check_title_banner))) { app.screen() }
        app.tap("solveToItem")
        assertEquals(app.screen(), "ProActivity", app.waitForActivity("ProActivity")?.javaClass?.simpleName)
    }

    /** WX 1002A reserved by a non-member: the reserved sheet's banner shows the car's jobs, its tap the join dialog. */
    @Test
    fun reservedCarBannerOpensTheJoinDialog() {
        val app = mapBesideTheCarWithJobs("reservedbanner@example.com")
        // The card filled (its banner shown), then reserved and confirmed.
        checkNotNull(app.waitForView("solveToItem")) { app.screen() }
        app.tap("buttonLayout")
        checkNotNull(app.waitForView("confirmReservationSheet")) { app.screen() }
        app.waitFor(1.0)
        app.tap("rightButton")
        checkNotNull(app.waitForView("cleaningIc")) { app.screen() }
        app.tap("solveToItem")
        checkNotNull(app.waitForView("infoCheckBox")) { app.screen() }
    }

    /** A renter's map with the device beside WX 1002A (free again): the map opens its card by itself. */
    private fun mapBesideTheCarWithJobs(email: String): AppDriver {
        val state = StandInBackend.start().state
        val car = state.vehicles.first { it.regNumber == "WX 1002A" }
        car.reservation?.let { state.close(it, "CANCELLED") }
        val account = AppDriver.completeAccount(email, mayRent = true)
        if (account.cards.isEmpty()) state.addCard(account)
        AppDriver.deviceAt(car.lat + 0.001, car.lon)
        return AppDriver.onMap(email, mayRent = true)
    }
}
