package app.injection;

import androidx.lifecycle.ViewModelProvider;

import pl.calnenex.carsharing.ui.base.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements ha.b_2
{
    public final Object componentManagerLock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public boolean injected = false;

    public InjectableActivity()
    {
        // Registered in the constructor so injection happens on the first context-available
        // callback.
        addOnContextAvailableListener( new ActivityInjectionListener( this ) );
    }

    @Override
    public final Object Ra()
    {
        // Double-checked locking on the volatile field creates the manager once, even under
        // concurrent calls.
        if( componentManager == null )
            synchronized( componentManagerLock )
            {
                if( componentManager == null )
                    componentManager = new dagger.hilt.android.internal.managers.a_2( this );
            }

        return componentManager.Ra();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return ea.a_2.a( this, super.getDefaultViewModelProviderFactory() );
    }
}
