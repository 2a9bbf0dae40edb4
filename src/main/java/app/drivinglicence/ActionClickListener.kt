/*
 * Handles a click for one of two screens, chosen by the constructor index. With 0 it validates and
 * submits the driving-licence form of a FillDrivingLicenceFragment; any other value posts a reset
 * on an ExtendReservationFragment. The form path reads values the presenter already holds and
 * applies either foreign-resident checks or PESEL checks. It shows an error for each failing field
 * and submits only when every check passed.
 */
package app.drivinglicence

import android.view.View
import app.format.DateParser
import app.format.PeselValidator
import app.maintenance.BaseScreenFragment
import app.quavanor.ExtendReservationFragment
import rx.RxUtils
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.ui.main.MainAction
import pl.express.traficar.R

class ActionClickListener(private val owner: BaseScreenFragment, private val i: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (i) {
            0 -> {
                with((owner as FillDrivingLicenceFragment).presenter) {
                    analyticsRegistrationManager.logDrivingLicenseSubmit()
                    analyticsManager.logDrivingLicenseSubmit()

                    // Every check runs even after one fails, so all field errors show in one tap;
                    // allOK only records whether any check failed.
                    var allOK = true
                    if (foreignResident) {
                        // matches needs the whole text to be two digits, slash, two digits, slash,
                        // four digits: "05/03/1990" passes, while "5/3/1990" or an empty string
                        // fails.
                        if (birthDate != null && birthDate!!.matches("\\d{2}/\\d{2}/\\d{4}$".toRegex())) {
                            drivingData.birthDate = DateParser.parseDateDdMMyyyy(birthDate)
                        } else {
                            allOK = false
                            view?.showBirthDateError(resProvider.getString(R.string.av_term_of_validity_hint))
                        }
                        if (drivingData.idNo.isNullOrBlank()) {
                            allOK = false
                            view?.showEmptyFieldError(resProvider.getString(R.string.av_empty_field_error))
                        }
                        if (idExpirationDate != null && idExpirationDate!!.matches("\\d{2}/\\d{2}/\\d{4}$".toRegex())) {
                            drivingData.idExpirationDate = DateParser.parseDateDdMMyyyy(idExpirationDate)
                        } else {
                            allOK = false
                            view?.showExpirationDateError(resProvider.getString(R.string.av_term_of_validity_hint))
                        }

                        // isLicenseNumberValid shows its own error on the view, so here only the
                        // flag is cleared.
                        if (!isLicenseNumberValid())
                            allOK = false

                        if (drivingData.drivingLicenseBase64.isNullOrBlank()) {
                            allOK = false
                            view?.showDrivingLicenseError()
                        }

                        // Taken as a whole, this raises the error only when isEuCountry is true
                        // for countryCode, no single residence-card file id is set, and the front
                        // or back id is missing. For example, "US" with only a front id shows it.
                        if (DrivingLicensePresenter.isEuCountry(countryCode) &&
                            ((!DrivingLicensePresenter.isEuCountry(countryCode)
                                    ||
                                    (drivingData.residenceCardFrontId == null || drivingData.residenceCardBackId == null)
                                        && drivingData.residenceCardFileId == null))
                        ) {
                            allOK = false
                            view?.showResidenceCardError()
                        }
                    } else {
                        // A resident's birth date is derived from the PESEL rather than typed, so
                        // it is set only once the number validates.
                        if (PeselValidator.isValidPesel(drivingData.pesel)) {
                            drivingData.birthDate = DateParser.parseBirthDate(drivingData.pesel)
                        } else {
                            allOK = false
                            view?.showPeselError(resProvider.getString(R.string.av_invalid_pesel_error))
                        }
                        if (!isLicenseNumberValid())
                            allOK = false

                        if (drivingData.drivingLicenseBase64.isNullOrBlank()) {
                            allOK = false
                            view?.showDrivingLicenseError()
                        }
                    }
                    // The request result is added to the presenter's disposables;
                    // RefreshDataCallback and FillDataErrorHandler get the presenter to handle
                    // success and failure.
                    if (allOK) {
                        RxUtils.addTo(
                            accountRequest.fillUserDrivingData(
                                drivingData,
                                view,
                                RefreshDataCallback(this),
                                FillDataErrorHandler(this)
                            ),
                            disposables
                        )
                    }
                }
            }

            else -> {
                // Scooter reservations log an extra analytics event. Reset is posted for any
                // vehicle type, including when no reservation or car is set.
                with((owner as ExtendReservationFragment).mPresenter) {
                    if (rentalLogic.reservation?.reservedCar?.vehicleType == VehicleType.SCOOTER)
                        analyticsManager.logScooterAction()

                    view?.postEvent(MainAction.Reset)
                }
            }
        }
    }
}
