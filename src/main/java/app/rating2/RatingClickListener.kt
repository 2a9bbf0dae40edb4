/*
 * Handles clicks for several screens, chosen by an integer kind, with target cast to the matching
 * type. Kind 0 captures the EcoMainRatingDialog rating view into a bitmap, saves it through the
 * dialog's fileManager and opens a share chooser. Kind 1 tells the ProManagementFragment
 * presenter's view whether a relocation is in progress. Kind 2 posts an additional service for the
 * current reservation's car, and any other kind forwards the view to a BusinessTripClickHandler.
 */
package app.rating2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import app.pro.management.ProManagementFragment
import logging.Logger
import additionalservice.DeclareServiceAction
import additionalservice.ErrorResultHandler
import additionalservice.MaintenanceAdditionalServiceDialog
import app.carsharing.support.hide
import app.carsharing.support.show
import pl.calnenex.carsharing.ui.pro.ProAction
import app.businesstrip3.BusinessTripClickHandler

class RatingClickListener (private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as EcoMainRatingDialog
                val ratingView = dialog.binding.ratingDialogCl
                val binding = dialog.binding
                // The buttons are hidden while the rating view is drawn so they are left out of the shared image
                val bitmap: Bitmap? = try {
                    binding.ecoMainRatingDialogBtn.hide()
                    binding.ecoMainRatingDialogShareBtn.hide()
                    // createBitmap throws if the view has zero width or height, such as before
                    // layout. The catch then shows both buttons again and yields null.
                    val captured = Bitmap.createBitmap(ratingView.width, ratingView.height, Bitmap.Config.ARGB_8888)
                    ratingView.draw(Canvas(captured))
                    binding.ecoMainRatingDialogBtn.show()
                    binding.ecoMainRatingDialogShareBtn.show()
                    captured
                } catch (ex: Exception) {
                    binding.ecoMainRatingDialogBtn.show()
                    binding.ecoMainRatingDialogShareBtn.show()
                    Logger.logError(ex, "getBitmapFromView")
                    null
                }

                val share = Intent()
                share.action = Intent.ACTION_SEND
                // Receives null when capture failed, and the returned path is parsed into the
                // EXTRA_STREAM URI.
                val path = dialog.fileManager.saveScreenshot(bitmap)
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
                share.type = "image/jpeg"
                dialog.startActivity(Intent.createChooser(share, "share"))
            }
            1 -> {
                val fragment = target as ProManagementFragment
                val presenter = fragment.presenter
                // Only Relocating or Idle is sent, and nothing is sent when the presenter has no
                // view.
                if (presenter.relocationInProgress) {
                    presenter.view?.handleAction(ProAction.Relocating)
                } else {
                    presenter.view?.handleAction(ProAction.Idle)
                }
            }
            2 -> {
                val dialog = target as MaintenanceAdditionalServiceDialog
                with(dialog.presenter) {
                    // The post runs only when the reservation, its car and its VIN are all
                    // non-null. The presenter itself is passed into both DeclareServiceAction and
                    // ErrorResultHandler, the latter with kind 0.
                    currentReservation()?.reservedCar?.vin?.let { vin ->
                        maintenanceLogic.postAdditionalService(
                            this.view,
                            vin,
                            _serviceType,
                            DeclareServiceAction(this),
                            ErrorResultHandler(this, 0)
                        )
                    }
                }
            }
            else -> {
                val handler = target as BusinessTripClickHandler
                handler(view)
            }
        }
    }
}
