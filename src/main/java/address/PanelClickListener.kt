/*
 * Handles clicks for three owners, picked by index. Index 0 asks the edit-profile presenter for an
 * email change with false, while SheetClickListener passes true. Index 1 logs the gallery click to
 * both analytics managers, then opens the gallery picker when a router is set. Any other index
 * runs a LoaderDialogFragment's dismiss callback if one is present. A mismatched owner and index
 * throws ClassCastException.
 */
package address

import android.view.View
import androidx.fragment.app.Fragment
import app.drivinglicence.DrivingLicensePresenter
import app.drivinglicence.FillDrivingLicenceFragment
import app.ui.dialog.LoaderDialogFragment

class PanelClickListener(private val owner: Fragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                with(owner as EditProfileFragment) {
                    (presenter as EditProfilePresenter).onEmailChangeRequested(false)

                }
            }

            1 -> {
                with(owner as FillDrivingLicenceFragment) {
                    (presenter as DrivingLicensePresenter).run {
                        analyticsRegistrationManager.trackGalleryClicked()
                        analyticsManager.trackGallerySelected()
                        router?.showGalleryPicker()
                    }
                }
            }

            else -> {
                with(owner as LoaderDialogFragment) {
                    this.dismissCallback?.invoke()
                }
            }

        }
    }
}
