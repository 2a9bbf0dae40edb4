package start

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.start.StartActivity

/**
 * Hilt base of StartActivity: builds the activity's component on the app's and injects the
 * activity once, as soon as its context is available. It names the base screen's hooks as
 * StartActivity implements them: the binding, releasing the presenter, and disposing its work.
 */
abstract class BaseActivity : pl.calnenex.carsharing.ui.base.BaseActivity(), GeneratedComponentManager<Any> {

    private val componentManagerLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as StartActivityInjector).injectStartActivity(this as StartActivity)
            }
        }
    }

    fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun getViewBinding(): ViewBinding

    abstract fun onContinueRequested()

    abstract fun onGuestModeRequested()

    override fun getBinding(): ViewBinding = getViewBinding()

    override fun releaseResources() = onContinueRequested()

    override fun cancelPendingTasks() = onGuestModeRequested()
}
