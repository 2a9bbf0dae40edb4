/*
 * Handles clicks for three screens and picks the branch by kind. Kind 0 is the regulations submit
 * button, kind 1 dismisses a MemberCodeDialog, and any other value confirms a business-trip
 * period. Each branch casts the fragment without checking, so a fragment that doesn't match the
 * kind throws ClassCastException.
 */
package ui.regulations

import android.view.View
import androidx.fragment.app.Fragment
import app.membercode.MemberCodeDialog
import booking.BusinessPeriodFragment

class RegulationsClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (fragment.presenter as RegulationsVerificationPresenter).run {
                    val assentAgreement = regulations.assentAgreement
                    // The button state is derived again from the assent. Confirmation and consent
                    // analytics happen only when the assent is true.
                    this.view?.setSubmitEnabled(assentAgreement)
                    if (assentAgreement) {
                        this.view?.notifyRegulationsConfirmed(regulations)
                        analyticsManager.trackMarketingConsents(
                                regulations.adTypePush,
                                regulations.adTypeEmail,
                                regulations.adTypeTextMessage
                        )
                    }
                }
            }
            1 -> (fragment as MemberCodeDialog).dismiss()
            else -> {
                (fragment as BusinessPeriodFragment).run {
                    val periodPresenter = mPresenter
                    val startTime = startDateTime
                    val endTime = endDateTime
                    val timeStore = periodPresenter.businessTripLogic
                    // The dates are stored before routing. A null router skips navigation but
                    // keeps the stored dates.
                    timeStore.setStartDate(startTime)
                    timeStore.setEndDate(endTime)
                    // A missing arguments bundle or a missing flag counts as false and leads to
                    // the next screen.
                    if (arguments?.getBoolean("IS_EDITING_FLOW") ?: false) {
                        periodPresenter.router?.openEditScreen()
                    } else {
                        periodPresenter.router?.openNextScreen()
                    }
                }
            }
        }
    }

    /**
     * Casts any fragment to RegulationsVerificationFragment, so branch 0 only works with that
     * fragment.
     */
    private val Fragment.presenter: FragmentSubcomponent
        get() = (this as RegulationsVerificationFragment).presenter
}
