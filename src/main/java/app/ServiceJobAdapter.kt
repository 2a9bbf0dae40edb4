/*
 * Shows service jobs as rows with a name, a type icon and one badge button whose style, label and
 * click handling follow the job's state. Assigning a new list to items hands the old and new lists
 * to dispatchDiff together with an id comparison. Each row receives the adapter's item click
 * listener, and only a started job forwards taps to it, as a service-job action with the row's
 * position.
 */
package app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.OrderAction
import app.zendavex.dispatchDiff
import kotlin.properties.Delegates
import pl.calnenex.carsharing.data.api.solveto.SolveToActionState
import pl.calnenex.carsharing.data.api.solveto.ServiceJob
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import app.ui.binding.ProConsumerItemBinding
import pl.calnenex.carsharing.util.views.ButtonWithBadgeView
import pl.express.traficar.R

class ServiceJobAdapter : BaseListAdapter<ServiceJob>() {

    /**
     * Delegates.observable runs this after every assignment with the previous and the new list;
     * two jobs count as the same row when their ids are equal, whatever else differs.
     */
    override var items: List<ServiceJob> by Delegates.observable(emptyList()) { _, o, n ->
        dispatchDiff(o, n, compare = { o, n -> o.id == n.id })
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in ServiceJob>, position: Int) {
        holder.bind(items[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in ServiceJob> {
        val binding = ProConsumerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ServiceJobViewHolder(binding)
    }

    class ServiceJobViewHolder(private val itemBinding: ProConsumerItemBinding) :
        BaseTripViewHolder<ServiceJob>(itemBinding.root) {
        override fun bind(item: ServiceJob, function: ((ListEvent, Int) -> Unit)?) {
            val serviceJob = item as ServiceJob

            itemBinding.title.text = serviceJob.name

            val context = itemBinding.root.context
            // Fueling, cleaning and relocation map to their bordered icons; every other type uses
            // the default icon.
            val icon = when (serviceJob.type) {
                SolveToServiceType.FUELING -> R.drawable.ic_pro_consument_refuel_with_border
                SolveToServiceType.CLEANING -> R.drawable.ic_pro_consument_cleaning_with_border
                SolveToServiceType.RELOCATION -> R.drawable.ic_pro_consument_reloaction_with_border
                else -> R.drawable.ic_pro_consument_default
            }

            itemBinding.iconButton.setImageDrawable(
                ContextCompat.getDrawable(context, icon)
            )

            when (serviceJob.state) {
                // Started is the only state whose button reports taps to the item listener, using
                // the position current at tap time.
                SolveToActionState.STARTED -> {
                    itemBinding.button.apply {
                        setType(ButtonWithBadgeView.ButtonType.PRIMARY.ordinal)

                        context.resources.getString(R.string.pro_management_action_in_progress_button)
                            .also { setupLabel(it) }

                        setOnClickListener {
                            function?.invoke(OrderAction.ServiceJobAction(serviceJob), bindingAdapterPosition)
                        }
                    }
                }
                // A finished job gets an accent button with the confirm label and its badge icon
                // hidden; clearing the click listener drops any listener left over from a previous
                // binding of this recycled row.
                SolveToActionState.FINISHED -> {
                    itemBinding.button.apply {
                        setType(ButtonWithBadgeView.ButtonType.ACCENT.ordinal)

                        context.resources.getString(R.string.pro_cleaning_confirm_button)
                            .also { setupLabel(it) }

                        binding.icon.visibility = View.GONE

                        setOnClickListener(null)
                    }
                }
                SolveToActionState.NOT_DECLARED -> {
                    itemBinding.button.apply {
                        // A not-declared job gets a grey button with the init label, and its taps
                        // go to a new ClickListener instead of the item listener.
                        setType(ButtonWithBadgeView.ButtonType.GREY.ordinal)

                        context.resources.getString(R.string.pro_management_action_init_button)
                            .also { setupLabel(it) }

                        setOnClickListener(ClickListener())
                    }
                }
            }
        }
    }
}
