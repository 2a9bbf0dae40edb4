/*
 * Declares injection of a RateAppSurveyFragment's members by a component.
 */
package hilt.fragment.view;

public interface ViewFragmentInjector {
    void inject(RateAppSurveyFragment rateAppSurveyFragment);
}
