/*
 * Context-available callback that injects its HiltActivityBase, cast to
 * ScheduleReservationActivity, through the component from generatedComponent.
 */
package ui.activity;

import android.content.Context;
import androidx.activity.ComponentActivity;

import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {

	public final HiltActivityBase activity;

	public ActivityInjectionListener(HiltActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		HiltActivityBase base = activity;
		// The activity's shared flag makes repeat callbacks return early.
		if (base.injected) {
			return;
		}
		// Set before the call, so a failed injection is not retried.
		base.injected = true;
		((ActivityInjector) base.generatedComponent())
				.injectActivity((ScheduleReservationActivity) base);
	}
}
