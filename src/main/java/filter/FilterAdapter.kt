/*
 * Feeds a RecyclerView with car filter rows of two kinds, type rows and model rows, each shown by
 * its own holder with a label and a switch. Assigning items passes the old and new lists to
 * dispatchDiff, which pairs rows by id. getItemViewType picks the layout, onCreateViewHolder
 * inflates it and checks it, and onBindViewHolder passes the row and the shared click listener to
 * the holder. Toggling a switch reports a CheckedChange with the holder's current position through
 * that listener.
 */
package filter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.dispatchDiff
import com.google.android.material.switchmaterial.SwitchMaterial
import databinding.ItemFilterMainBinding
import databinding.ItemFilterSideBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.common.CarFilterItem
import pl.express.traficar.R
import views.ViewFinder
import android.view.LayoutInflater

class FilterAdapter : BaseListAdapter<CarFilterItem>() {

    /**
     * Every assignment goes through ItemsObservable, so each set of this list starts a diff
     * against the previous list, even when the content is unchanged.
     */
    override var items: List<CarFilterItem> by ItemsObservable(emptyList(), this)

    /**
     * The when covers both CarFilterItem kinds without an else, so a Types row gets TYPE_ITEM (1)
     * and a Models row gets MODEL_ITEM (2).
     */
    override fun getItemViewType(position: Int) = when(items[position]) {
        is CarFilterItem.Types -> TYPE_ITEM
        is CarFilterItem.Models -> MODEL_ITEM
    }

    /**
     * Property delegate that stores the list and, after each assignment, diffs the previous value
     * against the new one on the owning adapter.
     */
    class ItemsObservable(
        initialValue: List<CarFilterItem>,
        private val adapter: FilterAdapter,
    ) : ObservableProperty<List<CarFilterItem>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<CarFilterItem>,
            newValue: List<CarFilterItem>
        ) {
            adapter.dispatchDiff(oldValue, newValue, ItemIdComparator)
        }
    }

    /**
     * Any viewType other than TYPE_ITEM falls through to the side layout, so viewType 2 builds a
     * ModelViewHolder. Required children are looked up one by one, and the first missing one stops
     * creation with an exception that names its resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<CarFilterItem> {
        // Id reported when a required child view is missing from the inflated layout
        var missingId = R.id.filterTv
        if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_main, parent, false)
            val switchControl = ViewFinder.findView(R.id.filterSwitch, view) as SwitchMaterial?
            if (switchControl != null) {
                val labelText = ViewFinder.findView(R.id.filterTv, view) as TextView?
                if (labelText != null) {
                    return TypesViewHolder(ItemFilterMainBinding(view as ConstraintLayout, switchControl, labelText))
                }
            } else {
                // The switch is absent, so it is reported instead of the label. If the switch
                // exists but the label is missing, missingId stays filterTv.
                missingId = R.id.filterSwitch
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_side, parent, false)
        val carModelFilterIcon = ViewFinder.findView(R.id.carModelFilterIcon, view) as ImageView?
        if (carModelFilterIcon != null) {
            val switchView = ViewFinder.findView(R.id.filterSwitch, view) as SwitchMaterial?
            if (switchView != null) {
                val labelText = ViewFinder.findView(R.id.filterTv, view) as TextView?
                if (labelText != null) {
                    return ModelViewHolder(
                        ItemFilterSideBinding(view as ConstraintLayout, carModelFilterIcon, switchView, labelText)
                    )
                }
            } else {
                missingId = R.id.filterSwitch
            }
        } else {
            // The icon is missing, so the switch and label are never looked up.
            missingId = R.id.carModelFilterIcon
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in CarFilterItem>, position: Int) {
        holder.bind(items[position], itemClickListener as ((ListEvent, Int) -> Unit)?)
    }

    /**
     * Rows count as the same item when their ids match, even if their other fields differ. This is
     * the test dispatchDiff receives for pairing old and new rows.
     */
    private object ItemIdComparator : Function2<CarFilterItem, CarFilterItem, Boolean> {
        override fun invoke(o: CarFilterItem, n: CarFilterItem): Boolean = o.id == n.id
    }

    class TypesViewHolder(
        val itemBinding: ItemFilterMainBinding,
    ) : BaseTripViewHolder<CarFilterItem>(itemBinding.root) {

        override fun bind(item: CarFilterItem, callback: ((ListEvent, Int) -> Unit)?) {
            // An item of the other kind is ignored, and the view keeps whatever it showed before.
            if (item is CarFilterItem.Types) {
                itemBinding.apply {
                    labelText.text = item.type
                    // The listener is cleared before isChecked is set. On a recycled holder,
                    // restoring the state would otherwise fire the previous row's listener and
                    // report a toggle the user never made. A fresh listener is attached
                    // afterwards.
                    switchControl.setOnCheckedChangeListener(null)
                    switchControl.isChecked = item.showCars
                    switchControl.setOnCheckedChangeListener(TypeCheckListener(callback, this@TypesViewHolder))
                }
            }
        }
    }

    class ModelViewHolder(
        val itemBinding: ItemFilterSideBinding,
    ) : BaseTripViewHolder<CarFilterItem>(itemBinding.root) {

        override fun bind(item: CarFilterItem, callback: ((ListEvent, Int) -> Unit)?) {
            if (item is CarFilterItem.Models) {
                itemBinding.apply {
                    labelText.text = item.name
                    // A null isElectric hides the icon, the same as false.
                    carModelFilterIcon.visibility = if(item.isElectric == true) View.VISIBLE else View.GONE
                    switchView.thumbTintList = item.thumbColorStateList
                    switchView.trackTintList = item.trackColorStateList
                    // This uses the same detach, set and reattach order as TypesViewHolder, for
                    // the same reason.
                    switchView.setOnCheckedChangeListener(null)
                    switchView.isChecked = item.showOnMap
                    switchView.setOnCheckedChangeListener(ModelCheckListener(callback, this@ModelViewHolder))
                }
            }
        }
    }

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    companion object {
        const val TYPE_ITEM = 1
        const val MODEL_ITEM = 2
    }
}
