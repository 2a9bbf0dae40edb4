package app.injection;

import pl.calnenex.carsharing.ui.splash.SplashActivity;

/**
 * The object returned by Ra() is cast to this type before injection.
 */
public interface SplashActivityInjector
{
    void injectSplashActivity( SplashActivity activity );
}
