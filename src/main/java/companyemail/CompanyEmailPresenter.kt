/*
 * Holds the account service and the screen's e-mail state. The state starts with an empty e-mail,
 * and emailLiveData stays empty until a caller sets it.
 */
package companyemail

import account.AccountService2
import androidx.lifecycle.MutableLiveData
import app.maintenance.ScreenPresenter
import app.maintenance.ScreenView2
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.CompanyEmailState

class CompanyEmailPresenter @Inject constructor(val accountLogic: AccountService2) :
    ScreenPresenter<ScreenView2, Any>() {

    val emailLiveData = MutableLiveData<CompanyEmailState>()
    var state: CompanyEmailState = CompanyEmailState("")
}
