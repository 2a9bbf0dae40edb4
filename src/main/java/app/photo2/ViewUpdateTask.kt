package app.photo2

class ViewUpdateTask(
    private val presenter: PhotoPresenter
) : pa.a_2 {
    /**
     * Does nothing while the presenter has no view.
     */
    override fun run() {
        (presenter.view as CameraScreen?)?.finishFlow()
    }
}
