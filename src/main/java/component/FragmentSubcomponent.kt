/*
 * Built from a factory and a stage of type a_2, it makes its two factories once when constructed
 * and hands every fragment injector the same repository. Presenters, adapters and layout managers
 * are made anew on each injection, so a fragment attached twice gets fresh ones over the shared
 * store.
 */
package component

import androidx.media.a_2
import app.adapter.RideAdapter
import app.calendar.CalendarPresenterImpl
import app.calendar.BusinessCalendarFragment
import app.di.BusinessReservationDetailsFragment
import app.di.BusinessReservationPresenter
import app.di.SessionFactoryProvider
import app.di.factory.BusinessReservationsServiceFactory
import app.reservation3.ReservationRepository
import app.reservation3.ReservationRepositoryImpl
import app.reservation3.ResourceProviderFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Provider
import module.FragmentSubcomponentFactory
import renveno.calendar.CalendarDetailsFragment
import renveno.calendar.CalendarDetailsPresenterImpl
import searchdestination.SearchDestinationFragment
import searchdestination.SearchDestinationPresenterImpl

/**
 * The company-car module's component, one per RenveNoActivity: the reservation store its four
 * screens share (the month's schedule, the chosen day, reservation and destination), its
 * repository on the host's Retrofit client, and the injectors of the calendar, the day's rides,
 * a ride's details and the destination search.
 */
class FragmentSubcomponent(
    private val factory: FragmentSubcomponentFactory,
    private val stage: a_2,
) {
    private val resourceProviderFactory = ResourceProviderFactory(stage.appContext)

    /**
     * Must stay below resourceProviderFactory: property initializers run top to bottom, so
     * declared above it the argument would still be null.
     */
    private val serviceFactory = BusinessReservationsServiceFactory(stage, resourceProviderFactory)

    /**
     * Built on first use and then reused; each injector below and the provider read this one
     * instance.
     */
    private val reservationRepository: ReservationRepository by lazy { ReservationRepositoryImpl() }

    val reservationRepositoryProvider: Provider<ReservationRepository> = Provider { reservationRepository }

    fun dispatchingAndroidInjector(): DispatchingAndroidInjector<Any> = DispatchingAndroidInjector(
        mapOf(
            BusinessCalendarFragment::class.java to injector<BusinessCalendarFragment> {
                it.mPresenter = CalendarPresenterImpl(reservationRepository)
            },
            CalendarDetailsFragment::class.java to injector<CalendarDetailsFragment> {
                // resourceProviderFactory.get() runs on each injection, so each
                // CalendarDetailsFragment gets what that call returns at its own attach.
                it.mPresenter = CalendarDetailsPresenterImpl(reservationRepository, resourceProviderFactory.get())
                it.mCalendarDetailsAdapter = RideAdapter()
                it.mLayoutManager = factory.provideLayoutManager(stage.appContext)
            },
            BusinessReservationDetailsFragment::class.java to injector<BusinessReservationDetailsFragment> {
                // The repository goes in wrapped in dagger.Lazy, so it is only read when the
                // provider asks for it; the cast throws ClassCastException if get() returns some
                // other presenter type.
                it.mPresenter = SessionFactoryProvider(serviceFactory, dagger.Lazy { reservationRepository }, resourceProviderFactory).get() as BusinessReservationPresenter
            },
            SearchDestinationFragment::class.java to injector<SearchDestinationFragment> {
                it.mPresenter = SearchDestinationPresenterImpl(
                    serviceFactory.get(), reservationRepository, factory.provideLocationProvider(stage.appContext))
            },
        )
    )

    /**
     * Adapts a lambda to a factory: the instance handed to create is ignored, and the returned
     * injector runs the lambda on the instance given to inject. T is not checked against the map
     * key, so each key must match its lambda's type.
     */
    private fun <T> injector(inject: (T) -> Unit): AndroidInjector.Factory<*> =
        AndroidInjector.Factory<T> { AndroidInjector<T> { instance -> inject(instance) } }
}
