package ui.maintenance.servicePicker

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [ServicePickerFragment]: builds its fragment component on demand and is injected through it
 * on the first attach. It names the base screen's hooks as ServicePickerFragment implements them.
 */
abstract class BaseServicePickerFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as ServicePickerFragmentInjector).injectServicePickerFragment(this as ServicePickerFragment)
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun setUpViews()

    abstract fun tearDown()

    abstract fun onBack()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = setUpViews()

    override fun onStopCleanup() = tearDown()

    override fun releaseResources() = onBack()
}
