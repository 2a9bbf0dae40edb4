/*
 * Component contract HiltFragmentBaseArgs casts to in order to inject ConfirmReservationFragment.
 */
package app.bundle.args;

public interface VehicleTypeInjector {

    void injectConfirmReservationFragment(ConfirmReservationFragment fragment);

}
