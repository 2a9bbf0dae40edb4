/*
 * Shows an offer fragment with the OFFER_FOR_UKRAINE flag set, under a toolbar titled with the
 * information string. The lazy binding inflates activity_ukraine and checks that it has the
 * fragment container before wrapping the root. init makes the injected presenter both router and
 * view of this activity, sets up the toolbar from the same root, and then shows the fragment.
 * startPresenter calls release on the presenter and disposePresenter calls disposeAll.
 */
package pl.calnenex.carsharing.ui.ukraine

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import base.BaseMvpActivity
import app.ui.binding.RootLayoutBinding
import app.ui.binding.ToolbarAppBarBinding
import javax.inject.Inject
import app.maintenance.LegacyBasePresenter
import offers.OfferFragment
import pl.express.traficar.R

class HelpUkraineActivity : BaseMvpActivity() {

    @Inject
    lateinit var mPresenter: LegacyBasePresenter<Any?, Any?>

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the binding is built by whichever of
     * getViewBinding or init reads it first.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_ukraine, null, false)
        // The layout must provide the fragment container
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container) == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
        // when the container check passed.
        RootLayoutBinding(view as ConstraintLayout)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun disposePresenter() {
        mPresenter.disposeAll()
    }

    override fun init() {
        mPresenter.router = this
        mPresenter.view = this

        // The toolbar views are bound from the activity root, so activity_ukraine itself must
        // contain them.
        val toolbarBinding = ToolbarAppBarBinding.bind(binding.root)
        setupToolbar(toolbarBinding)
        setToolbarTitle(getString(R.string.information))

        val offerFragment = OfferFragment()
        // Under OFFER_FOR_UKRAINE, OfferFragment receives true; no other arguments are set.
        offerFragment.arguments = bundleOf(
            Pair("OFFER_FOR_UKRAINE", true)
        )
        showFragment(offerFragment, null)
    }

    override fun startPresenter() {
        mPresenter.release()
    }
}
