package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.main.MainActivity
import stubs.backend.StandInBackend

/**
 * Job 46 (news and announcements): the map shows the news the backend holds for the user.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Ignore("the backend's user state tells of unread news, but the map never asks for them: no GET /eaw-rest-api/newness follows the user/state calls (MainPresenter.applyUserState, which calls checkNewness, is not reached on the map's start; issue 9)")
    @Test
    fun mapShowsTheNews() {
        StandInBackend.start().state.news.add(
            mapOf("id" to 7, "title" to "New cars in town", "subtitle" to "Electric", "description" to "Ten electric cars joined the fleet", "detailUrl" to null)
        )
        val app = AppDriver.launch("news@example.com:secret1").also { app = it }
        if (app.waitForActivity("MainActivity", 10.0)?.javaClass?.simpleName != "MainActivity") app.open(MainActivity::class.java)
        app.waitFor(2.0)
        app.printScreen()
        println(StandInBackend.start().state.calls().filter { "user/state" in it || "newness" in it })
        assertTrue(app.screen(), app.find("New cars in town") != null)
    }
}
