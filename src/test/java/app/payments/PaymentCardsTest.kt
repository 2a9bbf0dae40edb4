package app.payments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import app.start.AppDriver
import app.start.StartTestRunner
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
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
 * Job 33 (payment cards: list, add with 3-D Secure, rename, delete, default card per profile): the
 * signed-in user opens the payments screen from the menu; the stand-in backend keeps the account's
 * cards, and serves the card operator's 3-D Secure page for the cards whose issuer asks for it.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaymentCardsTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Test
    fun cardListShowsTheAccountsCard() {
        AppDriver.completeAccount("cards@example.com", mayRent = true)
        val app = AppDriver.launch("cards@example.com:secret1").also { app = it }
        val state = StandInBackend.start().state
        state.addCard(state.account("cards@example.com")).apply { name = "Travel card"; suffix = "4242"; type = "VISA" }
        openPayments(app)
        app.waitFor(2.0)
        assertTrue(seen(app), app.find("Travel card") != null)
    }

    @Test
    fun removedCardLeavesTheAccount() {
        AppDriver.completeAccount("remove@example.com", mayRent = true)
        val app = AppDriver.launch("remove@example.com:secret1").also { app = it }
        val state = StandInBackend.start().state
        val account = state.account("remove@example.com")
        state.addCard(account).apply { name = "Old card"; suffix = "1111"; type = "VISA" }
        openPayments(app)
        app.waitFor(2.0)
        app.find("Old card") ?: throw AssertionError(seen(app))
        app.tap("paymentCardRemoveIb")
        app.waitFor(1.0)
        app.tap("Yes")
        app.waitFor(2.0)
        assertTrue(seen(app), account.cards.isEmpty())
        assertTrue(seen(app), app.find("Old card") == null)
    }

    @Test
    fun addedCardPassesThe3dSecureStep() {
        AppDriver.completeAccount("secure@example.com", mayRent = true)
        val app = AppDriver.launch("secure@example.com:secret1").also { app = it }
        val state = StandInBackend.start().state
        state.secure3dCards.add("4000000000003220")
        openPayments(app)
        app.waitFor(1.0)
        app.tap("paymentAddCard")
        app.waitFor(1.0)
        typeInto(app, "cardInfoNumber", "4000 0000 0000 3220")
        typeInto(app, "cardInfoExpiryDate", "12/29")
        typeInto(app, "cardInfoSecurityCode", "123")
        app.tap("cardInfoCheckBox")
        app.tap("cardInfoSaveBtn")
        app.waitFor(2.0)
        val card = state.account("secure@example.com").cards.singleOrNull() ?: throw AssertionError(seen(app))
        assertEquals("PROCESSING_3D_SECURE", card.status)
        // The card operator's page opens in the screen's web view; the holder confirms there.
        val page = shadowOf(app.find("secure3dWv") as WebView).lastLoadedUrl
        val confirm = URL(page).openConnection() as HttpURLConnection
        confirm.requestMethod = "POST"
        assertEquals(204, confirm.responseCode)
        assertEquals("ACTIVE", card.status)
        assertEquals("3220", card.suffix)
    }

    @Test
    fun emptyCardFormShowsItsErrors() {
        AppDriver.completeAccount("empty@example.com", mayRent = true)
        val app = AppDriver.launch("empty@example.com:secret1").also { app = it }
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

/** Opens [PaymentsActivity] from the side menu (with [extras], as the app's other buttons do). */
fun openPayments(app: AppDriver, extras: (Intent.() -> Unit)? = null) =
    openScreen(app, PaymentsActivity::class.java, if (extras == null) "navigationPaymentsTv" else null, extras ?: {})

/**
 * Opens [screen]: from the map (MainActivity) by the side menu's item [menuItem]; while the launch
 * stops short of the map, or for a screen opened by another button, by the intent the app sends.
 */
fun openScreen(app: AppDriver, screen: Class<out Activity>, menuItem: String?, extras: Intent.() -> Unit = {}) {
    if (menuItem != null && app.waitForActivity("MainActivity", 10.0)?.javaClass?.simpleName == "MainActivity") {
        app.waitFor(1.0)
        app.tap("mainMenuBtn")
        app.waitFor(1.0)
        app.tap(menuItem)
    } else {
        app.open(screen, extras)
    }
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
