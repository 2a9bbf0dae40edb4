/*
 * Component contract the context listener casts to in order to inject a MaintenanceActivity.
 */
package app.base;

import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity;

public interface MaintenanceInjector {

    void inject(MaintenanceActivity hiltActivity);

}
