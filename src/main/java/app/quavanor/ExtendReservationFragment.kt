/*
 * Bottom sheet that shows day, night and current prices for extending a reservation and lets the
 * user confirm or cancel. setupView binds the presenter and reads the prices and confirm callback
 * from the arguments. It formats the prices with the presenter's resource provider and shows them
 * through showPrices. Confirm runs the passed callback, and cancel releases the presenter.
 */
package app.quavanor

import app.format.setupBottomSheet
import app.maintenance.PassengerActionsListener
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentQuavaNorBinding
import pl.express.traficar.R

class ExtendReservationFragment : ExtendReservationBaseFragment(), ExtendReservationView,
    PassengerActionsListener {

    @Inject
    lateinit var mPresenter: ExtendReservationPresenter

    private var dayPricing: Double? = null

    private var nightPricing: Double? = null

    private var currentPricing: Double? = null

    /**
     * Confirm action read from the arguments. While it is null, the confirm button does nothing.
     */
    var onClick: (() -> Unit)? = null

    override val layoutId: Int = R.layout.fragment_extend_reservation

    val extendReservationBinding: FragmentQuavaNorBinding by viewBinding(
        FragmentQuavaNorBinding::bind
    )

    val presenterWithRouter: ExtendReservationPresenterContract
        get() = mPresenter

    override fun showPrices(dayPrice: String, nightPrice: String, currentPrice: String) =
        extendReservationBinding.run {
            standardDistancePriceValue.text = currentPrice
            standardHoldDayPriceValue.text = dayPrice
            standardHoldNightPriceValue.text = nightPrice
        }

    override fun setupView() {
        // bindView must come first, because the price block below runs only through the
        // presenter's view, which stays null until bound.
        presenterWithRouter.bindView(this)
        presenterWithRouter.setRouter(this)

        // Bundle.getDouble returns 0.0 for a missing key. So these values are null only when
        // arguments itself is null, and only then does the placeholder show.
        dayPricing = arguments?.getDouble("dayPricing")
        nightPricing = arguments?.getDouble("nightPricing")
        currentPricing = arguments?.getDouble("currentPricing")
        // as? yields null when the stored value is absent or not a function. Only Function0 is
        // checked, since generic types are erased.
        onClick = arguments?.get("onClick") as? () -> Unit

        // Missing or unformattable prices fall back to a placeholder text
        mPresenter.run {
            view?.apply {
                val dayPrice = dayPricing?.let {
                    resProvider.getFormattedString(R.string.car_info_pln_per_stop_minute, it)
                } ?: resProvider.getString(R.string.price_wait_minute_rental_field)
                val nightPrice = nightPricing?.let {
                    resProvider.getFormattedString(R.string.car_info_pln_per_stop_minute, it)
                } ?: resProvider.getString(R.string.price_wait_minute_rental_field)
                val currentPrice = currentPricing?.let {
                    resProvider.getFormattedString(R.string.car_info_pln_per_stop_minute, it)
                } ?: resProvider.getString(R.string.price_wait_minute_rental_field)
                showPrices(
                    dayPrice,
                    nightPrice,
                    currentPrice
                )
            }
        }

        extendReservationBinding.run {
            buttons.apply {
                setLeftButtonText(getString(R.string.cancel))
                setRightButtonText(getString(R.string.action_confirm))
                // Cancel releases the presenter in the same way onCancel does.
                leftButton.setOnClickListener { mPresenter.release() }
                rightButton.setOnClickListener { onClick?.invoke() }
            }

            quavaNorSheet.setupBottomSheet()
        }
    }

    override fun onCancel() {
        presenterWithRouter.release()
    }

    override fun onCleanup() {
    }

    companion object
}
