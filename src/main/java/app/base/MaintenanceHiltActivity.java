package app.base;

import androidx.lifecycle.ViewModelProvider;

import app.maintenance.BaseActivity;
import componentsupport.ComponentHolder;
import dagger.hilt.android.internal.managers.a_2;
import viewmodelsupport.ViewModelFactories;

public abstract class MaintenanceHiltActivity extends BaseActivity implements ComponentHolder {

    public volatile a_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public MaintenanceHiltActivity() {
        // Registered in the constructor so injection happens once a context exists during
        // creation.
        addOnContextAvailableListener(new MaintenanceActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // only one a_2 is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.Ra();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
