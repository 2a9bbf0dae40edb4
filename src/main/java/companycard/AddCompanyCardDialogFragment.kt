/*
 * Shows the add-company-card Compose content inside a dialog fragment that acts as both the view
 * and the router for its presenter. setupContent wires up the presenter first and then sets the
 * compose view's content. The skip path ends in navigateToMain, which restarts MainActivity.
 */
package companycard

import app.maintenance.BaseDialogFragment
import android.content.Intent
import android.view.View
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.DialogAddCompanyCardBinding
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R

class AddCompanyCardDialogFragment : AddCompanyCardBaseDialog(), AddCompanyCardView, MainNavigator {
    @Inject
    lateinit var presenter: AddCompanyCardPresenter
    private val binding by viewBinding(BindingFactory)

    override val layoutId: Int get() = R.layout.dialog_add_company_card
    override fun getTheme() = R.style.DialogTheme

    override fun isDialogCancelable(): Boolean {
        return true
    }

    override fun setupContent() {
        // bindView and setRouter run before setContent because the click handlers later read
        // presenter.view and presenter.router.
        presenter.bindView(this)
        presenter.setRouter(this)
        binding.composeView.setContent { ContentLambda(this@AddCompanyCardDialogFragment).invoke() }
    }

    override fun onCancel() {
        presenter.release()
    }

    override fun onDialogResume() {
        presenter.disposeAll()
    }
    override fun navigateToMain() {
        context?.let {
            // NEW_TASK with CLEAR_TASK drops the current task so MainActivity becomes its root. If
            // context is null, nothing is started, but the dialog is still dismissed.
            it.startActivity(Intent(it, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
        dismissAllowingStateLoss()
    }

    companion object {
        private val BindingFactory = { view: View -> DialogAddCompanyCardBinding.bind(view) }
    }
}
