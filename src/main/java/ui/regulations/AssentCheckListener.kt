/*
 * Keeps the assent checkbox state in the presenter's regulations model and enables submit only
 * while the assent is ticked.
 */
package ui.regulations

import android.widget.CompoundButton

class AssentCheckListener(private val fragment: RegulationsVerificationFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (fragment.presenter as RegulationsVerificationPresenter).run {
            regulations.assentAgreement = isChecked
            view?.setSubmitEnabled(regulations.assentAgreement)
        }
    }
}
