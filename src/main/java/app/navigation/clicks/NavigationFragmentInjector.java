/*
 * Component contract NavigationHiltFragment casts to for injecting a NavigationFragment.
 */
package app.navigation.clicks;

import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment;

public interface NavigationFragmentInjector {
    void inject(NavigationFragment navigationFragment);
}
