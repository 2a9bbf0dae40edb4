package security

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [SecurityFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as SecurityFragment implements them.
 */
abstract class BaseBindingFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    final override fun generatedComponent(): Any {
        // Double-checked, so one manager is built per fragment.
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Marked first, so a later attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as SecurityFragmentInjector).injectSecurityFragment(this as SecurityFragment)
        }
    }

    abstract fun getLayoutId(): Int

    /** Binds the presenter and the switches once the view exists. */
    abstract fun setupViews()

    /** Lets go of the presenter's view when the view goes away. */
    abstract fun detachPresenter()

    /** Drops the presenter's running calls when the screen is destroyed. */
    abstract fun destroyPresenter()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = setupViews()

    override fun onDestroyView() {
        detachPresenter()
        super.onDestroyView()
    }

    override fun onStopCleanup() = Unit

    override fun releaseResources() = destroyPresenter()
}
