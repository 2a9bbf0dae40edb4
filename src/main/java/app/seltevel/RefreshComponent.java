/*
 * Injects a MaintenanceStartFragment; HiltRefreshFragment casts its generated component to this.
 */
package app.seltevel;

public interface RefreshComponent {

    void inject(MaintenanceStartFragment maintenanceStartFragment);
}
