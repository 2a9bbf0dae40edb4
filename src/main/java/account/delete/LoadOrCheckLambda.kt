package account.delete

import app.drivinglicence.FillDrivingLicenceFragment

/**
 * Tap on the residence card field of the licence form (kind 1): offers the choice between a photo
 * and a PDF file.
 */
class LoadOrCheckLambda(private val fragment: FillDrivingLicenceFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.presenter.view?.clearPhotoFields()
    }
}
