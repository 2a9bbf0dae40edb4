/*
 * Drives the radar bottom sheet. setupViews binds this fragment to the injected presenter as both
 * view and router, wires the sheet, the insets and the click listeners, then opens the sheet.
 * onResume puts the fields into a busy state and starts fetchRadar, whose result goes to
 * SummaryCallback; that callback fills the fields through showDialog and restores them through
 * onRetry. Every presenter.view call is null-safe, so it does nothing while the presenter holds no
 * view.
 */
package app.listeners

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.maintenance.ScreenView2
import androidx.core.view.ViewCompat
import app.carsharing.support.getContextColor
import app.carsharing.support.hide
import app.carsharing.support.loadImage
import app.carsharing.support.makeInvisible
import app.carsharing.support.show
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentRadarBinding
import pl.calnenex.carsharing.ui.main.IdleAction
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import rx.RxUtils

class RadarFragment  : BaseFragment(), RadarView, NavigationRouter {

    companion object

    /**
     * Injected before use; reading it earlier throws UninitializedPropertyAccessException, and
     * both setupViews and onResume read it.
     */
    @Inject
    lateinit var mPresenter: RadarPresenterImpl

    fun getPresenter(): RadarPresenterImpl = mPresenter

    var currentState: Int = 0
    override val layoutId: Int = R.layout.fragment_radar
    val binding: FragmentRadarBinding by viewBinding(FragmentRadarBinding::bind)

    /**
     * Opens the radar's screens, which take the radar event just posted (the range, the time, the
     * models or the automatic reservation to edit); does nothing when the host is not
     * MainActivity, because the safe cast yields null.
     */
    override fun hideLoading() {
        (activity as? MainActivity)?.openRadar()
    }

    /**
     * SummaryCallback calls this when the summary has no automatic reservation: the offer text is
     * hidden and the state reads as off in grey.
     */
    override fun showReservationOff() {
        val radarView = binding.radarActivateReservationBtn
        radarView.binding.apply {
            radarAutomaticOfferTv.hide()
            radarAutomaticStateTv.setText(R.string.radar_reservation_off)
            radarAutomaticStateTv.setTextColor(radarView.getContextColor(R.color.colorGrey))
        }
    }

    /**
     * Puts the screen into its busy look: the progress bar is shown, the five summary views are
     * made invisible and the reservation button is hidden; onRetry reverses each of these.
     */
    override fun showContent() {
        binding.apply {
            radarLoadingPb.show()

            makeInvisible(radarRangeTv)
            makeInvisible(radarTimeTv)
            makeInvisible(radarDateTv)
            makeInvisible(radarCarsIv)
            makeInvisible(radarCarsTv)

            radarActivateReservationBtn.hide()
        }
    }

    /**
     * Re-enables the four clickable summary texts, which showLoading disables; the car image is
     * not touched by either method.
     */
    override fun showError() {
        binding.apply {
            radarRangeTv.isEnabled = true
            radarTimeTv.isEnabled = true
            radarDateTv.isEnabled = true
            radarCarsTv.isEnabled = true
        }
    }

    override fun showLoading() {
        binding.apply {
            radarRangeTv.isEnabled = false
            radarTimeTv.isEnabled = false
            radarDateTv.isEnabled = false
            radarCarsTv.isEnabled = false
        }
    }

    /**
     * Receives the formatted offer label, or the empty label, built by SummaryCallback.
     */
    override fun showMessage(packageType: String) {
        binding.radarActivateReservationBtn.setAutomaticReservationEnabled(packageType)
    }

    /**
     * Only the content changes here; the views stay invisible until onRetry, which SummaryCallback
     * calls right after this.
     */
    override fun showDialog(
        range: String,
        time: String,
        date: String,
        modelName: String,
        imageUrl: String?
    ) {
        binding.apply {
            radarRangeTv.text = range
            radarTimeTv.text = time
            radarDateTv.text = date
            radarCarsIv.loadImage(imageUrl)
            radarCarsTv.text = modelName
        }
    }

    /**
     * Runs on every resume, so the summary is fetched again each time the screen returns; the
     * subscription is added to the presenter's disposables.
     */
    override fun onResume() {
        super.onResume()
        val presenter = mPresenter
        // The order is needed: the fields are re-enabled and the busy look is set before the fetch
        // starts, because the fetch's callback is what clears the busy look.
        presenter.view?.showError()
        presenter.view?.showContent()
        RxUtils.addTo(
            presenter.radarLogic.fetchRadar(presenter.view, SummaryCallback(presenter)),
            presenter.disposables
        )
    }

    override fun initObservers() {
    }

    override fun refreshRadar() {
        mPresenter.release()
    }

    override  fun onRetry() {
        binding.apply {
            radarLoadingPb.hide()
            radarRangeTv.show()
            radarTimeTv.show()
            radarDateTv.show()
            radarCarsIv.show()
            radarCarsTv.show()
            radarActivateReservationBtn.show()
        }
    }

    /**
     * bindView and setRouter come first, because the sheet callback, the listeners and the final
     * openSheet call all reach this fragment through the presenter.
     */
    override fun setupViews() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        bottomSheetBehavior = setupBottomSheet(binding.radarBottomSheet, {
            // Hiding the sheet, by whatever means, logs the close and posts IdleAction.Idle
            // through the view; the sheet starts collapsed.
            if (it == BottomSheetBehavior.STATE_HIDDEN) {
                val presenter = mPresenter
                presenter.analyticsManager.logRadarClosed()
                presenter.view?.postEvent(IdleAction.Idle)
            }
        }, BottomSheetBehavior.STATE_COLLAPSED)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, RadarSheetListener(this))

        binding.apply {
            // Each clickable view gets its own listener class that holds this fragment; the date
            // listener is the only one built without a second argument.
            radarRangeTv.setOnClickListener(DialogActionClickListener(this@RadarFragment, 0))
            radarTimeTv.setOnClickListener(ScheduleClickListener(this@RadarFragment, 0))
            radarDateTv.setOnClickListener(ReloadClickListener(this@RadarFragment))
            radarActivateReservationBtn.setOnClickListener(ConfirmClickListener(this@RadarFragment, 0))
            radarCarsTv.setOnClickListener(RadarActionClickListener(this@RadarFragment, 0))
            radarDeactivateButton.setOnClickListener(CancelClickListener(this@RadarFragment, 0))
            radarCloseBtn.setOnClickListener(DismissClickListener(this@RadarFragment, 0))
        }
        val presenter = mPresenter
        // The open is logged on each view setup, before the sheet is opened through the view.
        presenter.analyticsManager.logRadarOpened()
        presenter.view?.openSheet()
    }

}
