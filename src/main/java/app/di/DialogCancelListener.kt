package app.di

import android.content.DialogInterface

/** The negative button of the details screen's confirmations: closes the dialog. */
object DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
