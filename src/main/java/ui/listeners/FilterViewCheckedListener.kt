/*
 * Forwards a check change to the filter view's optional callback, passing only the new checked
 * state.
 */
package ui.listeners

import android.widget.CompoundButton
import pl.calnenex.carsharing.util.views.FilterView

class FilterViewCheckedListener(private val filterView: FilterView) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        filterView.checkedChangeListener?.invoke(isChecked)
    }

}
