package app.account

import android.webkit.WebView
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Job 8 (verify identity: the menu's pending step, the strategy chosen, the web flow) and job 9
 * (verify this device by SMS, asked for when two-factor is switched on from a device not verified).
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VerificationTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    /**
     * Job 8: an account with its data and licence but no verified identity is asked on the map to
     * verify it; the consent and the strategy chosen open the web flow.
     */
    @Test
    fun identityIsVerifiedOnTheWeb() {
        val state = StandInBackend.start().state
        (state.account("identity@example.com") ?: state.register("identity@example.com", "secret1", "Ida", "Identity")).apply {
            street = "Prosta"; city = "Warszawa"; postCode = "00-001"
            licenseNo = "AB123456"; drivingLicensePhotoProvided = true
        }
        val app = AppDriver.launch().also { app = it }
        logIn(app, "identity@example.com", "secret1")
        var left = 5.0
        while (app.find("checkBox") == null && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        app.tap("checkBox")
        app.waitFor(0.5)
        app.tap("Identity check on the web")
        assertEquals(app.screen(), "SettingsActivity", app.waitForActivity("SettingsActivity", 3.0)?.javaClass?.simpleName)
        app.waitFor(1.0)
        val page = app.activity!!.window.decorView.findViewById<WebView>(pl.express.traficar.R.id.secondWebView)
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.endsWith("/eaw-rest-api/user/verification/strategy?STRATEGY=WEB"))
    }

    /** Job 9: the SMS code the stand-in sent verifies this device, and two-factor goes on to its code. */
    @Test
    fun deviceIsVerifiedBySms() {
        // The account was used on another phone first: this device is not verified yet.
        val account = AppDriver.completeAccount("device@example.com").apply { deviceVerified = false }
        val app = AppDriver.launch().also { app = it }
        logIn(app, "device@example.com", "secret1")
        openProfile(app)
        app.tap("profileSecurityTv")
        app.waitFor(1.0)
        app.tap("security2FASwitch")
        app.waitFor(0.5)
        app.tap("Active")
        app.waitFor(2.0)
        val code = account.smsCode
        assertTrue(app.screen() + StandInBackend.start().state.calls(), code != null && app.find("messageInput") != null)
        app.type("messageInput", code!!)
        app.waitFor(2.0)
        assertTrue(StandInBackend.start().state.calls().toString(), account.deviceVerified)
        assertTrue(app.screen(), app.find("security2FASwitch") != null)
    }
}
