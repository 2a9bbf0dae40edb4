/*
 * Routes a one-argument callback to one of several unrelated receivers, chosen by the integer kind
 * fixed at construction. Both target and argument are cast to the types that kind expects, so a
 * mismatched pair fails with a ClassCastException only when the callback runs.
 */
package app.switchaccount

import carfilter.FilterFragment
import reportissue.ReportIssuePresenter
import security.SecurityPresenter
import pl.calnenex.carsharing.data.api.account.UserPhone
import pl.calnenex.carsharing.data.api.reportIssue.FaultTypeResponse
import pl.express.traficar.R

internal class CallbackDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            // Kind 0 ignores its argument and shows the generic error text, but only if the view
            // model currently has a view attached.
            0 -> {
                (target as SwitchAccountViewModel).view?.showInfoRes(R.string.unknown_error)
            }
            1 -> {
                val it = p1 as FaultTypeResponse
                val faultTypeResponse = it
                val presenter = target as ReportIssuePresenter
                // The fault types are stored before the view is told, so later reads of faultTypes
                // match what the view shows.
                presenter.faultTypes = faultTypeResponse.carFaultTypes
                presenter.view?.showFaultType(faultTypeResponse)
            }
            2 -> {
                val it = p1 as Boolean
                val isPro = it
                // If the presenter has no current model, the flag is silently dropped.
                val featureConfig = (target as FilterFragment).mPresenter.currentModel
                featureConfig?.programPro = isPro
            }
            else -> {
                val it = p1 as UserPhone
                val phone = it
                val presenter = target as SecurityPresenter
                presenter.analyticsSecurityManager.trackPhoneLoaded()
                presenter.loaded = true
                phone.maskedPhone
            }
        }
    }
}
