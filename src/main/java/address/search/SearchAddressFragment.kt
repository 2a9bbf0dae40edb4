package address.search

import android.graphics.Point
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.DismissClickListener
import app.maintenance.viewBinding
import app.ui.binding.SearchListBinding
import app.zendavex.AddressAutocompleteAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import pl.calnenex.carsharing.data.api.address.SearchResult
import pl.calnenex.carsharing.data.common.maps.ConfirmedAddress
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.map.MapPreviewControllerImpl
import pl.express.traficar.R

/**
 * Full-screen address search: a typed query lists the matching places, or the pin in the middle
 * of the map picks the place under it. The choice goes to [onAddressSelected] or
 * [onConfirmedAddressSelected] and the screen closes.
 */
class SearchAddressFragment : HiltSwipeFragment(), AddressSearchView {

    /** Set by the injector; the click listeners use it as the search presenter. */
    lateinit var presenter: AddressPickListener

    lateinit var mapPreviewController: MapPreviewControllerImpl

    var onAddressSelected: ((SearchResult) -> Unit)? = null

    var onConfirmedAddressSelected: ((ConfirmedAddress) -> Unit)? = null

    private val binding: SearchListBinding by viewBinding(SearchListBinding::bind)

    private val adapter = AddressAutocompleteAdapter()

    /** False until the map is delivered; camera calls made before then are dropped. */
    private var mapReady = false

    override val layoutId: Int get() = R.layout.search_list

    override fun isFullScreen(): Boolean = true

    override fun onContentReady() {
        val searchPresenter = presenter as HotSpotPresenter
        searchPresenter.view = this
        with(binding) {
            toolbar.title = arguments?.getString(ARG_TOOLBAR_TITLE) ?: getString(R.string.csb_address)
            toolbar.setNavigationOnClickListener(DismissClickListener(this@SearchAddressFragment, 1))
            adapter.itemClickListener = presenter::onAddressPicked
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            // Only typing starts a search: text set while the field has no focus (the address
            // under the pin) is not searched.
            searchInput.doAfterTextChanged { text ->
                if (searchInput.hasFocus()) searchPresenter.onQueryChanged(text?.toString().orEmpty())
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(mapPreviewController)
        mapPreviewController.onMapReady = {
            mapReady = true
            // Each time the map comes to rest the place under the pin's tip becomes the location
            // that is confirmed and that searches look around.
            mapPreviewController.mMap.setOnCameraIdleListener {
                if (binding.frame.isVisible) {
                    searchPresenter.location = pinTarget()
                    enableConfirmButton()
                }
            }
            searchPresenter.location?.let { moveCameraTo(it) }
        }
        mapPreviewController.setupView(binding.frame, true)
        showAddressSearchMode()
        searchPresenter.startSearch()
    }

    override fun releasePresenter() {
        (presenter as HotSpotPresenter).release()
    }

    /** The map position under the tip (bottom middle) of the pin image. */
    private fun pinTarget(): LatLng {
        with(binding) {
            val tip = Point(
                (imageView.x + imageView.width / 2f - frame.x).toInt(),
                (imageView.y + imageView.height - frame.y).toInt()
            )
            val target = mapPreviewController.mMap.projection.fromScreenLocation(tip)
            return LatLng(target.latitude, target.longitude)
        }
    }

    override fun showAddressSearchMode() {
        with(binding) {
            list.isVisible = true
            frame.isVisible = false
            imageView.isVisible = false
            searchInput.isFocusableInTouchMode = true
            searchInput.setOnClickListener(null)
            actionButton.setText(R.string.search_address_choose_on_map)
            actionButton.isEnabled = true
            actionButton.setOnClickListener(CenterPinClickListener(this@SearchAddressFragment, this))
        }
    }

    override fun showMapMode() {
        with(binding) {
            list.isVisible = false
            frame.isVisible = true
            imageView.isVisible = true
            // Tapping the address field goes back to searching.
            searchInput.isFocusableInTouchMode = false
            searchInput.setOnClickListener(ResetAddressClickListener(this@SearchAddressFragment))
            actionButton.setText(R.string.action_confirm)
            actionButton.isEnabled = false
            actionButton.setOnClickListener(ConfirmAddressClickListener(this@SearchAddressFragment))
        }
    }

    override fun showEmptyState() {
        with(binding) {
            adapter.submitItems(emptyList())
            searchInput.text = null
            searchInput.isFocusableInTouchMode = true
            searchInput.requestFocus()
        }
    }

    override fun resetView() {
        hideKeyboard(binding.searchInput)
        binding.searchInput.clearFocus()
    }

    override fun enableConfirmButton() {
        binding.actionButton.isEnabled = true
    }

    override fun disableConfirmButton() {
        binding.actionButton.isEnabled = false
    }

    override fun setAddressText(address: String?) {
        binding.searchInput.setText(address)
    }

    override fun showCurrentAddressLoading() {
        binding.searchInput.text = null
        binding.searchInput.setHint(R.string.search_address_loading)
    }

    override fun hideCurrentAddressLoading() {
        binding.searchInput.setHint(R.string.csb_address)
    }

    override fun showSearchResults(result: List<SearchResult>) {
        adapter.submitItems(result)
    }

    override fun showSelectedResult(result: SearchResult) {
        onAddressSelected?.invoke(result)
        dismiss()
    }

    override fun showConfirmedAddress(result: ConfirmedAddress) {
        onConfirmedAddressSelected?.invoke(result)
        dismiss()
    }

    override fun setPinOffset(x: Float, y: Float) {
        // x is the pin's middle, y its top edge.
        with(binding.imageView) {
            this.x = x - width / 2f
            this.y = y
        }
    }

    override fun moveCameraTo(position: LatLng) {
        if (!mapReady) return
        mapPreviewController.mMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                com.google.android.gms.maps.model.LatLng(position.latitude, position.longitude),
                DEFAULT_ZOOM
            )
        )
    }

    override fun showAddressPair(currentAddress: String, hotSpot: String) {
        binding.searchInput.setText(getString(R.string.destination_address, currentAddress, hotSpot))
    }

    override fun setHotSpotName(name: String) {
        binding.searchInput.setText(name)
    }

    override fun hideLoader() = hideCurrentAddressLoading()

    override fun showContent() = enableConfirmButton()

    companion object {
        /** The toolbar's title, from the arguments the opening screen passes. */
        const val ARG_TOOLBAR_TITLE = "TOOLBAR_TITLE"

        private const val DEFAULT_ZOOM = 16f
    }
}
