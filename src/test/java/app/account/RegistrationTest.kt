package app.account

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.express.traficar.R
import stubs.backend.StandInBackend

/**
 * Registering (the form, regulations and consents, e-mail verification): from the start
 * screen's register choice, the form and the regulations sheet create the account in the stand-in
 * backend; a form the code refuses shows its message and sends nothing.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegistrationTest {

    private fun form(): AppDriver {
        val app = AppDriver.launch()
        assertEquals("StartActivity", app.waitForActivity("StartActivity")?.javaClass?.simpleName)
        app.tap("startRegistrationBtn")
        assertEquals("VerificationActivity", app.waitForActivity("VerificationActivity", 2.0)?.javaClass?.simpleName)
        return app
    }

    companion object {
        /** The registration form filled (a Nowak with a phone number) and sent on with its next button. */
        fun fillForm(app: AppDriver, firstName: String, email: String, password: String) {
            app.type("mvNameInput", firstName)
            app.type("mvLastNameInput", "Nowak")
            app.type("mvMailInput", email)
            app.type("mvPhoneNumberInput", "501234567")
            app.type("mvPasswordInput", password)
            app.tap("mvNextBtn")
            app.waitFor(1.0)
        }
    }

    @Test
    fun registerCreatesTheAccount() {
        val app = form()
        fillForm(app, "Nina", "nina@example.com", "Secret123")
        app.tap("rvRegulationAssentCb")
        app.tap("emailCheckBox")
        app.tap("rvNextBtn")
        app.waitFor(3.0)
        val account = StandInBackend.start().state.account("nina@example.com")
        assertNotNull(app.screen(), account)
        assertEquals("Nowak", account!!.lastName)
        assertTrue(account.marketingAgreement02 || account.marketingAgreement01 || account.marketingAgreement03)
    }

    /** A promo code checked while the regulations are not accepted leaves the sheet's next button off. */
    @Test
    fun promoCodeCheckKeepsNextOffWithoutAssent() {
        val app = form()
        fillForm(app, "Ewa", "ewa@example.com", "Secret123")
        app.tap("rvRegulationAssentCb")
        app.tap("rvRegulationAssentCb")
        app.type("rvPromoCodeInput", "SPRING")
        app.done("rvPromoCodeInput")
        app.waitFor(1.0)
        assertFalse(app.screen(), app.find("rvNextBtn")!!.isEnabled)
    }

    /** The form's back button asks to confirm the e-mail; the dialog's skip goes on to the log-in screen. */
    @Test
    fun emailCheckDialogSkipsToTheLogin() {
        val app = form()
        app.tap("mvBackBtn")
        assertNotNull(app.screen(), app.waitForView("dialogSkipOK", 3.0))
        app.tap("dialogSkipOK")
        assertEquals("AuthActivity", app.waitForActivity("AuthActivity", 3.0)?.javaClass?.simpleName)
    }

    @Test
    fun weakPasswordShowsItsMessage() {
        val app = form()
        fillForm(app, "Olga", "olga@example.com", "secret")
        assertTrue(app.screen(), app.screen().contains(app.activity!!.getString(R.string.mv_password_min_8_characters_error)))
        assertNull(StandInBackend.start().state.account("olga@example.com"))
    }
}
