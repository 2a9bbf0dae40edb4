/*
 * Builds the same attribute-driven radar reservation panel as RadarReservationView, from a layout
 * that also has an extra image view. The layout is inflated, added as this view's child and bound.
 * Five children are looked up in order, and the first missing one aborts construction with a
 * NullPointerException naming it. init then reads the same styleable by index: 3 for the title, 0
 * and 1 for the optional offer and state texts, 2 for the state colour. There is no setter
 * afterwards, so content comes only from attributes.
 */
package pl.calnenex.carsharing.util.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.carsharing.support.show
import pl.express.traficar.R
import pl.calnenex.carsharing.databinding.ViewRadarReservationWithBackgroundBinding
import views.ViewFinder

@SuppressLint("ViewConstructor")
internal class RadarReservationWithBackgroundView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: ViewRadarReservationWithBackgroundBinding =
        LayoutInflater.from(context)
            .inflate(R.layout.view_radar_reservation_with_background, this, false)
            .let {
            addView(it)
            // Bind the inflated layout, failing on the first missing child view
            var missingId = R.id.imageView
            if ((ViewFinder.findChildView(R.id.imageView, it) as ImageView?) != null) {
                missingId = R.id.radarAutomaticIv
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
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root type throws ClassCastException.
                                return@let ViewRadarReservationWithBackgroundBinding(
                                    it as ConstraintLayout,
                                    offerTv,
                                    stateTv,
                                    titleTv
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(missingId))
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.radarReservationView).run {
            binding.radarAutomaticTv.text = getString(3)

            // When attribute 0 or 1 is absent, the matching view keeps the visibility the layout
            // gives it.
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
                    setTextColor(
                        getColor(
                            2,
                            Color.GRAY
                        )
                    )
                }
            }

            recycle()
        }
    }
}
