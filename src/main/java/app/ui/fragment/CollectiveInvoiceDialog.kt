/*
 * Shows the collective-invoice prompt in a dialog-themed fragment. Its compose view renders the
 * themed screen. The injected presenter is bound to this fragment as both view and router. When
 * confirmation is requested, the fragment opens the company-card dialog and dismisses itself.
 */
package app.ui.fragment

import javax.inject.Inject
import app.maintenance.viewBinding
import app.ui.binding.DialogCollectiveInvoiceBinding
import companycard.AddCompanyCardDialogFragment
import pl.express.traficar.R

class CollectiveInvoiceDialog : HiltBaseFragment(), CollectiveInvoiceView {

    private val binding by viewBinding(DialogCollectiveInvoiceBinding::bind)

    @Inject
    lateinit var presenter: CollectiveInvoicePresenter

    private val layoutRes = R.layout.dialog_collective_invoice

    override val layoutId: Int get() = layoutRes

    override fun getTheme(): Int = R.style.DialogTheme


    override fun onContentReady() {
        binding.composeView.setContent { ThemedDialogContent(this) }
        presenter.bindView(this)
        presenter.setRouter(this)
    }

    override fun releaseBehavior() {
        presenter.disposeAll()
    }

    override fun showConfirmation() {
        // The next dialog is shown on the parent fragment manager before this one is dismissed.
        // Allowing state loss lets the dismissal go ahead even after state has been saved.
        AddCompanyCardDialogFragment().showFragment(parentFragmentManager, "CollectiveInvoiceDialog")
        dismissAllowingStateLoss()
    }

    companion object {}

    override fun releaseBindings() {
        presenter.release()
    }

    override fun isCancelableOnTouch(): Boolean = true
}
