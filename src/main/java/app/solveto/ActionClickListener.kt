/*
 * Handles the secondary ("action") button taps for several screens, picking the behaviour by an
 * integer type code fixed at construction. Code 0 dismisses the join-program dialog, 1 hands the
 * car-info presenter's vehicle type to its router, 2 dismisses the tutorial, and 3 starts the
 * fault-report submission. Any other code resets the hot-spot dialog's date and time to the
 * planned time, or the default time when none is planned. Each branch reaches into the fragment's
 * presenter, so the listener holds no state of its own.
 */
package app.solveto

import android.view.View
import androidx.fragment.app.Fragment
import app.carinfo.listeners.CarInfoPresenter
import app.hotspot2.HotSpotDialog
import app.hotspot2.HotSpotPresenter
import app.tutorial.TutorialDialogFragment
import fault.summary.SummaryProblemFragment
import fault.summary.SummaryProblemPresenter
import fault.summary.UploadErrorHandler
import fault.summary.UploadResponseHandler
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment
import pl.express.traficar.R
import rx.RxUtils

/**
 * The fragment must be the class that the type code expects, because every branch casts it
 * unchecked. A mismatch such as type 2 with a CarInfoFragment throws ClassCastException on the
 * first tap.
 */
class ActionClickListener(private val fragment: Fragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (fragment as InitProgramFragment).dismiss()
            }

            1 -> {
                (fragment as CarInfoFragment).run {
                    val carInfoPresenter = presenter as CarInfoPresenter
                    val vehicleType = carInfoPresenter.vehicleType
                    // With no vehicle type the router is not called, so the tap does nothing.
                    if (vehicleType != null) {
                        carInfoPresenter.router?.setVehicleType(vehicleType)
                    }
                }
            }

            2 -> {
                (fragment as TutorialDialogFragment).dismiss()
            }

            3 -> {
                (fragment as SummaryProblemFragment).run {
                    val summaryPresenter = presenter as SummaryProblemPresenter
                    // The loader goes up before any upload starts, with no second argument.
                    summaryPresenter.view?.showLoader(
                        summaryPresenter.context.getString(R.string.fault_dialog_text),
                        null
                    )
                    // Only faults with an attached photo need an upload
                    val faultsWithPhoto = summaryPresenter.faultLogic.getSummaryFaults()
                        .filter { it.photoObject != null }
                    if (faultsWithPhoto.isNotEmpty()) {
                        // Every upload is given the total count of photo faults, so three photo
                        // faults start three uploads, each with a size of 3.
                        faultsWithPhoto.forEachIndexed { _, fault ->
                            val size = faultsWithPhoto.size
                            val photoObject = fault.photoObject
                            // The photo is read again and null-checked, so a fault whose photo is
                            // cleared after filtering is skipped.
                            if (photoObject != null) {
                                RxUtils.addTo(
                                    summaryPresenter.faultRepository.uploadFaultPhotos(
                                        photoObject.path,
                                        summaryPresenter.view,
                                        UploadResponseHandler(fault, summaryPresenter, size),
                                        UploadErrorHandler(summaryPresenter)
                                    ),
                                    summaryPresenter.disposables
                                )
                            }
                        }
                    } else {
                        // With no photos there is nothing to upload, so the report is submitted
                        // straight away.
                        summaryPresenter.submitReport()
                    }
                }
            }

            else -> {
                (fragment as HotSpotDialog).run {
                    (presenter as HotSpotPresenter).let { it.view?.setDateTime(it.plannedTime ?: it.defaultTime) }
                }
            }
        }
    }

}
