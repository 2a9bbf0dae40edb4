/*
 * Shows the radar set-up summary. setupListeners binds this fragment as the presenter's view and
 * router, wires the two buttons and records a screen view. It then fetches the radar through the
 * presenter's radarLogic and feeds the result back through the view callbacks: first the on/off
 * state, then range, time, date, model and image. The fetch subscription goes into the presenter's
 * disposables. closeWithResult ends a RadarActivity host with RESULT_OK.
 */
package app.radar

import android.app.Activity
import android.content.Intent
import app.carsharing.support.ImageLoader
import app.reservation5.ActionClickListener
import app.carsharing.support.getContextColor
import app.maintenance.viewBinding
import io.reactivex.rxjava3.kotlin.addTo as subscribe
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentRadarSummaryBinding
import pl.calnenex.carsharing.ui.radar.RadarActivity
import pl.express.traficar.R

class RadarSummaryFragment : BaseRadarFragment(), RadarSummaryView, RadarSummaryNavigator {

    companion object

    @Inject
    lateinit var mPresenter: RadarSummaryPresenter

    val binding by viewBinding(FragmentRadarSummaryBinding::bind)

    override fun showReservationActive() {
        binding.radarActivateReservationBtn.apply {
            // Inside apply, this is the button, so this.binding is the button's own binding, not
            // the fragment's.
            this.binding.radarAutomaticStateTv.setText(R.string.radar_reservation_on)

            val textColor = getContextColor(R.color.colorWhite)
            this.binding.radarAutomaticStateTv.setTextColor(textColor)
        }
    }

    override fun showReservationInactive() {
        binding.radarActivateReservationBtn.apply {
            this.binding.radarAutomaticStateTv.setText(R.string.radar_reservation_off)

            val textColor = getContextColor(R.color.whiteDisabled)
            this.binding.radarAutomaticStateTv.setTextColor(textColor)
        }
    }

    override fun closeWithResult() {
        // A host that is not a RadarActivity gets no result and stays open.
        val radarActivity = activity as? RadarActivity
        if (radarActivity != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("RADAR_SET", true)
            radarActivity.apply {
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    override fun showActiveReservation(
        range: String,
        time: String,
        date: String,
        modelName: String,
        imageUrl: String?
    ) {
        binding.apply {
            radarActiveRangeTv.text = range
            radarActiveTimeTv.text = time
            radarActiveDateTv.text = date
            // imageUrl may be null; it is handed to ImageLoader unchanged.
            ImageLoader.load(radarActiveCarsIv, imageUrl)
            radarActiveCarsTv.text = modelName
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_radar_summary

    override fun onOkClicked() {
        // The reservation button calls onOkClicked, which releases the presenter.
        mPresenter.release()
    }

    override fun setupListeners() {
        mPresenter.apply {
            // bindView must come before the fetch, since the fetch callback reaches the screen
            // through the presenter's view.
            bindView(this@RadarSummaryFragment)
            setRouter(this@RadarSummaryFragment)
            binding.apply {
                // OK closes the set-up with its result (the listener written for this screen).
                radarActiveDialogOkBtn.setOnClickListener(ActionClickListener(this@RadarSummaryFragment, 1))
                radarActivateReservationBtn.setOnClickListener {
                    onOkClicked()
                }
            }
            analyticsManager.trackScreenView()
            radarLogic.fetchRadar(view) {
                // The state is set before the details, from the isAutomaticReservation flag of the
                // fetched radar.
                if (it.isAutomaticReservation) view?.showReservationActive() else view?.showReservationInactive()
                view?.showActiveReservation(it.range, it.time, it.date, it.modelName, it.imageUrl)
            }.subscribe(disposables)
        }
    }

    /**
     * Nothing to set up here; all wiring happens in setupListeners.
     */
    override fun initViews() {}
}
