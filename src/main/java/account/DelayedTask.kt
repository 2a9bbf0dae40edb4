package account

import app.maintenance.DialogHost
import io.reactivex.rxjava3.functions.Action
import pl.calnenex.carsharing.util.api.solveto.SolveToRequestImpl

/**
 * Kind 0 clears the session of an [AccountController]; any other kind hands a [DialogHost]
 * to [SolveToRequestImpl].
 */
class DelayedTask(private val target: Any?, private val kind: Int) : Action {
    /**
     * For kind 0 the target must be an AccountController; for any other kind it must be a
     * DialogHost or null. A wrong type fails at the cast.
     */
    override fun run() {
        when (kind) {
            0 -> (target as AccountController).authenticationManager.signOut()

            else -> SolveToRequestImpl.refreshDeclareJobView(target as DialogHost?)
        }
    }
}
