/*
 * Gives the auth activity a Hilt activity component that is built on first request, plus a
 * Hilt-aware view model factory. The constructor registers a listener that reads the component
 * once the context exists.
 */
package app.auth.inject;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import pl.calnenex.carsharing.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class AuthHiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set by AuthActivityContextListener so that its one-time work runs only on the first context
     * callback.
     */
    public boolean injected = false;

    public AuthHiltActivity() {
        addOnContextAvailableListener(new AuthActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and only
        // one ActivityComponentManager is ever built per activity.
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
        // Wraps the framework's default factory, so view models requested without an explicit
        // factory come from Hilt's factory for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
