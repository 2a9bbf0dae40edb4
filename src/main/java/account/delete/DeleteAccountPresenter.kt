package account.delete

import account.AccountService2
import app.maintenance.ScreenPresenter
import app.maintenance.ScreenView
import app.profile.BookingsCallback
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import pl.express.traficar.R

class DeleteAccountPresenter @Inject constructor(
    val accountLogic: AccountService2
) : ScreenPresenter<ScreenView, Any>() {

    /**
     * Asks for the account's deletion declaration and hands it to [onLoaded] (null or inactive:
     * none was sent), and again each one [deleteAccount] sends. A failure is shown as a generic error.
     */
    fun loadDeclaration(onLoaded: BookingsCallback) {
        accountLogic.loadBookings(view, onLoaded) { view?.showInfo(R.string.error_something_went_wrong) }
            .addTo(disposables)
    }

    /**
     * Sends the account's deletion declaration, or withdraws the active one (the restore). A failure the default handling leaves over is
     * shown on the screen as a generic error.
     */
    fun deleteAccount() {
        accountLogic.deleteAccount(view) { view?.showInfo(R.string.error_something_went_wrong) }
            .addTo(disposables)
    }
}
