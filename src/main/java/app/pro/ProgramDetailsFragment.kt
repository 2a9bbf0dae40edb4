/*
 * Shows the details of a programme membership and routes the screen's button clicks.
 * attachPresenter makes the fragment the presenter's view and router, requests the programme
 * details and wires the three buttons. The presenter then calls back into the show methods, which
 * toggle groups of views between the blocked, savings and abandoned layouts. The leave
 * confirmation is kept to one AlertDialog at a time: leaveDialog is set when it opens and cleared
 * by LeaveDialogDismissListener, and its positive button passes control to
 * LeaveDialogClickListener. Subscriptions go into presenter.disposables and are disposed in
 * detachPresenter.
 */
package app.pro

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import binding.FragmentProgramDetailsBinding
import androidx.core.content.ContextCompat
import javax.inject.Inject
import app.maintenance.viewBinding
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.express.traficar.R
import app.solveto.InitProgramFragment
import rx.RxUtils
import app.callbacks.ReservationErrorHandler
import app.callbacks.ReservationStatusHandler
import app.cards.BookingPresenter as CancelClickListener
import app.carsharing.support.hide
import app.carsharing.support.show
import app.navigation.clicks.ProClickListener
import views.ViewFinder

/**
 * Implements both view contracts, so one presenter drives the displayed state and the regulation
 * link.
 */
class ProgramDetailsFragment: ProBaseFragment<SolveToPresenter>(), ProProgramView, ProRegulationView {

    /**
     * Must be injected before attachPresenter runs, because reading a lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: SolveToPresenter
    /**
     * Built from the fragment's view through Factory, which throws if any required child view is
     * absent.
     */
    val binding: FragmentProgramDetailsBinding by viewBinding(Factory)
    override val layoutRes: Int
        @LayoutRes get() = R.layout.fragment_program_details

    /**
     * Non-null while the leave confirmation is open; showLeaveDialog reads it to refuse a second
     * dialog, and LeaveDialogDismissListener resets it to null.
     */
    var leaveDialog: AlertDialog? = null

