/*
 * Shows RateAppSurveyOption entries as rows, each with a label and a radio button, and reports row
 * taps to the list's click listener. onCreateViewHolder inflates item_text_select and wraps its
 * checkbox and title views in an ItemTextSelectBinding, throwing if either view is missing.
 * onBindViewHolder passes the item at the position and the listener to
 * RateAppSurveyViewHolder.bind. bind sets the label and the checked state from the option and
 * attaches a RateAppSurveyOptionClickListener to the whole row.
 */
package app.survey.ui

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import databinding.ItemTextSelectBinding
import pl.calnenex.carsharing.data.common.RateAppSurveyOption
import pl.express.traficar.R
import views.ViewLookup
import android.view.LayoutInflater

class RateAppSurveyAdapter : BaseListAdapter<RateAppSurveyOption>() {

    class RateAppSurveyViewHolder(val itemBinding: ItemTextSelectBinding) : BaseTripViewHolder<RateAppSurveyOption>(itemBinding.root) {
        override fun bind(item: RateAppSurveyOption, listener: ((ListEvent, Int) -> Unit)?) {
            item as RateAppSurveyOption
            itemBinding.labelText.text = item.title
            // The checked state is reset from isSelected on every bind, so a recycled row never
            // keeps the previous option's state.
            itemBinding.radioButton.isChecked = item.isSelected
            // The listener is set on the row root, so a tap anywhere on the row reports the
            // option.
            itemBinding.root.setOnClickListener(RateAppSurveyOptionClickListener(listener, item, this))
        }
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in RateAppSurveyOption>, position: Int) {
        holder.bind(items[position], itemClickListener as ((ListEvent, Int) -> Unit)?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in RateAppSurveyOption> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_select, parent, false)
        // missingId holds the last looked-up ID so a missing view can be reported by name
        var missingId = com.appsflyer.R.id.checkbox
        // The radio button and the label are both looked up with IDs from com.appsflyer.R. They
        // are then passed to the binding after the root, in that order.
        val checkbox = ViewLookup.findChildViewById(com.appsflyer.R.id.checkbox, view) as RadioButton?
        if (checkbox != null) {
            missingId = com.appsflyer.R.id.title
            val title = ViewLookup.findChildViewById(com.appsflyer.R.id.title, view) as TextView?
            if (title != null) {
                val root = view as ConstraintLayout
                val binding = ItemTextSelectBinding(root, checkbox, title)
                return RateAppSurveyViewHolder(binding)
            }
        }
        // This line is reached when either lookup returns null. missingId names the title if the
        // checkbox was found, and the checkbox otherwise.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
