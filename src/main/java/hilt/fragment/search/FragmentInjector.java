/*
 * Declares the call injecting a ScooterRelocationFragment, which HiltFragmentBase makes on attach.
 */
package hilt.fragment.search;

public interface FragmentInjector {
    public void injectScooterRelocationFragment(ScooterRelocationFragment fragment);
}
