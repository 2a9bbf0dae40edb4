package app.payments

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import app.start.AppDriver
import app.start.StartTestRunner
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.payments.PaymentsActivity
import pl.express.traficar.R
import stubs.backend.StandInBackend

/**
 * Payment cards (list, add with 3-D Secure, rename, delete, default card per profile): the
 * signed-in user opens the payments screen from the menu; the stand-in backend keeps the account's
 * cards, and serves the card operator's 3-D Secure page for the cards whose issuer asks for it.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaymentCardsTest {

    @Test
    fun cardListShowsTheAccountsCard() {
        val app = AppDriver.onMap("cards@example.com", mayRent = true)
        val state = StandInBackend.start().state
        state.addCard(state.account("cards@example.com")).apply { name = "Travel card"; suffix = "4242"; type = "VISA" }
        openPayments(app)
        assertTrue(seen(app), app.waitForView("Travel card") != null)
    }

    @Test
    fun removedCardLeavesTheAccount() {
        val app = AppDriver.onMap("remove@example.com", mayRent = true)
        val state = StandInBackend.start().state
        val account = state.account("remove@example.com")
        state.addCard(account).apply { name = "Old card"; suffix = "1111"; type = "VISA" }
        openPayments(app)
        app.waitForView("Old card") ?: throw AssertionError(seen(app))
        app.tap("paymentCardRemoveIb")
        app.waitFor(1.0)
        app.tap("Yes")
        // The removal's answer loads the list again.
        var left = 10.0
        while (app.find("Old card") != null && left > 0) { app.waitFor(0.2); left -= 0.2 }
        assertTrue(seen(app), account.cards.isEmpty())
        assertTrue(seen(app), app.find("Old card") == null)
    }

    /** A card's new name that the backend refuses (the card is gone by then) shows the name-update error. */
    @Test
    fun refusedCardNameShowsItsError() {
        val app = AppDriver.onMap("rename@example.com", mayRent = true)
        val state = StandInBackend.start().state
        val account = state.account("rename@example.com")
        state.addCard(account).apply { name = "Old name"; suffix = "4242"; type = "VISA"; characterType = "PERSONAL" }
        openPayments(app)
        app.waitForView("paymentCardNotAvailableEditIb") ?: throw AssertionError(seen(app))
        app.tap("paymentCardNotAvailableEditIb")
        app.waitForView("cardInfoSaveBtn") ?: throw AssertionError(seen(app))
        account.cards.clear()
        typeInto(app, "cardInfoCardName", "Trips")
        app.tap("cardInfoSaveBtn")
        app.waitForView("Update card name error title", 3.0) ?: throw AssertionError(seen(app))
    }

    @Test
    fun addedCardPassesThe3dSecureStep() {
        val app = AppDriver.onMap("secure@example.com", mayRent = true)
        // The stand-in's issuer asks for 3-D Secure for the card networks' test card 4000 0000 0000 3220.
        val state = StandInBackend.start().state
        openPayments(app)
        app.waitFor(1.0)
        app.tap("paymentAddCard")
        app.waitFor(1.0)
        typeInto(app, "cardInfoNumber", "4000 0000 0000 3220")
        typeInto(app, "cardInfoExpiryDate", "12/29")
        typeInto(app, "cardInfoSecurityCode", "123")
        app.tap("cardInfoCheckBox")
        app.tap("cardInfoSaveBtn")
        app.waitForView("secure3dWv") ?: throw AssertionError(seen(app))
        val card = state.account("secure@example.com").cards.singleOrNull() ?: throw AssertionError(seen(app))
        assertEquals("PROCESSING_3D_SECURE", card.status)
        // The card operator's page opens in the screen's web view; the holder confirms there.
        val page = shadowOf(app.find("secure3dWv") as WebView).lastLoadedUrl
        val confirm = URL(page).openConnection() as HttpURLConnection
        confirm.requestMethod = "POST"
        assertEquals(204, confirm.responseCode)
        assertEquals("ACTIVE", card.status)
        assertEquals("3220", card.suffix)
        // The screen's button takes the user back to the map.
        app.tap("secure3dBtn")
        assertEquals(seen(app), "MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
    }

    @Test
    fun emptyCardFormShowsItsErrors() {
        val app = AppDriver.onMap("empty@example.com", mayRent = true)
        openPayments(app)
        app.waitFor(1.0)
        app.tap("paymentAddCard")
        app.waitFor(1.0)
        app.tap("cardInfoCheckBox")
        app.tap("cardInfoSaveBtn")
        app.waitFor(1.0)
        assertEquals("Card empty error", input(app, "cardInfoNumber").error?.toString())
        assertEquals("Card empty error", input(app, "cardInfoSecurityCode").error?.toString())
        assertTrue(StandInBackend.start().state.account("empty@example.com").cards.isEmpty())
    }
}

/** Opens [PaymentsActivity] from the side menu of the map. */
fun openPayments(app: AppDriver) = openScreen(app, PaymentsActivity::class.java, "navigationPaymentsTv")

/** Opens [screen] from the map (MainActivity, on screen: [AppDriver.onMap]) by the side menu's item [menuItem]. */
fun openScreen(app: AppDriver, screen: Class<out Activity>, menuItem: String) {
    app.tap("mainMenuBtn")
    app.waitForView(menuItem) ?: throw AssertionError(seen(app))
    app.tap(menuItem)
    assertEquals(seen(app), screen.simpleName, app.waitForActivity(screen.simpleName)?.javaClass?.simpleName)
}

/** What the user sees and the calls the backend answered, for a failed assertion. */
fun seen(app: AppDriver): String = app.screen() + StandInBackend.start().state.calls().takeLast(15).joinToString("\n")

/** The text field of the form's compound input [id] (an InputView). */
fun input(app: AppDriver, id: String): EditText =
    (app.find(id) as? ViewGroup)?.findViewById<View>(R.id.ivTextTv) as? EditText
        ?: throw IllegalArgumentException("no input \"$id\"\n" + app.screen())

/** Types [text] into the compound input [id], as the user's keyboard would. */
fun typeInto(app: AppDriver, id: String, text: String) {
    input(app, id).apply { requestFocus(); setText(text) }
}
