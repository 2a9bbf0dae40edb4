package app.payments

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.packages.PackagesActivity
import stubs.backend.StandInBackend

/**
 * Product packages (buy, list purchased, set preferred): the signed-in user opens the
 * packages from the menu, picks one on offer and buys it; the stand-in backend keeps what the
 * account holds.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PackagesTest {

    @Test
    fun boughtPackageIsHeldByTheAccount() {
        val app = AppDriver.onMap("packages@example.com", mayRent = true)
        val state = StandInBackend.start().state
        state.addCard(state.account("packages@example.com")).apply { name = "Card"; suffix = "4242" }
        openScreen(app, PackagesActivity::class.java, "navigationPackagesTv")
        app.waitForView("100 km") ?: throw AssertionError(seen(app))
        app.tap("100 km")
        app.waitFor(1.0)
        app.tap("solleVikOkBtn")
        app.waitFor(2.0)
        assertEquals(seen(app), listOf("100 km"), state.account("packages@example.com").packages.map { it.offer.name })
    }

    @Test
    fun heldPackageIsNotBoughtAgain() {
        val app = AppDriver.onMap("heldpackage@example.com", mayRent = true)
        val state = StandInBackend.start().state
        val account = state.account("heldpackage@example.com")
        account.packages.add(state.hold(state.packageOffers.first { it.name == "100 km" }))
        openScreen(app, PackagesActivity::class.java, "navigationPackagesTv")
        app.waitForView("100 km") ?: throw AssertionError(seen(app))
        // PackagesFragment.showItems: `if (it.isBought) showMessage(...)` - a package the account
        // holds opens no purchase dialog, the user is told it is bought already.
        app.tap("100 km")
        app.waitFor(1.0)
        assertNull(seen(app), app.find("solleVikOkBtn"))
        assertTrue(seen(app), app.screen().contains("Packages already bought info"))
        assertEquals(seen(app), 1, account.packages.size)
    }
}
