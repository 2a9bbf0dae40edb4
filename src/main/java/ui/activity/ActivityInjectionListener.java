package ui.activity;

import androidx.activity.ComponentActivity;

import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity;

/**
 * Registered by the HiltActivityBase constructor. It injects once, when the context first becomes
 * available.
 */
public final class ActivityInjectionListener implements c.b_2 {

	public final HiltActivityBase activity;

	public ActivityInjectionListener(HiltActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public final void a(ComponentActivity context) {
		HiltActivityBase base = activity;
		// Repeated context-available callbacks do nothing, so injection runs at most once per
		// instance.
		if (base.injected) {
			return;
		}
		// The flag is set before injecting. The cast means only a ScheduleReservationActivity can
		// be injected here.
		base.injected = true;
		((ActivityInjector) base.Ra())
				.injectActivity((ScheduleReservationActivity) base);
	}
}
