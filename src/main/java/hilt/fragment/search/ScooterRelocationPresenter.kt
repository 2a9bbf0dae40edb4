/*
 * Turns a relocation type into the text for the relocation sheet. Start and finish each get their
 * own title and subtitle. The scooter number from MapViewState is joined to a shared prefix
 * string. Any other type leaves the view untouched.
 */
package hilt.fragment.search

import app.maintenance.ScreenPresenter
import app.resources.MapViewState
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.express.traficar.R
import scootermaintenance.ScooterRelocationType

class ScooterRelocationPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val config: MapViewState
) : ScreenPresenter<ScooterRelocationView, Any>(), ScooterRelocationContract {

    /**
     * The third line is plain string concatenation, so a prefix "#" with scooterNumber 42 gives
     * "#42". If no view is attached, nothing happens.
     */
    override fun setup(scooterRelocationType: ScooterRelocationType) {
        when (scooterRelocationType) {
            ScooterRelocationType.RELOCATION_START -> view?.showRelocationInfo(
                resourceProvider.getString(R.string.scooter_maintenance_start_relocation_title),
                resourceProvider.getString(R.string.scooter_maintenance_start_relocation_subtitle),
                resourceProvider.getString(R.string.scooter_number_prefix) + config.scooterNumber
            )
            ScooterRelocationType.RELOCATION_FINISH -> view?.showRelocationInfo(
                resourceProvider.getString(R.string.scooter_maintenance_finish_relocation_title),
                resourceProvider.getString(R.string.scooter_maintenance_finish_relocation_subtitle),
                resourceProvider.getString(R.string.scooter_number_prefix) + config.scooterNumber
            )
            else -> {}
        }
    }

    /**
     * Collapsing is delegated to the view's bottom-sheet control, and it does nothing when no view
     * is attached.
     */
    override fun goBack() {
        view?.collapse()
    }
}
