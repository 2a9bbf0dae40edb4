package app.staff

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.start.AppDriver
import app.start.StartTestRunner
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.express.traficar.R
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * The company-car calendar: nothing in the app opens RenveNoActivity (its one listener is
 * created nowhere), so the host starts it by name, as `am start -n` would. Its calendar loads the
 * month's rides of the user's company from the backend; a day with a ride opens that day's rides,
 * and a ride opens its details, where a colleague's ride is joined and one's own cancelled.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CompanyCalendarTest {

    private val state get() = StandInBackend.start().state

    /** Tomorrow: a ride that has not started yet may be joined or cancelled. */
    private val day = LocalDate.now().plusDays(1)

    /** A ride of [driver] in the company's car on [day], to Puławska 40. */
    private fun ride(driver: BackendState.Account): BackendState.BusinessRide =
        BackendState.BusinessRide(state.nextId().toLong(), driver.companyName, driver, state.vehicles.first()).apply {
            startDate = day.atTime(10, 0)
            endDate = day.atTime(12, 30)
            startAddress = "Prosta 1, Warszawa"; startLat = 52.23; startLon = 21.0
            endAddress = "Puławska 40"; endLat = 52.205; endLon = 21.02
            synchronized(state) { state.businessRides.add(this) }
        }

    /** Starts the calendar as [email] and opens the rides of [day], whose cell shows a ride. */
    private fun openDay(email: String): AppDriver {
        val app = AppDriver.launch("$email:secret1", activity = "pl.calnenex.carsharing.renveNo.module.ui.RenveNoActivity")
        assertEquals(app.screen(), "RenveNoActivity", app.waitForActivity("RenveNoActivity")?.javaClass?.simpleName)
        // Day cells exist once the calendar is laid out; before that "next" finds no month to leave.
        assertNotNull(app.screen(), app.waitForView("calendarDayText"))
        if (day.month != LocalDate.now().month) app.tap("xCalendarNextBtn")
        // The month's rides come from the backend: the day's cell shows one.
        val icon = app.waitForView("xRideIv") ?: app.waitForView("xOwnRideIv")
        assertNotNull(app.screen(), icon)
        app.tap(if (app.find("xRideIv") != null) "xRideIv" else "xOwnRideIv")
        return app
    }

    /** Starts the calendar as [email] and taps [day]'s cell, which shows no ride. */
    private fun openEmptyDay(email: String): AppDriver {
        val app = AppDriver.launch("$email:secret1", activity = "pl.calnenex.carsharing.renveNo.module.ui.RenveNoActivity")
        assertEquals(app.screen(), "RenveNoActivity", app.waitForActivity("RenveNoActivity")?.javaClass?.simpleName)
        // Day cells exist once the calendar is laid out; before that "next" finds no month to leave.
        assertNotNull(app.screen(), app.waitForView("calendarDayText"))
        if (day.month != LocalDate.now().month) app.tap("xCalendarNextBtn")
        app.waitFor(1.0)
        // The grid opens with the month before's last days, greyed, under the same numbers: tap [day]'s own cell.
        val black = app.activity!!.getColor(R.color.csb_black)
        fun cells(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cells(g.getChildAt(it)) } } ?: emptyList())
        (cells(app.find("xCalendarCv")!!).first { it is TextView && it.isShown && it.currentTextColor == black && it.text.toString() == String.format("%02d", day.dayOfMonth) }.parent as View).performClick()
        app.waitFor(0.2)
        return app
    }

    @Test
    fun calendarShowsTheCompanysRidesAndJoinsOne() {
        val colleague = AppDriver.completeAccount("anna@green.example", firstName = "Anna", lastName = "Kowal").apply { companyName = "Green Cars" }
        val ride = ride(colleague)
        val me = AppDriver.completeAccount("calendar@green.example", mayRent = true).apply { companyName = "Green Cars" }
        val app = openDay(me.email)
        assertNotNull(app.screen(), app.waitForView("Anna Kowal"))
        assertNotNull(app.screen(), app.find("Puławska 40"))
        // The ride's details offer a colleague's ride to join.
        app.tap("Anna Kowal")
        // The button is on the screen before the details are drawn (once the map is ready): wait for its text.
        assertNotNull(app.screen(), app.waitForView("Business rides join"))
        assertEquals(app.screen(), "Business rides join", (app.find("xRightBtn") as? android.widget.TextView)?.text?.toString())
        app.tap("xRightBtn")
        app.waitFor(2.0)
        assertTrue(state.calls().toString(), synchronized(state) { me in ride.passengers })
        assertTrue(AppDriver.crashes.toString(), AppDriver.crashes.isEmpty())
    }

    /** The calendar's cancel: the driver of an upcoming ride cancels it; the day's rides, loaded again, are none. */
    @Test
    fun driverCancelsHisRide() {
        val me = AppDriver.completeAccount("jan@blue.example", firstName = "Jan", lastName = "Nowak", mayRent = true).apply { companyName = "Blue Cars" }
        val ride = ride(me)
        val app = openDay(me.email)
        app.waitForView("Jan Nowak")
        app.tap("Jan Nowak")
        assertNotNull(app.screen(), app.waitForView("Reservation cancel"))
        app.tap("Reservation cancel")
        assertNotNull(app.screen(), app.waitForView("xNoRidesTv"))
        assertFalse(state.calls().toString(), synchronized(state) { ride in state.businessRides })
        assertTrue(AppDriver.crashes.toString(), AppDriver.crashes.isEmpty())
    }

    /** The calendar's new ride: the place picked in the address search fills the form's destination. */
    @Test
    fun newRideTakesItsDestinationFromTheSearch() {
        AppDriver.completeAccount("ewa@red.example", mayRent = true).apply { companyName = "Red Cars" }
        val app = openEmptyDay("ewa@red.example")
        // The add button is laid out before the day's rides arrive, and takes taps only then.
        assertNotNull(app.screen(), app.waitForView("xNoRidesTv"))
        app.tap("xAddReservationBtn")
        // The form is ready (its fields take taps) once it shows the day as the ride's end.
        assertNotNull(app.screen(), app.waitForView(String.format("%02d.%02d", day.dayOfMonth, day.monthValue)))
        app.tap("xDestinationPointTv")
        assertNotNull(app.screen(), app.waitForView("xDestinationLocationTv"))
        app.type("xDestinationLocationTv", "Puł")
        assertNotNull(app.screen(), app.waitForView("Puławska 40"))
        app.tap("Puławska 40")
        assertNotNull(app.screen(), app.waitForView("Puławska 40Warszawa"))
        assertEquals(app.screen(), "Puławska 40Warszawa", (app.find("xDestinationPointTv") as android.widget.TextView).text.toString())
    }

    /** A user of no company: the backend refuses the company's address, and the new ride's form says so. */
    @Test
    fun userOfNoCompanyIsRefused() {
        AppDriver.completeAccount("private@example.com", mayRent = true)
        val app = openEmptyDay("private@example.com")
        // The add button takes taps once the day's rides, none here, are shown.
        assertNotNull(app.screen(), app.waitForView("xNoRidesTv"))
        app.tap("xAddReservationBtn")
        // The answer comes after the last tap: the toast is read as shown (the screen's toast line
        // is the start command's, refreshed between its lines only).
        var left = 10.0
        while (ShadowToast.getTextOfLatestToast() != "Permission denied" && left > 0) { app.waitFor(0.2); left -= 0.2 }
        assertEquals(app.screen() + state.calls().takeLast(8), "Permission denied", ShadowToast.getTextOfLatestToast())
    }
}
