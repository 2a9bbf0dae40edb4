/*
 * Centres its text and then applies the segmented-button text appearance, whose values replace any
 * matching text attributes from the layout.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import pl.express.traficar.R

internal class SegmentedButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    init {
        textAlignment = TEXT_ALIGNMENT_CENTER
        setTextAppearance(R.style.SegmentedButtonTextAppearance)
    }
}
