/*
 * Dialog that serves as both the view and the router for the injected offer presenter. setupOffer
 * binds the dialog to the presenter and passes on the Offer read from its arguments under OFFER.
 * It also wires the action button to request a code for the current offer's promotion id. From
 * then on the presenter drives the display through the PromotionView methods, which toggle the
 * button, load the images and expiration text, and render details HTML in a web view.
 */
package promotion.ui

import app.maintenance.BaseDialogFragment
import android.graphics.drawable.Drawable
import app.carsharing.support.hide
import app.carsharing.support.loadImage
import app.carsharing.support.openUrl
import app.carsharing.support.show
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.ui.binding.DialogOfferDetailsBinding
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.express.traficar.R

class OfferDetailsDialog : BaseDialogFragment(), PromotionView, NavigationRouter {

    @Inject
    lateinit var mPresenter: OfferDetailsPresenter

    val binding by viewBinding(DialogOfferDetailsBinding::bind)

    override val layoutId: Int = R.layout.dialog_offer_details

    override fun onViewAttached() {
        mPresenter.release()
    }

    fun getPresenter(): OfferPresenter = mPresenter

    override fun setupOffer() {
        mPresenter.apply {
            bindView(this@OfferDetailsDialog)
            setRouter(this@OfferDetailsDialog)

            // Without arguments or an OFFER entry, setOffer is never called and the presenter
            // holds no offer.
            arguments?.getParcelable<Offer>(OFFER)?.let { setOffer(it) }
        }

        binding.promotionDetailsActionBtn.setOnClickListener {
            // Nothing is requested when there is no current offer or when its promotionId is null.
            mPresenter.getCurrentOffer()?.promotionId?.let(mPresenter::generateNewPromotionCode)
        }
    }

    override fun onViewDetached() {
        mPresenter.detachView()
    }

    /** The details are loaded under the host's progress. */
    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    override fun finishScreen() = dismiss()

    override fun showPromotionCode(
        codeImageUrl: String?,
        expirationDate: String?
    ) {
        // The action button is hidden once a code is shown, so this view offers no way to request
        // another code.
        binding.promotionDetailsActionBtn.hide()
        binding.promotionCodeIv.show()
        binding.promotionCodeIv.loadImage(codeImageUrl)
        binding.promotionExpirationTv.text =
            getString(R.string.promotion_expiration_date, expirationDate)
    }

    override fun showDetailsHtml(url: String) {
        // The string is passed in as HTML markup and rendered directly, not loaded as an address.
        binding.promoDetailsWebView.loadData(url, "text/html; charset=utf-8", "UTF-8")
    }

    override fun showActionButton() {
        binding.promotionDetailsActionBtn.show()
    }

    override fun showPromotionImage(
        imageUrl: String,
        buttonActionTitle: String
    ) {
        binding.promotionDetailsIv.loadImage(imageUrl)
        binding.promotionDetailsActionBtn.text = buttonActionTitle
    }

    override fun enableActionButton() {
        binding.promotionDetailsActionBtn.isEnabled = true
    }

    override fun disableButton(drawable: Drawable?) {
        binding.promotionDetailsActionBtn.isEnabled = false
        binding.promotionDetailsActionBtn.background = drawable
        // The disabled state replaces both the background and the label, not just the enabled
        // flag.
        binding.promotionDetailsActionBtn.text = resources.getString(R.string.promotion_disable)
    }

    override fun openUrl(url: String) {
        context?.openUrl(url)
    }

    companion object {
        const val OFFER = "OFFER"
    }
}
