/*
 * Records the capture-options analytics event, then asks the router, if one is set, to show the
 * back capture options.
 */
package app.drivinglicence

class RefreshDataCallback(
    private val presenter: DrivingLicensePresenter
) : () -> Unit{
    override fun invoke() {
        presenter.apply {
            analyticsManager.trackCaptureOptions()
            router?.showBackCaptureOptions()
        }
    }
}
