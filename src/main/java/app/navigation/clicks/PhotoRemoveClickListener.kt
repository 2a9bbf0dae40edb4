/*
 * Handles clicks by kind. Kind 0 logs and opens news from the navigation router, and 1 either
 * offers to leave the program or warns, depending on rental state. Kind 2 dismisses a fault
 * dialog, and any other kind removes the most recent fault photo from the camera presenter and
 * previews the one before it. Each kind casts the target to a different class, so the pairing of
 * target and kind must match.
 */
package app.navigation.clicks

import android.view.View
import sydabex.FaultDialogFragment
import app.photo2.CameraScreen
import app.photo2.PhotoPresenter
import app.pro.SolveToPresenter
import app.pro.ProProgramView
import app.pro.ProgramDetailsFragment
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.express.traficar.R

class PhotoRemoveClickListener : View.OnClickListener {
    private val target: Any
    private val kind: Int

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    public override fun onClick(view: View?) {
        var source: Any = target
        when (kind) {
            0 -> {
                val presenter: NavigationPresenter = (source as NavigationFragment).mPresenter as NavigationPresenter
                presenter.analyticsManager.trackNewsOpened()
                val router: MainView? = presenter.router
                if (router != null) {
                    router.openNews()
                }
            }
            1 -> {
                val fragment: ProgramDetailsFragment = source as ProgramDetailsFragment
                val presenter: SolveToPresenter = fragment.presenter
                // Leaving is offered only when no rental is active; during a rental the view shows
                // the error_solveto_program_leave warning instead.
                if (!presenter.rentalLogic.isRentalActive()) {
                    val proView: ProProgramView? = presenter.view as ProProgramView?
                    if (proView != null) {
                        proView.showLeaveDialog()
                    }
                } else {
                    val proView: ProProgramView? = presenter.view as ProProgramView?
                    if (proView != null) {
                        proView.showWarningRes(R.string.error_solveto_program_leave)
                    }
                }
            }
            2 -> {
                val dialog: FaultDialogFragment = source as FaultDialogFragment
                dialog.dismiss()
            }
            else -> {
                val presenter: PhotoPresenter = (source as CameraActivity).presenter as PhotoPresenter
                // faultPhotos is a LinkedHashMap, so its keys keep insertion order and the last
                // key is the fault whose photo was added most recently.
                val faultPhotos: LinkedHashMap<Fault, PhotoObject> = presenter.faultPhotos
                // keys.last() throws NoSuchElementException on an empty map, so this branch needs
                // at least one stored photo.
                val lastFault: Fault = faultPhotos.keys.last()
                faultPhotos.remove(lastFault)
                // currentIndex steps back by one to match the removed photo.
                presenter.currentIndex--
                val faults: List<Fault> = presenter.faults
                // The full fault list and its size are passed back to setFaults after the removal.
                presenter.setFaults(faults, faults.size)
                // The new last entry's photo is previewed. For example, after removing C from
                // photos for A, B and C, B's photo is shown; removing the only photo previews
                // null.
                val lastEntry: Map.Entry<Fault, PhotoObject>? = faultPhotos.entries.lastOrNull()
                var photo: PhotoObject? = null
                if (lastEntry != null) {
                    photo = lastEntry.value
                }
                val cameraView: CameraScreen? = presenter.view
                if (cameraView != null) {
                    cameraView.showPhotoPreview(photo)
                }
            }
        }
    }
}
