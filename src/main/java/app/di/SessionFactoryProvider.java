package app.di;

import app.di.factory.BusinessReservationsServiceFactory;
import app.reservation3.ReservationRepository;
import app.reservation3.ResourceProvider;
import app.reservation3.ResourceProviderFactory;
import mivirix.remote.MiviRixRepository;

import dagger.Lazy;

public final class SessionFactoryProvider implements Lazy {
    public final BusinessReservationsServiceFactory contextProvider;
    public final Lazy<ReservationRepository> sessionProvider;
    public final ResourceProviderFactory settingsProvider;

    public SessionFactoryProvider(BusinessReservationsServiceFactory apiClientHolder, Lazy contextProvider, ResourceProviderFactory settingsProvider) {
        // Field names differ from parameters: contextProvider holds apiClientHolder,
        // sessionProvider holds the Lazy passed as contextProvider.
        this.contextProvider = apiClientHolder;
        this.sessionProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // A provider returning another type throws ClassCastException.
        MiviRixRepository service = (MiviRixRepository) contextProvider.get();
        ReservationRepository session = sessionProvider.get();
        ResourceProvider resourceProvider = (ResourceProvider) settingsProvider.get();
        return new MiviRixPresenter(service, session, resourceProvider);
    }
}
