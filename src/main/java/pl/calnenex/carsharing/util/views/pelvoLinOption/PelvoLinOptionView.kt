/*
 * Selectable option row for a cleanliness survey that reads a title, description and integer style
 * from XML, maps the style to a CleanSurveyOptionValue and shows the matching colored icon.
 * setSelectedElement keeps the selected field and the icon's selected state in step, and
 * setupOnClick sets the callback that clicks on the root run.
 */
package pl.calnenex.carsharing.util.views.pelvoLinOption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.CleanSurveyOptionViewBinding
import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue
import pl.express.traficar.R

class PelvoLinOptionView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    internal val binding = CleanSurveyOptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays VERY_DIRTY when no attributes are passed; otherwise it is replaced by the style read
     * in init.
     */
    var value: CleanSurveyOptionValue = CleanSurveyOptionValue.VERY_DIRTY
    /**
     * Captured once from the icon at construction; setSelectedElement updates this field and the
     * icon state.
     */
    internal var selected: Boolean = binding.icon.isSelected

    init {
        attrs?.apply {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.PelvoLinOptionView)

            // Styleable indices: 0 description text, 1 title text, 2 option style
            val styleValue = attributes.getInt(2, 0)

            // A missing style attribute reads as 0 before being mapped by getEnum.
            value = CleanSurveyOptionValue.getEnum(styleValue)
            setupStyle(value)
            binding.title.text = attributes.getText(1)
            binding.description.text = attributes.getText(0)

            attributes.recycle()
        }

        // An empty listener makes the root clickable before a caller supplies its own callback.
        setupOnClick {}
    }

    private fun setupStyle(style: CleanSurveyOptionValue) {
        val icon = when (style) {
            CleanSurveyOptionValue.CLEAN -> R.drawable.ic_good_colored
            CleanSurveyOptionValue.TOLERABLE -> R.drawable.ic_enough_colored
            CleanSurveyOptionValue.VERY_DIRTY -> R.drawable.ic_bad_colored
        }
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, icon))
    }

    fun setSelectedElement(value: Boolean) {
        selected = value
        binding.icon.isSelected = value
    }

    fun setupOnClick(onClick: () -> Unit) {
        // Each call replaces the previous listener, so only the latest callback runs.
        binding.root.setOnClickListener {
            onClick()
        }
    }
}
