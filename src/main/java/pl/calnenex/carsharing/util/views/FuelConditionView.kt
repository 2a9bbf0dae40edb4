/*
 * LinearLayout that inflates a condition item into itself and exposes its icon and kilometre text
 * through a binding, throwing a NullPointerException naming the resource when either child is
 * missing.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.FuelConditionBinding
import androidx.viewbinding.ViewBindings
import pl.express.traficar.R

class FuelConditionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: FuelConditionBinding = run {
        // Passing this view as the root attaches the item's children directly to it, so the
        // lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.item_condition, this)
        // Reports the first required child that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val conditionIconIv = ViewBindings.findChildViewById<android.view.View>(this, R.id.conditionIconIv) as ImageView?
            ?: missingView(R.id.conditionIconIv)
        val conditionKmTv = ViewBindings.findChildViewById<android.view.View>(this, R.id.conditionKmTv) as TextView?
            ?: missingView(R.id.conditionKmTv)
        FuelConditionBinding(this, conditionIconIv, conditionKmTv)
    }
}
