/*
 * Provides activity-level Hilt support: a lazily built component and a Hilt-routed ViewModel
 * factory, with injection handed to an InjectorContextListener registered at construction.
 */
package app.ui.pager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.maintenance.BaseToolbarActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltActivity extends BaseToolbarActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Key 0 makes the listener inject this as a PackagesActivity once the activity's context
     * becomes available, guarded by injected.
     */
    public BaseHiltActivity() {
        addOnContextAvailableListener(new InjectorContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock; volatile keeps a half-built manager from
        // being seen by other threads.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
