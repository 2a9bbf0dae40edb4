package app.others

import android.webkit.WebView
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.others.OthersActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity

/**
 * The price list and help web pages: the menu's price list and help open their web pages,
 * which the operator's site (the stand-in's, stubs.backend.WebSite) serves: the price list from the
 * backend's car models.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WebPagesTest {

    private fun loadedUrl(app: AppDriver): String? =
        (app.find("secondWebView") as? WebView)?.let { shadowOf(it).lastLoadedUrl }

    @Test
    fun priceListOpensItsPage() {
        val app = AppDriver.onMap("prices@example.com")
        app.openMenuItem("navigationPriceListTv", OthersActivity::class.java)
        app.waitFor(1.0)
        assertEquals(System.getProperty("carsharing.web.url") + "/price-list", loadedUrl(app))
        val page = app.web()
        assertTrue(page, page.startsWith("Price list Price list Compact"))
        assertTrue(page, "Standard: start 1.00 PLN, 0.80 PLN/km, driving 0.50 PLN/min" in page)
    }

    @Test
    fun helpOpensItsPage() {
        val app = AppDriver.onMap("helppage@example.com")
        app.openMenuItem("navigationHelpTv", SettingsActivity::class.java)
        app.waitFor(1.0)
        assertEquals(System.getProperty("carsharing.web.url") + "/help", loadedUrl(app))
        assertTrue(app.web().startsWith("Help Help"))
    }
}
