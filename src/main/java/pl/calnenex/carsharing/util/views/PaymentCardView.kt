/*
 * A payment card row. init inflates view_payment_card, binds it, and attaches click listener
 * objects that receive this view to the edit button and the card body. setCard copies a CardInfo
 * into the texts, default-card checkbox, status and brand icon, and keeps it in card. Click
 * callbacks are stored in properties with private setters, so setOnCardClick and
 * setOnEditCardClick are their only writers.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.cards.PaymentCardClickListener
import app.ui.binding.PaymentCardBinding
import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.data.api.registration.CardType
import pl.calnenex.carsharing.data.common.CardInfo
import pl.express.traficar.R
import ui.listeners.PaymentCardClickListener as CardClickListener
import ui.listeners.CardRootView

class PaymentCardView(
    context: Context,
    attrs: AttributeSet?
) : CardRootView(context, attrs) {
    /**
     * Assigned in init immediately after inflation, before any listener is attached.
     */
    private lateinit var binding: PaymentCardBinding
    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_card, this)
        binding = PaymentCardBinding.bind(this)
        binding.editButton.setOnClickListener(PaymentCardClickListener(this, 1))
        binding.cardMain.setOnClickListener(CardClickListener(this))
    }

    /**
     * Renamed for the JVM because the card property already generates setCard(CardInfo); Java
     * callers use showCard.
     */
    @JvmName("showCard")
    fun setCard(cardInfo: CardInfo) {
        card = cardInfo
        // A null cardName falls back to the private_card string.
        val nameOnCard = cardInfo.cardName ?: context.getString(R.string.private_card)
        with(binding) {
            cardTextTv.text = resources.getString(R.string.card_name, nameOnCard, cardInfo.suffixNumber)
            expireDateTv.text = resources.getString(R.string.card_expiry_date, cardInfo.expirationDate)
            cardCheckBox.isChecked = cardInfo.isMain
            // The checkbox visibility comes from the card's status, independent of whether it is
            // checked.
            cardCheckBox.isVisible = cardInfo.status.isCheckBoxVisible
            statusTv.text = cardInfo.status.status
            statusTv.setTextColor(cardInfo.status.statusColor)
            // MASTERCARD and MAESTRO share one icon; every other type gets the generic card icon.
            val icon = when (cardInfo.type) {
                CardType.VISA -> R.drawable.ic_visa
                CardType.MASTERCARD,
                CardType.MAESTRO -> R.drawable.ic_mastercard
                else -> R.drawable.ic_payment_card
            }.let { ContextCompat.getDrawable(context, it) }

            cardIcon.setImageDrawable(icon)
        }
    }

    fun setOnCardClick(listener: (Card?) -> Unit) {
        onCardClickListener = listener
    }

    fun setOnEditCardClick(listener: (Card?) -> Unit) {
        onEditCardClickListener = listener
    }


    /** The card last shown by [setCard]. */
    var card: CardInfo? = null
    /**
     * Declared below init, so this and the other null initializers run after init; anything
     * assigned to them in init would be reset.
     */
    var onEditCardClickListener: ((Card?) -> Unit)? = null
        private set
    var onCardClickListener: ((Card?) -> Unit)? = null
        private set
    override val selectable = true
}
