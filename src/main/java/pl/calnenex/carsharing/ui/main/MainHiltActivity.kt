/*
 * Gives MainActivity its Hilt component and injects it through that component the first time the
 * activity's context becomes available. The one component manager is shared by the injection, by
 * generatedComponent() callers and by the view-model factory.
 */
package pl.calnenex.carsharing.ui.main

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.base.BaseActivity

/**
 * Hilt base of MainActivity: builds the activity's component on the app's and injects the
 * activity once, as soon as its context is available.
 */
abstract class MainHiltActivity : BaseActivity(), GeneratedComponentManager<Any> {

    private val componentManagerLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /**
     * Only the context-available callback reads and sets this flag, so a later dispatch of that
     * callback injects nothing again.
     */
    private var injected = false

    init {
        // Only MainActivity may extend this base, because the callback casts this to MainActivity
        // and casts the component to MainActivityInjector.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivityInjector).injectMainActivity(this as MainActivity)
            }
        }
    }

    fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            // The check is repeated under the lock, so two callers racing past the first check
            // still share a single manager.
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory so that view models are resolved from this activity's Hilt
     * component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
