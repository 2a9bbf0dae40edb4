/*
 * Handles two unrelated button taps, chosen by the action number. Action 0 validates and submits
 * the automatic reservation choice held by AutomaticReservationPresenter. Every other value runs
 * the delete-account entry checks of ProfilePresenter. Each branch casts the fragment it was
 * given, so the fragment type must match the action or the cast throws ClassCastException.
 */
package tn

import android.view.View
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.data.api.account.ProfileAction
import pl.calnenex.carsharing.data.api.radar.AutomaticReservationData
import pl.express.traficar.R
import app.profile.ProfileFragment
import app.profile.ProfilePresenter
import io.reactivex.rxjava3.kotlin.addTo

// Action 0 confirms the automatic reservation settings, any other action handles the profile button
class ActionClickListener(private val presenter: BaseScreenFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val reservationPresenter =
                    (presenter as AutomaticReservationFragment).mPresenter as AutomaticReservationPresenter
                reservationPresenter.analyticsManager.onAutomaticReservationConfirmClicked()
                val isAutomaticReservation = reservationPresenter.isAutomaticReservation
                // Enabling needs a selected package type. Disabling saves with whatever type is
                // held.
                if (isAutomaticReservation && reservationPresenter.packageType == null) {
                    reservationPresenter.view?.showWarningRes(R.string.autmatic_reservation_no_package_selected)
                } else {
                    val data = AutomaticReservationData(
                        isAutomaticReservation,
                        reservationPresenter.packageType.toString()
                    )
                    // The returned subscription joins the presenter's disposables, so it ends when
                    // they are cleared; ConfirmReservationAction receives the same presenter.
                    reservationPresenter.radarLogic.startAutomaticReservation(
                        data,
                        reservationPresenter.view,
                        ConfirmReservationAction(reservationPresenter)
                    ).addTo(reservationPresenter.disposables)
                }
            }
            else -> {
                val p = (presenter as ProfileFragment).getPresenter() as ProfilePresenter
                // This event is tracked before any check, so blocked taps are counted too.
                p.analyticsManager.trackWindowAccountMenuDeleteAccount(
                )
                val currentVerification = p.accountLogic.getAccountVerification()
                // Checks run in order: missing subject data first, then a pending reservation.
                // Only when neither applies, including a null verification, does the
                // delete-account screen open.
                if (currentVerification?.action == ProfileAction.FILL_SUBJECT_DATA) {
                    p.view?.showFillDataDialog()
                } else if (p.awaitingReservation) {
                    p.view?.showCannotEditError(
                        p.resourceProvider.getString(R.string.cannot_edit_profile_title),
                        p.resourceProvider.getString(R.string.cannot_edit_profile_description)
                    )
                } else {
                    p.router?.openDeleteAccount()
                }
            }
        }
    }
}
