package app.cards

import android.content.DialogInterface

/**
 * The cancel button of the change-card dialog: closes the dialog and changes nothing.
 */
class BookingPresenter : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
