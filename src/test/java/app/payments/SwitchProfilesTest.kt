package app.payments

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import stubs.backend.StandInBackend

/**
 * Job 40 (switch between private and business profiles): a user with a company profile opens the
 * switch-accounts page from the menu and picks the company; the backend's selected profile follows.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SwitchProfilesTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Ignore("the switch-accounts page is Compose (SwitchAccountFragment), which never lets the main looper go idle under Robolectric, as in job 39 (issue 8)")
    @Test
    fun pickingTheCompanySelectsItsProfile() {
        val app = AppDriver.launch("switch@example.com:secret1").also { app = it }
        val state = StandInBackend.start().state
        val account = state.account("switch@example.com").apply {
            if (businessId == 0) businessId = state.nextId()
            companyName = "Blue Fleet"; companyNip = "1234563218"; companyEmail = email
        }
        openScreen(app, SettingsActivity::class.java, null) {
            putExtra("OPEN_SWITCH_ACCOUNTS", true)
            putExtra("IS_BUSINESS_TRIP_FLOW", false)
        }
        app.waitFor(2.0)
        val compose = ComposeScreen(app)
        compose.find("Blue Fleet") ?: throw AssertionError(seen(app) + "\n" + compose.dump())
        compose.tap("Blue Fleet")
        app.waitFor(2.0)
        assertEquals(seen(app) + "\n" + compose.dump(), account.businessId, account.selectedSubjectId)
    }
}
