/*
 * ConstraintLayout that shows a grade as an icon, two text views and a background separator. It is
 * set up from the gradeView styleable during construction and changed later through setters. The
 * attrs parameter is non-nullable, so the view can be inflated from XML but cannot be built from
 * code with null attributes. The binding is created before the init block reads the attributes
 * into it.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.GradeItemBinding
import androidx.viewbinding.ViewBindings
import pl.express.traficar.R

class GradeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    val binding: GradeItemBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_history_grade, this)
        // Reports the first required child that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val historyDetailsRating = ViewBindings.findChildViewById<View>(this, R.id.historyDetailsRating) as TextView?
            ?: missingView(R.id.historyDetailsRating)
        val historyRatingIv = ViewBindings.findChildViewById<View>(this, R.id.historyRatingIv) as ImageView?
            ?: missingView(R.id.historyRatingIv)
        val historyRatingTv = ViewBindings.findChildViewById<View>(this, R.id.historyRatingTv) as TextView?
            ?: missingView(R.id.historyRatingTv)
        val historyRatingViewBg = ViewBindings.findChildViewById<View>(this, R.id.historyRatingViewBg) as View?
            ?: missingView(R.id.historyRatingViewBg)
        GradeItemBinding(this, historyDetailsRating, historyRatingIv, historyRatingTv, historyRatingViewBg)
    }

    init {
        setupAttributes(attrs)
    }

    /**
     * Styleable indices as used here: 0 is a text colour for secondTextView, 1 is the image
     * resource for imageView, and 2 and 3 are strings for secondTextView and textView.
     */
    private fun setupAttributes(attrs: AttributeSet) {
        val styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.gradeView)
        // getString returns null for an absent attribute, so indices 2 and 3 clear any layout text
        // when they are not set in XML.
        binding.secondTextView.text = styledAttrs.getString(2)
        binding.textView.text = styledAttrs.getString(3)
        if (styledAttrs.hasValue(1)) {
            // Guarded by hasValue, so the ic_star_ride_rating fallback applies only when the
            // attribute exists but holds no resource id.
            binding.imageView.setImageResource(
                styledAttrs.getResourceId(1, R.drawable.ic_star_ride_rating)
            )
        }
        if (styledAttrs.hasValue(0)) {
            binding.secondTextView
                .setTextColor(styledAttrs.getColor(0, Color.BLACK))
        }
        styledAttrs.recycle()
    }

    /**
     * A null opacity leaves the separator unchanged; Drawable alpha runs from 0, fully
     * transparent, to 255, opaque, so 128 shows the background about half transparent.
     */
    fun setBackgroundOpacity(opacity: Int?) {
        if (opacity != null) {
            binding.separator.background.alpha = opacity
        }
    }

    fun setBackgroundViewColor(color: Int?) {
        if (color != null) {
            binding.separator.setBackgroundColor(color)
        }
    }

    /**
     * Writes the same view as setGradeValue, so whichever of the two runs last decides the text
     * shown.
     */
    fun setDistance(distance: String?) {
        binding.textView.text = distance
    }

    /**
     * The colour goes to both the text and, as a colour filter, the icon, so the two stay matched.
     */
    fun setGradeColor(color: Int) {
        binding.textView.setTextColor(color)
        binding.imageView.setColorFilter(color)
    }

    fun setGradeType(ratingType: String?) {
        binding.secondTextView.text = ratingType
    }

    fun setGradeValue(rating: String?) {
        binding.textView.text = rating
    }
}
