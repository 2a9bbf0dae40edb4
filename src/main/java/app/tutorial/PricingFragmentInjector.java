/*
 * Component contract HiltPricingFragmentBase casts to in order to inject TutorialDialogFragment.
 */
package app.tutorial;

public interface PricingFragmentInjector {

    void inject(TutorialDialogFragment fragment);

}
