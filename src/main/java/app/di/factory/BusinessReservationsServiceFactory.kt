package app.di.factory

import androidx.media.a_2
import app.reservation3.ResourceProvider
import javax.inject.Provider
import mivirix.remote.BusinessReservationRepository
import mivirix.remote.BusinessReservationRepositoryImpl
import pl.calnenex.carsharing.renveNo.module.util.api.BusinessReservationsApi

/**
 * Provides the company-car module's repository: its BusinessReservationsApi on the host's Retrofit
 * client (the stage), with the module's resources for the URLs.
 */
class BusinessReservationsServiceFactory(
    private val stage: a_2,
    private val resourceProvider: Provider<ResourceProvider>,
) : Provider<BusinessReservationRepository> {
    override fun get(): BusinessReservationRepository {
        val retrofit = requireNotNull(stage.retrofit) { "Cannot return null from a non-@Nullable component method" }
        return BusinessReservationRepositoryImpl(retrofit.create(BusinessReservationsApi::class.java), resourceProvider.get())
    }
}
