/*
 * Compound button view that inflates its layout into itself and restyles its background, label
 * color and icon tint from an integer type.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import pl.express.traficar.R
import pl.express.traficar.databinding.ViewButtonWithBadgeBinding

class ButtonWithBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    val binding = ViewButtonWithBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupLabel(label: String) {
        binding.label.text = label
    }

    fun setType(type: Int) {
        // type is an index into ButtonType.values(), so 0 is GREY, 1 PRIMARY and 2 ACCENT; any
        // other value throws ArrayIndexOutOfBoundsException.
        val colorPair = when(ButtonType.values()[type]) {
            // The first part of each pair is the background drawable; the second is the color used
            // for both label text and icon tint.
            ButtonType.PRIMARY -> R.drawable.btn_bg_primary_surface to R.color.colorPrimary
            ButtonType.ACCENT -> R.drawable.btn_bg_accent to R.color.colorBlack
            ButtonType.GREY -> R.drawable.btn_bg_grey to R.color.colorBlack
        }
        binding.linearLayout.background = ContextCompat.getDrawable(context, colorPair.first)
        binding.label.setTextColor(ContextCompat.getColor(context, colorPair.second))
        binding.icon.setColorFilter(ContextCompat.getColor(context, colorPair.second))
    }

    /**
     * The declaration order fixes the integers that setType and SolveToItemView pass in, so
     * reordering changes which style each number picks.
     */
    enum class ButtonType {
        GREY,
        PRIMARY,
        ACCENT
    }
}
