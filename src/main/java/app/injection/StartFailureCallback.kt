/*
 * Function callback that passes start failures to StartPresenter.handleStartError.
 */
package app.injection

class StartFailureCallback(
        private val presenter: StartPresenter
) : (Throwable) -> Unit{

    override fun invoke(e: Throwable) {
        StartPresenter.handleStartError(presenter, e)
    }
}
