package app.dialogs

import android.view.View
import app.drivinglicence.FillDrivingLicenceFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The PDF button (kind 1) of the file type sheet on the licence form: closes the sheet and opens
 * the file picker.
 */
class DialogButtonListener(
    private val kind: Int,
    private val dialog: BottomSheetDialog,
    private val fragment: FillDrivingLicenceFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.presenter.router?.showFilePicker()
    }
}
