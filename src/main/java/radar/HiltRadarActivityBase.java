/*
 * Hilt base for the radar activity: it lazily creates an activity-scoped component, registers a
 * context-available listener that injects RadarActivity once, and routes BaseActivity's
 * cancelPendingTasks and releaseResources hooks to abstract methods the subclass implements.
 */
package radar;

import androidx.lifecycle.ViewModelProvider;

import pl.calnenex.carsharing.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltRadarActivityBase extends BaseActivity implements GeneratedComponentManager {

    /**
     * Read and set by RadarActivityListener so injection happens only once.
     */
    public boolean injected = false;

    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;

    public HiltRadarActivityBase() {
        // Registered in the constructor so injection runs as soon as the activity's context
        // becomes available.
        addOnContextAvailableListener(new RadarActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    // Double-checked under the lock; the volatile field makes the built manager
                    // visible to other threads.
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

    /** Runs when the screen stops. */
    public abstract void onNextStep();

    /** Lets go of the presenter when the screen is destroyed. */
    public abstract void release();

    @Override
    public void cancelPendingTasks() {
        onNextStep();
    }

    @Override
    public void releaseResources() {
        release();
    }
}
