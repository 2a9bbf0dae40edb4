package pro.summary

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [HistorySummaryFragment]: builds its fragment component on demand and is injected through it
 * on the first attach. It names the base screen's hooks as HistorySummaryFragment implements them.
 */
abstract class BaseSummaryFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as HistorySummaryFragmentInjector).injectHistorySummaryFragment(this as HistorySummaryFragment)
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /** Called from [onStart]. */
    abstract fun onStartView()

    abstract fun onStopView()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = initView()

    override fun onStart() {
        super.onStart()
        onStartView()
    }

    override fun onStopCleanup() = onStopView()

    /** The summary keeps nothing beyond what [onStopView] drops. */
    override fun releaseResources() = Unit
}
