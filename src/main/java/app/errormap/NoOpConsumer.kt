package app.errormap

/**
 * Ignores its argument; it serves as the default success and error callback of
 * subscribeWithFailure, since (Any) -> Unit is accepted wherever a (T) -> Unit is expected.
 */
data object NoOpConsumer : (Any) -> Unit {
    override fun invoke(value: Any) = Unit
}
