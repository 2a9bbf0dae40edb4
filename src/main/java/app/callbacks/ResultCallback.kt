package app.callbacks

import io.reactivex.rxjava3.core.CompletableEmitter

// Shared success callback; kind selects the target and what is done with the result.
class ResultCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            // Kind 1: the token fetched after an e-mail sign-in arrived, so the sign-in (the
            // emitter) completes.
            1 -> (target as CompletableEmitter).onComplete()
            else -> throw IllegalArgumentException("ResultCallback kind $kind has no target type")
        }
    }
}
