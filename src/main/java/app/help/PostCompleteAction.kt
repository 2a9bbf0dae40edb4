/*
 * Runs a post-completion step by its type code: type 0 sends the help screen back to the main
 * activity, and any other type logs the radar time set and refreshes the radar logic.
 */
package app.help

import app.maintenance.ScreenPresenter
import radar.time.RadarTimePresenter

class PostCompleteAction(
    val target: ScreenPresenter<*, *>,
    val type: Int,
) : () -> Unit {


    override fun invoke() {
        when (type) {
            0 -> {
                val owner = target as SubmitHelpPresenter
                owner.view?.navigateToMain()
            }
            else -> {
                val owner  = target as RadarTimePresenter
                owner.analyticsManager.logRadarTimeSet()
                owner.radarLogic.refresh()
            }
        }
    }
}
