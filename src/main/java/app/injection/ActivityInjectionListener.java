package app.injection;

import androidx.activity.ComponentActivity;

import pl.calnenex.carsharing.ui.splash.SplashActivity;

/**
 * Injects the splash activity once, as soon as its context is available.
 */
public final class ActivityInjectionListener implements c.b_2
{
    public final InjectableActivity injectableActivity;

    public ActivityInjectionListener( final InjectableActivity activity )
    {
        injectableActivity = activity;
    }

    @Override
    public final void a( final ComponentActivity context )
    {
        // The flag is set first, so injection happens at most once and is not retried if it
        // throws.
        if( !injectableActivity.injected )
        {
            injectableActivity.injected = true;

            ( (SplashActivityInjector)injectableActivity.Ra() )
                        .injectSplashActivity( (SplashActivity)injectableActivity );
        }
    }
}
