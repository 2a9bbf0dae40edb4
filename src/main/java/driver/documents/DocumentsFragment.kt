package driver.documents

import android.content.Context
import app.maintenance.BaseDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [FillDataDialog]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the dialog hooks as FillDataDialog implements them.
 */
abstract class DocumentsFragment : BaseDialogFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as FillDataDialogInjector).injectFillDataDialog(this as FillDataDialog)
        }
    }

    /** True lets the dialog's window fill the screen. */
    abstract fun shouldUseFullScreen(): Boolean

    /** Wires the presenter and the form's listeners once the view exists. */
    abstract fun setupListeners()

    /** Runs when the dialog stops. */
    abstract fun notifyPresenterStarted()

    /** Lets go of the presenter and the result launchers when the view goes away. */
    abstract fun releaseLaunchers()

    override fun isFullScreen(): Boolean = shouldUseFullScreen()

    override fun setupViews() = setupListeners()

    override fun onStopView() = notifyPresenterStarted()

    override fun releasePresenter() = releaseLaunchers()
}
