/*
 * Binds a list of additional jobs to rows that show the job name, an icon chosen by service type,
 * and an arrow whose visibility and tap handling follow the job's status. Each row gets its job
 * plus the adapter's item click listener, so a tap on the arrow reaches that listener as an
 * additional-job action with the row's position.
 */
package app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.OrderAction
import app.carsharing.support.hide
import app.carsharing.support.show
import pl.calnenex.carsharing.data.api.solveto.AdditionalJob
import pl.calnenex.carsharing.data.api.solveto.SolveToAdditionalActionState
import pl.calnenex.carsharing.data.common.pro.SolveToAdditionalServiceType
import app.ui.binding.ItemAdditionalJobBinding
import pl.express.traficar.R

class AdditionalJobAdapter : BaseListAdapter<AdditionalJob>() {
    override fun onBindViewHolder(holder: BaseTripViewHolder<in AdditionalJob>, position: Int) {
        // The listener is handed over on every bind, so a recycled holder uses whatever listener
        // the adapter holds at that moment.
        holder.bind(items[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in AdditionalJob> {
        // Inflated with attachToParent false because RecyclerView adds the row view to its parent
        // itself.
        val binding = ItemAdditionalJobBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AdditionalJobViewHolder(binding)
    }

    class AdditionalJobViewHolder(private val itemBinding: ItemAdditionalJobBinding) :
        BaseTripViewHolder<AdditionalJob>(itemBinding.root) {
        override fun bind(item: AdditionalJob, function: ((ListEvent, Int) -> Unit)?) {

            val additionalJob = item as AdditionalJob
            itemBinding.title.text = additionalJob.name

            val context = itemBinding.root.context
            // Washing and body work have their own icons; every other type falls back to the
            // default icon.
            val icon = when (additionalJob.type) {
                SolveToAdditionalServiceType.WASHING ->
                    R.drawable.ic_pro_consument_cleaning_with_border

                SolveToAdditionalServiceType.BODY_WORK ->
                    R.drawable.ic_pro_consument_bodywork

                else ->
                    R.drawable.ic_pro_consument_default
            }

            itemBinding.icon.setImageDrawable(
                ContextCompat.getDrawable(context, icon)
            )

            when (additionalJob.status) {
                SolveToAdditionalActionState.NOT_DECLARED -> {
                    itemBinding.arrowButton.apply {
                        show()
                        setOnClickListener {
                            // bindingAdapterPosition is read when the tap happens, not at bind
                            // time, so the reported position still matches after rows move; with a
                            // null listener the tap does nothing.
                            function?.invoke(OrderAction.AdditionalJobAction(additionalJob), bindingAdapterPosition)
                        }
                    }
                    itemBinding.title.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                }
                // A declared job offers no further action: its arrow is hidden and the title uses
                // the neutral_04 colour instead of black.
                SolveToAdditionalActionState.DECLARED -> {
                    itemBinding.arrowButton.apply {
                        hide()
                    }
                    itemBinding.title.setTextColor(ContextCompat.getColor(context, R.color.neutral_04))
                }
            }
        }
    }
}
