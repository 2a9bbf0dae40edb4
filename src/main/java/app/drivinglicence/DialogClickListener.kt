/*
 * Opens a picker from a click. With index 0 it closes the bottom sheet and opens the
 * residence-card photo picker unless both card sides already exist; otherwise it shows the
 * plan-ride start date picker.
 */
package app.drivinglicence

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import businesstrip.DatePickedCallback
import businesstrip.PlanRideFragment
import pl.calnenex.carsharing.databinding.FragmentPlanRideBinding
import pl.express.traficar.R

/**
 * A value of 0 expects a BottomSheetDialog and a FillDrivingLicenceFragment. Any other value
 * expects a PlanRideFragment and a FragmentPlanRideBinding. Other types throw ClassCastException.
 */
class DialogClickListener(val i: Int, val target: Any, val owner: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (i) {
            0 -> {
                val dialog = target as BottomSheetDialog
                val fragment = owner as FillDrivingLicenceFragment

                dialog.dismiss()
                with(fragment.presenter) {
                    // When both front and back ids are stored, the user is told to delete a photo
                    // first and the picker stays closed.
                    if (drivingData.residenceCardFrontId != null && drivingData.residenceCardBackId != null) {
                        view?.showInfoRes(R.string.delete_photo_first)
                    } else
                        router?.openPhotoPicker()
                }
            }
            else -> {
                val planRide = target as PlanRideFragment
                val binding = owner as FragmentPlanRideBinding
                // The callback receives both the fragment and its binding.
                planRide.showStartDatePicker(DatePickedCallback(planRide, binding))
            }
        }
    }
}
