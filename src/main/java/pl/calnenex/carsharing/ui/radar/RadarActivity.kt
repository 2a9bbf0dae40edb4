/*
 * Hosts the radar flow by swapping one fragment at a time into the main container as the presenter
 * calls the RadarView methods, and by sliding a price-list sheet into a second container over a
 * gray overlay. init must run before the presenter drives the screen: it makes this activity the
 * presenter's view and router, subscribes to the end-date selector, and wires the overlay click
 * and window-insets listeners. The sheet field links showPriceList to removeSecondarySheet, which
 * closes only the sheet it recorded. The binding is built lazily and fails fast if any of its
 * three containers is missing from the layout.
 */
package pl.calnenex.carsharing.ui.radar

import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem
import androidx.viewbinding.ViewBinding
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityRadarBinding
import app.carsharing.support.hide
import app.carsharing.support.show
import radar.filter.RadarFilterFragment
import cytador.InteractionSheetFragment
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.radar.RadarMapSetup
import pl.express.traficar.R
import radar.HiltRadarActivityBase
import radar.RadarButtonListener
import radar.RadarEventHandler
import radar.RadarInsetsListener
import radar.RadarPresenter
import radar.RadarView
import app.events.RadarMapFragment
import tn.AutomaticReservationFragment
import app.radar.RadarSummaryFragment

@AndroidEntryPoint
class RadarActivity : HiltRadarActivityBase(), RadarView {

    @Inject
    lateinit var mPresenter: RadarPresenter

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding relies on being first touched from a
     * single thread.
     */
    val binding: ActivityRadarBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_radar, null, false)
        // missingId moves ahead of each lookup, so a failure reports the first view not found; for
        // example, if mainContainer is absent, missingId holds R.id.mainContainer when the throw
        // is reached.
        var missingId = R.id.grayOutContentContainer
        val grayOutContentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.grayOutContentContainer)
        if (grayOutContentContainer != null) {
            missingId = R.id.mainContainer
            val mainContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mainContainer)
            if (mainContainer != null) {
                missingId = R.id.secondarySheetContainer
                val secondarySheetContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.secondarySheetContainer)
                if (secondarySheetContainer != null) {
                    // The root is cast to ConstraintLayout, so a layout with a different root type
                    // fails here with ClassCastException.
                    return@lazy ActivityRadarBinding(
                        view as ConstraintLayout,
                        grayOutContentContainer,
                        mainContainer,
                        secondarySheetContainer
                    )
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Hands the lazily built binding to the base class.
     */
    override fun getBinding(): ViewBinding = binding

    /**
     * The secondary sheet currently shown, or null when none is shown; set by showPriceList and
     * cleared by removeSecondarySheet.
     */
    var sheet: InteractionSheetFragment? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun showPriceList(detailedPricing: ArrayList<SheetItem>) {
        // The first two callbacks are empty lambdas; only the third is wired, to
        // removeSecondarySheet.
        val fragment = InteractionSheetFragment.newInstance(
            {},
            {},
            { removeSecondarySheet() },
            null,
            null,
            getString(R.string.action_understand),
            detailedPricing
        )
        // The overlay is shown before the sheet slides in; its click listener is set in init.
        binding.grayOutContentContainer.show()

        // Recorded so removeSecondarySheet can find this instance; calling showPriceList again
        // overwrites the reference with the newer sheet.
        sheet = fragment
        replaceFragment(
            containerId = R.id.secondarySheetContainer,
            tag = "CytaDorFragment",
            animEnter = R.anim.slide_up,
            animExit = R.anim.slide_down_sheet,
            newFragment = fragment
        )
    }

    fun removeSecondarySheet() {
        // Does nothing when no sheet is recorded, so a second call is a no-op.
        sheet?.let { secondSheet ->
            supportFragmentManager.commit(allowStateLoss = true) {
                // Animations must be set before remove to apply to it; the pop animations are left
                // at 0.
                setCustomAnimations(R.anim.slide_up, R.anim.slide_down_sheet, 0, 0)
                // This runs while the transaction is being built, so the overlay hides at once
                // rather than when the removal is applied.
                binding.grayOutContentContainer.hide()
                remove(secondSheet)
            }
            sheet = null
        }
    }

    override fun onNextStep() {
        // Do nothing
    }

    /**
     * Always opens the summary with IS_EDIT false.
     */
    override fun clearMapSetup() {
        replaceFragment(
            containerId = R.id.mainContainer,
            tag = "RadarSummaryFragment",
            animEnter = R.anim.slide_in_right,
            animExit = R.anim.slide_out_left,
            newFragment = RadarSummaryFragment().apply { arguments = bundleOf("IS_EDIT" to false) }
        )
    }

    override fun init() {
        // View and router are assigned before the subscription below, which hands events to the
        // presenter.
        mPresenter.view = this
        mPresenter.router = this

        // The subscription is added to the presenter's disposables, so its lifetime follows that
        // container rather than this activity.
        mPresenter.radarLogic.getEndDateSelector()
            .subscribeBy(onNext = RadarEventHandler(mPresenter)).addTo(mPresenter.disposables)

        binding.grayOutContentContainer.setOnClickListener(RadarButtonListener(this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, RadarInsetsListener(this))
    }

    override fun release() {
        mPresenter.release()
    }

    /**
     * Replaces the main container with the filter fragment, passing isEdit as IS_EDIT.
     */
    override fun setSheetExpanded(isEdit: Boolean) {
        val radarFilterFragment = RadarFilterFragment().apply { arguments = bundleOf("IS_EDIT" to isEdit) }

        replaceFragment(
            containerId = R.id.mainContainer,
            tag = "RadarFilterFragment",
            animEnter = R.anim.slide_in_left,
            animExit = R.anim.slide_out_right,
            newFragment = radarFilterFragment
        )
    }

    /**
     * Replaces the main container with the automatic reservation fragment, passing isEdit as
     * IS_EDIT.
     */
    override fun setBottomBarVisible(isEdit: Boolean) {
        replaceFragment(
            containerId = R.id.mainContainer,
            tag = "AutomaticReservationFragment",
            animEnter = R.anim.slide_in_right,
            animExit = R.anim.slide_out_left,
            newFragment = AutomaticReservationFragment().apply { arguments = bundleOf("IS_EDIT" to isEdit) }
        )
    }

    override fun showMapSetup(radarMapSetup: RadarMapSetup, isEdit: Boolean, radius: Int?) {
        // run yields the when result for a found fragment, so currentFragment is non-null exactly
        // when a RadarMapFragment is already registered under this tag; for example, an existing
        // fragment with AREA gets showAreaRadar and nothing is replaced, and for any other setup
        // the existing fragment is left as it is.
        val currentFragment = (supportFragmentManager.findFragmentByTag("RadarMapFragment") as? RadarMapFragment)?.run {
            when (radarMapSetup) {
                RadarMapSetup.AREA -> showAreaRadar(isEdit, radius)
                RadarMapSetup.TIME -> showTimeRadar(isEdit)
                else -> Unit
            }
        }
        if (currentFragment == null) {
            replaceFragment(
                containerId = R.id.mainContainer,
                tag = "RadarMapFragment",
                animEnter = R.anim.slide_in_right,
                animExit = R.anim.slide_out_left,
                newFragment = RadarMapFragment().apply {
                    // radius may be null, and the null is stored in the bundle as is.
                    arguments = bundleOf("RADAR_STEP" to radarMapSetup, "IS_EDIT" to isEdit, "RADIUS" to radius)
                }
            )
        }
    }
}
