/*
 * Shows a hot-spot coupon dialog. When content is ready, it binds itself to the injected presenter
 * as router and view, fills the coupon and description texts from the discount argument, and
 * closes when the button is pressed. On teardown, the two release hooks dispose the presenter's
 * subscriptions and release the presenter.
 */
package app.alnozo

import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import pl.calnenex.carsharing.databinding.FragmentEndInHotSpotBinding
import pl.express.traficar.R
import javax.inject.Inject

@AndroidEntryPoint
class EndInHotSpotFragment : HiltFragmentBase(), EndInHotSpotView, NavigationRouter {

    @Inject
    lateinit var mPresenter: EndInHotSpotPresenter

    override val layoutId: Int = R.layout.fragment_end_in_hot_spot

    override fun setCouponValue(discount: String) {
        binding.endInHotSpotCouponTV.text = discount
    }

    override fun setDescription(description: String) {
        binding.endInHotSpotDescriptionTv.text = description
    }

    override fun getTheme(): Int = R.style.DialogWhiteTheme

    /** The done button closes the dialog. */
    override fun onDoneClicked() {
        dismissIfShowing()
    }

    override fun releaseBehavior() {
        mPresenter.disposeAll()
    }

    override fun releaseBindings() {
        mPresenter.release()
    }

    override fun isCancelableOnTouch(): Boolean {
        return true
    }

    override fun onContentReady() {

        // The texts below are written through mPresenter.view, so the view must be bound first.
        mPresenter.setRouter(this)
        mPresenter.bindView(this)

        // A missing discount argument falls back to "0" in both formatted strings.
        val discount = arguments?.getString("BUNDLE_HOT_SPOT_DISCOUNT")

        mPresenter.view?.apply {
            setCouponValue(mPresenter.resProvider.getFormattedStringWithArg(R.string.end_hot_spot_success_coupon_value, discount ?: "0"))
            setDescription(mPresenter.resProvider.getFormattedStringWithArg(R.string.end_hot_spot_success_description, discount ?: "0"))
        }

        // Discriminator 0 makes the shared listener call this fragment's onDoneClicked, which
        // dismisses the dialog.
        binding.endInHotSpotButton.setOnClickListener(ActionClickListener(this, 0))
    }

    private val binding by viewBinding(FragmentEndInHotSpotBinding::bind)

    companion object
}
