/*
 * A dismissible dialog that shows a reservation summary, filled entirely from its arguments
 * bundle. On start it makes itself both the presenter's view and its router, copies five strings
 * into text views, loads the car image and wires the close button. Presenter cleanup is split
 * across the lifecycle: release runs on pause, then disposeAll on stop.
 */
package brarovo

import app.maintenance.BaseDialogFragment
import app.carsharing.support.ImageLoader
import app.maintenance.BottomSheetHost
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.express.traficar.R

class ReservationOverviewDialog : BaseDialogFragment(), BottomSheetHost {

    private val layoutRes = R.layout.dialog_reservation_overview

    @Inject
    lateinit var mPresenter: ReservationOverviewPresenter

    /**
     * The binding is built lazily by ReservationOverviewBinder, so a layout missing any required
     * view fails on first access.
     */
    private val binding by viewBinding(ReservationOverviewBinder)

    companion object {}

    override val layoutId: Int get() = layoutRes

    override fun isDismissible() = true

    override fun onStartView() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)

        // If the key or the whole arguments bundle is absent, this yields null, and the text view
        // is left empty.
        val modelName = arguments?.getString("vehicleModel")
        binding.vehicleModelTitle.text = modelName

        val parkingName = arguments?.getString("parkingName")
        binding.locationTitle.text = parkingName

        val date = arguments?.getString("startDate")
        binding.dateTitle.text = date

        val price = arguments?.getString("substitutionFee")
        binding.priceTitle.text = price

        val packageDescription = arguments?.getString("offerType")
        binding.packageTitle.text = packageDescription

        val carImage = arguments?.getString("carImage")
        ImageLoader.load(binding.carImage, carImage)

        // A fresh DismissClickListener is attached on every start; it holds this dialog only to
        // call dismiss.
        binding.closeBtn.setOnClickListener(DismissClickListener(this))
    }

    override fun onStopView() {
        mPresenter.disposeAll()
    }

    override fun onPauseView() {
        mPresenter.release()
    }

}
