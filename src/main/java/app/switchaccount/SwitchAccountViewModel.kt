package app.switchaccount

import androidx.lifecycle.MutableLiveData
import account.AccountService2
import app.resources.ResourceProvider
import app.maintenance.ScreenPresenter
import pl.calnenex.carsharing.data.main.SwitchAccountState
import javax.inject.Inject

class SwitchAccountViewModel @Inject constructor(
    val accountLogic: AccountService2,
    val resourceProvider: ResourceProvider,
) : ScreenPresenter<AlertDialogHost, SwitchAccountView>(), SwitchAccountActions {

    private val mutableState = MutableLiveData<SwitchAccountState>()
    val state: MutableLiveData<SwitchAccountState> = mutableState
    /**
     * Reassigned only inside this class.
     */
    var currentState: SwitchAccountState = SwitchAccountState()
        internal set

    /** The view the account calls report their progress and errors to. */
    val accountView: AlertDialogHost?
        get() = view

    /** Loads the user's state the screen lists the profiles of. */
    val interactor: AccountService2
        get() = accountLogic

    /**
     * Seeds the LiveData at construction so observers get the default state immediately instead of
     * null.
     */
    init {
        mutableState.value = currentState
    }
}
