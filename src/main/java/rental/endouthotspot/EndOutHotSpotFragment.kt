/*
 * Shows a dialog that offers several ride-ending reasons and a continue button. setupViews
 * registers this fragment with the injected presenter as router and view, then attaches one
 * listener to each button. Each listener calls back into the view through the presenter's view. A
 * chosen reason goes to reasonCallback before the dialog is dismissed. Continuing dismisses the
 * dialog with no reason.
 */
package rental.endouthotspot

import app.carsharing.support.hide
import app.carsharing.support.show
import app.core.CardsView
import app.maintenance.InjectedDialogFragment
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.ui.binding.FragmentEndOutHotSpotBinding
import javax.inject.Inject
import pl.express.traficar.R

class EndOutHotSpotFragment : InjectedDialogFragment(), EndOutHotSpotView, NavigationRouter
{

	override fun injectInto(component : CardsView) = component.injectEndOutHotSpotFragment(this)

	override val layoutId : Int = R.layout.fragment_end_out_hot_spot

	val binding by viewBinding(FragmentEndOutHotSpotBinding::bind)

	// The caller sets this to receive the chosen reason. If it stays null, a selection only
	// dismisses the dialog.
	var reasonCallback : ((CancelReason2) -> Unit)? = null

	override fun getTheme() : Int
	{
		return R.style.DialogWhiteTheme
	}

	override fun allowsDismissOnTouchOutside() : Boolean
	{
		return true
	}

	override fun onConfirmClicked()
	{
		mPresenter.disposeAll()
	}

	override fun onCloseClicked()
	{
		mPresenter.release()
	}

	override fun setupViews()
	{
		mPresenter.setRouter(this)
		// This must run before the presenter's view is read below and by the click listeners,
		// because all of them reach the view through the presenter.
		mPresenter.bindView(this)
		// Null arguments keep the default texts. A missing AFTER_RIDE key reads as false, which
		// also keeps the default texts.
		val isAfterRide = arguments?.getBoolean("AFTER_RIDE")
		if (isAfterRide == true) {
			mPresenter.view?.showAfterRideTexts()
		}

		binding.apply {

			reasonNoParkingSpace.setOnClickListener(NoParkingSpaceClickListener(fragment = this@EndOutHotSpotFragment))

			// Code 0 selects this dialog's branch of the shared listener, which casts host to this
			// fragment and reports TOO_FAR.
			reasonTooLongTravel.setOnClickListener(TooFarOrBackClickListener(host = this@EndOutHotSpotFragment, reasonCode = 0))

			reasonCloseRoad.setOnClickListener(ClosedRoadClickListener(this@EndOutHotSpotFragment))

			reasonRoadOneWay.setOnClickListener(OneWayRoadClickListener(this@EndOutHotSpotFragment))

			// Section code 0 makes the shared listener report OTHER instead of scheduling a
			// reservation.
			reasonOther.setOnClickListener(OtherOrScheduleClickListener(host = this@EndOutHotSpotFragment, sectionCode = 0))

			button.setOnClickListener(ContinueRideClickListener(this@EndOutHotSpotFragment))
		}
	}

	override fun hideLoading()
	{
		binding.progress.secondaryProgress.hide()
	}

	override fun showLoading()
	{
		binding.progress.secondaryProgress.show()
	}

	// Continuing the ride closes the dialog without a reason.
	override fun onContinue()
	{
		dismiss()
	}

	override fun finishScreen()
	{
		dismiss()
	}


	@Inject
	lateinit var mPresenter : EndOutHotSpotPresenter

	override fun showAfterRideTexts()
	{

		binding.apply {

			title.text = getString(R.string.end_out_hot_spot_after_ride_title)

			subtitle.text = getString(R.string.end_out_hot_spot_after_ride_subtitle)

			description.text = getString(R.string.end_out_hot_spot_after_ride_description)
		}
	}

	override fun onReasonSelected(reason : CancelReason2)
	{
		// The callback is invoked before dismiss. If it is null, the dialog simply closes.
		reasonCallback?.invoke(reason)
		dismiss()
	}

	companion object
}
