package app.hotspot2

import android.content.Context
import app.core.CardsView
import app.maintenance.BaseDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [HotSpotDialog]: builds its fragment component on demand and is injected
 * through it on the first attach. It names the dialog's hooks: the presenter and listeners are set
 * up once the views exist, [hide] asks the dialog to let go and then closes it, and [onStopped]
 * runs when the dialog stops.
 */
abstract class BaseHotSpotDialog : BaseDialogFragment(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    /** Whether the dialog frame adds a close control of its own; the layout may bring one instead. */
    open fun hasCloseButton(): Boolean = true

    /** Binds the presenter and the views' listeners once the views exist. */
    abstract fun setupPresenterAndListeners()

    /** Runs before the dialog is hidden. */
    open fun onHideRequested() {}

    /** Runs when the dialog stops. */
    open fun onStopped() {}

    fun hide() {
        onHideRequested()
        dismissAllowingStateLoss()
    }

    final override fun generatedComponent(): Any {
        // Double-checked, so one manager is built per dialog.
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
            (generatedComponent() as CardsView).injectHotSpotDialog(this as HotSpotDialog)
        }
    }

    override fun setupViews() = setupPresenterAndListeners()

    override fun onStopView() = onStopped()
}
