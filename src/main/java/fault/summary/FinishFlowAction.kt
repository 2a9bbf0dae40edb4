/*
 * Clears the repository's faults, summary faults and category, then sends the view to the main
 * screen.
 */
package fault.summary

class FinishFlowAction(
    private val presenter: SummaryProblemPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.faultLogic.apply {
            clearFaults()
            clearSummaryFaults()
            clearCategory()
        }
        presenter.view?.openMainScreen()
    }
}
