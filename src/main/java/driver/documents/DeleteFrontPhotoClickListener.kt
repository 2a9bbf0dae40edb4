/*
 * Dismisses the bottom sheet and opens the front photo picker, unless both front and back
 * residence card photo ids are already set, in which case it shows an info message instead.
 */
package driver.documents

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import pl.express.traficar.R

class DeleteFrontPhotoClickListener(private val dialog: BottomSheetDialog, private val fragment: FillDataDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()

        with(fragment.presenter) {
            if (userData.residenceCardBackId != null && userData.residenceCardFrontId != null) {
                view?.showInfoRes(R.string.delete_photo_first)
            } else {
                router?.openFrontPhotoPicker()
            }
        }
    }
}
