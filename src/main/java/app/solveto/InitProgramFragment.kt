/*
 * Shows the join-program dialog and wires its buttons to the shared click listeners. The presenter
 * and router are bound first. Then the OK button stays disabled until the info checkbox is ticked.
 * A successful join swaps in the confirmation texts, and the next OK tap restarts the app at
 * MainActivity.
 */
package app.solveto

import app.maintenance.NavigationRouter
import app.maintenance.BaseDialogFragment
import android.content.Intent
import app.carsharing.support.hide
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentInitProgramBinding
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import app.maintenance.viewBinding

class InitProgramFragment : BaseDialogFragment(), SolveToView, ProceedCallback, NavigationRouter {
    @Inject
    lateinit var presenter: SolveToPresenter

    private val layoutRes = R.layout.fragment_init_program
    val binding by viewBinding(FragmentInitProgramBinding::bind)

    override fun getTheme() =
        R.style.DialogWhiteTheme

    override fun onContentReady() {
        // Bind the view and router before the listeners, because the listeners reach the view and
        // router through the presenter.
        presenter.bindView(this)
        presenter.setRouter(this)
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.resignButton.setOnClickListener(ActionClickListener(this, 0))
        binding.okButton.setOnClickListener(ConfirmClickListener(this, 0))
        binding.infoCheckBox.setOnCheckedChangeListener(JoinCheckListener(this))
        // OK starts disabled and is enabled only by ticking the checkbox, through
        // JoinCheckListener.
        presenter.view?.setButtonEnabled(false)
    }

    override fun releaseBindings() {
        presenter.release()
    }

    /**
     * Disposing here stops pending subscriptions such as the join request.
     */
    override fun releaseBehavior() {
        presenter.disposeAll()
    }

    override fun isCancelableOnTouch() = true

    /**
     * Only OK stays visible after a join. Because needsLoad is already false, its next tap
     * proceeds instead of joining again.
     */
    override fun showJoinConfirm() {
        with(binding) {
            title.text = getString(R.string.pro_consument_confirm_join_title)
            subtitle.text = getString(R.string.pro_consument_confirm_join_subtitle)
            okButton.text = getString(R.string.action_go_on)
            infoCheckBox.hide()
            resignButton.hide()
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.okButton.isEnabled = enabled
    }

    override fun onProceed() {
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            // Clearing the task leaves MainActivity as the only activity in a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context?.startActivity(intent)
        }
    }

    override val layoutId: Int get() = layoutRes

    companion object
}
