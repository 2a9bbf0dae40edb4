package address.search

import app.maintenance.LoadingDialogHost
import pl.calnenex.carsharing.data.api.address.SearchResult
import pl.calnenex.carsharing.data.common.maps.ConfirmedAddress
import pl.calnenex.carsharing.data.common.maps.LatLng

interface AddressSearchView : LoadingDialogHost {
    fun showAddressSearchMode()

    fun showMapMode()

    fun enableConfirmButton()

    fun disableConfirmButton()

    /**
     * The address may be null, so implementations must handle a missing address.
     */
    fun setAddressText(address: String?)

    fun showCurrentAddressLoading()

    fun hideCurrentAddressLoading()

    fun showSearchResults(result: List<SearchResult>)

    fun showSelectedResult(result: SearchResult)

    fun showConfirmedAddress(result: ConfirmedAddress)

    /**
     * Takes pixel values, for example the ones CenterPinClickListener derives from view sizes.
     */
    fun setPinOffset(x: Float, y: Float)

    fun moveCameraTo(position: LatLng)

    fun showAddressPair(currentAddress: String, hotSpot: String)

    /** The name of the hot spot at the pin, or a dash when there is none. */
    fun setHotSpotName(name: String)

    fun hideLoader()

    /** Shows the address content in place of the loader. */
    fun showContent()

    /** Leaves the input: the keyboard closes. */
    fun resetView()
}
