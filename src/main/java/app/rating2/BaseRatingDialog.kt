package app.rating2

import android.content.Context
import app.maintenance.BaseDialogFragment2
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [EcoMainRatingDialog]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as EcoMainRatingDialog implements them.
 */
abstract class BaseRatingDialog : BaseDialogFragment2(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as EcoMainRatingDialogInjector).injectEcoMainRatingDialog(this as EcoMainRatingDialog)
        }
    }

    abstract val layoutId: Int

    override fun getLayoutResId(): Int = layoutId
}
