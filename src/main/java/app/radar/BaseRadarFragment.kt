package app.radar

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [RadarSummaryFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as RadarSummaryFragment implements them.
 */
abstract class BaseRadarFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as RadarSummaryFragmentInjector).injectRadarSummaryFragment(this as RadarSummaryFragment)
        }
    }

    abstract fun getLayoutId(): Int

    /** Binds the presenter and sets up the buttons once the view exists. */
    abstract fun setupListeners()

    /** Lets go of the presenter when the screen is destroyed. */
    abstract fun onOkClicked()

    /** Runs when the screen stops. */
    abstract fun initViews()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = setupListeners()

    override fun onStopCleanup() = initViews()

    override fun releaseResources() = onOkClicked()
}
