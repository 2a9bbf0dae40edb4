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
 * The driving licence and ID documents with photos: an account whose address is filled is
 * asked for its driving data in the menu; the form needs the licence photo before it sends.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DrivingLicenceTest {

    private fun licenceForm(email: String): AppDriver {
        val backend = StandInBackend.start()
        val account = backend.state.account(email) ?: backend.state.register(email, "secret1", "Dora", "Driver")
        account.street = "Long Street"; account.streetNo = "12"; account.postCode = "30-001"; account.city = "Cracow"
        val app = AppDriver.launch()
        logIn(app, email, "secret1")
        app.tap("mainMenuBtn")
        app.waitFor(0.5)
        app.tap("fillDataButton")
        assertEquals(app.screen(), "SettingsActivity", app.waitForActivity("SettingsActivity", 3.0)?.javaClass?.simpleName)
        app.waitFor(0.5)
        assertNotNull(app.screen(), app.find("fdLicenseNoInput"))
        return app
    }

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
}
