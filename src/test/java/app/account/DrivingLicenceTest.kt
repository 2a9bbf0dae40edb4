package app.account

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
 * The driving licence and ID documents with photos: the data form, saved, goes on to the driving
 * data; the form needs the licence photo before it sends.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DrivingLicenceTest {

    @Test
    fun licenceWithoutItsPhotoIsNotSent() {
        val app = licenceForm("licence@example.com")
        app.type("fdLicenseNoInput", "AB123456")
        app.type("fdPeselInput", "44051401359")
        val before = StandInBackend.start().state.calls().size
        app.tap("fdSaveButton")
        app.waitFor(1.0)
        val calls = StandInBackend.start().state.calls().drop(before)
        assertTrue(calls.toString(), calls.none { it.startsWith("POST /eaw-rest-api/user/v2/driving-data") })
        assertNull(StandInBackend.start().state.account("licence@example.com")!!.licenseNo)
        assertNotNull(app.screen(), app.find("fdSaveButton"))
    }

    /** The licence photo taken with the camera (its stand-in's picture) goes with the form. */
    @Test
    fun licenceWithItsPhotoIsSaved() {
        val app = licenceForm("photo@example.com")
        app.type("fdLicenseNoInput", "AB123456")
        app.type("fdPeselInput", "44051401359")
        app.tap("fdAddDrivingLicensePhoto")
        assertEquals(app.screen(), "CameraActivity", app.waitForActivity("CameraActivity", 3.0)?.javaClass?.simpleName)
        app.photo()
        assertEquals(app.screen(), "SettingsActivity", app.waitForActivity("SettingsActivity", 3.0)?.javaClass?.simpleName)
        // The photo shows in the form's thumbnail row (its list names a layout manager).
        app.waitFor(0.5)
        assertEquals(app.screen(), 1, (app.find("xPhotoThumbnailsRecycler") as androidx.recyclerview.widget.RecyclerView).childCount)
        app.tap("fdSaveButton")
        app.waitFor(2.0)
        val account = StandInBackend.start().state.account("photo@example.com")!!
        assertEquals(app.screen() + StandInBackend.start().state.calls(), "AB123456", account.licenseNo)
        assertTrue(account.drivingLicensePhotoProvided)
    }

    /** The licence takes one photo: a second one taken replaces the first in the thumbnail row. */
    @Test
    fun secondLicencePhotoReplacesTheFirst() {
        val app = licenceForm("photo2@example.com")
        repeat(2) {
            app.tap("fdAddDrivingLicensePhoto")
            assertEquals(app.screen(), "CameraActivity", app.waitForActivity("CameraActivity", 3.0)?.javaClass?.simpleName)
            app.photo()
            assertEquals(app.screen(), "SettingsActivity", app.waitForActivity("SettingsActivity", 3.0)?.javaClass?.simpleName)
            app.waitFor(0.5)
        }
        assertEquals(app.screen(), 1, (app.find("xPhotoThumbnailsRecycler") as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount)
    }
}

/**
 * [email]'s account signed in with its names alone: the map asks for its data; the form saved,
 * its confirmation's "Add your driving licence" opens the licence form.
 */
fun licenceForm(email: String): AppDriver {
    val app = AppDriver.launch("$email:secret1")
    assertNotNull(app.screen(), app.waitForView("fdStreetInput", 5.0))
    app.type("fdStreetInput", "Long Street")
    app.type("fdHomeNumberInput", "12")
    app.type("fdZipCodeInput", "30-001")
    app.type("fdCityInput", "Cracow")
    app.tap("checkBox")
    app.tap("fdSaveButton")
    app.waitForView("Add your driving licence", 3.0)
    app.tap("Add your driving licence")
    assertNotNull(app.screen(), app.waitForView("fdLicenseNoInput", 3.0))
    return app
}
