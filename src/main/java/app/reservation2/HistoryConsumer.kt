/*
 * Kind 0 calls showRetry on a nullable DialogHost target. Any other kind stores the value, cast to
 * SolveToHistoryResponse, as the repository's history.
 */
package app.reservation2

import app.maintenance.DialogHost
import app.lanravia.SolveToRepositoryImpl
import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.solveto.SolveToHistoryResponse

class HistoryConsumer(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        // Either cast throws if the target or the value has a different type.
        when (kind) {
            0 -> (target as DialogHost?)?.showRetry()
            else -> (target as SolveToRepositoryImpl).history = value as SolveToHistoryResponse
        }
    }
}
