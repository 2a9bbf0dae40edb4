/*
 * Injects a CalendarFragment; HiltFragmentBase casts its generated component to this type.
 */
package app.calendar2;

public interface FragmentComponent {

    void inject(CalendarFragment calendarFragment);
}
