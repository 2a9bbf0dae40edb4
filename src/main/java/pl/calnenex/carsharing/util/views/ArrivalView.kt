/*
 * LinearLayout that inflates an arrival item into itself and shows a distance and a time, each
 * falling back to a string resource when given null. The binding is created once during
 * construction and throws a NullPointerException naming the resource if either text view is
 * missing from the layout.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ArrivalItemBinding
import androidx.viewbinding.ViewBindings
import pl.express.traficar.R

class ArrivalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ArrivalItemBinding = run {
        LayoutInflater.from(context).inflate(R.layout.item_arrival, this)
        // Reports the first required child that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val arrivalDistanceTv = ViewBindings.findChildViewById<android.view.View>(this, R.id.arrivalDistanceTv) as TextView?
            ?: missingView(R.id.arrivalDistanceTv)
        val arrivalTimeTv = ViewBindings.findChildViewById<android.view.View>(this, R.id.arrivalTimeTv) as TextView?
            ?: missingView(R.id.arrivalTimeTv)
        ArrivalItemBinding(this, arrivalDistanceTv, arrivalTimeTv)
    }

    /**
     * Null selects the default kilometre string resource instead of clearing the text; any
     * non-null value is shown exactly as given.
     */
    fun setDistance(distance: String?) {
        binding.titleText.text = distance ?: context.getString(R.string.car_info_default_km)
    }

    /**
     * Same fallback as setDistance, using the default minutes string resource.
     */
    fun setTime(time: String?) {
        binding.timeText.text = time ?: context.getString(R.string.car_info_default_min)
    }
}
