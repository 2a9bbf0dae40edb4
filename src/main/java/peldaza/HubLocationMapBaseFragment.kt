package peldaza

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [HubLocationMapFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as HubLocationMapFragment implements them.
 */
abstract class HubLocationMapBaseFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as HubLocationMapFragmentInjector).injectHubLocationMapFragment(this as HubLocationMapFragment)
        }
    }

    abstract val layoutId: Int

    /** Binds the presenter and sets up the map once the view exists. */
    abstract fun setupView()

    /** Lets go of the presenter when the screen is destroyed. */
    abstract fun onBackClicked()

    override fun getLayoutResId(): Int = layoutId

    override fun onViewReady() = setupView()

    override fun onStopCleanup() = Unit

    override fun releaseResources() = onBackClicked()
}
