/*
 * Declares the call that injects dependencies into a SwitchPriceFragment.
 */
package app.belrerio;

public interface FragmentInjector {
    public void inject(SwitchPriceFragment fragment);
}
