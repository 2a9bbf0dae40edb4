/*
 * Implements dagger Lazy by building a BusinessReservationPresenter from three providers. Each
 * get() asks every provider for its current object and returns a new presenter, so nothing is
 * cached here.
 */
package app.di;

import app.di.factory.BusinessReservationsServiceFactory;
import app.reservation3.ReservationRepository;
import app.reservation3.ResourceProvider;
import app.reservation3.ResourceProviderFactory;
import mivirix.remote.BusinessReservationRepository;

import dagger.Lazy;

public final class SessionFactoryProvider implements Lazy {
    public final BusinessReservationsServiceFactory contextProvider;
    public final Lazy<ReservationRepository> sessionProvider;
    public final ResourceProviderFactory settingsProvider;

    /**
     * The parameters are stored under different names: apiClientHolder goes into contextProvider
     * and contextProvider into sessionProvider.
     */
    public SessionFactoryProvider(BusinessReservationsServiceFactory apiClientHolder, Lazy contextProvider, ResourceProviderFactory settingsProvider) {
        this.contextProvider = apiClientHolder;
        this.sessionProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in this order: repository service, session, then resources.
        BusinessReservationRepository service = contextProvider.get();
        ReservationRepository session = sessionProvider.get();
        ResourceProvider resourceProvider = settingsProvider.get();
        return new BusinessReservationPresenter(service, session, resourceProvider);
    }
}
