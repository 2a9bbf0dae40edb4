package app.staff

import android.view.View
import android.view.ViewGroup
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * The pro-consument programme's paid jobs: a member renting a car with jobs on it opens
 * the programme's services from the rental sheet's pro button, takes a job and does it: refuel
 * (with the refuelling card's PIN), clean (with photos) or relocate (into the zone shown).
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProJobsTest {

    private val state: BackendState get() = StandInBackend.start().state

    /** A member renting a combustion car that carries one job of each kind; the jobs by type. */
    private fun memberRenting(email: String): Map<String, BackendState.ServiceJob> {
        val account = AppDriver.completeAccount(email, mayRent = true).apply { prosumerStatus = "JOINED" }
        state.openReservation(account)?.let { state.close(it, "CANCELLED") }
        // One of the backend's own combustion cars, freed if an earlier test left it rented.
        val car = state.vehicles.first { it.regNumber.length == 8 && !it.model.electric }
        car.reservation?.let { state.close(it, "CANCELLED") }
        car.vehicleType = "CAR"
        car.serviceJobs.clear()
        val jobs = listOf(
            BackendState.ServiceJob("FUELING", "Refuel", 20.0, 0),
            BackendState.ServiceJob("CLEANING", "Clean", 15.0, 4),
            BackendState.ServiceJob("RELOCATION", "Relocate", 25.0, 0))
        car.serviceJobs.addAll(jobs)
        state.start(state.reserve(account, car, "STANDARD", null))
        return jobs.associateBy { it.type }
    }

    /** From the launcher to the programme's services: the rental sheet's pro button. */
    private fun services(email: String): AppDriver {
        val app = AppDriver.onMap(email, mayRent = true)
        checkNotNull(app.waitForView("proConsumerButton", 30.0)) { app.screen() + "\ncalls: " + state.calls() }
        app.tap("proConsumerButton")
        // The device in the rental's city (the relocation zone is the city's), given once the
        // rental sheet is on screen: a position known before it lets the map open the nearest free
        // car's card in its place.
        val city = state.cities.first()
        AppDriver.deviceAt(city.lat, city.lon)
        assertEquals(app.screen(), "ProActivity", app.waitForActivity("ProActivity")?.javaClass?.simpleName)
        checkNotNull(app.waitForView("refuelingItem")) { app.screen() + "\ncalls: " + state.calls() }
        app.waitFor(1.0)
        return app
    }

    /** The button of one of the services' items. */
    private fun item(app: AppDriver, id: String) {
        val button = (app.find(id) as ViewGroup).findViewById<View>(pl.express.traficar.R.id.button)
        button.performClick()
        app.waitFor(1.0)
    }

    private fun string(app: AppDriver, id: Int) = app.activity!!.getString(id)

    /** A member renting the car takes the job of [type] from its item [itemId] (the offer's confirmation); the app and that job. */
    private fun take(email: String, type: String, itemId: String): Pair<AppDriver, BackendState.ServiceJob> {
        val job = memberRenting(email).getValue(type)
        val app = services(email)
        // The items are laid out before the car's jobs arrive, and do nothing until then.
        checkNotNull(app.waitForView(string(app, pl.express.traficar.R.string.pro_management_action_init_button))) { app.screen() }
        item(app, itemId)
        app.tap(string(app, pl.express.traficar.R.string.confirm_init))
        // The answer puts up a new services page, whose jobs load anew: the job taken shows in progress.
        checkNotNull(app.waitForView(string(app, pl.express.traficar.R.string.pro_management_action_in_progress_button))) { app.screen() }
        return app to job
    }

    // The refuel job is taken from its offer; refuelling it asks for the fuel card's PIN
    // (the car's last seven VIN digits), which the screen then shows.
    @Test
    fun refuelIsTakenAndThePinGiven() {
        val (app, job) = take("refuel@example.com", "FUELING", "refuelingItem")
        assertEquals("STARTED", job.state)
        item(app, "refuelingItem")
        app.tap(string(app, pl.express.traficar.R.string.generate_pin))
        app.waitFor(1.5)
        val car = state.vehicles.first { job in it.serviceJobs }
        app.type("editTextNumber", car.vin.takeLast(7))
        app.waitFor(2.0)
        assertEquals(car.reservation!!.refuelPin, (app.waitForView("code") as android.widget.TextView).text.toString())
    }

    /** Refuelling's PIN asked for with seven digits that are not the car's VIN's: the error is shown, no PIN given. */
    @Test
    fun wrongCardDigitsGiveNoPin() {
        val (app, job) = take("refuel2@example.com", "FUELING", "refuelingItem")
        item(app, "refuelingItem")
        app.tap(string(app, pl.express.traficar.R.string.generate_pin))
        app.waitFor(1.5)
        val car = state.vehicles.first { job in it.serviceJobs }
        app.type("editTextNumber", if (car.vin.endsWith("1234567")) "7654321" else "1234567")
        checkNotNull(app.waitForView(string(app, pl.express.traficar.R.string.refueling_pin_subtitle_error))) { app.screen() + "\ncalls: " + state.calls() }
        assertTrue(state.calls().toString(), state.calls().any { it.startsWith("POST /eaw-rest-api/refueling/refueling -> 400") })
        assertNull(app.screen(), car.reservation!!.refuelPin)
    }

    // The cleaning job is taken; its confirmation asks for the car's photos, which the
    // camera takes and the app uploads, then sends as the job's confirmation.
    @Test
    fun cleaningIsConfirmedWithPhotos() {
        val (app, job) = take("clean@example.com", "CLEANING", "cleaningItem")
        assertEquals("STARTED", job.state)
        item(app, "cleaningItem")
        app.tap(string(app, pl.express.traficar.R.string.pro_cleaning_confirm_button))
        app.waitFor(1.5)
        app.tap("actionButton")
        app.waitForActivity("CameraActivity")
        app.waitFor(1.0)
        repeat(12) {
            if (app.activity?.javaClass?.simpleName == "CameraActivity") {
                app.photo()
                app.waitFor(1.0)
            }
        }
        app.waitForActivity("ProActivity")
        // Every photo uploaded, the button turns from taking the next one to confirming.
        checkNotNull(app.waitForView(string(app, pl.express.traficar.R.string.confirm_and_continue))) { app.screen() }
        app.tap("actionButton")
        app.waitFor(2.0)
        assertEquals("FINISHED", job.state)
    }

    // The member's history and savings: the services screen's history button lists the
    // jobs done, with the discount they earned; a job's row opens its summary.
    @Test
    fun historyShowsTheJobsDoneAndTheSavings() {
        val job = memberRenting("history@example.com").getValue("FUELING")
        state.account("history@example.com")!!.apply { prosumerActions = 1; prosumerDiscount = 20.0 }
        job.takenBy = state.account("history@example.com")
        job.state = "FINISHED"
        job.completionDate = java.time.LocalDateTime.now()
        val app = services("history@example.com")
        app.tap("actionButton")
        // The history's row (the job's car) once the history is loaded.
        checkNotNull(app.waitForView("taskCar")) { app.screen() + "\ncalls: " + state.calls() }
        assertEquals(app.screen(), "1", (app.find("orderCounterTV") as android.widget.TextView).text.toString())
        assertTrue(state.calls().toString(), state.calls().any { it.startsWith("GET /eaw-support/prosumer-program/history") && it.endsWith("200") })
        // The row's details, then its refuelling part: the summary of that job.
        app.tap("expansionButton")
        app.waitFor(0.5)
        app.tap("refuelingDetails")
        checkNotNull(app.waitForView("backButton")) { app.screen() }
    }

    // The relocation job is taken; its summary shows the zone the car is to be left in
    // (the relocation map, with the zone of the phone's city).
    @Test
    fun relocationShowsTheZone() {
        val (app, job) = take("relocate@example.com", "RELOCATION", "relocationItem")
        assertEquals("STARTED", job.state)
        item(app, "relocationItem")
        app.tap(string(app, pl.express.traficar.R.string.pro_relocation_show_zone))
        app.waitFor(2.0)
        assertTrue(state.calls().toString(), state.calls().any { it.startsWith("GET /eaw-api-composer-map/zone/relocation/") && it.endsWith("200") })
        checkNotNull(app.find("mapMv")) { app.screen() }
    }
}
