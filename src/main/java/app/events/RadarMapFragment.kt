/*
 * Hosts the radar setup flow. It puts a Google MapView into the injected map controller and reacts
 * to map events by centring on the user and drawing a stored or location-based radar. It also
 * swaps an area or time child screen into its container, chosen by its arguments. Every map
 * callback reaches the screen through mPresenter.view, and every subscription is collected in
 * mPresenter.disposables. Location updates run only between onResume and onPause. When location is
 * off, a notification bar offers the system resolution intent, launched for a result through
 * settingsLauncher.
 */
package app.events

import android.app.PendingIntent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.carsharing.support.launchForResult
import app.errormap.FailureException
import app.errormap.LocationIntentState
import app.login.RadarSetupClickListener
import app.maintenance.BaseScreenFragment
import app.maintenance.PassengerActionsListener
import app.maintenance.viewBinding
import app.map.callbacks.MapEvent
import radar2.RadarFragment
import app.toast.NotificationBar
import com.google.android.gms.maps.MapView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import location.LocationState
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.common.radar.RadarMapSetup
import pl.calnenex.carsharing.databinding.FragmentRadarMapBinding
import pl.calnenex.carsharing.util.map.RadarMapControllerImpl
import pl.express.traficar.R
import radar.time.RadarTimeFragment

