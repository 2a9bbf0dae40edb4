/*
 * Component contract HiltBaseFragment casts to in order to inject PurchasedPackagesFragment.
 */
package app.ui.purchasedpackages;

public interface BaseFragmentInjector {

    void inject(PurchasedPackagesFragment fragment);

}
