package app.payments

import android.content.Intent
import android.widget.TextView
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.main.MainActivity
import stubs.backend.StandInBackend

/**
 * Job 37 (refer a friend): from the map's side menu the user opens the recommend-a-friend item;
 * the backend makes the account's member code on first use and the app shows it to hand on.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MemberCodeTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Test
    fun referItemShowsTheMemberCode() {
        AppDriver.completeAccount("refer@example.com", mayRent = true)
        val app = AppDriver.launch("refer@example.com:secret1").also { app = it }
        if (app.waitForActivity("MainActivity", 10.0)?.javaClass?.simpleName != "MainActivity") {
            // The splash's route for a restored session (issue 4): opened as its navigateToMap does.
            app.activity!!.startActivity(Intent(app.activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        assertEquals(seen(app), "MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
        app.waitFor(1.0)
        app.tap("mainMenuBtn")
        app.waitFor(1.0)
        app.tap("navigationTraficarPolecamTv")
        app.waitFor(2.0)
        val code = StandInBackend.start().state.account("refer@example.com").memberCode
        assertNotNull(seen(app), code)
        assertEquals(seen(app), code, (app.find("memberCodeBtn") as? TextView)?.text?.toString())
    }
}
