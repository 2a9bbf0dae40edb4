/*
 * Shows a list of faults in which each row opens a sub-list, carries a checkbox, or sends one
 * event on tap. Assigning items diffs the old list against the new one, matching faults by id.
 * Binding restores each checkbox from the shared selected list. bind then picks the row's mode
 * from the fault's fields and attaches one of the click listener classes, and each sends its event
 * through the adapter's callback with the row position read at tap time.
 */
package app.ui.faults

import android.view.LayoutInflater
import android.view.ViewGroup
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.dispatchDiff
import app.carsharing.support.ImageLoader
import app.carsharing.support.hide
import app.carsharing.support.show
import app.ui.binding.ReportProblemBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.api.fault.Fault

class FaultAdapter : BaseListAdapter<Fault>() {

/**
 * Treats two faults as the same item when their ids match, whatever else differs.
 */
private class FaultIdComparator : (Fault, Fault) -> Boolean {
    override fun invoke(p1: Fault, p2: Fault): Boolean = p1.id == p2.id
}

/**
 * The delegate keeps a reference to this adapter so afterChange can diff the old list against each
 * newly assigned one.
 */
private val itemsDelegate = ItemsDelegate(emptyList(), this@FaultAdapter)
override var items: List<Fault> by itemsDelegate

// Dispatches a diff to the adapter whenever the list is replaced
private class ItemsDelegate(
    initialValue: List<Fault>,
    private val adapter: FaultAdapter,
) : ObservableProperty<List<Fault>>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<Fault>,
        newValue: List<Fault>,
    ) {
        adapter.dispatchDiff(oldValue, newValue, FaultIdComparator())
    }
}

    /**
     * Written by FaultCheckListener and read in onBindViewHolder, so a recycled row shows the
     * check state of the fault it now holds, not that of its previous fault.
     */
    var selected = arrayListOf<Fault>()

    override fun onBindViewHolder(holder: BaseTripViewHolder<in Fault>, position: Int) {
        val fault = items[position]
        val checkBox = (holder as FaultViewHolder).binding.checkBox
        // The old listener is removed first, because setting isChecked below would otherwise fire
        // it. That would add or remove the fault from selected and send a Toggle event for a
        // change the user never made.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = selected.contains(fault)
        checkBox.setOnCheckedChangeListener(FaultCheckListener(this, fault, holder))
        holder.bind(items[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in Fault> {
        val binding = ReportProblemBinding
            .inflate(LayoutInflater.from(parent.context), parent)
        return FaultViewHolder(binding)
    }

    inner class FaultViewHolder(val binding: ReportProblemBinding) : BaseTripViewHolder<Fault>(binding.root) {
        override fun bind(data: Fault, callback: ((ListEvent, Int) -> Unit)?) {
            data as Fault
            val children = data.children
            val name = data.name
            binding.textView.text = name
            binding.imageView.apply {
                if (!data.iconUrl.isNullOrEmpty()) {
                    show()
                    ImageLoader.load(this, data.iconUrl)
                } else {
                    hide()
                }
            }

            val arrow = binding.arrowImageView
            val checkBox = binding.checkBox
            val root = binding.root

            // A fault with a non-empty children list is always a branch row, whatever its other
            // flags; null or empty children fall through to the leaf cases.
            when {
                children?.isNotEmpty() == true -> {
                    checkBox.hide()
                    arrow.show()

                    root.setOnClickListener(ChildrenClickListener(callback, children, name, this))
                }
                else -> {
                    val message = data.message
                    val messageLabel = data.messageLabel
                    val photosRequired = data.photosRequired
                    val callRequired = data.callSupportRequired
                    val needsLabel = data.displayCheckbox

                    // First match wins: for example, a fault with photosRequired = true and
                    // callSupportRequired = true gets the checkbox case and never reaches the
                    // support case. Rows in that case have no row click, so only the checkbox
                    // reacts.
                    when {
                        photosRequired == true || needsLabel == true -> {
                            checkBox.show()
                            arrow.hide()
                            root.setOnClickListener(null)
                        }

                        // Both message and messageLabel must be non-null, so a fault with a
                        // message but no label falls through to the support or report case.
                        message != null && messageLabel != null && callRequired != true && needsLabel != true -> {
                            checkBox.hide()
                            arrow.show()

                            root.setOnClickListener(FaultClickListener(callback, data, this))
                        }

                        callRequired == true && photosRequired != true && needsLabel != true -> {
                            checkBox.hide()
                            arrow.show()

                            // Kind 0 makes ItemClickListener treat data as a Fault and send a
                            // Support event.
                            root.setOnClickListener(ItemClickListener(callback, data, this, 0))
                        }
                        else -> {
                            checkBox.hide()
                            arrow.show()

                            root.setOnClickListener(LeafClickListener(callback, data, this))
                        }
                    }
                }
            }
        }
    }
}
