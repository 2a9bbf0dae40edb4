/*
 * Dagger factory for CustomerRequestImpl: each get() takes a CustomerService from the stored
 * provider at that moment and builds a new instance. create() wraps a provider in a factory, and
 * newInstance() builds from a service the caller already has, without a provider.
 */
package pl.calnenex.carsharing.util.api.customerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerRequestImpl_Factory implements Factory {
  private final Provider<CustomerService> customerServiceProvider;

  public CustomerRequestImpl_Factory(Provider<CustomerService> customerServiceProvider) {
    this.customerServiceProvider = customerServiceProvider;
  }

  @Override
  public CustomerRequestImpl get() {
    return newInstance(customerServiceProvider.get());
  }

  public static CustomerRequestImpl_Factory create(Provider<CustomerService> customerServiceProvider) {
    return new CustomerRequestImpl_Factory(customerServiceProvider);
  }

  public static CustomerRequestImpl newInstance(CustomerService customerService) {
    return new CustomerRequestImpl(customerService);
  }
}
