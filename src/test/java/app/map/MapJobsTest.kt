package app.map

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
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * The map, its filter and search, the car card, reserving and extending:
 * a signed-in user near the stand-in's cars starts from the launcher and reaches the map.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapJobsTest {

    private fun calls() = StandInBackend.start().state.calls()

    /** Lets the app run until the view [id] shows and takes taps, for at most [seconds]. */
    private fun AppDriver.waitForEnabled(id: String, seconds: Double = 8.0) {
        var left = seconds
        while (find(id)?.isEnabled != true && left > 0) {
            waitFor(0.5)
            left -= 0.5
        }
    }

    /** Lets the app run until the backend has had a call starting with [call], for at most 8 s. */
    private fun AppDriver.waitForCall(call: String) {
        var left = 8.0
        while (calls().none { it.startsWith(call) } && left > 0) {
            waitFor(0.5)
            left -= 0.5
        }
    }

    /**
     * From the map: the card of the car under [marker] (the first one unless named), its reserve button,
     * then the confirmation sheet's confirm; waits for the view [until] (the reservation's panel).
     */
    private fun AppDriver.reserveTheFirstCar(until: String = "carReservationPanel", marker: String = firstCar) {
        tap(marker)
        waitForEnabled("buttonLayout")
        tap("buttonLayout")
        waitForEnabled("rightButton")
        tap("rightButton")
        waitForView(until)
    }

    /**
     * The map of a signed-in user with a complete account ([mayRent]: one that may rent cars, with
     * an active card and no open reservation), the device standing near the first car (or [near]).
     */
    private fun map(email: String = EMAIL, mayRent: Boolean = true, near: BackendState.Vehicle? = null): AppDriver {
        val state = StandInBackend.start().state
        if (mayRent) {
            val account = AppDriver.completeAccount(email, mayRent = true)
            if (account.cards.isEmpty()) state.addCard(account).type = "VISA"
            state.openReservation(account)?.let { state.close(it, "CANCELLED") }
        }
        val car = near ?: state.vehicles.first()
        // The device stands near the first car: the app's fused location client (the GPS stand-in) reads it.
        AppDriver.deviceAt(car.lat + 0.001, car.lon)
        return AppDriver.onMap(email, mayRent).also { it.waitForView("marker ${car.lat},${car.lon}") }
    }

    /** The first car's marker: a plain "marker" could name a parking's, drawn under the cars'. */
    private val firstCar get() = StandInBackend.start().state.vehicles.first().let { "marker ${it.lat},${it.lon}" }

    /**
     * The map asks the backend for the cars around the user and shows them as markers; a
     * tapped car gets the walking route from the device, whose distance its card shows.
     */
    @Test
    fun mapShowsTheBackendsCars() {
        val app = map()
        assertTrue(calls().toString(), calls().any { it.startsWith("GET /eaw-api-fetcher/car?") || it.startsWith("GET /eaw-api-composer-map/v2/car?") })
        // Around the device's position (0.001 north of the first car), as the app's location source got it.
        assertTrue(calls().toString(), calls().any { it.startsWith("GET /eaw-api-fetcher/car?lat=52.232&lon=21.01&") })
        assertNotNull(app.screen(), app.find(firstCar))
        app.tap(firstCar)
        app.waitForCall("GET /route?")
        // The card's distance to the car: from the route, in km ("-" until it comes).
        val km = Regex("\\d+(\\.\\d\\d)? km")
        var left = 8.0
        while ((app.find("distanceToCar") as? TextView)?.text?.matches(km) != true && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        // The walking route (the routing setting points at the stand-in) starts at the device.
        assertTrue(calls().toString(), calls().any { it.startsWith("GET /route?") && it.contains("point=52.23") && it.contains("vehicle=foot") && it.endsWith("200") })
        assertTrue(app.screen(), (app.find("distanceToCar") as? TextView)?.text?.matches(km) == true)
    }

    /** A tap on a car's marker opens its card, which the backend's car card fills. */
    @Test
    fun markerTapOpensTheCarCard() {
        val app = map()
        // The nearest car's card opens by itself; closed, the map keeps the cars' markers (under the
        // device's dot, itself a marker) and a car's tap opens its card again.
        app.waitForView("carDetailBottomSheet")
        app.back()
        app.waitFor(1.0)
        assertNull(app.screen(), app.find("carDetailBottomSheet"))
        val cards = { calls().count { it.startsWith("GET /eaw-api-fetcher/car/car-card/v3") } }
        val before = cards()
        app.tap(firstCar)
        app.waitForView("carDetailBottomSheet")
        var left = 8.0
        while (cards() <= before && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        assertNotNull(app.screen(), app.find("carDetailBottomSheet"))
        assertTrue(calls().toString(), cards() > before)
    }

    /**
     * A signed-in user's map draws a type's parkings when a mobility hub is among them (the stand-in's
     * parking and the hub beside it); a tap on the hub's marker opens its sheet.
     */
    @Test
    fun parkingsAndTheirHubShowOnTheMap() {
        val app = map()
        val (parking, hub) = StandInBackend.start().state.mapItems.map { "marker ${it["latitude"]},${it["longitude"]}" }
        assertNotNull(app.screen(), app.waitForView(parking))
        assertNotNull(app.screen(), app.find(hub))
        app.tap(hub)
        assertEquals(app.screen(), "Hub Centrum", (app.waitForView("mapItemTitleTv") as? TextView)?.text?.toString())
    }

    /** A signed-in user's map also draws a parking type that has no mobility hub among its parkings. */
    @Test
    fun parkingWithoutAHubShowsOnTheMap() {
        val items = StandInBackend.start().state.mapItems
        val parking = LinkedHashMap(items.first()).apply {
            put("id", 3); put("title", "Parking Mokotów"); put("mapItemTypeId", 3); put("latitude", 52.2290); put("longitude", 21.0080)
        }
        items.add(parking)
        try {
            val app = map()
            assertNotNull(app.screen(), app.waitForView("marker ${parking["latitude"]},${parking["longitude"]}"))
        } finally {
            items.remove(parking)
        }
    }

    /**
     * A hub-enabled account (as `--hub` sets it): the hub info dialog over the map; the hub's sheet
     * has the order button, whose first tap opens that dialog (its button to the planner) and whose
     * later tap opens the planner at that hub.
     */
    @Test
    fun orderAtTheMapsHub() {
        AppDriver.completeAccount(HUB, mayRent = true).hubEnabled = true
        val app = map(HUB)
        assertNotNull(app.screen(), app.waitForView("infoCheckBox"))
        app.tap("closeBtn")
        val hub = StandInBackend.start().state.mapItems.first { it["title"] == "Hub Centrum" }
        app.tap("marker ${hub["latitude"]},${hub["longitude"]}")
        assertNotNull(app.screen(), app.waitForView("Order title"))
        app.tap("navigateToParkingBtn")
        assertNotNull(app.screen(), app.waitForView("infoCheckBox"))
        app.tap("infoCheckBox")
        app.tap("actionButton")
        assertEquals(app.screen(), "ScheduleReservationActivity", app.waitForActivity("ScheduleReservationActivity")?.javaClass?.simpleName)
        app.back()
        app.waitForActivity("MainActivity")
        app.waitFor(1.0)
        // The hub's sheet anew (the nearest car's card may have taken its place on the way back).
        app.tap("marker ${hub["latitude"]},${hub["longitude"]}")
        assertNotNull(app.screen(), app.waitForView("Order title"))
        app.tap("navigateToParkingBtn")
        assertEquals(app.screen(), "ScheduleReservationActivity", app.waitForActivity("ScheduleReservationActivity")?.javaClass?.simpleName)
        assertEquals(app.screen(), "Hub Centrum", (app.waitForView("reservationLocationBtn") as? TextView)?.text?.toString())
    }

    /**
     * A tapped scooter's map draws the scooter zone's parkings; a parking's sheet shows its free and
     * total spaces, and its button hands the way there to a maps app (the start prints the intent).
     */
    @Test
    fun scooterParkingSheetHandsTheWayToMaps() {
        val scooter = StandInBackend.start().state.vehicles.first { it.regNumber == "TR00000090" }
        val app = map(near = scooter)
        // The scooter's card asks for the scooter zones; the parking's sheet replaces it once it is filled.
        app.tap("marker ${scooter.lat},${scooter.lon}")
        app.waitForView("carDetailBottomSheet")
        app.waitFor(1.5)
        // The stand-in's first scooter parking: 3 of 8 spaces free.
        val parking = "marker 52.233,21.013"
        assertNotNull(app.screen(), app.waitForView(parking))
        app.tap(parking)
        assertEquals(app.screen(), "Available spaces: 3/8", (app.waitForView("mapItemAvailableSpaceTv") as? TextView)?.text?.toString())
        app.tap("navigateToParkingBtn")
        // The intent the sheet started for a maps app (the start prints it as "another app: ...").
        val maps = org.robolectric.Shadows.shadowOf(app.activity!!).peekNextStartedActivity()
        assertEquals("android.intent.action.VIEW geo:0,0?q=52.233,21.013", "${maps?.action} ${maps?.dataString}")
    }

    /** An account that can't rent yet (no address, licence, card) gets the registration prompt, not the card. */
    @Test
    fun incompleteAccountIsAskedToRegister() {
        // Profile data given (no form to fill), but no address, licence nor card to rent with.
        val app = map("new@example.com", mayRent = false)
        app.tap(firstCar)
        app.waitForView("notRegisteredSheet")
        assertNotNull(app.screen(), app.find("notRegisteredSheet"))
        assertEquals(null, app.find("carDetailBottomSheet"))
    }

    /** The registration sheet's button opens the step the account lacks: here its card, the card form. */
    @Test
    fun registrationSheetOpensTheMissingStep() {
        // Address, licence with its photo and identity given; no card.
        AppDriver.completeAccount("nocard@example.com", mayRent = true)
        val app = map("nocard@example.com", mayRent = false)
        app.tap(firstCar)
        app.waitForView("actionButton")
        app.tap("actionButton")
        assertEquals(app.screen(), "PaymentsActivity", app.waitForActivity("PaymentsActivity", 5.0)?.javaClass?.simpleName)
    }

    /** The filter button opens the filter sheet over the car models; the plate search finds a car. */
    @Test
    fun filterAndPlateSearch() {
        val app = map()
        app.tap("filterButton")
        app.waitForView("filterConfirmBtn")
        assertNotNull(app.screen(), app.find("filterConfirmBtn"))
        // Each type lists its models (the filter leaves out model 2 and hidden ones): the electric one too.
        app.waitForView("COMBUSTION")
        assertTrue(app.screen(), app.screen().contains("\"Electric\""))
        // A type switched off: "Show cars" stores the filters and the map asks for its cars again...
        val asked = calls().count { it.startsWith("GET /eaw-api-fetcher/car?") }
        app.tap("filterList/filterSwitch")
        app.tap("filterConfirmBtn")
        app.waitFor(1.0)
        val cars = calls().filter { it.startsWith("GET /eaw-api-fetcher/car?") }
        // ...for the models still switched on only: the electric one.
        assertTrue(cars.toString(), cars.size > asked && "carModelIds=3" in cars.last() && "carModelIds=1" !in cars.last())
        app.tap("searchButton")
        app.waitForView("editTextSearch")
        app.type("editTextSearch", "ZZ")
        var left = 8.0
        while (ShadowToast.getTextOfLatestToast() != "Scooter not found" && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        // No plate holds "ZZ": the search says so.
        assertEquals("Scooter not found", ShadowToast.getTextOfLatestToast())
    }

    /** From the car's card the user confirms the reservation; the backend holds it and the countdown shows. */
    @Test
    fun reserveFromTheCard() {
        val app = map()
        app.reserveTheFirstCar()
        val state = StandInBackend.start().state
        assertTrue(calls().toString(), calls().any { it.startsWith("POST /eaw-rest-api/reservation/add") })
        assertNotNull(state.openReservation(state.account(EMAIL)))
        assertNotNull(app.screen(), app.find("carReservationPanel"))
        // The countdown of the 15 free minutes (mm:ss) from the reservation's add date.
        var left = 8.0
        while ((app.find("carReservationTimerTv") as TextView?)?.text.isNullOrEmpty() && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        val timer = (app.find("carReservationTimerTv") as TextView).text.toString()
        assertTrue(app.screen(), Regex("1[0-4]:[0-5]\\d").matches(timer))
    }

    /** A reserved scooter's ring button pings it; the app says the scooter answered. */
    @Test
    fun ringTheReservedScooter() {
        val scooter = StandInBackend.start().state.vehicles.first { it.regNumber == "TR00000090" }
        val app = map(near = scooter)
        app.reserveTheFirstCar(marker = "marker ${scooter.lat},${scooter.lon}")
        app.tap("ringButton")
        app.waitForCall("POST /eaw-rest-api/car/${scooter.vin}/ping")
        app.waitFor(1.0)
        assertTrue(calls().toString(), "POST /eaw-rest-api/car/${scooter.vin}/ping -> 204" in calls())
        assertEquals("Scooter ping success", ShadowToast.getTextOfLatestToast())
    }

    /** The reservation's cancel: the reservation sheet's right button asks to confirm; the confirm cancels it. */
    @Test
    fun cancelTheReservation() {
        val app = map()
        app.reserveTheFirstCar()
        app.tap("rightButton")
        app.waitForView("Confirm")
        app.tap("Confirm")
        app.waitForCall("POST /eaw-rest-api/reservation/cancel")
        val state = StandInBackend.start().state
        assertTrue(calls().toString(), calls().any { it == "POST /eaw-rest-api/reservation/cancel -> 204" })
        assertEquals(null, state.openReservation(state.account(EMAIL)))
    }

    /** The confirmation sheet's Back reserves nothing and closes it, back to the car's card. */
    @Test
    fun confirmationBackReservesNothing() {
        val app = map()
        app.tap(firstCar)
        app.waitForEnabled("buttonLayout")
        app.tap("buttonLayout")
        app.waitForView("confirmReservationSheet")
        app.tap("Back")
        var left = 8.0
        while (app.find("confirmReservationSheet") != null && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        val state = StandInBackend.start().state
        assertEquals(app.screen(), null, app.find("confirmReservationSheet"))
        assertNotNull(app.screen(), app.find("carDetailBottomSheet"))
        assertEquals(null, state.openReservation(state.account(EMAIL)))
    }

    /** The reservation's panel offers the extension for a fee; confirming it holds the car longer. */
    @Test
    fun extendTheReservation() {
        val app = map()
        app.reserveTheFirstCar()
        app.tap("carReservationPanel")
        app.waitForView("Confirm")
        app.tap("Confirm")
        app.waitForCall("POST /eaw-rest-api/reservation/hold")
        assertTrue(calls().toString(), calls().any { it.startsWith("POST /eaw-rest-api/reservation/hold") })
        // The extension held, the sheet closes (the reservation's panel stays).
        var left = 8.0
        while (app.find("quavaNorSheet") != null && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        assertEquals(app.screen(), null, app.find("quavaNorSheet"))
        assertNotNull(app.screen(), app.find("carReservationPanel"))
    }

    /** A sheet opened anew on an extended (held) reservation counts up from the hold's start. */
    @Test
    fun heldReservationCountsUp() {
        val state = StandInBackend.start().state
        val account = AppDriver.completeAccount(EMAIL, mayRent = true)
        if (account.cards.isEmpty()) state.addCard(account)
        state.openReservation(account)?.let { state.close(it, "CANCELLED") }
        // As the backend's hold (POST reservation/hold) leaves it.
        state.reserve(account, state.vehicles.first { it.reservation == null }, "STANDARD", null).apply {
            status = "HOLD"
            holdStartDate = java.time.LocalDateTime.now().withNano(0)
        }
        val app = AppDriver.onMap(EMAIL, mayRent = true)
        app.waitForView("carReservationPanel")
        var left = 8.0
        while ((app.find("carReservationTimerTv") as TextView?)?.text.isNullOrEmpty() && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        val timer = (app.find("carReservationTimerTv") as TextView?)?.text.toString()
        assertTrue(app.screen(), Regex("00:[0-5]\\d").matches(timer))
    }

    /**
     * A reservation is held only once the card's pre-authorisation is paid; a card
     * the payment refuses (expired) gets the payment error and leaves no reservation.
     */
    @Test
    fun refusedPreauthorisationReservesNothing() {
        val state = StandInBackend.start().state
        val account = AppDriver.completeAccount(EXPIRED_CARD, mayRent = true)
        if (account.cards.isEmpty()) state.addCard(account).expirationDate = "01/20"
        val app = map(EXPIRED_CARD)
        app.reserveTheFirstCar(until = "Payment error title")
        assertNotNull(app.screen(), app.find("Payment error title"))
        assertNotNull(app.screen(), app.find("Change payment type"))
        assertEquals(null, state.openReservation(state.account(EXPIRED_CARD)))
    }

    companion object {
        const val EMAIL = "user@example.com"
        const val EXPIRED_CARD = "expired@example.com"
        const val HUB = "hub@example.com"
    }
}
