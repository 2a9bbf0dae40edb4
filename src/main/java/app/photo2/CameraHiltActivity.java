/*
 * Supplies the camera activity's component, built once even when requested from several threads,
 * and routes default ViewModel creation through Hilt's activity factory.
 */
package app.photo2;

import androidx.lifecycle.ViewModelProvider;

import app.ui.pager.InjectorContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import pl.calnenex.carsharing.ui.base.BaseActivity;

/**
 * Hilt base of CameraActivity: builds the activity's component lazily and injects the activity
 * through InjectorContextListener's camera key.
 */
public abstract class CameraHiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check sees a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public CameraHiltActivity() {
        // Registered in the constructor, so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new InjectorContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so threads racing past the first check still build
                // only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited one, which still handles ViewModels Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
