/*
 * Handles the apply button: it turns the presenter's selectedItems into car filters and saves the
 * model to config. It then passes the ids of filters shown on the map to the radar, with a
 * callback that logs the finish and closes the screen, or shows the no-cars error when no usable
 * id is left.
 */
package radar.filter

import android.view.View
import pl.calnenex.carsharing.data.common.radar.RadarFilterModel
import io.reactivex.rxjava3.kotlin.addTo

class ApplyClickListener(private val fragment: RadarFilterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.mPresenter.run {
            // When filterModel is null this is skipped, so a default model is saved and the id
            // list below comes out empty.
            filterModel?.carFilters = carLogic.mapFilterItems(selectedItems)

            val modelToSave = filterModel ?: RadarFilterModel()

            config.radarFilter = modelToSave

            val filterModelId = filterModel?.carFilters?.filter { it.showOnMap }?.map { it.carModelId } ?: emptyList()

            if (editMode) {
                analyticsManager.trackApplyEdit()
                if (filterModelId.isNotEmpty()) {
                    radarLogic.observeCars(filterModelId, view, FinishAction(this)).addTo(disposables)
                } else {
                    view?.showNoCarsError()
                }
            } else {
                analyticsManager.trackApply()
                // Model 66 alone is not enough to start the radar
                val filterCarModelId = filterModelId.filter { it.toInt() != 66 }
                if (filterCarModelId.isNotEmpty()) {
                    radarLogic.fetchRadars(filterModelId, view, {
                        analyticsManager.trackFinish()
                        view?.finishScreen()
                    }, null).addTo(disposables)
                } else {
                    view?.showNoCarsError()
                }
            }
        }
    }
}
