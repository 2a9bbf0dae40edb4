package app.seltevel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Keeps the fragment as the target of the swipe-refresh listener.
 */
public final class SwipeCallbackAdapter implements SwipeRefreshLayout.f_2 {

    public final MaintenanceStartFragment callback;

    public SwipeCallbackAdapter(MaintenanceStartFragment maintenanceStartFragment) {
        this.callback = maintenanceStartFragment;
    }

}
