package app.auth.inject;

import androidx.lifecycle.ViewModelProvider;

import componentsupport.ComponentHolder;
import dagger.hilt.android.internal.managers.a_2;
import pl.calnenex.carsharing.ui.base.BaseActivity;
import viewmodelsupport.ViewModelFactories;

public abstract class AuthHiltActivity extends BaseActivity implements ComponentHolder {

    public volatile a_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before creation dispatches the
     * context-available event.
     */
    public AuthHiltActivity() {
        addOnContextAvailableListener(new AuthActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and only
        // one a_2 is ever built per activity.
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
