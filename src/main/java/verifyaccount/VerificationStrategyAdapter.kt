/*
 * Shows each verification strategy as a tappable tile in a list. The adapter inflates a bank tile
 * layout, checks its child views and wraps it in a holder. Binding casts each item to
 * VerificationStrategy, shows its description and attaches a StrategyClickListener that forwards
 * taps to the adapter's click callback.
 */
package verifyaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.ui.binding.TitleBinding
import pl.calnenex.carsharing.data.api.account.VerificationStrategy
import pl.express.traficar.R

class VerificationStrategyAdapter: BaseListAdapter<Any>() {

    override fun onBindViewHolder(holder: BaseTripViewHolder<in Any>, position: Int) {
        // The stored click callback is cast to the event-and-position form every holder expects.
        @Suppress("UNCHECKED_CAST")
        holder.bind(items[position], itemClickListener as ((ListEvent, Int) -> Unit)?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in Any> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_verification_bank_tile, parent, false)
        // Each required child view is checked in turn; the last id tried is reported if one is missing.
        var missingId = R.id.banks
        val banks = ViewBindings.findChildViewById<TextView>(view, R.id.banks)
        if (banks != null) {
            missingId = R.id.chevron
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.chevron) != null) {
                missingId = com.appsflyer.R.id.icon
                if (ViewBindings.findChildViewById<ImageView>(view, com.appsflyer.R.id.icon) != null) {
                    // Only the banks text view is kept in the binding; chevron and icon are
                    // checked for presence alone.
                    return BankTileViewHolder(TitleBinding(view as ConstraintLayout, banks))
                }
            }
        }
        // Reports the resource name of the first view found missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class BankTileViewHolder(itemBinding: TitleBinding) : BaseTripViewHolder<Any>(itemBinding.root)
    {
        val binding = itemBinding

        override fun bind(item: Any, clickListener: ((ListEvent, Int) -> Unit)?) {
            // An item of any other type makes this cast throw.
            val item = item as VerificationStrategy
            binding.titleView.text = item.description
            binding.root.setOnClickListener(StrategyClickListener(clickListener, item, this))
        }
    }
}
