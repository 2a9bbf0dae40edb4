/*
 * Enables the form's action button when the listened-to button becomes checked and disables it
 * when unchecked.
 */
package dialog.spot

import android.widget.CompoundButton
import app.ui.binding.CheckBoxFormBinding

class ToggleEnabledListener(val binding: CheckBoxFormBinding) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        binding.actionButton.isEnabled = isChecked
    }
}
