package reportissue

/**
 * Success callback of sending a report: the form has done its job and closes. Nothing happens
 * while no router is attached.
 */
class SendReportSuccess(private val presenter: ReportIssuePresenter) : () -> Unit {
    override fun invoke() {
        presenter.router?.closeScreen()
    }
}
