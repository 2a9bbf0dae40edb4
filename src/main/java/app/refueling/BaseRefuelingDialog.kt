package app.refueling

import android.content.Context
import android.view.WindowManager
import app.maintenance.BaseDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [RefuelingPinDialog]: builds its fragment component on demand and is injected
 * through it on the first attach. The dialog names its layout through [layoutRes].
 */
abstract class BaseRefuelingDialog : BaseDialogFragment(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    abstract val layoutRes: Int

    override val layoutId: Int
        get() = layoutRes

    /** Runs once the dialog has been injected. */
    open fun setUpComponent() {}

    /**
     * Called once the dialog's views are set up: the soft keyboard opens for the view that holds
     * the focus.
     */
    fun allViewsAreReady() {
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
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
            (generatedComponent() as RefuelingPinDialogInjector).injectRefuelingPinDialog(this as RefuelingPinDialog)
            setUpComponent()
        }
    }
}
