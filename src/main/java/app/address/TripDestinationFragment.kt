package app.address

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [FillDataFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as FillDataFragment implements them.
 */
abstract class TripDestinationFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as FillDataFragmentInjector).injectFillDataFragment(this as FillDataFragment)
        }
    }

    /** Binds the presenter and the form's listeners once the view exists. */
    abstract fun setupViews()

    /** Runs when the view goes away. */
    abstract fun onViewDestroyed()

    /** Lets go of the presenter when the screen is destroyed. */
    abstract fun loadData()

    override fun onViewReady() = setupViews()

    override fun onDestroyView() {
        onViewDestroyed()
        super.onDestroyView()
    }

    override fun onStopCleanup() = Unit

    override fun releaseResources() = loadData()
}
