/*
 * Whenever the checkbox changes, stores the new state in the fragment's presenter and resets the
 * view's text color to black.
 */
package accountform

import android.widget.CompoundButton
import pl.express.traficar.R

class CheckedChangeListener(private val fragment: CardInfoFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment.presenter) {
            this.isChecked = isChecked
            view?.setTextColor(resourceProvider.getColor(R.color.colorBlack))
        }
    }
}
