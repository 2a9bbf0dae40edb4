package booking

import android.content.Context
import app.core.CardsView
import app.events.UiEvent
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [BusinessPeriodFragment]: builds its fragment component on demand and is
 * injected through it on the first attach. P is the screen's presenter type. It names the base
 * screen's hooks as the period picker implements them.
 */
abstract class BusinessBaseFragment<P> : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as CardsView).injectBusinessPeriodFragment(this as BusinessPeriodFragment)
        }
    }

    abstract fun getLayoutId(): Int

    /** Sets up the views once they exist. */
    abstract fun setupViews()

    /** The confirm button was tapped. */
    abstract fun onConfirmClicked()

    /** The screen is left. */
    abstract fun onBackClicked()

    /** Hands a flow event to the host activity. */
    fun dispatchEvent(event: UiEvent) = postEvent(event)

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = setupViews()

    override fun onStopCleanup() {}

    override fun releaseResources() = onBackClicked()
}
