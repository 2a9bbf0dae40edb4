package app.payments

import android.widget.TextView
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Job 37 (refer a friend): from the map's side menu the user opens the recommend-a-friend item;
 * the backend makes the account's member code on first use and the app shows it to hand on.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MemberCodeTest {

    @Test
    fun referItemShowsTheMemberCode() {
        val app = AppDriver.onMap("refer@example.com", mayRent = true)
        app.tap("mainMenuBtn")
        app.waitForView("navigationTraficarPolecamTv") ?: throw AssertionError(seen(app))
        app.tap("navigationTraficarPolecamTv")
        app.waitFor(2.0)
        val code = StandInBackend.start().state.account("refer@example.com").memberCode
        assertNotNull(seen(app), code)
        assertEquals(seen(app), code, (app.find("memberCodeBtn") as? TextView)?.text?.toString())
    }
}
