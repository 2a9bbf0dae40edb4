/*
 * Enables the binding's second button only while the compound button is checked, so unchecking
 * disables it again.
 */
package app.businesstrip3

import android.widget.CompoundButton
import app.ui.binding.DetailsScreenBinding

class EnabledToggleListener(
    private val binding: DetailsScreenBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        binding.secondButton.isEnabled = isChecked
    }
}
