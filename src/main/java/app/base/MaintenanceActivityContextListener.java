/*
 * Injects the maintenance activity's members through MaintenanceInjector the first time its
 * context becomes available, using the component the host builds on demand.
 */
package app.base;

import androidx.activity.ComponentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity;

public final class MaintenanceActivityContextListener implements OnContextAvailableListener {
    public final MaintenanceHiltActivity host;
    public MaintenanceActivityContextListener(MaintenanceHiltActivity host) {this.host = host;}
    @Override public final void onContextAvailable(android.content.Context ca) {
        // Checking and then setting the flag keeps injection to a single pass per activity.
        if (!host.injected) {
            host.injected = true;
            MaintenanceInjector ep = (MaintenanceInjector)host.generatedComponent();
            ep.inject((MaintenanceActivity) host);
        }
    }
}
