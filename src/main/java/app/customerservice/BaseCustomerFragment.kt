package app.customerservice

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [RequestHelpFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as RequestHelpFragment implements them.
 */
abstract class BaseCustomerFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as RequestHelpFragmentInjector).injectRequestHelpFragment(this as RequestHelpFragment)
        }
    }

    abstract val layoutId: Int

    /** Lets go of the presenter when the screen is destroyed. */
    abstract fun onViewStarted()

    /** Drops the screen's running calls when it stops. */
    abstract fun onViewStopped()

    override fun getLayoutResId(): Int = layoutId

    override fun onStopCleanup() = onViewStopped()

    override fun releaseResources() = onViewStarted()
}
