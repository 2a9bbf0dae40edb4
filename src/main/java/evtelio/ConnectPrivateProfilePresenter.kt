/*
 * Holds the connect screen's state and mirrors each assignment to stateLiveData, which the Compose
 * screen observes. Typed e-mails replace the state by copy.
 */
package evtelio

import androidx.lifecycle.MutableLiveData
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.ConnectPrivateProfileState
import account.AccountService2

class ConnectPrivateProfilePresenter @Inject constructor(
    val accountLogic: AccountService2,
    val resourceProvider: ResourceProvider,
) : ScreenPresenter<ConnectView, ConnectNavigator>() {

    val stateLiveData: MutableLiveData<ConnectPrivateProfileState> = MutableLiveData()
    /**
     * stateLiveData must be declared above this property, because the init block already goes
     * through this setter.
     */
    var state: ConnectPrivateProfileState = ConnectPrivateProfileState()
        set(value) {
            field = value
            stateLiveData.value = value
        }

    init {
        // With an empty e-mail the connect action shows the invalid-email warning.
        state = state.copy(email = "")
    }

    fun updateEmail(newEmail: String) {
        state = state.copy(email = newEmail)
    }

}
