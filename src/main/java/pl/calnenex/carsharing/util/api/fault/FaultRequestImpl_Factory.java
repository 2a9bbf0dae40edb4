/*
 * Builds a new FaultRequestImpl on every get(), asking the provider for a FaultService each time.
 * The static create() makes the factory, and newInstance() constructs directly from a given
 * service.
 */
package pl.calnenex.carsharing.util.api.fault;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaultRequestImpl_Factory implements Factory {
  private final Provider<FaultService> faultServiceProvider;

  public FaultRequestImpl_Factory(Provider<FaultService> faultServiceProvider) {
    this.faultServiceProvider = faultServiceProvider;
  }

  @Override
  public FaultRequestImpl get() {
    return newInstance(faultServiceProvider.get());
  }

  public static FaultRequestImpl_Factory create(Provider<FaultService> faultServiceProvider) {
    return new FaultRequestImpl_Factory(faultServiceProvider);
  }

  public static FaultRequestImpl newInstance(FaultService faultService) {
    return new FaultRequestImpl(faultService);
  }
}
