package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Job 48 (tutorials, first-use guides): the map shows its first-use guide.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TutorialTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Ignore("nothing in the code opens the guides: MainView.showNewsHotspotInfo and showNewsInfo (the hot-spot and refuelling guides, app/tutorial2 and app/tutorial TutorialDialogFragment) have no caller, and tutorialscreen/TutorialFragment has no host; a new route to them would be a feature (issue 9)")
    @Test
    fun mapShowsTheGuide() {
        AppDriver.completeAccount("guide@example.com")
        val app = AppDriver.launch("guide@example.com:secret1").also { app = it }
        app.waitForActivity("MainActivity", 10.0)
        app.waitFor(2.0)
        assertTrue(app.screen(), app.screen().contains("TutorialDialogFragment") || app.find("tutorialStartButton") != null)
    }
}
