/*
 * Type that the generated component is cast to, to inject a RadarMapFragment.
 */
package app.events;

public
interface FragmentInjector {
    void injectFragment(RadarMapFragment uncheckedFragment);
}
