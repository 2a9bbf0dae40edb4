package app.account

import android.webkit.WebView
import app.payments.openPayments
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Verifying the identity (the map's identity dialog, the strategy chosen, the web flow) and
 * verifying this device by SMS ( asked for when two-factor is switched on from a device not verified).
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VerificationTest {

    /**
     * An account whose driving licence is saved is asked on the map to verify its identity; the
     * consent and the web strategy open the backend's verification page, whose identity check,
     * confirmed, verifies the account and returns to the map.
     */
    @Test
    fun identityIsVerifiedOnTheWeb() {
        val app = licenceForm("identity@example.com")
        app.type("fdLicenseNoInput", "AB123456")
        app.type("fdPeselInput", "44051401359")
        app.tap("fdAddDrivingLicensePhoto")
        app.waitForActivity("CameraActivity", 3.0)
        app.photo()
        app.waitForActivity("SettingsActivity", 3.0)
        app.tap("fdSaveButton")
        // The licence saved, the map opens with the identity dialog.
        assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity", 5.0)?.javaClass?.simpleName)
        webCheck(app)
        val web = shadowOf(app.activity!!.window.decorView.findViewById<WebView>(pl.express.traficar.R.id.secondWebView))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/eaw-rest-api/user/verification/strategy?STRATEGY=WEB"))
        // The web view's engine (the driver's, as the start command's `web`): the strategy's page
        // sends it on to the identity check, which the app's client lets through.
        assertTrue(app.web().contains("Confirm my identity"))
        // The user confirms on the page; the check sends the web view on to the flow's end, which
        // the app's client takes.
        assertTrue(app.web(submit = true).startsWith("(the app took"))
        assertEquals("VERIFIED", StandInBackend.start().state.account("identity@example.com")!!.verificationStatus)
        // The app's client went back to the map.
        app.waitFor(2.0)
        assertEquals(app.screen(), "MainActivity", app.activity?.javaClass?.simpleName)
        // Verified, the account is not asked again (a card, which it still lacks, has its own screen).
        app.waitFor(1.0)
        assertEquals(app.screen(), null, app.find("Identity check on the web"))
    }

    /** In the open identity dialog: the consent, then the web strategy, whose page opens on the settings screen. */
    private fun webCheck(app: AppDriver) {
        app.waitForView("checkBox", 5.0)
        app.tap("checkBox")
        // The strategies' rows come from the backend once the dialog opens.
        assertNotNull(app.screen(), app.waitForView("Identity check on the web", 5.0))
        app.tap("Identity check on the web")
        assertEquals(app.screen(), "SettingsActivity", app.waitForActivity("SettingsActivity", 3.0)?.javaClass?.simpleName)
        app.waitFor(1.0)
    }

    /**
     * The payments screen's "Verify account", for an account not verified, opens the same page on
     * the backend (its host pointed where the cloud host is), whose check verifies the account.
     */
    @Test
    fun identityIsVerifiedFromThePayments() {
        val app = AppDriver.onMap("paying-identity@example.com")
        openPayments(app)
        app.tap("paymentPayBtn")
        webCheck(app)
        assertTrue(app.web().contains("Confirm my identity"))
        assertTrue(app.web(submit = true).startsWith("(the app took"))
        assertEquals("VERIFIED", StandInBackend.start().state.account("paying-identity@example.com")!!.verificationStatus)
    }

    /**
     * [email]'s account, used on another phone first (the stand-in takes this one as not
     * verified), switches two-factor on from the security screen: the device's code screen opens.
     */
    private fun deviceCodeScreen(email: String): Pair<AppDriver, stubs.backend.BackendState.Account> {
        val state = StandInBackend.start().state
        val account = AppDriver.completeAccount(email)
        state.seen(account, null, "other-phone", "Other phone", "1.0")
        val app = AppDriver.onMap(email)
        assertTrue(!account.deviceVerified)
        openProfile(app)
        app.tap("profileSecurityTv")
        app.waitFor(1.0)
        app.tap("security2FASwitch")
        app.waitFor(0.5)
        // The screen sends its code again once open (resend): the code to type is the one that SMS gives.
        val resends = { state.calls().count { it.startsWith("POST /eaw-rest-api/user-device/verification/sms/resend") } }
        val before = resends()
        app.tap("Active")
        assertTrue(app.screen() + state.calls(), app.waitForView("messageInput", 3.0) != null && account.smsCode != null)
        var left = 50
        while (left-- > 0 && resends() == before) app.waitFor(0.1)
        return app to account
    }

    /** The SMS code the stand-in sent verifies this device, and two-factor goes on to its code. */
    @Test
    fun deviceIsVerifiedBySms() {
        val (app, account) = deviceCodeScreen("device@example.com")
        app.type("messageInput", account.smsCode!!)
        app.waitFor(2.0)
        assertTrue(StandInBackend.start().state.calls().toString(), account.deviceVerified)
        assertTrue(app.screen(), app.find("security2FASwitch") != null)
        // The device verified, the switch now goes on to the two-factor code (its SMS sent).
        app.tap("security2FASwitch")
        app.waitFor(0.5)
        app.tap("Active")
        assertTrue(app.screen(), app.waitForView("editTextNumber", 3.0) != null && account.mfaCode != null)
    }

    /** A wrong SMS code leaves this device unverified, with the incorrect-code message. */
    @Test
    fun wrongDeviceCodeIsRefused() {
        val (app, account) = deviceCodeScreen("device2@example.com")
        app.type("messageInput", otherCode(account.smsCode!!))
        app.waitFor(2.0)
        assertTrue(app.screen(), app.screen().contains("Code input incorrect error") && !account.deviceVerified)
    }
}
