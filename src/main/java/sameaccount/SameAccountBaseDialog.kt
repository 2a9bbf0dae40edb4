package sameaccount

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import app.maintenance.BaseDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [SameAccountDialog]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the dialog hooks as SameAccountDialog implements them.
 */
abstract class SameAccountBaseDialog : BaseDialogFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as SameAccountDialogInjector).injectSameAccountDialog(this as SameAccountDialog)
        }
    }

    /** False drops the window's title bar. */
    abstract fun hasTitleBar(): Boolean

    /** Binds the presenter and the buttons once the view exists. */
    abstract fun onViewReady()

    /** Drops the presenter's running calls when the dialog stops. */
    abstract fun clearDisposables()

    /** Lets go of the presenter when the view goes away. */
    abstract fun releaseResources()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (!hasTitleBar()) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun setupViews() = onViewReady()

    override fun onStopView() = clearDisposables()

    override fun releasePresenter() = releaseResources()
}
