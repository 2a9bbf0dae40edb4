/*
 * Holds the address form's shared state and injected services. FillDataFragment writes into
 * userAddress, and the router receives the success callback.
 */
package app.address

import app.analytics.AnalyticsRegistrationManager
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.account.UserAddressData
import pl.calnenex.carsharing.util.api.account.AccountRequestImpl

class FillDataPresenter @Inject constructor(
    val accountRequest: AccountRequestImpl,
    val resProvider: ResourceProvider,
    val analyticsManager: AnalyticsRegistrationManager,
) : ScreenPresenter<AddressView, AddressSavedView>() {
    val userAddress = UserAddressData()

    /** The address was saved: the screen moves on to the confirmation. */
    fun viewAfterSuccessUpdate() {
        // With no router set, the success is dropped. FillDataFragment sets itself as router in
        // setupViews.
        router?.onCompleted()
    }
}
