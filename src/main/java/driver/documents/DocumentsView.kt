/*
 * Declares the UI operations that the documents presenter and its helper callbacks call on the
 * fill-data screen: field errors, previews of license and residence card photos, toggles between
 * Polish and non-Polish fields, and loading and upload indicators.
 */
package driver.documents

import app.maintenance.LoadingDialogHost
import pl.calnenex.carsharing.data.common.PhotoObject

interface DocumentsView : LoadingDialogHost {

    fun showRegistrationHint()

    fun showDrivingLicensePreview(downloadedFile: PhotoObject)

    fun showCardNumberError(error: String)

    fun showPostCodeError(error: String)

    fun setNextButtonEnabled(enabled: Boolean)

    fun showStreetNumberError(error: String)

    fun showPostCodeHint()

    fun showSelectedCountry(country: String)

    fun hideLoadingIndicator()

    /**
     * RegistrationErrorAction passes SkipRegistrationAction as positiveButtonClick and
     * CancelRegistrationAction as negativeButtonClick.
     */
    fun showSkipRegistrationDialog(title: String, description: String, apply: String, cancel: String, positiveButtonClick: () -> Unit, negativeButtonClick: () -> Unit)

    /**
     * PostCodeFocusListener calls this to write back a five-digit post code reformatted as XX-XXX.
     */
    fun setPostCodeValue(updatedPostCode: String)

    fun showCountryFieldError(error: String)

    fun showUploadProgress()

    fun showRegistrationSkipped()

    fun showLicenseNumberError(error: String)

    fun removePhoto(removedPhoto: PhotoObject)

    fun hideDeleteButton()

    fun showIssueDateError(error: String)

    fun showDrivingLicenseNotice()

    fun hideDrivingLicenseNotice()

    fun showDeletedFileMessage(deletedFileId: String)

    fun setDeleteButtonEnabled(enable: Boolean)

    fun showFrontPhotoPreview(downloadedFile: PhotoObject)

    fun showBackPhotoPreview(downloadedFile: PhotoObject)

    fun showFrontPhotoName(name: String)

    fun showBackPhotoName(name: String)

    fun showDocumentWarning(message: String)

    fun showDocumentMessage(message: String)

    fun showDeleteButton()

    fun showPolishLicenseFields()

    fun refreshFormState()

    fun showPolishCountryFields()

    fun showNonPolishLicenseFields()

    fun hideCountryNotice()

}
