package app.others

import android.net.Uri
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The help-for-Ukraine information: the launch link help_for_Ukraine opens the page with the
 * information the backend's another_info slider holds.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HelpUkraineTest {

    @Test
    fun launchLinkOpensTheInformation() {
        val app = AppDriver.launch("ukraine@example.com:secret1", Uri.parse("https://carsharing.example/help_for_Ukraine"))
        assertEquals("HelpUkraineActivity", app.waitForActivity("HelpUkraineActivity")?.javaClass?.simpleName)
        assertTrue(app.screen(), app.waitForView("Help for Ukraine") != null)
    }
}
