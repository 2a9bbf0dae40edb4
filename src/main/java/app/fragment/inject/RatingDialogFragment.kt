/*
 * Shows the rating of one reservation in a dialog and lets the user open that reservation or share
 * a snapshot of the dialog. When content is ready, the fragment registers itself as the
 * presenter's view and router, starts loading the reservation named in its arguments, and wires
 * the three buttons. RatingLoadCallback later fills in the grade, comment, icon and buttons
 * through the view methods. The share and details buttons use ShareClickListener and
 * DetailsClickListener in mode 0, which call back into this fragment through the presenter.
 * RatingBinder builds the view binding and fails at once if the layout lacks a required view.
 */
package app.fragment.inject

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.AppFormatter
import app.maintenance.ViewBindingDelegates
import views.ViewFinder
import com.google.android.material.button.MaterialButton
import databinding.DialogRatingBinding
import javax.inject.Inject
import logging.Logger
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.ui.others.OthersActivity
import pl.calnenex.carsharing.util.views.GradeView
import pl.express.traficar.R
import rx.RxUtils

class RatingDialogFragment : HiltFragmentBase(), RatingView, RatingRouter {

    @Inject
    lateinit var presenter: RatingPresenter

    override val layoutId = R.layout.dialog_rating
    val binding: DialogRatingBinding by ViewBindingDelegates.viewBinding(this, RatingBinder)
    override fun isCancelableOnTouch() = true

    override fun onContentReady() {
        // View and router are attached before the load starts because the load callback and the
        // click listeners reach this fragment only through presenter.view and presenter.router.
        presenter.bindView(this)
        presenter.setRouter(this)
        // Without a reservationId argument nothing is loaded and selectedReservation stays null,
        // so the details button does nothing.
        arguments?.getString("reservationId")?.let {
            // The subscription is handed to the presenter's disposables rather than kept by the
            // fragment.
            RxUtils.addTo(
                presenter.reservationLogic.loadReservation(it, presenter.view, RatingLoadCallback(presenter, 0)),
                presenter.disposables
            )
        }
        with(binding) {
            ratingDismissBtn.setOnClickListener { dismiss() }
            ratingDetailsBtn.setOnClickListener(DetailsClickListener(this@RatingDialogFragment, 0))
            ratingShareBtn.setOnClickListener(ShareClickListener(this@RatingDialogFragment, 0))
        }
    }

    override fun releaseBindings() = presenter.release()

    override fun shareRating() {
        with(presenter) {
            val ratingDialog = binding.ratingDialog
            val buttonsGroup = binding.ratingButtonsGroup
            // Snapshot the dialog without its buttons
            val bitmap = try {
                // The buttons group is hidden so the snapshot shows the rating without them; it is
                // shown again on both the success and the failure path.
                buttonsGroup.hide()
                // The bitmap is sized from the dialog's current layout; a zero width or height
                // makes createBitmap throw, and the catch turns that into a null bitmap.
                val bitmap = Bitmap.createBitmap(ratingDialog.width, ratingDialog.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                ratingDialog.draw(canvas)
                buttonsGroup.show()
                bitmap
            } catch (e: Exception) { buttonsGroup.show(); Logger.loge(e, "getBitmapFromView"); null }
            // A null uri, whether from a failed snapshot or a failed save, ends in a generic error
            // message instead of a share.
            val uri = fileManager.saveScreenshot(bitmap)
            if (uri != null) {
                router?.shareImage(uri)
            } else {
                view?.showInfoRes(R.string.error_something_went_wrong)
            }
        }
    }

    override fun shareImage(uri: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
        // The stream is declared as a JPEG image, and the chooser lets the user pick the receiving
        // app.
        intent.type = "image/jpeg"
        startActivity(Intent.createChooser(intent, "share"))
    }

    override fun setIcon(iconRes: Int) = binding.run { ratingIconIv.setImageResource(iconRes) }

    override fun showRetry() { binding.ratingPb.show() }

    override fun finishFlow() { binding.ratingPb.hide() }

    override fun showGrade(grade: Double?) {
        with(binding) {
            // The grade may be null; how it is turned into display text is left to
            // AppFormatter.formatRating.
            ratingGradeView.setGradeValue(AppFormatter.formatRating(grade))
            ratingGradeView.show()
        }
    }

    override fun showComment(comment: String?) { binding.ratingCommentTv.text = comment }

    override fun showButtons() = binding.run {
        ratingDetailsBtn.show()
        ratingShareBtn.show()
    }

    override fun openReservation(reservation: Reservation) {
        // The dialog is dismissed before the reservation screen starts; with no context, nothing
        // is started.
        dismiss()
        context?.startActivity(Intent(context, OthersActivity::class.java).also { it.putExtra("RESERVATION", reservation) })
    }

    override fun setupObservers() { }

    /**
     * The rating is in, so the dialog closes.
     */
    override fun onRatingSubmitted() {
        dismiss()
    }

    // Binds the dialog_rating views, failing on the first missing one
    private object RatingBinder : (View) -> DialogRatingBinding {

        override fun invoke(view: View): DialogRatingBinding {
            // missingId is moved forward before each lookup, so when a lookup fails it names the
            // view that was not found.
            var missingId = R.id.barrier
            run {
                // The barrier, guideline and two label lookups only check that those views exist;
                // they are not kept in the binding.
                ViewFinder.find<Barrier>(R.id.barrier, view) ?: return@run
                missingId = R.id.guideline_40
                ViewFinder.find<Guideline>(R.id.guideline_40, view) ?: return@run
                missingId = R.id.ratingButtonsGroup
                val ratingButtonsGroup = ViewFinder.find<Group>(R.id.ratingButtonsGroup, view) ?: return@run
                missingId = R.id.ratingCommentTv
                val ratingCommentTv = ViewFinder.find<TextView>(R.id.ratingCommentTv, view) ?: return@run
                missingId = R.id.ratingDetailsBtn
                val ratingDetailsBtn = ViewFinder.find<Button>(R.id.ratingDetailsBtn, view) ?: return@run
                // The root itself is the dialog container and is passed twice, as root and as
                // ratingDialog; it must be a ConstraintLayout or the cast throws.
                val ratingDialog = view as ConstraintLayout
                missingId = R.id.ratingDismissBtn
                val ratingDismissBtn = ViewFinder.find<Button>(R.id.ratingDismissBtn, view) ?: return@run
                missingId = R.id.ratingGradeView
                val ratingGradeView = ViewFinder.find<GradeView>(R.id.ratingGradeView, view) ?: return@run
                missingId = R.id.ratingIconIv
                val ratingIconIv = ViewFinder.find<ImageView>(R.id.ratingIconIv, view) ?: return@run
                missingId = R.id.ratingLabel
                ViewFinder.find<TextView>(R.id.ratingLabel, view) ?: return@run
                missingId = R.id.ratingPb
                val ratingPb = ViewFinder.find<ProgressBar>(R.id.ratingPb, view) ?: return@run
                missingId = R.id.ratingShareBtn
                val ratingShareBtn = ViewFinder.find<MaterialButton>(R.id.ratingShareBtn, view) ?: return@run
                missingId = R.id.ratingThankLabel
                ViewFinder.find<TextView>(R.id.ratingThankLabel, view) ?: return@run
                return DialogRatingBinding(
                    ratingDialog, ratingButtonsGroup, ratingCommentTv, ratingDetailsBtn, ratingDialog,
                    ratingDismissBtn, ratingGradeView, ratingIconIv, ratingPb, ratingShareBtn
                )
            }
            // Reached only through return@run, which means some lookup returned null.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object
}
