/*
 * Screen operations that the driving-licence presenter and its listeners call: photo previews,
 * loading and visibility switches, per-field error messages, and foreign-country notices.
 */
package app.drivinglicence

import app.maintenance.ScreenView
import pl.calnenex.carsharing.data.common.PhotoObject

interface DrivingLicenseView : ScreenView {

    fun showIdCardFrontPhoto(photo: PhotoObject)
    fun showBackPhoto(photo: PhotoObject)
    fun showDrivingLicensePhoto(photo: PhotoObject)
    fun showResidenceCardPhoto(photo: PhotoObject)

    fun clearPhotoFields()

    fun setLoading(isLoading: Boolean)

    fun setLicenseFieldsVisible(visible: Boolean)
    fun showEuFields()
    fun hideEuFields()

    fun showSelectedCountry(countryName: String)

    /**
     * The show...Error methods are called during submit validation, one per failing field, so
     * several can appear after a single tap.
     */
    fun showEmptyFieldError(errorText: String)

    fun showDrivingLicenseError()
    fun showResidenceCardError()
    fun showFileError(errorText: String)

    fun showLicenseError(errorText: String)
    fun showLicenseSeriesError(errorText: String)
    fun showPeselError(errorText: String)
    fun showBirthDateError(errorText: String)
    fun showExpirationDateError(errorText: String)

    /**
     * showForeignNotice and hideForeignCountryHint follow the nationality picker;
     * hideForeignNotice and showForeignNotice2 follow the licence-country picker.
     */
    fun showForeignNotice()
    fun hideForeignNotice()
    fun showForeignNotice2()
    fun hideForeignCountryHint()

    fun updateNationalityHint()

}
