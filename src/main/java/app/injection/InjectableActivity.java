/*
 * Base activity that creates one Hilt ActivityComponentManager on first request and returns its
 * component. At construction it registers the listener that injects the activity once a context
 * exists. Its default view-model factory is wrapped by Hilt's activity factory.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import pl.calnenex.carsharing.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager
{
    public final Object componentManagerLock = new Object();
    public volatile ActivityComponentManager componentManager;

    /**
     * ActivityInjectionListener reads and sets this, so injection runs only once per instance.
     */
    public boolean injected = false;

    public InjectableActivity()
    {
        addOnContextAvailableListener( new ActivityInjectionListener( this ) );
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the inner check stops two threads from building two managers.
        if( componentManager == null )
            synchronized( componentManagerLock )
            {
                if( componentManager == null )
                    componentManager = new ActivityComponentManager( this );
            }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getActivityFactory( this, super.getDefaultViewModelProviderFactory() );
    }
}
