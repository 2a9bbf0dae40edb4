/*
 * Shows a non-cancelable dialog with a map of relocation zones. setupMap wires the injected map
 * controller to the layout's map view, binds this dialog to the presenter as both view and router,
 * and hooks the grey button to a dismiss listener. When the map controller reports a ClearAll
 * event, the ready callback centers the camera and asks the presenter's repository for zone
 * shapes. Successful shapes are drawn as area polygons, and a failure shows a generic error
 * warning.
 */
package elrivia

import app.maintenance.BaseDialog
import app.maintenance.BottomSheetHost
import app.ui.binding.DialogProRelocationMapBinding
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl
import pl.express.traficar.R
import app.maintenance.viewBinding

class RelocationMapDialog : BaseDialog(), RelocationMapView, BottomSheetHost {

    @Inject
    lateinit var mapController: MapControllerImpl

    @Inject
    lateinit var presenter: RelocationMapPresenter

    override val layoutId = R.layout.dialog_pro_relocation_map

    private val binding: DialogProRelocationMapBinding by viewBinding(DialogProRelocationMapBinding::bind)

    /**
     * Must run after the view exists, since it reads the binding and viewLifecycleOwner.
     */
    override fun setupMap() {
        mapController.setupView(binding.mapMv)
        // Runs on every event the controller reports, but only ClearAll starts a zone load.
        mapController.readyCallback = {
            if (it == ClusterEvent.ClearAll) {
                with(presenter) {
                    // Reads the bound view once, so nothing is loaded until bindView below has
                    // run.
                    val currentView = view
                    if (currentView != null) {
                        // Centers the map first, then requests shapes with a count of maxItems or,
                        // when maxItems is 0, carCount (maxItems 0 and carCount 7 gives 7;
                        // maxItems 3 gives 3).
                        currentView.moveCamera(config.cameraPosition, false, 11f)
                        // the selected area wins; zero means none is selected
                        programSolveToLogic.getProRelocationShape(
                            view,
                            if (config.maxItems == 0) config.carCount else config.maxItems,
                            { view?.showZones(it) },
                            { view?.showError(R.string.error_something_went_wrong) }
                        )
                    }
                }
            }
        }

        // Ties the controller to the view lifecycle, so it follows this view rather than the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(mapController)
        // The ready callback reaches this dialog only through presenter.view, so this binding is
        // what lets zones load.
        presenter.bindView(this)
        presenter.setRouter(this)
        // Tapping the button dismisses the dialog through the presenter's view.
        binding.greyButton.setOnClickListener(
            RelocateClickListener(this)
        )
    }

    override fun showZones(zoneList: List<AreaItem>) = mapController.drawAreaPolygons(zoneList)

    override fun moveCamera(latLng: LatLng, animate: Boolean, zoom: Float) =
        mapController.moveCamera(latLng, false, 11f)

    override fun disposePresenter() {
        presenter.disposeAll()
    }

    override fun getCancelable(): Boolean = false

    override fun getTheme(): Int = R.style.DialogGreyTheme

    override fun releasePresenter() {
        presenter.release()
    }

    companion object
}
