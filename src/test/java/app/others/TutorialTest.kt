package app.others

import app.start.AppDriver
import app.start.StartTestRunner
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

    @Ignore("nothing opens the guides: MainActivity.showNewsHotspotInfo and showNewsInfo (app/tutorial2 and app/tutorial TutorialDialogFragment) have no caller, nor have their first-commit MainView slots (showParkingHint, hideRideSummary); the hot-spot guide flag PREFS_DISPLAY_HOT_SPOT_INFO (MapViewState.isPhotoUploading) is read by nothing; the one tutorial check, config.isTutorialPending in MainPresenter.applyUserState, calls MainActivity.showTutorial, which opens the filter sheet; tutorialscreen/TutorialFragment has no host. A new route to them would be a feature (issue 9)")
    @Test
    fun mapShowsTheGuide() {
        val app = AppDriver.onMap("guide@example.com")
        app.waitFor(1.0)
        assertTrue(app.screen(), app.screen().contains("TutorialDialogFragment") || app.find("tutorialStartButton") != null)
    }
}
