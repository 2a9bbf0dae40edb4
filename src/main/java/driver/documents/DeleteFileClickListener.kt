/*
 * Dismisses the bottom sheet, then opens the delete-file dialog only when no residence card file
 * id is stored; otherwise it shows an info message.
 */
package driver.documents

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import pl.express.traficar.R

class DeleteFileClickListener(private val dialog: BottomSheetDialog, private val fragment: FillDataDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()

        with(fragment.presenter) {
            if (userData.residenceCardFileId == null) {
                router?.openDeleteFileDialog()
            } else {
                view?.showInfoRes(R.string.delete_file_first)
            }
        }
    }
}
