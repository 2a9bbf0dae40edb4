/*
 * Declares the call that injects an EndInHotSpotFragment's dependencies from the fragment
 * component.
 */
package app.alnozo;

public interface FragmentInjector {
    public void injectEndInHotSpotFragment(EndInHotSpotFragment target);
}
