package app.maintenance

import android.content.Context
import app.core.CardsView
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of the dialogs that their fragment component injects: builds the component on
 * demand and, on the first attach, hands it to [injectInto], where the dialog calls its own inject
 * method.
 */
abstract class InjectedDialogFragment : BaseDialogFragment(), GeneratedComponentManager<Any> {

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
            injectInto(generatedComponent() as CardsView)
        }
    }

    abstract fun injectInto(component: CardsView)
}
