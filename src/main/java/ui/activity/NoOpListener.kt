package ui.activity

/** No-op listener that can be used as a default. */
object NoOpListener : () -> Unit {

    /**
     * Returns Unit and does nothing, for places that require a callback.
     */
    override fun invoke() = Unit
}
