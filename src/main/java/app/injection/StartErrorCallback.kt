/*
 * Wraps the presenter's shared start-error handler as a plain function callback.
 */
package app.injection

class StartErrorCallback(
        private val presenter: StartPresenter
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        StartPresenter.handleStartError(presenter, e)
    }
}
