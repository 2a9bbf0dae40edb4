/*
 * Gives an activity a Hilt activity component, built on first request, and a view-model factory
 * from Hilt's DefaultViewModelFactories. The constructor registers a QrScanContextListener, which
 * later reads and sets injected and then calls generatedComponent(). That method creates one
 * ActivityComponentManager under lock and delegates to it for the component.
 */
package app.qrscan;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pl.calnenex.carsharing.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * The field is volatile for the double-checked lock in generatedComponent(). The inner check keeps one manager
     * per activity.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();

    /**
     * Set by QrScanContextListener before it injects, so a repeated context callback injects
     * nothing.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        this.addOnContextAvailableListener(new QrScanContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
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
