package sydabex

import android.content.Context
import app.maintenance.BaseDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [FaultDialogFragment]: builds its fragment component on demand and is injected
 * through it on the first attach. The dialog names its layout through [layoutResId] and releases
 * its presenter with its view.
 */
abstract class BaseFaultDialogFragment : BaseDialogFragment(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    abstract val layoutResId: Int

    override val layoutId: Int
        get() = layoutResId

    /** Called when the dialog's view is destroyed. */
    open fun releaseResources() {}

    override fun releasePresenter() {
        releaseResources()
    }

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
            (generatedComponent() as FaultDialogFragmentInjector).injectFaultDialogFragment(this as FaultDialogFragment)
        }
    }
}
