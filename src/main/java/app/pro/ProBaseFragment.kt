package app.pro

import android.content.Context
import android.view.View
import app.carsharing.support.hide
import app.carsharing.support.show
import app.core.CardsView
import app.maintenance.BaseScreenFragment
import app.photo.ConfirmCleaningFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the pro-consument screens shown in ProActivity's container. A screen names its layout
 * ([layoutId] or [layoutRes]) and its presenter, and overrides the hooks it needs: the attach
 * hooks run once the view exists, the detach hooks when the screen stops and the release hooks
 * when it is destroyed. Its presenter is injected through its fragment component on the first
 * attach.
 */
abstract class ProBaseFragment<P : Any> : BaseScreenFragment(), GeneratedComponentManager<Any> {

    abstract var presenter: P

    open val layoutId: Int = 0
    open val layoutRes: Int = 0

    override fun getLayoutResId(): Int = if (layoutId != 0) layoutId else layoutRes

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = generatedComponent() as CardsView
            when (this) {
                is ProgramDetailsFragment -> component.injectProgramDetailsFragment(this)
                is ConfirmCleaningFragment -> component.injectConfirmCleaningFragment(this)
            }
        }
    }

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