class RadarMapFragment : BaseHiltFragment(),
    RadarMapContract,
    PassengerActionsListener {

    override fun getLayoutResId() = R.layout.fragment_radar_map

    /**
     * Kept so that the result callback in showResolution can unregister its own launcher; it is
     * null until a resolution is first launched.
     */
    private var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    @Inject
    lateinit var mPresenter: RadarMapPresenter

    @Inject
    lateinit var mapController: RadarMapControllerImpl

    private val binding by viewBinding(FragmentRadarMapBinding::bind)

    /**
     * Replaces whatever is in radarMapContainer of the child fragment manager, and the same two
     * animations also serve as the pop animations. commit() is asynchronous, so the new child is
     * not attached when this returns.
     */
    fun replaceFragment(tag: String, enterAnim: Int, exitAnim: Int, fragment: BaseScreenFragment) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
            .replace(R.id.radarMapContainer, fragment, tag)
            .commit()
    }

    override fun releaseResources() {

    }

    override fun onStopCleanup() {

    }

    override fun onViewReady() {
        // Router and view are set first, because every callback below reaches the screen only
        // through mPresenter.view.
        mPresenter.router = this
        mPresenter.bindView(this)

        // Runs for each map event the controller emits; only MapReadyEvent and LocationEvent do
        // anything, and other events hit the empty branch.
        mapController.trackingJob = {
            when (it) {
                MapEvent.MapReadyEvent -> {
                    with(mPresenter.mLocationManager) {
                        // Errors on the location-state stream go to LastLocationErrorLogger; a
                        // found location moves the camera.
                        observeLocation()
                            .subscribeBy(
                                onError = LastLocationErrorLogger,
                                onNext = {
                                    if (it is LocationState.LocationFound) {
                                        mPresenter.view?.moveCamera(it.location)
                                    } else if (it == LocationState.LocationNone) {
                                        // With no location at all, this observable is created only
                                        // to catch its failure. A FailureException carrying a
                                        // LocationPendingIntent shows the disabled-location bar,
                                        // and any other error is dropped.
                                        createLocationObservable()
                                            .subscribeBy(onError = { error ->
                                                if (error is FailureException) {
                                                    val failure = error.failure
                                                    if (failure is LocationIntentState.LocationPendingIntent) {
                                                        mPresenter.view?.showLocationDisabled(failure.locationIntent)
                                                    }
                                                }
                                            })
                                            .addTo(mPresenter.disposables)
                                    }
                                }
                            )
                            .addTo(mPresenter.disposables)
                    }

                    // A stored radar wins. Without one, a Radar is built from the current fix: a
                    // fix at 52.1, 21.0 gives Radar(52.1, 21.0), drawn after the marker is added.
                    var radar = mPresenter.radarLogic.getRadar()
                    if (radar != null) {
                        mPresenter.radarLogic.showRadarOnMap(radar)
                    } else {
                        val locationState = mPresenter.mLocationManager.getLocationState()
                        if (locationState is LocationState.LocationFound) {
                            mPresenter.view?.addMarker(locationState.location)
                            radar =
                                Radar(locationState.location.latitude, locationState.location.longitude)
                            mPresenter.radarLogic.showRadarOnMap(radar)
                        } else if (mPresenter.mLocationManager.isLocationAvailable()) {
                            mPresenter.view?.showInfoMessage(R.string.localization_wait_title, R.string.localization_wait_description)
                        } else {
                            // Same handling as the LocationNone path: only a pending-intent
                            // failure shows the disabled-location bar.
                            mPresenter.mLocationManager.createLocationObservable()
                                .subscribeBy(onError = { error ->
                                    if (error is FailureException) {
                                        val failure = error.failure
                                        if (failure is LocationIntentState.LocationPendingIntent) {
                                            mPresenter.view?.showLocationDisabled(failure.locationIntent)
                                        }
                                    }
                                })
                                .addTo(mPresenter.disposables)
                        }
                    }
                }
                is MapEvent.LocationEvent -> {
                    mPresenter.radarLogic.moveMapTo(it.location)
                }
                else -> {
                }
            }
        }

        // The view is built with the controller's context and assigned to the controller before it
        // is added to radarMapMv.
        val mapView =
            MapView(mapController.context).apply { mapController.mapView = this }.also { view ->
                binding.radarMapMv.addView(view)
            }

        // Launched in the controller's scope rather than called directly, so map setup may finish
        // after onViewReady returns.
        mapController.scope.launch {
            mapController.onMapViewAvailable(mapView)
        }

        // Ties the controller's lifecycle callbacks to this fragment's view rather than to the
        // fragment itself.
        viewLifecycleOwner.lifecycle.addObserver(mapController)

        binding.radarMapHideBtn.setOnClickListener(RadarSetupClickListener(this, 1))

        // RADAR_STEP is required: if the arguments or the key are missing, the cast to a non-null
        // RadarMapSetup throws.
        val type = arguments?.getSerializable("RADAR_STEP") as RadarMapSetup
        val isEdit = arguments?.getBoolean("IS_EDIT") ?: false
        // Bundle.getInt returns 0 when RADIUS is absent, so radius is null only when there are no
        // arguments at all.
        val radius = arguments?.getInt("RADIUS")

        mPresenter.isEditRadar = isEdit
        mPresenter.radarMapSetup = type

        // AREA and TIME open their child screens; any other step leaves the container as it is.
        when (type) {
            RadarMapSetup.AREA -> mPresenter.view?.showAreaRadar(isEdit, radius)
            RadarMapSetup.TIME -> mPresenter.view?.showTimeRadar(isEdit)
            else -> {
            }
        }

        // Subscribed with an empty handler, so the emitted values are ignored; the subscription is
        // kept in the presenter's disposables.
        mPresenter.radarLogic.getStartDateSelector()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {})
            .addTo(mPresenter.disposables)

    }

    override fun showLocationDisabled(locationIntent: PendingIntent) {
        // Needs the host activity's decor view; without an activity, no bar is shown.
        activity?.window?.decorView?.let { decorView ->
            NotificationBar.Builder
                .make(decorView, getString(R.string.localization_disabled_title), getString(R.string.localization_disabled_description)) {
                    // Confirming launches the resolution intent through the presenter's view, then
                    // animates the bar away.
                    setPositiveButton(getString(R.string.action_understand)) {
                        mPresenter.view?.showResolution(locationIntent)
                        hideAnimated()
                    }
                }
                .show()
        }
    }

    override fun showAreaRadar(isEdit: Boolean, radius: Int?) {
        val fragment = RadarFragment().apply {
            // The radius is passed under RADAR_RADIUS, not RADIUS, and a null radius is stored as
            // a null entry.
            arguments = bundleOf(
                "IS_EDIT" to isEdit,
                "RADAR_RADIUS" to radius
            )
        }
        replaceFragment("RadarAreaFragment", R.anim.slide_in_left, R.anim.slide_out_right, fragment)
    }

    override fun showTimeRadar(isEdit: Boolean) {
        val fragment = RadarTimeFragment().apply {
            arguments = bundleOf(
                "IS_EDIT" to isEdit
            )
        }
        replaceFragment("RadarTimeFragment", R.anim.slide_in_right, R.anim.slide_out_left, fragment)
    }

    override fun moveCamera(userLocation: LatLng) {
        mapController.cameraState?.updatePosition(userLocation)
    }

    override fun addMarker(userLocation: LatLng) {
        // Centring runs in the controller's scope, so it completes after this call returns.
        mapController.scope.launch {
            mapController.centerOnUserMapCommand(userLocation)
        }
    }

    override fun drawRadar(radar: Radar) {
        mapController.overlay?.drawRadar(radar)
    }

    override fun showResolution(locationIntent: PendingIntent) {
        // Starts the pending intent's IntentSender for a result. The result is not read; it only
        // triggers unregistering this launcher.
        settingsLauncher = launchForResult(
            IntentSenderRequest.Builder(locationIntent.intentSender).build(),
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            settingsLauncher?.unregister()
        }
    }

    override fun close() {
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume and stopped in onPause, so updates run only while the screen is
        // in the foreground.
        mPresenter.mLocationManager.startLocationUpdates()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.mLocationManager.stopLocationUpdates()
    }

    companion object

}
