/*
 * Component contract HiltFragmentBase casts to in order to inject RatingDialogFragment.
 */
package app.fragment.inject;

public interface FragmentInjector {

    void injectRatingDialogFragment(RatingDialogFragment fragment);

}
