/*
 * Injected presenter for the registration sheet. The fragment uses its account, analytics and
 * router members directly.
 */
package app.registration

import account.AccountService2
import app.analytics.EventSink
import app.carlist.CarMapApi
import app.maintenance.ScreenPresenter
import javax.inject.Inject

class RegistrationPresenter @Inject constructor(
    val carLogic: CarMapApi,
    val accountLogic: AccountService2,
    val analyticsManager: EventSink
) : ScreenPresenter<RegistrationView, RegistrationNavigator>(), RegistrationContract
