/*
 * Routes a car-action click by mode. With 0, the account's pending verification action picks which
 * event is tracked and which screen the navigation router opens. Any other mode pauses the rental
 * by sending a pause-cost change to the rental view. The host is cast to the fragment that the
 * mode expects, so a mismatch throws ClassCastException.
 */
package app.navigation.clicks

import android.view.View
import app.pro.consumption.CarRentalFragment
import app.pro.consumption.ClosingErrorHandler
import app.pro.consumption.RefreshAction
import app.pro.consumption.RentalPresenter
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.data.api.CarAction
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.express.traficar.R

class CarActionClickListener(val host: BaseScreenFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> with(host as NavigationFragment) {
                with(mPresenter as NavigationPresenter) {
                    // Without verification data the click does nothing.
                    accountLogic.getAccountVerification()?.let {
                        when (it.carAction) {
                            CarAction.VERIFY_ACCOUNT -> {
                                analyticsManager.trackVerifyAccountClick()
                                view?.showLoggedOut()
                            }
                            CarAction.FILL_DRIVING_DATA -> {
                                analyticsManager.trackFillDrivingDataClick()
                                router?.showHelp()
                            }
                            // This action opens the empty state without any analytics event.
                            CarAction.UPLOAD_DRIVING_LICENSE_PHOTO -> router?.showEmptyState()
                            CarAction.FILL_SUBJECT_DATA -> {
                                analyticsManager.trackFillSubjectDataClick()
                                router?.showInfo()
                            }
                            // The payment screen opens under the localized payment menu title.
                            CarAction.INSERT_CREDIT_CARD -> {
                                analyticsManager.trackInsertCreditCardClick()
                                router?.openPaymentScreen(resProvider.getString(R.string.menu_payment))
                            }
                            else -> Unit
                        }
                    }
                }
            }
            else -> with(host as CarRentalFragment) {
                with(mPresenter as RentalPresenter) {
                    analyticsManager.trackPauseClick()
                    // The pause request carries emptyFieldText, a refresh action and a closing
                    // error handler, each built on this presenter.
                    view?.sendAction(MainAction.PauseCostChanged(emptyFieldText, RefreshAction(this, 0), ClosingErrorHandler(this)))
                }
            }
        }
    }

}
