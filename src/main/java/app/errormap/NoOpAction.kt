package app.errormap

/**
 * Empty callback, used as the default onComplete of Completable.subscribeWithFailure.
 */
data object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
