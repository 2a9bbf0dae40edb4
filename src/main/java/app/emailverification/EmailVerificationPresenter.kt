/*
 * Presenter for the verification dialog, holding the analytics manager and account service that
 * the click listeners reach through it. Both ways of attaching a view bind the view as a
 * VerificationView and record that the dialog was shown.
 */
package app.emailverification

import app.analytics.AnalyticsRegistrationManager
import account.AccountService2
import app.maintenance.BasePresenter
import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import javax.inject.Inject

class EmailVerificationPresenter @Inject constructor(
    val analyticsManager: AnalyticsRegistrationManager,
    val accountLogic: AccountService2
) : BasePresenter<LoadingDialogHost, Any>() {

    override fun attachView(view: LoadingDialogHost) {
        // A view that is not a VerificationView throws ClassCastException here.
        super.bindView(view as VerificationView)
        analyticsManager.trackEmailVerificationShown()
    }

    override fun bindView(view: DialogHost) {
        super.bindView(view as VerificationView)
        analyticsManager.trackEmailVerificationShown()
    }


}
