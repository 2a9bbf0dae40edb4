package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * News and announcements: the map shows the news the backend holds for the user.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsTest {

    @After
    fun close() {
        // The news stay unread for every other account: the maps of later tests would show them.
        StandInBackend.start().state.news.removeIf { it["id"] == 7 }
    }

    @Test
    fun mapShowsTheNews() {
        StandInBackend.start().state.news.add(
            mapOf("id" to 7, "title" to "New cars in town", "subtitle" to "Electric", "description" to "Ten electric cars joined the fleet", "detailUrl" to null)
        )
        val app = AppDriver.onMap("news@example.com")
        assertTrue(app.screen(), app.waitForView("New cars in town") != null)
        // Given once, the news are read: the close button closes them.
        app.tap("newsHideBtn")
        app.waitFor(0.5)
        assertTrue(app.screen(), app.find("New cars in town") == null)
    }

    @Test
    fun readNewsAreNotAskedFor() {
        // The map asks for the news only while the user state says some are unread
        // (MainPresenter: "if (state.notReadNewnessExists == true) accountLogic.checkNewness(...)").
        val state = StandInBackend.start().state
        state.news.add(mapOf("id" to 7, "title" to "New cars in town", "subtitle" to "Electric", "description" to "Ten electric cars joined the fleet", "detailUrl" to null))
        AppDriver.completeAccount("newsread@example.com").readNews.add(7)
        val before = state.calls().size
        val app = AppDriver.onMap("newsread@example.com")
        app.waitFor(2.0)
        val calls = state.calls().drop(before)
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /eaw-api-fetcher/user/state") })
        assertTrue(calls.toString(), calls.none { it.startsWith("GET /eaw-rest-api/newness") })
        assertNull(app.screen(), app.find("New cars in town"))
    }
}
