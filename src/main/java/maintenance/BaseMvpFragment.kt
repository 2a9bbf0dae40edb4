package maintenance

import android.content.Context
import pl.calnenex.carsharing.ui.base.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [CarMaintenanceFragment]: builds its fragment component on demand and is injected through it
 * on the first attach. It also lets the screen drop its views when they are destroyed.
 */
abstract class BaseMvpFragment : BaseFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as CarMaintenanceFragmentInjector).injectCarMaintenanceFragment(this as CarMaintenanceFragment)
        }
    }

    open fun releaseViews() {}

    override fun onDestroyView() {
        releaseViews()
        super.onDestroyView()
    }
}
