package app.switchaccount

import androidx.lifecycle.MutableLiveData
import account.AccountService2
import app.resources.ResourceProvider
import app.maintenance.ScreenPresenter
import pl.calnenex.carsharing.data.main.SwitchAccountState
import javax.inject.Inject

class SwitchAccountViewModel @Inject constructor(
    private val accountLogic: AccountService2,
    private val resourceProvider: ResourceProvider,
) : ScreenPresenter<AlertDialogHost, SwitchAccountView>(), SwitchAccountActions {

    private val mutableState = MutableLiveData<SwitchAccountState>()
    val state: MutableLiveData<SwitchAccountState> = mutableState
    /**
     * Reassigned only inside this class.
     */
    var currentState: SwitchAccountState = SwitchAccountState()
        private set

    /**
     * Seeds the LiveData at construction so observers get the default state immediately instead of
     * null.
     */
    init {
        mutableState.value = currentState
    }
}
