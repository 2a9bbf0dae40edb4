/*
 * Bridges a SwipeRefreshLayout pull-to-refresh gesture to the refresh method of the
 * MaintenanceStartFragment's presenter.
 */
package app.seltevel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeCallbackAdapter implements SwipeRefreshLayout.OnRefreshListener {

    public final MaintenanceStartFragment callback;

    public SwipeCallbackAdapter(MaintenanceStartFragment maintenanceStartFragment) {
        this.callback = maintenanceStartFragment;
    }

    @Override
    public void onRefresh() {
        // The presenter is fetched on each gesture, not captured at construction.
        callback.getPresenter().refresh();
    }

}
