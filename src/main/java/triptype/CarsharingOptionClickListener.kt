/*
 * Marks carsharing as the chosen trip type on the picker fragment's presenter.
 */
package triptype

import android.view.View

class CarsharingOptionClickListener(val presenter: TripTypePickerFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        (presenter.getPresenter() as TripTypePresenter).setCarsharingSelected(true)
    }
}
