/*
 * Shows a dialog for one package read from the arguments under BUNDLE_PACKAGE, filling its title,
 * price and HTML description. The host supplies behaviour through two nullable lambdas: callbacks
 * runs on the OK button and dialogListener on the rules-and-terms link, and a null lambda makes
 * its tap do nothing. initViews fills and wires the views once the binding exists, and the close
 * button dismisses the dialog.
 */
package app.sollevik

import app.maintenance.BaseDialogFragment
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import binding.DialogPackageActivationBinding
import androidx.core.text.HtmlCompat
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.common.AvailablePackagesItem
import pl.express.traficar.R
import views.ViewFinder

class PackageActivationFragment : BaseDialogFragment() {

    /**
     * Runs on each OK tap; the dialog does not dismiss itself afterwards, so the callback has to
     * do that if it is wanted.
     */
    var callbacks: (() -> Unit)? = null

    /**
     * Read at tap time, so it can be assigned after initViews; it runs on each rules-and-terms
     * tap.
     */
    var dialogListener: (() -> Unit)? = null

    override val layoutId: Int
        @LayoutRes
        get() = R.layout.dialog_package_activation

    /**
     * Created through PackageActivationBindingFactory, which throws if a required view is missing.
     */
    private val binding: DialogPackageActivationBinding by viewBinding(PackageActivationBindingFactory)

    override fun getTheme(): Int = R.style.DialogWhiteTheme

    override fun injectDependencies() {
        // No dependencies
    }

    override fun isCancelableOnTouchOutside(): Boolean = true

    override fun initViews() {
        binding.hideBtn.setOnClickListener { dismiss() }
        binding.solleVikOkBtn.setOnClickListener { callbacks?.invoke() }
        binding.rulesAndTermsLink.setOnClickListener { dialogListener?.invoke() }
        // With no arguments or no stored package, activePackage is null: the subtitle is set to
        // null, the description becomes empty, and the price string receives null as its format
        // argument.
        val activePackage = arguments?.getParcelable<AvailablePackagesItem>(BUNDLE_PACKAGE)
        binding.solleVikSubTitleTv.text = activePackage?.title
        binding.solleVikPriceValueTv.text = getString(R.string.packages_activation_price_value, activePackage?.price)
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
        binding.solleVikDescriptionTv.text =
            activePackage?.descriptionText?.let { HtmlCompat.fromHtml(it, 0) } ?: ""
        // LinkMovementMethod makes links in the info text clickable; that text is not set in this
        // method.
        binding.solleVikInfoTv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun releaseViews() {
    }

    // Binds the dialog views and fails with the id of the first missing one.
    object PackageActivationBindingFactory : (View) -> DialogPackageActivationBinding {
        /**
         * missingId is updated before each lookup, so the exception names the first absent view.
         * The info and logo images, the price label and the title are only checked for presence;
         * the binding keeps the root and the seven child views this dialog uses.
         */
        override fun invoke(view: View): DialogPackageActivationBinding {
            var missingId = R.id.solleVikDescriptionTv
            run {
                val descriptionTv = ViewFinder.findChildViewById(R.id.solleVikDescriptionTv, view) as TextView?
                    ?: return@run
                missingId = R.id.solleVikHideBtn
                val hideBtn = ViewFinder.findChildViewById(R.id.solleVikHideBtn, view) as ImageButton?
                    ?: return@run
                missingId = R.id.solleVikInfoIv
                ViewFinder.findChildViewById(R.id.solleVikInfoIv, view) as ImageView? ?: return@run
                missingId = R.id.solleVikInfoTv
                val infoTv = ViewFinder.findChildViewById(R.id.solleVikInfoTv, view) as TextView?
                    ?: return@run
                missingId = R.id.solleVikLogoIv
                ViewFinder.findChildViewById(R.id.solleVikLogoIv, view) as ImageView? ?: return@run
                missingId = R.id.solleVikOkBtn
                val okBtn = ViewFinder.findChildViewById(R.id.solleVikOkBtn, view) as Button?
                    ?: return@run
                missingId = R.id.solleVikPriceTv
                ViewFinder.findChildViewById(R.id.solleVikPriceTv, view) as TextView? ?: return@run
                missingId = R.id.solleVikPriceValueTv
                val priceValueTv = ViewFinder.findChildViewById(R.id.solleVikPriceValueTv, view) as TextView?
                    ?: return@run
                missingId = R.id.solleVikSubTitleTv
                val subTitleTv = ViewFinder.findChildViewById(R.id.solleVikSubTitleTv, view) as TextView?
                    ?: return@run
                missingId = R.id.solleVikTitleTv
                ViewFinder.findChildViewById(R.id.solleVikTitleTv, view) as TextView? ?: return@run
                missingId = R.id.rulesAndTermsLink
                val rulesAndTermsLink = ViewFinder.findChildViewById(R.id.rulesAndTermsLink, view) as TextView?
                    ?: return@run
                return DialogPackageActivationBinding(
                    view as ConstraintLayout, descriptionTv, hideBtn, infoTv,
                    okBtn, priceValueTv, subTitleTv, rulesAndTermsLink
                )
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object {
        /**
         * Key under which initViews reads the AvailablePackagesItem parcelable, so callers must
         * store the package under it.
         */
        const val BUNDLE_PACKAGE = "BUNDLE_PACKAGE"
    }
}
