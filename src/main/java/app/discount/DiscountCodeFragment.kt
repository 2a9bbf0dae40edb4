/*
 * Discount code screen that acts as both view and navigator for DiscountPresenter and wires the
 * input field and apply button to it. Each view method only changes the bound field or button.
 */
package app.discount

import android.view.View
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentDiscountCodeBinding
import pl.express.traficar.R

class DiscountCodeFragment: PresenterHost<DiscountPresenter>(), DiscountView, DiscountNavigator {
    override val layoutId: Int = R.layout.fragment_discount_code
    val binding: FragmentDiscountCodeBinding by viewBinding(ViewBinder)

    @Inject
    lateinit var mPresenter: DiscountPresenter

    override fun setupViews() {
        // Router and view are set before the listeners are attached, because the watcher and the
        // callbacks reach the view and router through the presenter.
        mPresenter.router = this
        mPresenter.view = this
        binding.discountIv.addTextChangedListener(DiscountTextWatcher(this))
        binding.discountApplyBtn.setOnClickListener(ApplyClickListener(this))
    }

    override fun clearViews() {

    }

    override fun showCodeError(error: String) {
        binding.discountIv.error = error
    }
    override fun enableSubmit() {
        binding.discountApplyBtn.isEnabled = true
    }
    override fun disableSubmit() {
        binding.discountApplyBtn.isEnabled = false
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun retryLoad() = mPresenter.release()

    /**
     * Creates the binding from the fragment's root view for the viewBinding delegate.
     */
    object ViewBinder : (View) -> FragmentDiscountCodeBinding {
        override fun invoke(v: View) =
            FragmentDiscountCodeBinding.bind(v)
    }

    companion object
}
