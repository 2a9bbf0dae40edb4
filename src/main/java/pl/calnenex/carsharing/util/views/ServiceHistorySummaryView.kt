/*
 * A card view that inflates a service history summary layout, binds it and disables itself;
 * setServicesCount writes a count into the binding's second text view. Four text views must exist
 * or construction throws a NullPointerException naming the first missing one, yet only two are
 * kept in the binding.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.express.traficar.R
import app.ui.binding.DualTextBinding
import views.ViewFinder

internal class ServiceHistorySummaryView(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs, 0) {

    var historyLabel: String? = null
    val binding: DualTextBinding

    init {
        with(
            LayoutInflater.from(context).inflate(R.layout.view_service_history_summary, this, false)
        ) {
            // Inflated without attaching and then added, so the layout root becomes this card's
            // child.
            addView(this)
            // Bind the inflated layout, failing on the first missing child view
            binding = run {
                var missingId = R.id.historyTotalRating
                val totalRatingTv = ViewFinder.findChildView(R.id.historyTotalRating, this) as TextView?
                if (totalRatingTv != null) {
                    missingId = R.id.serviceCounter
                    val counterTv = ViewFinder.findChildView(R.id.serviceCounter, this) as TextView?
                    if (counterTv != null) {
                        missingId = R.id.serviceCounterTxt
                        if ((ViewFinder.findChildView(R.id.serviceCounterTxt, this) as TextView?) != null) {
                            missingId = R.id.serviceGradeTxt
                            if ((ViewFinder.findChildView(R.id.serviceGradeTxt, this) as TextView?) != null) {
                                // The root must be a ConstraintLayout, or the cast throws
                                // ClassCastException.
                                return@run DualTextBinding(this as ConstraintLayout, totalRatingTv, counterTv)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
            }
        }
        isEnabled = false
    }

    fun setServicesCount(services: Int?) {
        // The template turns null into the text "null"; 12 becomes "12".
        binding.secondaryText.text = "$services"
    }
}
