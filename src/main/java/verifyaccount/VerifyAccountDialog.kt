/*
 * Hosts the non-dismissible account verification dialog, which is both the presenter's list view
 * and its router. setupViews registers it with the presenter, sets up the strategy list and wires
 * the continue image and check box; the presenter later fills the list through showStrategies. A
 * picked strategy either posts a navigation event for the selfie type or goes to the callback
 * given in newInstance, and both paths dismiss the dialog.
 */
package verifyaccount

import app.maintenance.BaseDialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.zendavex.ListEvent
import app.zendavex.VerificationAction
import app.maintenance.viewBinding
import app.ui.binding.CheckableListBinding
import dagger.hilt.android.AndroidEntryPoint
import pl.calnenex.carsharing.data.api.account.VerificationStrategy
import pl.calnenex.carsharing.ui.auth.AuthActivity
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.MainNavigationEvent
import pl.express.traficar.R
import javax.inject.Inject

@AndroidEntryPoint
class VerifyAccountDialog : BaseDialog(), VerifyAccountListView, VerifyAccountView {

    override val layoutId: Int get() = R.layout.dialog_verify_account

    override fun isDismissible(): Boolean = false

    @Inject
    lateinit var presenter: VerifyAccountPresenter

    private val binding by viewBinding(::bindVerifyAccountDialog)

    /**
     * Set only by newInstance; a dialog made any other way just closes on a non-selfie pick.
     */
    private var onVerifyClickedCallback: ((String, Boolean) -> Unit)? = null

    override fun onAttach() {
        presenter.release()
    }

    override fun onDetachPresenter() {
        presenter.disposeAll()
    }

    override fun setupViews() {
        // The click listeners and the item callback reach this dialog again through
        // presenter.router and presenter.view.
        presenter.setRouter(this)
        presenter.bindView(this)
        with(VerificationStrategyAdapter()){
            // Example: a tile whose type is "AUTHOLOGIC_SELFIE" posts the Authologic navigation;
            // any other type goes to onStrategySelected and the newInstance callback. Both carry
            // the webViewEnabled flag.
            itemClickListener = { item: ListEvent, _: Int ->
                val verification = item as VerificationAction.VerificationTypeAction
                presenter.analyticsManager.trackStrategySelected()
                val type = verification.verificationType
                val webViewEnabled = verification.enabled

                if (type == "AUTHOLOGIC_SELFIE") {
                    (presenter.router as VerifyAccountView?)?.openAuthologicLink(type, webViewEnabled)
                } else {
                    (presenter.router as VerifyAccountView?)?.onStrategySelected(type, webViewEnabled)
                }
            }
            // showStrategies finds the adapter by casting recyclerView.adapter, so before this
            // line it does nothing.
            binding.recyclerView.adapter = this
        }
        val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {}
        with(binding.recyclerView)
        {
            this.layoutManager = layoutManager
        }
        // The image acts as the continue button: it logs the click, then closes the dialog for a
        // signed-in user or opens login for a guest.
        binding.imageView.setOnClickListener(ContinueClickListener(this))
        binding.checkBox.setOnClickListener(CheckBoxClickListener(this, binding))
    }

    override fun showStrategies(strategies: MutableList<VerificationStrategy>) {
        (binding.recyclerView.adapter as VerificationStrategyAdapter?)?.setItems(strategies)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden list takes no space.
     */
    override fun setListVisible(visible: Boolean) {
        with(binding.recyclerView)
        {
            visibility = if(visible) View.VISIBLE else View.GONE
        }

    }

    /**
     * A signed-in user continues without picking a strategy: the dialog closes and the host screen
     * stays.
     */
    override fun openWebVerification() {
        dismiss()
    }

    /**
     * dismiss is not called here; the host activity is finished instead.
     */
    override fun navigateToAuth() {
        val intent = Intent(requireContext(), AuthActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * The link argument carries the strategy type; navigation is posted before ClearSelection,
     * then the dialog closes.
     */
    override fun openAuthologicLink(authologicLink: String, overlayAuthologic: Boolean) {
        postEvent(MainNavigationEvent.AuthologicUrlNavigation(authologicLink, overlayAuthologic))
        postEvent(MainAction.ClearSelection)
        dismiss()
    }

    /**
     * Passes type and flag to the creator's callback, then closes; with no callback it only
     * closes.
     */
    override fun onStrategySelected(verificationType: String, overlayAuthologic: Boolean) {
        onVerifyClickedCallback?.invoke(verificationType, overlayAuthologic)
        dismiss()
    }

    companion object {

        /**
         * The callback receives the chosen non-selfie verification type and its webViewEnabled
         * flag.
         */
        fun newInstance(onVerifyClickedCallback: (String, Boolean) -> Unit): VerifyAccountDialog {
            return VerifyAccountDialog().apply {
                this.onVerifyClickedCallback = onVerifyClickedCallback
            }
        }

    }

}

// Binds the dialog layout; each required child view is checked in turn and the last id tried is reported if one is missing.
private fun bindVerifyAccountDialog(view: View): CheckableListBinding {
    var missingId = R.id.checkBox
    val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox)
    if (checkBox != null) {
        missingId = R.id.description
        if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
            missingId = R.id.dialogSkipOK
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.dialogSkipOK)
            if (imageView != null) {
                missingId = com.appsflyer.R.id.icon
                if (ViewBindings.findChildViewById<ImageView>(view, com.appsflyer.R.id.icon) != null) {
                    missingId = R.id.pickYourBankTitle
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.pickYourBankTitle) != null) {
                        missingId = com.appsflyer.R.id.title
                        if (ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title) != null) {
                            missingId = R.id.verifyRV
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.verifyRV)
                            if (recyclerView != null) {
                                // Only the check box, image and list go into the binding;
                                // description, icon and both titles are checked for presence
                                // alone.
                                return CheckableListBinding(view as ConstraintLayout, checkBox, imageView, recyclerView)
                            }
                        }
                    }
                }
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
