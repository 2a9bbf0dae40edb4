/*
 * Clears the uploaded residence card file id, passes the given id to the view's licence error,
 * recomputes loading and shows the licence fields again.
 */
package app.drivinglicence

class ResetFileIdCallback(
    private val presenter: DrivingLicensePresenter,
    private val fileId: String
) : () -> Unit {
    override fun invoke() {
        presenter.drivingData.residenceCardFileId = null
        presenter.view?.showLicenseError(fileId)
        // The file id is null at this point, so this is true unless both the front and back ids
        // are set.
        presenter.view?.setLoading(
            !(presenter.drivingData.residenceCardFrontId != null && presenter.drivingData.residenceCardBackId != null ||
                    presenter.drivingData.residenceCardFileId != null)
        )
        presenter.view?.setLicenseFieldsVisible(true)
    }
}
