/*
 * Injects a splash activity through its generated component the first time a context becomes
 * available, guarded by the activity's injected flag.
 */
package app.injection;

import android.content.Context;
import androidx.activity.ComponentActivity;

import pl.calnenex.carsharing.ui.splash.SplashActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the splash activity once, as soon as its context is available.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener
{
    public final InjectableActivity injectableActivity;

    public ActivityInjectionListener( final InjectableActivity activity )
    {
        injectableActivity = activity;
    }

    @Override
    public final void onContextAvailable( final Context context )
    {
        if( !injectableActivity.injected )
        {
            // The flag is set before injecting, so any later callback does nothing; an activity
            // that is not a SplashActivity would fail the cast with a ClassCastException.
            injectableActivity.injected = true;

            ( (SplashActivityInjector)injectableActivity.generatedComponent() )
                        .injectSplashActivity( (SplashActivity)injectableActivity );
        }
    }
}
