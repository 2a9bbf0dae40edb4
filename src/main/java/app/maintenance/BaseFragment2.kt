package app.maintenance

import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import collective.invoice.CreateCompanyFirstStepFragment

/**
 * Hilt-style base of [CreateCompanyFirstStepFragment]: builds its fragment component on demand and is injected through it
 * on the first attach. It names the base screen's hooks as CreateCompanyFirstStepFragment implements them.
 */
abstract class BaseFragment2 : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as CreateCompanyFirstStepFragmentInjector).injectCreateCompanyFirstStepFragment(this as CreateCompanyFirstStepFragment)
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun setupContent()

    abstract fun setupListeners()

    abstract fun onBackNavigation()

    override fun getLayoutResId(): Int = getLayoutId()

    /** The content first, then the listeners on it. */
    override fun onViewReady() {
        setupContent()
        setupListeners()
    }

    /** The first step keeps no work running past onStop. */
    override fun onStopCleanup() = Unit

    override fun releaseResources() = onBackNavigation()
}
