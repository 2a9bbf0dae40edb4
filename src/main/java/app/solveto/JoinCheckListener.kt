/*
 * Enables the join dialog's OK button exactly while its checkbox is ticked.
 */
package app.solveto

import android.widget.CompoundButton

class JoinCheckListener(private val owner: InitProgramFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.run {
            presenter.view?.setButtonEnabled(isChecked)
        }
    }
}
