/*
 * Hosts the code-entry screen. setupViews binds the fragment to the injected presenter as both
 * view and router, starts with confirm disabled, and wires the confirm button and the code
 * watcher. It then asks the activity to show the keyboard. The watcher toggles confirm through the
 * view methods here, and submitCode forwards a finished code as scan outcome events.
 */
package app.insertcode

import app.carinfo.listeners.HapticFeedbackClickListener
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.qrscan.ScanOutcome
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentInsertCodeBinding
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.express.traficar.R

class InsertCodeFragment : InsertCodeBaseFragment(), InsertCodeView, NavigationRouter {

    @Inject
    lateinit var mPresenter: InsertCodePresenter

    private val layoutId = R.layout.fragment_insert_code

    override fun getLayoutId(): Int = layoutId

    private val binding by viewBinding(FragmentInsertCodeBinding::bind)

    override fun setupViews() {
        // bindView runs first so that presenter.view refers to this fragment when disableConfirm
        // is called two lines below.
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        mPresenter.view?.disableConfirm()
        with(binding) {
            confirmBtn.setOnClickListener(HapticFeedbackClickListener(this@InsertCodeFragment, 1))
            codeET.addTextChangedListener(CodeTextWatcher(this@InsertCodeFragment, this))
        }
        (activity as? BaseActivity)?.showKeyboard(binding.codeET)
    }

    override fun submitCode(code: String) {
        // Unavailable is posted before Scanned, so receivers get them in that order.
        postEvent(ScanOutcome.Unavailable)
        postEvent(ScanOutcome.Scanned(code))
    }

    override fun enableConfirm() {
        binding.confirmBtn.isEnabled = true
    }

    override fun disableConfirm() {
        binding.confirmBtn.isEnabled = false
    }

    override fun releasePresenter() {
        mPresenter.release()
    }

    override fun onViewDestroyed() {}

    companion object
}
