/*
 * Dagger factory producing a new RefreshTokenRequestImpl per get() from the service the provider
 * returns at that call. create() builds the factory around a provider, and newInstance() skips the
 * provider and takes a RefreshTokenService directly.
 */
package pl.calnenex.carsharing.util.api.refreshToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenRequestImpl_Factory implements Factory {
  private final Provider<RefreshTokenService> serviceProvider;

  public RefreshTokenRequestImpl_Factory(Provider<RefreshTokenService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RefreshTokenRequestImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static RefreshTokenRequestImpl_Factory create(
      Provider<RefreshTokenService> serviceProvider) {
    return new RefreshTokenRequestImpl_Factory(serviceProvider);
  }

  public static RefreshTokenRequestImpl newInstance(RefreshTokenService service) {
    return new RefreshTokenRequestImpl(service);
  }
}
