/*
 * ConstraintLayout that pairs a switch with a text label, both configured from XML through the
 * filterView styleable. When attributes are present, the init block sets the label text and an
 * optional bold style and gives the switch a FilterViewCheckedListener built with this view.
 * Callers register their callback with setOnCheckedChangeListener, which stores it in
 * checkedChangeListener.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FilterSwitchBinding
import androidx.viewbinding.ViewBindings
import ui.listeners.FilterViewCheckedListener
import pl.express.traficar.R

class FilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_FLAGS
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: FilterSwitchBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_filter, this)
        // Reports the first required child that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val filterSwitch = ViewBindings.findChildViewById<android.view.View>(this, R.id.filterSwitch) as SwitchCompat?
            ?: missingView(R.id.filterSwitch)
        val filterTv = ViewBindings.findChildViewById<android.view.View>(this, R.id.filterTv) as TextView?
            ?: missingView(R.id.filterTv)
        FilterSwitchBinding(this, filterSwitch, filterTv)
    }

    /**
     * Holds the most recently registered callback; it is null until one is registered.
     */
    var checkedChangeListener: ((Boolean) -> Unit)? = null

    init {
        if (attrs != null) {
            val styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.filterView)
            // getText returns null when index 0 is absent, which clears any text the layout gave
            // the label.
            binding.filterTv.text = styledAttrs.getText(0)
            // Index 1 defaults to false, so the label keeps its layout typeface unless the
            // attribute is set to true.
            if (styledAttrs.getBoolean(1, false)) {
                binding.filterTv.setTypeface(Typeface.DEFAULT_BOLD)
            }
            // The switch listener is installed only inside this attrs check, so a FilterView
            // created with null attrs has none.
            binding.filterSwitch.setOnCheckedChangeListener(
                FilterViewCheckedListener(this)
            )
            styledAttrs.recycle()
        }
    }

    /**
     * Replaces any earlier callback rather than adding to it.
     */
    fun setOnCheckedChangeListener(isChecked: (isChecked: Boolean) -> Unit) {
        this.checkedChangeListener = isChecked
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
