/*
 * Each get() asks the provider for a SurveyService and builds a new SurveyRequestImpl with it.
 * create() wraps a provider in this factory, and newInstance() builds from a service passed in
 * directly.
 */
package pl.calnenex.carsharing.util.api.survey;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyRequestImpl_Factory implements Factory {
  private final Provider<SurveyService> serviceProvider;

  public SurveyRequestImpl_Factory(Provider<SurveyService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SurveyRequestImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static SurveyRequestImpl_Factory create(Provider<SurveyService> serviceProvider) {
    return new SurveyRequestImpl_Factory(serviceProvider);
  }

  public static SurveyRequestImpl newInstance(SurveyService service) {
    return new SurveyRequestImpl(service);
  }
}
