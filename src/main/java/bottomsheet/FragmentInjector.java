/*
 * Component contract used to inject members into a BottomSheetInfoFragment.
 */
package bottomsheet;

public interface FragmentInjector {
    void injectBottomSheetInfoFragment(BottomSheetInfoFragment target);
}
