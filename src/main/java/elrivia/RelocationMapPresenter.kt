/*
 * Holds the shape repository and map config that the dialog's map callback reads when loading
 * zones.
 */
package elrivia

import app.maintenance.BasePresenter
import app.lanravia.SolveToRepository
import app.resources.MapConfig
import javax.inject.Inject

class RelocationMapPresenter @Inject constructor(val programSolveToLogic: SolveToRepository, val config: MapConfig) :
    BasePresenter<RelocationMapView, Any>()
