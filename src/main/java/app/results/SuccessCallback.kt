package app.results

// Shared success callback; kind selects the target and what is done with the result.
class SuccessCallback(private val target: Any, private val kind: Int) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any) {
        when (kind) {
            // Kind 1: target is the subscriber's own success function, which gets the result.
            1 -> (target as (Any) -> Unit).invoke(result)
            else -> throw IllegalArgumentException("SuccessCallback kind $kind has no target type")
        }
    }
}
