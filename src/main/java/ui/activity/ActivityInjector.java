package ui.activity;

import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity;

/**
 * The object returned by generatedComponent() is cast to this type to inject the activity.
 */
public interface ActivityInjector {
	/**
	 * Injects the activity.
	 *
	 * @param activity The activity
	 */
	void injectActivity(ScheduleReservationActivity activity);
}
