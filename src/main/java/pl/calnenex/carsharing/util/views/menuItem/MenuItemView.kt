/*
 * Custom row view that inflates a menu item layout into itself and, when XML attributes are given,
 * applies the title text, icon drawable, title size and title color from the MenuItemView
 * styleable. Each attribute is applied only if present, so the layout's own defaults stay in place
 * otherwise.
 */
package pl.calnenex.carsharing.util.views.menuItem

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MenuItemBinding
import pl.express.traficar.R

class MenuItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Declared before init, so the title and icon views already exist when the attributes are
     * applied.
     */
    val binding = MenuItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.apply {
            // Styleable indices: 0 icon, 2 text color, 3 text size, 4 title
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView)
            if (attributes.hasValue(4)) {
                binding.menuItemTitle.text = attributes.getText(4)
            }
            if (attributes.hasValue(0)) {
                binding.menuItemIcon.setImageDrawable(attributes.getDrawable(0))
            }
            if (attributes.hasValue(3)) {
                // The size is read already converted to pixels and set with the pixel unit, so it
                // is not scaled a second time.
                binding.menuItemTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    attributes.getDimensionPixelSize(3, 0).toFloat()
                )
            }
            if (attributes.hasValue(2)) {
                val color = attributes.getColor(2, Color.BLACK)
                binding.menuItemTitle.setTypeface(null, 0)
                binding.menuItemTitle.setTextColor(color)
                // The same color also tints any compound drawables on the title.
                binding.menuItemTitle.setCompoundDrawableTintList(ColorStateList.valueOf(color))
            }
            // The typed array must not be read after this call.
            attributes.recycle()
        }
    }
}
