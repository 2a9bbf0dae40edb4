package devicesettings

import android.content.DialogInterface

/** The cancel button of the end-sessions popup: the dialog closes and the sessions stay. */
class SheetItemAdapter : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
