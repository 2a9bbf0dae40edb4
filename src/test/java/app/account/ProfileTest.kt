package app.account

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * The profile's screens, from the menu's profile entry of a signed-in user: the profile, security
 * (two-factor, log out everywhere), marketing consents, delete account, the language and about
 * pages.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTest {

    private fun profile(email: String): AppDriver {
        val app = AppDriver.onMap(email)
        openProfile(app)
        return app
    }

    /** The menu's profile header opens the edit screen with the account's data, over the profile. */
    @Test
    fun profileOpensFromTheMenu() {
        val app = AppDriver.onMap("profile@example.com")
        app.tap("mainMenuBtn")
        app.waitFor(0.5)
        app.tap("profileLayout")
        assertEquals(app.screen(), "SettingsActivity", app.waitForActivity("SettingsActivity", 3.0)?.javaClass?.simpleName)
        app.waitFor(1.0)
        assertEquals(app.screen(), "profile@example.com", (app.find("editProfileEmailTv") as android.widget.TextView).text.toString())
        app.back()
        app.waitFor(0.5)
        assertNotNull(app.screen(), app.find("profileLogOutTv"))
    }

    /** A wrong code for a new phone keeps the account's phone, with the phone-change error. */
    @Test
    fun wrongPhoneCodeKeepsThePhone() {
        val account = AppDriver.completeAccount("phone10@example.com")
        val app = askToChange("phone10@example.com", "editProfileChangePhoneTV", "501999777")
        app.type("editTextNumber", otherCode(account.pendingCode!!))
        app.waitFor(2.0)
        assertEquals(app.screen(), app.activity!!.getString(pl.express.traficar.R.string.edit_profile_contact_phone_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals("+48500100200", account.phoneNo)
    }

    /** After the countdown, "resend" keeps the phone flow: the resent code changes the phone. */
    @Test
    fun resentPhoneCodeChangesThePhone() {
        val account = AppDriver.completeAccount("phone11@example.com")
        val app = askToChange("phone11@example.com", "editProfileChangePhoneTV", "501999778")
        // The resend button shows when the code's countdown minute is over.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        app.waitForView("resendCode") ?: throw AssertionError(app.screen())
        app.tap("resendCode")
        app.waitFor(2.0)
        app.type("editTextNumber", account.pendingCode!!)
        app.waitFor(2.0)
        assertEquals(app.screen() + StandInBackend.start().state.calls().takeLast(6), "+48501999778", account.phoneNo)
    }

    /** Each consent switch saves its own consent (push 01, e-mail 02, SMS 03) and shows it again on reopening. */
    @Test
    fun eachConsentSwitchSavesItsOwn() {
        val account = AppDriver.completeAccount("consent@example.com")
        val app = profile("consent@example.com")
        app.tap("profileAdPrefTv")
        // The switches are off until the consents have come.
        repeat(50) { if (app.find("textMessageSwitch")?.isEnabled != true) app.waitFor(0.1) }
        app.tap("textMessageSwitch")
        app.waitFor(2.0)
        assertTrue(app.screen() + StandInBackend.start().state.calls(), !account.marketingAgreement01 && !account.marketingAgreement02 && account.marketingAgreement03)
        app.tap("pushSwitch")
        app.waitFor(2.0)
        assertTrue(app.screen(), account.marketingAgreement01 && !account.marketingAgreement02 && account.marketingAgreement03)
        app.back()
        app.waitFor(1.0)
        app.tap("profileAdPrefTv")
        // The switches are off until the consents have come.
        repeat(50) { if (app.find("textMessageSwitch")?.isEnabled != true) app.waitFor(0.1) }
        val checked = listOf("pushSwitch", "emailSwitch", "textMessageSwitch").map { (app.find(it) as android.widget.Checkable).isChecked }
        assertEquals(app.screen(), listOf(true, false, true), checked)
    }

    /** The new e-mail's code confirms the change (e-mail step 2); a wrong code is refused and keeps the e-mail. */
    @Test
    fun emailChangesWithItsCode() {
        val account = AppDriver.completeAccount("mail10@example.com")
        val app = askToChange("mail10@example.com", "editProfileChangeEmailTV", "mail10new@example.com")
        app.type("editTextNumber", otherCode(account.pendingCode!!))
        app.waitFor(2.0)
        assertTrue(app.screen(), app.screen().contains("Code input incorrect error"))
        assertEquals("mail10@example.com", account.email)
        app.type("editTextNumber", account.pendingCode!!)
        app.waitFor(2.0)
        val calls = StandInBackend.start().state.calls()
        assertTrue(app.screen() + calls, calls.any { it.startsWith("POST /eaw-rest-api/user/email/step-2") })
        assertEquals("mail10new@example.com", account.email)
    }

    /** The language list and the about page. */
    @Test
    fun languageAndAboutPagesOpen() {
        val app = profile("pages@example.com")
        app.tap("profileLanguageTv")
        app.waitFor(1.0)
        assertNotNull(app.screen(), app.find("secondList"))
        app.back()
        app.waitFor(1.0)
        app.tap("profileAboutTraficarTv")
        app.waitFor(1.0)
        assertNotNull(app.screen(), app.find("aboutUsCompanyTv"))
    }

    /** The delete-account screen asks for the deletion declaration; its button sends one, the screen shows it and its restore withdraws it. */
    @Test
    fun deleteAccountDeclares() {
        val app = profile("delete@example.com")
        app.tap("profileDeleteAccountTv")
        app.waitFor(2.0)
        // Its "Back" goes back to the profile's list.
        app.tap("Back")
        assertNotNull(app.screen(), app.waitForView("profileDeleteAccountTv", 3.0))
        app.tap("profileDeleteAccountTv")
        app.waitFor(2.0)
        val calls = StandInBackend.start().state.calls()
        assertTrue(app.screen() + calls, calls.any { it.startsWith("GET /eaw-rest-api/user/delete-declaration") })
        app.tap("Delete account")
        app.waitFor(2.0)
        assertNotNull(app.screen() + StandInBackend.start().state.calls(), StandInBackend.start().state.account("delete@example.com")!!.deactivationDate)
        // The screen follows the declaration sent: deletion in progress, with its date.
        assertTrue(app.screen(), app.composeNodes().any { app.nodeText(it).startsWith("Account deletion in progress") })
        // Its restore button withdraws it (DELETE): the screen asks for the deletion again.
        app.tap("Delete account restore button")
        app.waitFor(2.0)
        assertEquals(app.screen(), null, StandInBackend.start().state.account("delete@example.com")!!.deactivationDate)
        assertNotNull(app.screen(), app.composeNodes().firstOrNull { app.nodeText(it) == "Delete account description" })
    }

    /** Security shows the two-factor switch on for an account that has it on (GET user/mfa). */
    @Test
    fun securityShowsTwoFactorOn() {
        AppDriver.completeAccount("mfa@example.com").mfaEnabled = true
        val app = profile("mfa@example.com")
        app.tap("profileSecurityTv")
        // The switch and its subtitle are set from the two-factor answer.
        assertNotNull(app.screen(), app.waitForView("Security 2FA remove subtitle", 5.0))
        assertTrue(app.screen(), (app.find("security2FASwitch") as android.widget.Checkable).isChecked)
        // Opening security sends no deletion declaration.
        assertEquals(app.screen(), null, StandInBackend.start().state.account("mfa@example.com")!!.deactivationDate)
    }

    /** Two-factor goes off with the code of the SMS its removal sends; a wrong code is refused. */
    @Test
    fun twoFactorGoesOffWithTheSmsCode() {
        val account = AppDriver.completeAccount("mfaoff@example.com").apply { mfaEnabled = true }
        val app = profile("mfaoff@example.com")
        app.tap("profileSecurityTv")
        assertNotNull(app.screen(), app.waitForView("Security 2FA remove subtitle", 5.0))
        app.waitFor(1.0)
        app.tap("security2FASwitch")
        app.waitFor(0.5)
        app.tap("Remove")
        assertNotNull(app.screen() + StandInBackend.start().state.calls().takeLast(8), app.waitForView("editTextNumber", 3.0))
        // The removal's SMS goes after two calls (the phone, then the removal's first step).
        repeat(50) { if (account.mfaCode == null) app.waitFor(0.1) }
        app.waitFor(1.0)
        app.type("editTextNumber", otherCode(smsCode(account.phoneNo)))
        app.waitFor(2.0)
        assertTrue(app.screen(), app.screen().contains("Code input incorrect error") && account.mfaEnabled)
        app.type("editTextNumber", smsCode(account.phoneNo))
        app.waitFor(2.0)
        assertFalse(app.screen() + StandInBackend.start().state.calls(), account.mfaEnabled)
    }

    /** Security's devices list ends the sessions of the account's other phone and signs out. */
    @Test
    fun logOutEverywhere() {
        // The account was signed in on another phone before this one.
        val state = StandInBackend.start().state
        val account = state.account("devices@example.com") ?: state.register("devices@example.com", "secret1", "Dev", "Ices")
        state.seen(account, null, "other-phone", "Other phone", "1.0")
        val app = profile("devices@example.com")
        app.tap("profileSecurityTv")
        app.waitFor(1.0)
        app.tap("securityDevices")
        app.waitFor(2.0)
        assertNotNull(app.screen() + state.calls(), app.find("endAllSessionsButton"))
        assertNotNull(app.screen(), app.find("Other phone"))
        app.tap("endAllSessionsButton")
        app.waitFor(2.0)
        app.tap("Close")
        assertEquals(app.screen(), "StartActivity", app.waitForActivity("StartActivity", 3.0)?.javaClass?.simpleName)
        val calls = state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /eaw-rest-api/user/logout/all-devices") })
        assertTrue(account.devices.keys.toString(), "other-phone" !in account.devices)
    }

    /** From the map to the edit profile's change of [entry], [value] sent: the screen asking for its code. */
    private fun askToChange(email: String, entry: String, value: String): AppDriver {
        val app = AppDriver.onMap(email)
        app.tap("mainMenuBtn")
        app.waitFor(0.5)
        app.tap("profileLayout")
        app.waitForActivity("SettingsActivity", 3.0)
        app.waitFor(1.0)
        app.tap(entry)
        app.waitFor(2.0)
        app.type("editProfileContactIV", value)
        app.tap("editProfileContactUpdateBtn")
        assertNotNull(app.screen(), app.waitForView("editTextNumber", 3.0))
        return app
    }
}
