/*
 * Injected presenter for the payment pager; it adds no members beyond its base.
 */
package payments

import account.AccountService2
import app.maintenance.LegacyBasePresenter
import javax.inject.Inject

class PaymentPresenter @Inject constructor(
    private val accountLogic: AccountService2
) : LegacyBasePresenter<Any, Any>()
