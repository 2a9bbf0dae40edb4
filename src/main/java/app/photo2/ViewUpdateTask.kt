/*
 * RxJava Action calling finishFlow on the presenter's view, doing nothing without one.
 */
package app.photo2

import io.reactivex.rxjava3.functions.Action

class ViewUpdateTask(
    private val presenter: PhotoPresenter
) : Action {
    override fun run() {
        (presenter.view as CameraScreen?)?.finishFlow()
    }
}
