package app.confirm

/**
 * What ConfirmFragment asks of its presenter when the screen stops.
 */
interface ConfirmPresenterContract {

    fun disposeAll()

    /**
     * Drops the pending close timer, so a stopped dialog does not close itself later.
     */
    fun stop() = disposeAll()
}
