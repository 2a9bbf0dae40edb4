/*
 * Shows a labelled rating as text plus a row of five star images. The label and the first value
 * text come from the subGradeStyleable XML attributes when the view is inflated.
 * setDefaultStarsColor paints all five stars empty in one color and gives both texts that color.
 * setValue then writes the formatted number and tints the leading stars by rating band, so calling
 * setDefaultStarsColor first gives every star that setStars does not tint an empty look.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SubGradeItemBinding
import app.carsharing.support.getContextColor
import app.carsharing.support.setTintedImage
import app.format.AppFormatter
import pl.express.traficar.R

class SubGradeView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Bound to this view right after the layout is inflated into it; it must be assigned in init
     * before setupAttributes reads it.
     */
    private val binding: SubGradeItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_subgrade, this)
        binding = SubGradeItemBinding.bind(this)
        setupAttributes(attrs)
    }

    /**
     * Tints the leading stars according to the rating value on a 1 - 5 scale.
     */
    private fun setStars(rating: Double) {
        val gradeInfo = binding.gradeInfo

        // Each band tints only the leading stars and leaves the rest as they were. For example,
        // 3.7 gives three colorMediumRide stars, 1.0 gives one colorWrongRide star and 4.5 gives
        // four colorCorrectRide stars. A value above 5, or NaN, matches no band and changes
        // nothing.
        when {
            rating < 2 -> gradeInfo.gradeIvOne.setTintedImage(R.drawable.ic_star_subgrade,
                R.color.colorWrongRide)
            rating >= 2 && rating < 3 -> {
                gradeInfo.gradeIvOne.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorMediumRide)
                gradeInfo.gradeIvTwo.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorMediumRide)
            }
            rating >= 3 && rating < 4 -> {
                gradeInfo.gradeIvOne.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorMediumRide)
                gradeInfo.gradeIvTwo.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorMediumRide)
                gradeInfo.gradeIvThree.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorMediumRide)
            }
            rating >= 4 && rating < 5 -> {
                gradeInfo.gradeIvOne.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorCorrectRide)
                gradeInfo.gradeIvTwo.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorCorrectRide)
                gradeInfo.gradeIvThree.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorCorrectRide)
                gradeInfo.gradeIvFour.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorCorrectRide)
            }
            // Only exactly 5.0 lights all five stars.
            rating == 5.0 -> {
                gradeInfo.gradeIvOne.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorCorrectRide)
                gradeInfo.gradeIvTwo.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorCorrectRide)
                gradeInfo.gradeIvThree.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorCorrectRide)
                gradeInfo.gradeIvFour.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorCorrectRide)
                gradeInfo.gradeIvFive.setTintedImage(R.drawable.ic_star_subgrade,
                    R.color.colorCorrectRide)
            }
        }
    }

    private fun setupAttributes(attrs: AttributeSet) {
        // Index 0 is the label and index 1 the value text; getString returns null for an attribute
        // that is not set. The typed array is recycled once both are read.
        with(context.obtainStyledAttributes(attrs, R.styleable.subGradeStyleable)) {
            binding.labelText.text = getString(0)
            binding.valueText.text = getString(1)
            recycle()
        }
    }

    /**
     * Takes a color resource id, not a resolved color: getContextColor resolves it for the texts,
     * while setTintedImage receives the id itself for the empty stars.
     */
    fun setDefaultStarsColor(@ColorRes color: Int) {
        binding.valueText.setTextColor(getContextColor(color))
        binding.labelText.setTextColor(getContextColor(color))
        val gradeInfo = binding.gradeInfo

        gradeInfo.gradeIvOne.setTintedImage(R.drawable.ic_empty_star, color)
        gradeInfo.gradeIvTwo.setTintedImage(R.drawable.ic_empty_star, color)
        gradeInfo.gradeIvThree.setTintedImage(R.drawable.ic_empty_star, color)
        gradeInfo.gradeIvFour.setTintedImage(R.drawable.ic_empty_star, color)
        gradeInfo.gradeIvFive.setTintedImage(R.drawable.ic_empty_star, color)
    }

    /**
     * A null grade still goes to AppFormatter for the text but leaves the stars untouched.
     */
    fun setValue(grade: Double?) {
        binding.valueText.text = AppFormatter.formatRating(grade)
        grade?.let { setStars(it) }
    }

}
