/*
 * Copies the text-message consent checkbox state into the presenter's regulations model, which the
 * submit click later reports to analytics.
 */
package ui.regulations

import android.widget.CompoundButton

class TextMessageCheckListener(private val fragment: RegulationsVerificationFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (fragment.presenter as RegulationsVerificationPresenter).run { regulations.adTypeTextMessage = isChecked }
    }
}