    /**
     * Order matters: view and router are set first, because getProgramDetails is passed
     * presenter.view and its handlers report back through the presenter.
     */
    override fun attachPresenter() {
        presenter.view = this
        presenter.router = this

        ((activity as? ProActivity))?.setToolbarTitle(getString(R.string.pro_header_title))

        // Held in presenter.disposables so detachPresenter disposes it. The details go to the
        // presenter's status handler, a failure to its error handler.
        RxUtils.addTo(
            presenter.programSolveToLogic
                .getProgramDetails(presenter.view,
                             ReservationStatusHandler(presenter, 1),
                             ReservationErrorHandler(presenter, 1)),
            presenter.disposables
        )

        // Click listeners are set on every attach, each replacing the previous one.
        // The accent button asks to join (ShowJoin; ShowPending while an abandoned membership waits).
        binding.accentBtn.setOnClickListener(ProClickListener(this, 1))
        // A tap while the dialog is already open does nothing, since showLeaveDialog returns
        // early.
        binding.leaveButton.setOnClickListener { showLeaveDialog() }
        // Hands off to the activity's back handling; if the fragment has no activity, the tap is
        // ignored.
        binding.textBtn.setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Cleanup is split in two: this method calls presenter.release, while detachPresenter disposes
     * the subscriptions started in attachPresenter.
     */
    override fun releasePresenter() {
        presenter.release()
    }

    override fun detachPresenter() {
        presenter.disposeAll()
    }

    /**
     * Opens the regulation address from string resources in whichever app handles ACTION_VIEW;
     * startActivity throws ActivityNotFoundException if no app does.
     */
    override fun openRegulation() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.pro_regulation_url))
        })
    }

    /**
     * Shows only the blocked description among the info texts and hides the savings labels and the
     * leave button. The background is tinted with neutral_04 using SRC_IN, which replaces its
     * colours with the tint but keeps its alpha.
     */
    override fun showActiveState() {
        with(binding) {
            show(infoBlockedDescription)
            hide(infoTitle)
            hide(infoDescription)
            hide(savedMoneyLabel)
            hide(discountLabel)
            hide(serviceCountLabel)
            hide(leaveButton)
            background.setColorFilter(resources.getColor(R.color.neutral_04), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Undoes showActiveState: it re-shows the labels, info texts and leave button, hides the
     * blocked description and removes the tint. The three values are displayed exactly as given,
     * so the caller does any formatting.
     */
    override fun showSavings(discount: String, saved: String, totalAction: String) {
        with(binding) {
            show(savedMoneyLabel)
            show(discountLabel)
            show(serviceCountLabel)
            show(leaveButton)
            show(infoTitle)
            show(infoDescription)
            hide(infoBlockedDescription)
            background.clearColorFilter()
            discountValue.text = discount
            savedMoneyValue.text = saved
            serviceCountValue.text = totalAction
        }
    }

    /**
     * If the drawable resolves to null, the previous icon stays while the label still updates;
     * requireContext throws when the fragment is not attached.
     */
    override fun showRating(@DrawableRes icon: Int, ratingText: String) {
        with(binding) {
            ContextCompat.getDrawable(requireContext(), icon)?.let {
                ratingIcon.setImageDrawable(it)
            }
            ratingLabel.text = ratingText
        }
    }

    /**
     * Relabels both buttons, swaps the rating icon, shows the leave description, and hides the
     * leave button and every savings value and label. The click listeners set in attachPresenter
     * are left unchanged, so only the button texts differ.
     */
    override fun showAbandonedState() {
        with(binding) {
            ratingLabel.text = getString(R.string.pro_leave_label)
            textBtn.text = getString(R.string.pro_back_to_title)
            accentBtn.text = getString(R.string.back)
            ratingIcon.setImageResource(R.drawable.ic_program_abandoned)
            hide(leaveButton)
            show(proLeaveDescription)
            hide(savedMoneyValue)
            hide(savedMoneyLabel)
            hide(discountValue)
            hide(discountLabel)
            hide(serviceCountValue)
            hide(serviceCountLabel)
            hide(infoTitle)
            hide(infoDescription)
        }
    }

    /**
     * Adds a new InitProgramFragment under this tag on every call, because no existing fragment
     * with the tag is looked up first.
     */
    override fun showInitDialog() {
        InitProgramFragment().show(childFragmentManager, "InitProgramFragment")
    }

    /**
     * The negative button gets a BookingPresenter imported under the alias CancelClickListener.
     * The positive button's listener dismisses the dialog, which fires the dismiss listener that
     * clears leaveDialog.
     */
    override fun showLeaveDialog() {
        if (leaveDialog != null) return

        leaveDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(getString(R.string.pro_leave_program_dialog_title))
            .setMessage(getString(R.string.pro_leave_program_dialog_message))
            .setNegativeButton(getString(R.string.cancel), CancelClickListener())
            .setPositiveButton(getString(R.string.pro_leave_program_dialog_button_leave), LeaveDialogClickListener(this))
            .setOnDismissListener(LeaveDialogDismissListener(this))
            .show()
    }

    // Binds the screen views and fails with the id of the first missing one.
    object Factory : (View) -> FragmentProgramDetailsBinding {
        /**
         * missingId is set before each lookup, and a null result leaves run early, so after run it
         * holds the id that failed. For example, if ratingIcon is absent, the exception names the
         * ratingIcon resource. carIcon is checked for presence but not passed to the binding.
         */
        override fun invoke(view: View): FragmentProgramDetailsBinding {
            var missingId = R.id.accentBtn
            run {
                val accentBtn = ViewFinder.findChildViewById(R.id.accentBtn, view) as Button? ?: return@run
                missingId = R.id.background
                val background = ViewFinder.findChildViewById(R.id.background, view) as ImageView? ?: return@run
                missingId = R.id.carIcon
                ViewFinder.findChildViewById(R.id.carIcon, view) as ImageView? ?: return@run
                missingId = R.id.discountLabel
                val discountLabel = ViewFinder.findChildViewById(R.id.discountLabel, view) as TextView?
                    ?: return@run
                missingId = R.id.discountValue
                val discountValue = ViewFinder.findChildViewById(R.id.discountValue, view) as TextView?
                    ?: return@run
                missingId = R.id.infoBlockedDescription
                val infoBlockedDescription = ViewFinder.findChildViewById(R.id.infoBlockedDescription, view) as TextView?
                    ?: return@run
                missingId = R.id.infoDescription
                val infoDescription = ViewFinder.findChildViewById(R.id.infoDescription, view) as TextView?
                    ?: return@run
                missingId = R.id.infoTitle
                val infoTitle = ViewFinder.findChildViewById(R.id.infoTitle, view) as TextView? ?: return@run
                missingId = R.id.leaveButton
                val leaveButton = ViewFinder.findChildViewById(R.id.leaveButton, view) as Button? ?: return@run
                missingId = R.id.proLeaveDescription
                val proLeaveDescription = ViewFinder.findChildViewById(R.id.proLeaveDescription, view) as TextView?
                    ?: return@run
                missingId = R.id.ratingIcon
                val ratingIcon = ViewFinder.findChildViewById(R.id.ratingIcon, view) as ImageView? ?: return@run
                missingId = R.id.ratingLabel
                val ratingLabel = ViewFinder.findChildViewById(R.id.ratingLabel, view) as TextView? ?: return@run
                missingId = R.id.savedMoneyLabel
                val savedMoneyLabel = ViewFinder.findChildViewById(R.id.savedMoneyLabel, view) as TextView?
                    ?: return@run
                missingId = R.id.savedMoneyValue
                val savedMoneyValue = ViewFinder.findChildViewById(R.id.savedMoneyValue, view) as TextView?
                    ?: return@run
                missingId = R.id.serviceCountLabel
                val serviceCountLabel = ViewFinder.findChildViewById(R.id.serviceCountLabel, view) as TextView?
                    ?: return@run
                missingId = R.id.serviceCountValue
                val serviceCountValue = ViewFinder.findChildViewById(R.id.serviceCountValue, view) as TextView?
                    ?: return@run
                missingId = R.id.textBtn
                val textBtn = ViewFinder.findChildViewById(R.id.textBtn, view) as Button? ?: return@run
                // Casting the root to ConstraintLayout throws ClassCastException if the layout's
                // root is another view type.
                return FragmentProgramDetailsBinding(
                    view as ConstraintLayout, accentBtn,
                    background, discountLabel, discountValue, infoBlockedDescription, infoDescription,
                    infoTitle, leaveButton, proLeaveDescription, ratingIcon, ratingLabel,
                    savedMoneyLabel, savedMoneyValue, serviceCountLabel, serviceCountValue, textBtn
                )
            }
            // getResourceName yields the package:type/name form used in the error message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object
}
