/*
 * Inflates a layout into this ConstraintLayout, binds its required children, and fills the title,
 * offer and state texts from styled attributes. The binding property is initialized before the
 * init block, so init can already write to its text views. The offer and state views are shown
 * only when their attributes are present. setAutomaticReservationEnabled later shows both views,
 * with the given text and a fixed on-state string in green.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.carsharing.support.getContextColor
import app.carsharing.support.show
import pl.express.traficar.R
import pl.calnenex.carsharing.databinding.ViewRadarReservationBinding
import views.ViewFinder

internal class RadarReservationView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with attachToRoot false and then added by hand, so the inflated root becomes this
     * view's child and the binding's root.
     */
    val binding: ViewRadarReservationBinding =
        LayoutInflater.from(context).inflate(R.layout.view_radar_reservation, this, false).let {
            addView(it)
            // Bind the inflated layout, failing on the first missing child view
            var missingId = R.id.radarAutomaticIv
            if ((ViewFinder.findChildView(R.id.radarAutomaticIv, it) as ImageView?) != null) {
                missingId = R.id.radarAutomaticOfferTv
                val offerTv = ViewFinder.findChildView(R.id.radarAutomaticOfferTv, it) as TextView?
                if (offerTv != null) {
                    missingId = R.id.radarAutomaticStateTv
                    val stateTv = ViewFinder.findChildView(R.id.radarAutomaticStateTv, it) as TextView?
                    if (stateTv != null) {
                        missingId = R.id.radarAutomaticTv
                        val titleTv = ViewFinder.findChildView(R.id.radarAutomaticTv, it) as TextView?
                        if (titleTv != null) {
                            return@let ViewRadarReservationBinding(it as ConstraintLayout, offerTv, stateTv, titleTv)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(missingId))
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.radarReservationView).run {
            // Index 3 sets the title unconditionally; getString returns null when the attribute is
            // absent, which leaves the title empty.
            binding.radarAutomaticTv.text = getString(3)

            if (hasValue(0)) {
                with(binding.radarAutomaticOfferTv) {
                    show()
                    text = getString(0)
                }
            }

            if (hasValue(1)) {
                with(binding.radarAutomaticStateTv) {
                    show()
                    text = getString(1)
                    // The state colour comes from index 2 and falls back to gray when unset.
                    setTextColor(getColor(2, Color.GRAY))
                }
            }

            recycle()
        }
    }

    /**
     * Overrides whatever the attributes set: the offer shows packageType and the state switches to
     * the on string in green.
     */
    fun setAutomaticReservationEnabled(packageType: String) {
        with(binding.radarAutomaticOfferTv) {
            show()
            text = packageType
        }

        with(binding.radarAutomaticStateTv) {
            show()
            setText(R.string.radar_reservation_on)
            setTextColor(this@RadarReservationView.getContextColor(R.color.progressBarGreenColor))
        }
    }

}
