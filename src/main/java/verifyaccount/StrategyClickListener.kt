/*
 * Turns a tap on a strategy tile into a VerificationTypeAction carrying the strategy's type and
 * webViewEnabled flag, handed with the tile's current position to the callback; with no callback
 * the tap does nothing.
 */
package verifyaccount

import android.view.View
import app.zendavex.ListEvent
import app.zendavex.VerificationAction
import pl.calnenex.carsharing.data.api.account.VerificationStrategy

class StrategyClickListener (private val onStrategySelected: ((ListEvent,Int) -> Unit)?,
                             private val strategy: VerificationStrategy,
                             private val binding: VerificationStrategyAdapter.BankTileViewHolder
): View.OnClickListener
{
    override fun onClick(v: View) {
        onStrategySelected?.invoke(VerificationAction.VerificationTypeAction(strategy.type, strategy.webViewEnabled), binding.bindingAdapterPosition)
    }
}
