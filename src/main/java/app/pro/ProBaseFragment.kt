package app.pro

import android.view.View
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.BaseScreenFragment

/**
 * Base of the pro-consument screens shown in ProActivity's container. A screen names its layout
 * ([layoutId] or [layoutRes]) and its presenter, and overrides the hooks it needs: the attach
 * hooks run once the view exists, the detach hooks when the screen stops and the release hooks
 * when it is destroyed.
 */
abstract class ProBaseFragment<P : Any> : BaseScreenFragment() {

    abstract var presenter: P

    open val layoutId: Int = 0
    open val layoutRes: Int = 0

    override fun getLayoutResId(): Int = if (layoutId != 0) layoutId else layoutRes

    /** Binds the presenter to the screen. */
    open fun attachPresenter() {}

    /** Sets the screen up from its arguments. */
    open fun initialize() {}

    /** Drops the presenter's running calls. */
    open fun detachPresenter() {}

    open fun unbindPresenter() {}

    /** Lets go of the presenter for good. */
    open fun releasePresenter() {}

    open fun dismissScreen() {}

    override fun onViewReady() {
        super.onViewReady()
        attachPresenter()
        initialize()
    }

    override fun onStopCleanup() {
        detachPresenter()
        unbindPresenter()
    }

    override fun releaseResources() {
        releasePresenter()
        dismissScreen()
    }

    /** Shows each of these views. */
    fun show(vararg views: View) = views.forEach { it.show() }

    /** Hides each of these views, giving up their layout space. */
    fun hide(vararg views: View) = views.forEach { it.hide() }
}
