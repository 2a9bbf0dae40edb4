package app.callbacks

import app.navigation.clicks.NavigationPresenter
import pl.calnenex.carsharing.data.api.promotions.MemberCodeResponse

/**
 * Kind 1 takes the member code created for a NavigationPresenter target, once the user had none,
 * and shows it on the side menu's view; a response without a code shows nothing. Other kinds do
 * nothing. A target or value of the wrong type throws ClassCastException.
 */
class ArgConsumer(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            1 -> {
                val code = (value as MemberCodeResponse).invitationCode ?: return
                (target as NavigationPresenter).view?.showCarCode(code)
            }
            else -> Unit
        }
    }
}
