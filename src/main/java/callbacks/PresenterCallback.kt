package callbacks

import app.navigation.clicks.NavigationPresenter
import pl.calnenex.carsharing.data.api.promotions.MemberCodeResponse

/**
 * Takes the member code fetched for the side menu and shows it on the menu's view. A response
 * without a code shows nothing.
 */
class PresenterCallback(private val presenter: NavigationPresenter) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val code = (value as MemberCodeResponse).invitationCode ?: return
        presenter.view?.showCarCode(code)
    }
}
