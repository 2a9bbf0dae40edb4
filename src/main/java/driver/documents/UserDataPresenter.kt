/*
 * Validates and submits the registration data the user types into the documents form. The view
 * writes into the shared userData; onSaveButtonClicked runs every validator, and each one reports
 * its own error to the view. Only when all of them pass is userData sent through accountRequest.
 * Photo and file deletions go through fileRequest, with action objects that receive this
 * presenter. Each Rx subscription is added to disposables. licenseRequired changes the licence
 * rule, so it must be set before saving.
 */
package driver.documents

import app.analytics.AnalyticsRegistrationManager
import app.files.ImageStorage
import app.maintenance.BasePresenter
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.common.PhotoObject
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.account.UserDataModel
import pl.calnenex.carsharing.util.api.account.AccountRequestImpl
import pl.calnenex.carsharing.util.api.file.FileRequestImpl
import pl.express.traficar.R

class UserDataPresenter @Inject constructor(
    val fileRequest: FileRequestImpl,
    val fileManager: ImageStorage,
    val analyticsManager: AnalyticsRegistrationManager,
    val resProvider: ResourceProvider,
    private val accountRequest: AccountRequestImpl
) :
    BasePresenter<DocumentsView, DocumentsNavigator>() {

    /**
     * Form state shared with the view; validators read it, and deleting the front licence photo
     * clears its image data.
     */
    val userData = UserDataModel()
    var firstName = ""
    var lastName = ""
    var licenseRequired = false
    var pendingCheck = false

    /**
     * When licenseRequired is true, any non-blank number passes. Otherwise the whole string must
     * be one letter and seven digits ("A1234567") or two letters and six digits ("AB123456"). A
     * null or blank number fails both ways and shows the series hint.
     */
    fun validateLicense(): Boolean {
        val isOutsideEU = licenseRequired
        return if (isOutsideEU && !userData.licenseNo.isNullOrBlank()) {
            true
        } else if (!userData.licenseNo.isNullOrBlank() &&
            (userData.licenseNo!!.matches("[a-zA-Z]\\d{7}".toRegex())
                    || userData.licenseNo!!.matches("[a-zA-Z]{2}\\d{6}".toRegex()))
        ) {
            true
        } else {
            view?.showLicenseNumberError(resProvider.getString(R.string.av_driving_license_series_hint))
            false
        }
    }

    /**
     * A null or blank street fails and puts the empty-field error on the view.
     */
    fun validateStreet(): Boolean {
        if (!userData.street.isNullOrBlank()) {
            return true
        } else {
            view?.showBackPhotoName(resProvider.getString(R.string.cv_empty_field_error))
            return false
        }
    }

    fun validateCity(): Boolean {
        if (!userData.city.isNullOrBlank()) {
            return true
        } else {
            view?.showDocumentWarning(resProvider.getString(R.string.cv_empty_field_error))
            return false
        }
    }

    /**
     * For "PL" the code must be two digits, an optional hyphen and three digits, so "00-950" and
     * "00950" pass and "0-950" fails; for any other country, only non-blank is required.
     */
    fun validatePostCode(): Boolean {
        val postIsOk = userData.postCode

        if (userData.country == "PL") {
            if (postIsOk.isNullOrBlank() || !userData.postCode!!.matches("\\d{2}-?\\d{3}".toRegex())) {
                view?.showDocumentMessage(resProvider.getString(R.string.cv_postal_code_error))
                return false
            }
        } else {
            if (userData.postCode.isNullOrBlank()) {
                view?.showDocumentMessage(resProvider.getString(R.string.cv_postal_code_error))
                return false
            }
        }
        return true
    }

    fun validateStreetNo(): Boolean {
        if (!userData.streetNo.isNullOrBlank()) {
            return true
        } else {
            view?.showFrontPhotoName(resProvider.getString(R.string.cv_empty_field_error))
            return false
        }
    }

    /**
     * Each of these two entry points binds the view and logs the screen view.
     */
    override fun attachView(view: DocumentsView) {
        super.bindView(view)
        analyticsManager.trackUserDataScreen()
    }

    fun bindView(view: DocumentsView) {
        super.bindView(view)
        analyticsManager.trackUserDataScreen()
    }

    /**
     * Every field is checked, so each one that fails shows its own error. When all pass, the data
     * is sent; success moves on to account verification, a failure goes to RegistrationErrorAction.
     */
    fun onSaveButtonClicked() {
        val licenseOk = validateLicense()
        val streetOk = validateStreet()
        val streetNoOk = validateStreetNo()
        val cityOk = validateCity()
        val postCodeOk = validatePostCode()
        // The request runs only when all five checks pass. Its subscription joins disposables so
        // it ends with the presenter, and the success callback hides the loading indicator before
        // closing the documents flow.
        if (licenseOk && streetOk && streetNoOk && cityOk && postCodeOk) {
            view?.showRegistrationHint()
            accountRequest.fillUserData(userData, view, {
                view?.hideLoadingIndicator()
                analyticsManager.logFillDataConfirmed()
                router?.closeDocuments()
            }, RegistrationErrorAction(this)).addTo(disposables)
        }
    }

    /**
     * Skipping leaves the form unsent and moves on to account verification.
     */
    fun onSkipButtonClicked() {
        analyticsManager.logFillDataSkipped()
        router?.closeDocuments()
    }

    fun onLicenseSeriesInfoClicked() {
        router?.hideDocumentsLoading()
    }

    fun onAddLicensePhotoClicked() {
        router?.showDocumentsLoading()
    }

    /**
     * The driving licence photo is kept only on the device, so deleting it drops it from the form.
     */
    fun onFrontLicensePhotoDeleted(photo: PhotoObject) {
        userData.drivingLicenseBase64 = null
        view?.showFrontPhotoPreview(photo)
    }

    fun onAddResidenceCardPhotoClicked() {
        view?.hideDrivingLicenseNotice()
    }

    /**
     * A residence card photo is deleted on the server first; DeletePhotoAction then updates the
     * form.
     */
    fun onBackLicensePhotoDeleted(photo: PhotoObject) {
        // A photo with no id has nothing to delete on the server, so the method returns without a
        // request.
        val fileId = photo.id ?: return
        fileRequest.deletePhoto(fileId, view, DeletePhotoAction(this, photo, fileId), UploadErrorAction(this))
            .addTo(disposables)
    }

    fun onResidenceCardFileDeleted(fileId: String) {
        fileRequest.deletePhoto(fileId, view, DeleteFileAction(this, fileId), UploadErrorAction(this))
            .addTo(disposables)
    }

    companion object {
        /**
         * Returns true for any value not in this exact, case-sensitive list of codes: "PL" gives
         * false, while "NL", "pl" and null all give true.
         */
        @JvmStatic
        fun isOutsideEu(country: String?): Boolean = listOf("AT", "BE", "DK", "FI",
            "FR", "GR", "ES", "LU", "DE", "PT", "SE", "IT", "EE", "LT", "LV", "MT", "CZ", "SK", "SI",
            "HU", "PL").none { it == country }
    }
}
