/*
 * Hosts the promotion screens in one fragment container, choosing the first screen from intent
 * extras and handing its lifecycle hooks to an injected analytics presenter. On a fresh start,
 * onCreate reads "showVehicleTypeDiscounts": a scooter opens its discount list, a car opens the
 * car promotions screen, and any other value or no extra falls back to showOffers. Later screens
 * are shown through showFragment via openFragment and showRegulations. init makes this activity
 * the presenter's router and view, while cancelPendingTasks and releaseResources pass teardown to
 * the presenter.
 */
package pl.calnenex.carsharing.ui.promotions

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.ui.binding.RootBinding
import app.ui.binding.ToolbarAppBarBinding
import androidx.core.os.bundleOf
import promotion.PromotionFragment as CarPromotionsFragment
import app.discounts.DiscountFragment
import app.browser.BrowserFragment
import app.maintenance.BaseScreenFragment
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.express.traficar.R
import promotion2.PromotionFragment
import tabs.AnalyticsPresenter
import app.maintenance.BaseActivity
import tabs.PackagesView
import androidx.viewbinding.ViewBinding
import views.ViewFinder

class PromotionActivity : PromotionHiltActivity(), PackagesView {

    /**
     * Inflated with no parent on first access; if the layout has no container view, this throws at
     * once instead of failing later when a fragment is shown.
     */
    private val binding: RootBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_promotion, null, false)
        if (ViewFinder.findViewById<FragmentContainerView>(R.id.container, view) == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        RootBinding(view as ConstraintLayout)
    }

    @Inject
    lateinit var mPresenter: AnalyticsPresenter

    override fun getBinding(): ViewBinding = binding

    override fun cancelPendingTasks() {
        mPresenter.disposeAll()
    }

    override fun init() {
        // The same activity acts as both router and view for the presenter, and the promotion
        // window is logged to analytics here.
        mPresenter.router = this
        mPresenter.analyticsManager.trackWindowPromotion()
        mPresenter.view = this
        // The toolbar is bound from the same root view, so it has to be part of
        // activity_promotion.
        setupToolbar(ToolbarAppBarBinding.bind(binding.root))
    }

    override fun releaseResources() {
        mPresenter.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When saved state exists this is skipped, so the first screen is picked only on a fresh
        // start.
        if (savedInstanceState == null) {
            // Without a vehicle type extra the general offers screen is shown
            val wasHandled =
                intent.extras?.get("showVehicleTypeDiscounts")?.let { type ->
                    when (type) {
                        VehicleType.SCOOTER -> {
                            showFragment(
                                DiscountFragment.newInstance(VehicleType.SCOOTER),
                                getString(R.string.promotion_title)
                            )
                        }
                        VehicleType.CAR -> {
                            showFragment(CarPromotionsFragment(), null)
                        }
                        else -> {
                            showOffers()
                        }
                    }
                    // Any non-null extra counts as handled, including the else branch, which has
                    // already called showOffers itself; only missing extras reach the fallback
                    // below.
                    true
                } ?: false
            if (!wasHandled) {
                showOffers()
            }
        }
    }

    /** Shows [fragment] as the next screen of the promotions flow, under [title]. */
    fun openFragment(fragment: BaseScreenFragment, title: String?) {
        showFragment(fragment, title)
    }

    /** Opens a discount's regulations page in the in-app browser. */
    fun showRegulations(url: String) {
        showFragment(BrowserFragment.newInstance(url), getString(R.string.regulations_title))
    }

    fun showOffers() {
        // This is a nullable Boolean because intent is read with a safe call; an absent extra
        // gives false, and the value goes into the arguments unchanged.
        val showOffers = intent?.getBooleanExtra("showOffers", false)
        val fragment = PromotionFragment()
        fragment.arguments = bundleOf(
            "showOffers" to showOffers
        )
        showFragment(fragment, null)
    }
}
