package app.injection;

import pl.calnenex.carsharing.ui.splash.SplashActivity;

/**
 * The object returned by generatedComponent() is cast to this type before injection.
 */
public interface SplashActivityInjector
{
    void injectSplashActivity( SplashActivity activity );
}
