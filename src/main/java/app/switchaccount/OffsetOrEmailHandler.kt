/*
 * Kind 0 turns the current animated value into a horizontal IntOffset with y fixed at 0, ignoring
 * its argument. Other kinds copy a company email's address onto an accounts presenter.
 */
package app.switchaccount

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.unit.IntOffset
import app.accounts.AccountsPresenter
import kotlin.math.roundToInt
import pl.calnenex.carsharing.data.api.account.CompanyEmail

internal class OffsetOrEmailHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            // Horizontal offset of the swiped item.
            0 -> IntOffset(((target as Animatable<*, *>).value as Number).toFloat().roundToInt(), 0)
            else -> {
                (target as AccountsPresenter).email = (p1 as CompanyEmail).email
                Unit
            }
        }
}
