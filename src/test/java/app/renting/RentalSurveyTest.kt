package app.renting

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The car's cleanliness reported on opening: once the scanned code has opened the car,
 * the survey asks how clean it is; a car not clean is described, with a photo.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RentalSurveyTest {

    /** From the reservation sheet through the scanner (the camera stand-in reads the car's code) back to the map. */
    private fun openCar(): Pair<AppDriver, stubs.backend.BackendState.Reservation> {
        val reservation = RentingApp.reserve()
        val app = AppDriver.onMap(RentingApp.EMAIL, mayRent = true)
        assertEquals("MainActivity", RentingApp.startByScan(app, reservation))
        app.waitFor(3.0)
        return app to reservation
    }

    @Test
    fun cleanCarIsReported() {
        val (app, reservation) = openCar()
        app.tap("optionGood")
        app.waitFor(2.0)
        assertEquals("CLEAN", reservation.cleanCondition)
    }

    @Test
    fun dirtyCarIsDescribed() {
        val (app, reservation) = openCar()
        app.tap("optionBad")
        app.waitFor(2.0)
        app.type("cleanInput", "Crumbs on the back seat")
        // The photo: the camera (its stand-in's picture) covers the survey, which gets it back and uploads it.
        app.tap("addPhoto")
        assertEquals(app.screen(), "CameraActivity", app.waitForActivity("CameraActivity", 3.0)?.javaClass?.simpleName)
        app.photo()
        assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity", 3.0)?.javaClass?.simpleName)
        // The thumbnail shows once the upload has answered with the id the send takes.
        checkNotNull(app.waitForView("xPhotoThumbnailsRecycler")) { app.screen() }
        app.tap("sendBtn")
        app.waitFor(2.0)
        assertEquals("VERY_DIRTY", reservation.cleanCondition)
        assertEquals("Crumbs on the back seat", reservation.cleanDescription)
        assertEquals(1, reservation.cleanPhotos.size)
        assertTrue(RentingApp.state.files.containsKey(reservation.cleanPhotos[0]))
    }
}
