/*
 * Wraps a PaymentCardView together with a remove button and relays the card view's events to
 * listeners set from outside. The layout is inflated straight into this view, then both children
 * are bound, and construction fails with a NullPointerException if either is missing. Opening the
 * card view hides the remove button and closing it shows the button again. Card clicks and remove
 * clicks pass the card view's current card converted with asNetworkModel, while edit clicks go
 * through a stored listener.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import app.carsharing.support.hide
import app.carsharing.support.show
import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.data.common.CardInfo
import pl.express.traficar.R
import app.ui.binding.PaymentCardBinding
import app.ui.binding.RemovablePaymentCardBinding
import views.ViewFinder
import ui.listeners.CardRootView

internal class RemovablePaymentCardView(context: Context, attrs: AttributeSet?) :
    CardRootView(context, attrs) {

    val binding: RemovablePaymentCardBinding
    private var onEditCardClickListener: ((Card?) -> Unit)? = null
    /** The edit listener under the name the card's click actions read it by. */
    val editCardListener: ((Card?) -> Unit)? get() = onEditCardClickListener
    /** Set by the card's show and hide actions. */
    var revealed = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_removable_payment_card, this)
        // Bind the merged layout, failing on the first missing child view
        binding = run {
            var missingId = R.id.paymentCardRemoveIb
            val removeButton = ViewFinder.findChildView(R.id.paymentCardRemoveIb, this) as ImageButton?
            if (removeButton != null) {
                missingId = R.id.removablePaymentCardPcv
                val cardView = ViewFinder.findChildView(R.id.removablePaymentCardPcv, this) as PaymentCardView?
                if (cardView != null) {
                    return@run RemovablePaymentCardBinding(this, removeButton, cardView)
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        with(PaymentCardBinding.bind(this)) {
            removeButton.setOnClickListener {
                binding.removableCardView.hide()
            }
        }
        binding.removableCardView.onOpenListener = {
            binding.removeButton.hide()
        }

        binding.removableCardView.onCloseListener = {
            binding.removeButton.show()
        }

        binding.removableCardView.setOnEditCardClick {
            // The field is read at click time, so setOnEditCardClick may be called before or after
            // construction; with no listener set, the click does nothing.
            onEditCardClickListener?.invoke(it)
        }
        initialized = true
    }

    fun setCard(cardInfo: CardInfo) {
        binding.removableCardView.setCard(cardInfo)
    }

    fun setOnCardClick(listener: (Card?) -> Unit) {
        binding.removableCardView.setOnCardClick {
            // The listener receives the card currently held by the card view.
            listener(binding.removableCardView.card?.asNetworkModel())
        }
    }

    fun setOnEditCardClick(listener: (Card?) -> Unit) {
        this.onEditCardClickListener = listener
    }

    fun setOnRemoveClick(listener: (Card) -> Unit) {
        // Each call replaces the button's single click listener.
        binding.removeButton.setOnClickListener {
            // The card view must hold a card by the time the button is clicked; with none, the !!
            // throws NullPointerException.
            listener(binding.removableCardView.card!!.asNetworkModel())
        }
    }
}
