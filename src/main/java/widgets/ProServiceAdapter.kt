/*
 * Shows one icon per SolveToServiceType. Each row is a single-image binding whose root image view
 * gets a drawable chosen from the item's type. The listener is passed as null, so rows report no
 * click events.
 */
package widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.ui.binding.SingleImageBinding
import android.content.Context
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.express.traficar.R

class ProServiceAdapter() : BaseListAdapter<SolveToServiceType>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in SolveToServiceType> {
        val binding = SingleImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProServiceViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in SolveToServiceType>, position: Int) {
        holder.bind(items[position], null)
    }

    class ProServiceViewHolder(
        private val context: Context,
        private val binding: SingleImageBinding
    ) : BaseTripViewHolder<Any>(binding.root) {

        override fun bind(listItem: Any, listener: ((ListEvent, Int) -> Unit)?) {
            val item = listItem as SolveToServiceType

            // FUELING and RELOCATION have their own icons; every other value falls through to the
            // cleaning icon.
            val icon = when (item) {
                SolveToServiceType.FUELING -> R.drawable.ic_pro_consument_refueling
                SolveToServiceType.RELOCATION -> R.drawable.ic_pro_consument_relocation
                else -> R.drawable.ic_pro_consument_cleaning
            }
            binding.root.setImageDrawable(ContextCompat.getDrawable(context, icon))
        }
    }
}
