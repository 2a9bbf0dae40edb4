/*
 * Receives a picked driving license photo, shows its preview, and stores it in user data as a
 * Base64 JPEG built from the file path.
 */
package driver.documents

import app.format.PhotoConverter
import pl.calnenex.carsharing.data.common.PhotoObject

class DrivingLicensePhotoAction(private val fragment: FillDataDialog) : (PhotoObject) -> Unit {

    override fun invoke(downloadedFile: PhotoObject) {
        fragment.presenter.run {
            view?.showDrivingLicensePreview(downloadedFile)

            userData.drivingLicenseBase64 = PhotoConverter.toBase64Jpeg(downloadedFile.path)
        }
    }
}
