package app.switchaccount

import android.content.Context
import app.core.CardsView
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [SwitchAccountFragment]: builds its fragment component on demand and is
 * injected through it on the first attach. It names the base screen's hooks as
 * SwitchAccountFragment implements them.
 */
abstract class HiltSwitchAccountFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as CardsView).injectSwitchAccountFragment(this as SwitchAccountFragment)
        }
    }

    abstract fun getLayoutId(): Int

    /** Binds the presenter, sets the screen's content and starts loading the accounts. */
    abstract fun setupContent()

    /** Drops the running calls when the screen stops. */
    abstract fun onPresenterStop()

    /** Lets go of the presenter when the screen is destroyed. */
    abstract fun onBackClicked()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = setupContent()

    override fun onStopCleanup() = onPresenterStop()

    override fun releaseResources() = onBackClicked()
}
