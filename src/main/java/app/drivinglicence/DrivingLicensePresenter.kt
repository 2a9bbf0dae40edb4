/*
 * Holds the driving-licence form state and the country-dependent rules that the submit handler
 * reads. Country listeners set countryCode, foreignResident and foreignLicense, and the date
 * callbacks store raw text. ActionClickListener then validates all of it through
 * isLicenseNumberValid and isEuCountry before sending drivingData.
 */
package app.drivinglicence

import app.analytics.AnalyticsRegistrationManager
import app.analytics.EventSink
import app.files.ImageStorage
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.account.UserDrivingData
import pl.calnenex.carsharing.util.api.account.AccountRequestImpl
import pl.calnenex.carsharing.util.api.file.FileRequestImpl
import pl.express.traficar.R

class DrivingLicensePresenter @Inject constructor(
    val fileRequest: FileRequestImpl,
    val fileManager: ImageStorage,
    val analyticsRegistrationManager: AnalyticsRegistrationManager,
    val analyticsManager: EventSink,
    val resProvider: ResourceProvider,
    val accountRequest: AccountRequestImpl
) : ScreenPresenter<DrivingLicenseView, PhotoCaptureView>() {

    /**
     * Collects the fields and file ids sent on submit; parsed dates are written into it only when
     * their checks pass.
     */
    val drivingData = UserDrivingData()
    var foreignLicense = false
    var foreignResident = false
    var birthDate: String = ""
    var idExpirationDate: String = ""
    /**
     * Starts as "PL", for which isEuCountry is false, so the residence-card check stays off until
     * another country is picked.
     */
    var countryCode = "PL"

    fun isLicenseNumberValid(): Boolean {
        // A foreign licence accepts any non-blank number. Otherwise the number must be one letter
        // and seven digits ("A1234567") or two letters and six digits ("AB123456"). On failure,
        // blank included, the series error is shown here.
        if (foreignLicense && !drivingData.licenseNo.isNullOrBlank()) {
            return true
        }
        return if (!drivingData.licenseNo.isNullOrBlank() && (drivingData.licenseNo!!.matches("[a-zA-Z]\\d{7}".toRegex()) || drivingData.licenseNo!!.matches(
                "[a-zA-Z]{2}\\d{6}".toRegex()
            ))
        ) {
            true
        } else {
            view?.showLicenseSeriesError(resProvider.getString(R.string.av_driving_license_series_hint))
            false
        }
    }

    /**
     * Keeps the entered expiry date; submit checks its dd/MM/yyyy form.
     */
    fun expirationDateIsCorrect(date: String) {
        idExpirationDate = date
    }

    /**
     * Keeps the entered birth date; submit checks its dd/MM/yyyy form.
     */
    fun birthDateIsCorrect(date: String) {
        birthDate = date
    }

    fun onCountryChanged(newCountryCode: String) {
        countryCode = newCountryCode
        // Any code other than "PL" marks a foreign resident, which switches submit to date, ID and
        // residence-card checks instead of PESEL.
        foreignResident = if (newCountryCode != "PL") {
            view?.showForeignNotice()
            true
        } else {
            view?.hideForeignCountryHint()
            false
        }

        if (isEuCountry(newCountryCode)) {
            view?.showEuFields()
        } else {
            view?.hideEuFields()
        }

        view?.showSelectedCountry(newCountryCode)
    }

    companion object {
        fun isEuCountry(countryCode: String): Boolean {
            // True for any code outside these 21 and false for the listed ones: "US" gives true,
            // while "PL" or "DE" give false. showEuFields and the residence-card error both follow
            // this result.
            return countryCode !in listOf(
                "AT", //austria
                "BE", //belgium,
                "DK", //denmark,
                "FI", //finland,
                "FR", //france,
                "GR", //greece,
                "ES", //spain,
                "LU", //luxemburg,
                "DE", //germany,
                "PT", //portugal,
                "SE", //sweden,
                "IT", //italy,
                "EE", //estonia,
                "LT", //lithuania,
                "LV", //latvia,
                "MT", //malta,
                "CZ", //chech,
                "SK", //slovakia,
                "SI", //slovenia,
                "HU", //hungary,
                "PL" // poland
            )
        }
    }

}
