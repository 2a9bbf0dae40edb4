/*
 * A shared click handler whose sectionCode picks the behaviour. Code 0 reports the OTHER reason
 * from the end-ride dialog. Any other value checks a reservation date from a plan-reservation
 * screen. The host must match the code, because each branch casts it unchecked and a mismatch
 * throws ClassCastException.
 */
package rental.endouthotspot

import android.view.View
import androidx.fragment.app.Fragment
import app.reservation6.PlanReservationFragment
import app.reservation6.RelocationResultAction
import app.reservation6.ReservationUpdateAction
import app.reservation6.ScheduleReservationPresenter
import java.time.LocalDateTime
import java.time.LocalTime
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import rx.RxUtils

class OtherOrScheduleClickListener(private val host : Fragment, private val sectionCode : Int) : View.OnClickListener
{
	override fun onClick(v : View?)
	{
		when (sectionCode) {
			0 -> {
				(host as EndOutHotSpotFragment).mPresenter.view?.onReasonSelected(CancelReason2.OTHER)
			}
			else -> {
				val fragment = host as PlanReservationFragment
				// The presenter must also be a ScheduleReservationPresenter, or this cast throws.
				val presenter = fragment.presenter as ScheduleReservationPresenter
				val startDate : LocalDateTime = fragment.selectedDate
				// Only the hour and minute are kept below, so a selected 14:30:45 becomes 14:30:00
				// on startDate's day.
				val startTime : LocalTime = fragment.selectedTime
				val hub : HubLocation? = fragment.hub
				// The click is tracked before the date check starts, so it is counted whatever
				// that check later decides.
				presenter.analyticsManager.trackScheduleReservationClicked()
				// Combine the selected day with the selected hour and minute
				val time = LocalDateTime.of(
						startDate.year,
						startDate.month,
						startDate.dayOfMonth,
						startTime.hour,
						startTime.minute
				)
				RxUtils.addTo(
						presenter.scheduleReservationLogic.checkReservationDate(
								time,
								presenter.view,
								ReservationUpdateAction(presenter, time, hub),
								RelocationResultAction(presenter)
						),
						presenter.disposables
				)
			}
		}
	}
}
