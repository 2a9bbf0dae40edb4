/*
 * Declares what the business trip screen must support: offers and filter states, buttons, refresh,
 * messages and navigation, on top of DialogHost, whose progress and empty-state methods it
 * redeclares.
 */
package app.businesstrip

import pl.calnenex.carsharing.data.api.zendaVex.CarOffer
import app.maintenance.DialogHost

interface BusinessTripView : DialogHost {
    fun setButtonsEnabled(isVisible: Boolean, isEnabled: Boolean)
    fun setFilterState(eco: Boolean, fullbusiness: Boolean, parking: Boolean)
    override fun hideProgress()
    fun hideEmptyState()
    override fun showEmptyState()
    fun showCarOffer(offer: CarOffer)
    fun showMessage(messageId: Int)
    override fun showProgress()
    fun clearOffers()
    fun setRefreshEnabled(enabled: Boolean, hasFocus: Boolean)
    fun refreshOffers()
    fun navigateBack()
    fun showErrorDialog()
}
