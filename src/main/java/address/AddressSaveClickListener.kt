/*
 * Records the save click in analytics, then forwards it to the presenter's router when that router
 * is set.
 */
package address

import android.view.View

class AddressSaveClickListener(private val owner: EditProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(owner.presenter as EditProfilePresenter) {
            analyticsManager.trackSaveClicked()
            (router as AddressEditView?)?.onSaveClicked()
        }
    }
}
