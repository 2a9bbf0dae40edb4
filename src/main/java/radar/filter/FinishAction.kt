/*
 * Logs the finish event and closes the screen through the presenter's view.
 */
package radar.filter

class FinishAction(
    private val presenter: RadarFilterPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.run {
            analyticsManager.trackFinish()
            view?.finishScreen()
        }
    }
}
