package app.payments

import android.widget.TextView
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.promotions.PromotionActivity
import stubs.backend.StandInBackend

/**
 * Promotions, discounts and voucher codes: the signed-in user opens the promotions, goes
 * to the discounts and enters a voucher code; the stand-in backend gives the account the discount
 * the code stands for, and refuses a code it doesn't know.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PromotionsTest {

    private fun enterCode(email: String, vararg codes: String): AppDriver {
        val app = AppDriver.onMap(email, mayRent = true)
        openScreen(app, PromotionActivity::class.java, "navigationPromotionTv")
        app.waitFor(1.0)
        app.tap("Promotion discounts")
        for (code in codes) {
            app.waitForView("insertPromoCodeBtn") ?: throw AssertionError(seen(app))
            app.tap("insertPromoCodeBtn")
            app.waitFor(1.0)
            app.type("discountIv", code)
            app.tap("discountApplyBtn")
            // The button is off until the code's answer (back to the list, or the code's error).
            var left = 10.0
            while (app.find("discountApplyBtn")?.isEnabled == false && left > 0) { app.waitFor(0.2); left -= 0.2 }
        }
        return app
    }

    /** Each code entered gives its discount, and the discounts list shows it on return. */
    @Test
    fun voucherCodeGivesItsDiscount() {
        val app = enterCode("voucher@example.com", "WELCOME10", "WEEKEND5")
        app.waitForView("Weekend") ?: throw AssertionError(seen(app))
        val held = StandInBackend.start().state.account("voucher@example.com").discounts.map { it.offer.name }
        assertEquals(seen(app), listOf("Welcome", "Weekend"), held)
        assertTrue(seen(app), app.find("Welcome") != null && app.find("Weekend") != null)
    }

    /** A promotion the operator published: its offer opens from the offers, and its button makes the account's code. */
    @Test
    fun offerMakesItsCode() {
        val promotion = StandInBackend.start().state.promote("Partner offers", "A coffee with each ride")
        val app = AppDriver.onMap("offer@example.com", mayRent = true)
        openScreen(app, PromotionActivity::class.java, "navigationPromotionTv")
        app.waitForView("promotionImage") ?: throw AssertionError(seen(app))
        app.tap("promotionImage")
        app.waitForView("promotionDetailsActionBtn") ?: throw AssertionError(seen(app))
        app.tap("promotionDetailsActionBtn")
        app.waitForView("promotionCodeIv") ?: throw AssertionError(seen(app))
        assertTrue(seen(app), promotion.codes.containsKey("offer@example.com"))
    }

    @Test
    fun unknownCodeShowsItsError() {
        val app = enterCode("nocode@example.com", "NOSUCH1")
        assertEquals(seen(app), "Promotion bonus invalid", (app.find("discountIv") as TextView).error?.toString())
        assertTrue(StandInBackend.start().state.account("nocode@example.com").discounts.isEmpty())
    }
}
