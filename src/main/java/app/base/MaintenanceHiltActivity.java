/*
 * Adds Hilt support to the maintenance activity. It registers MaintenanceActivityContextListener
 * in the constructor, builds the activity component on first request, and supplies Hilt's view
 * model factory.
 */
package app.base;

import androidx.lifecycle.ViewModelProvider;

import app.maintenance.BaseToolbarActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class MaintenanceHiltActivity extends BaseToolbarActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Read and set by the context listener so injection happens once; it starts false for each new
     * instance.
     */
    public boolean injected = false;

    public MaintenanceHiltActivity() {
        // Registering here, before any context exists, lets the listener run as soon as the
        // context first becomes available.
        addOnContextAvailableListener(new MaintenanceActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // only one ActivityComponentManager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the fallback that Hilt's factory wraps for this
        // activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
