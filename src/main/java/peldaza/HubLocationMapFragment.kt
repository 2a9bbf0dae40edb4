/*
 * Shows mobility hubs on a map and lets the user pick one. setupView wires up the map controller,
 * the cluster click listener and the presenter. It then centers on the last known location,
 * requests location permission and shows an explanatory dialog. showMobilityHubs turns the items
 * into cluster items. It then refills the cluster manager stored under the hub marker type, or
 * builds and stores a new one.
 */
package peldaza

import android.Manifest
import app.actions.DialogBackAction
import app.actions.LocationPermissionAction
import app.carsharing.support.NoOpAction
import app.carsharing.support.requestMultiplePermissions
import app.maintenance.NavigationRouter
import app.maintenance.ViewBindingDelegates
import app.map.callbacks.ClusterItemClickEventHandler
import app.map.callbacks.MapLifecycleObserver
import app.map.callbacks.PeselInputListener
import app.map.clustering.HubClusterRenderer
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.calnenex.carsharing.databinding.FragmentPeldaZaBinding
import pl.calnenex.carsharing.ui.futureReservation.ReservationEvent
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.calnenex.carsharing.util.map.MapControllerImpl
import pl.express.traficar.R

class HubLocationMapFragment : HubLocationMapBaseFragment(), HubLocationMapFragmentContract, HubLocationMapView, NavigationRouter {

    @Inject
    lateinit var mPresenter: HubLocationMapPresenter

    @Inject
    lateinit var mapController: MapControllerImpl

    /**
     * Returns the contract type, so callers needing presenter fields cast it to HubLocationMapPresenter.
     */
    fun getPresenter(): HubLocationMapPresenterContract = mPresenter

    val binding: FragmentPeldaZaBinding by ViewBindingDelegates.viewBinding(this, FragmentPeldaZaBinding::bind)

    override val layoutId: Int = R.layout.fragment_hub_map

    /**
     * Returned as MapLifecycleObserver so setupView can register the controller with the view
     * lifecycle.
     */
    fun getMapController(): MapLifecycleObserver {
        return mapController
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun showMobilityHubs(mapItemData: List<MapItem>) {
        val clusterManager = mapController.clusterManagers
        // The last argument is the item's index, which ClusterItemClickListener uses to look up
        // presenter.mapItems, so that list must be in the same order. For example, the third item
        // gets index 2.
        val resources = mapItemData.mapIndexed { index, mapItem ->
            MapClusterItem(
                LatLng(mapItem.latitude, mapItem.longitude),
                mapItem.mapImageUrl,
                null,
                null,
                MarkerType.MobilityHub,
                mapItem.mapItemTypeId,
                0,
                index
            )
        }
        @Suppress("UNCHECKED_CAST")
        (clusterManager[MarkerType.MobilityHub] as ClusterManager<MapClusterItem>?)?.apply {
            clearItems()
            addItems(resources)
            cluster()
        } ?: run {
            val googleMap = mapController.googleMap
            val markerManager = mapController.markerManager
            val ctx = mapController.context
            val newManager = ClusterManager<MapClusterItem>(ctx, googleMap, markerManager)
            // Without a map, nothing is stored or drawn, and the next call tries to build the
            // manager again.
            mapController.googleMap?.let {
                newManager.setRenderer(HubClusterRenderer(ctx, it, newManager))
                newManager.addItems(resources)
                @Suppress("UNCHECKED_CAST")
                newManager.setOnClusterItemClickListener(ClusterItemClickEventHandler(mapController, newManager as ClusterManager<ClusterItem>) as ClusterManager.OnClusterItemClickListener<MapClusterItem>)
                @Suppress("UNCHECKED_CAST")
                newManager.setOnClusterClickListener(PeselInputListener(mapController) as ClusterManager.OnClusterClickListener<MapClusterItem>)
                newManager.cluster()
                clusterManager[MarkerType.MobilityHub] = newManager
            }
        }
    }

    override fun refreshMap() {
        mapController.refreshMarkers()
    }

    override fun centerMap(position: LatLng) {
        mapController.centerOnUser(position)
    }

    override fun moveCameraTo(latLng: LatLng, animate: Boolean, zoom: Float) {
        mapController.moveCamera(latLng, animate, zoom)
    }

    override fun onBackClicked() {
        mPresenter.release()
    }

    override fun setupView() {
        mapController.readyCallback = ClusterItemClickListener(this@HubLocationMapFragment)
        mapController.setupView(binding.mapMv)
        viewLifecycleOwner.lifecycle.addObserver(getMapController())
        // The router and view are bound before the centering below, which goes through
        // presenter.view and is skipped while that is null.
        mPresenter.setRouter(this)
        mPresenter.bindView(this)
        mapController.clearClusters()
        // A missing or non-Int SHAPE_ID argument leaves null, and that value is passed when hubs
        // are reloaded after clearing.
        mPresenter.selectedShapeId = arguments?.getSerializable("SHAPE_ID") as? Int
        // Centering happens only when a last location is available.
        mPresenter.mLocationManager.getLastLocation()?.let {
            mPresenter.view?.centerMap(it)
        }
        requestMultiplePermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            LocationPermissionAction(this, 1),
            NoOpAction
        )
        // The dialog's back button is bound to the presenter through DialogBackAction.
        mPresenter.run {
            view?.sendEvent(
                ReservationViewState.Dialog2(
                    title = resourceProvider.getString(R.string.rental_location_title),
                    subtitle = resourceProvider.getString(R.string.choose_on_map_description),
                    buttonTitle = resourceProvider.getString(R.string.action_back),
                    onBtnClicked = DialogBackAction(this, 1)
                )
            )
        }
    }

    /**
     * Returns to the reservation flow by emitting a Dismissed event rather than calling navigation
     * directly.
     */
    override fun openReservationScreen() {
        sendEvent(ReservationEvent.Dismissed)
    }

    companion object

}
