/*
 * Supplies VerificationActivity's dependency graph: generatedComponent reads the single lazily
 * built ActivityComponentManager, the context listener injects through it, and ViewModel lookups
 * go through Hilt's activity factory wrapped around the base one.
 */
package registration2

import androidx.lifecycle.ViewModelProvider
import pl.calnenex.carsharing.ui.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.registration.verification.VerificationActivity

/**
 * Hilt base of VerificationActivity: builds the activity's component on the app's and injects the activity
 * once, as soon as its context is available. It names the base screen's hooks as VerificationActivity implements them.
 */
abstract class RegistrationActivityBase : BaseActivity(), GeneratedComponentManager<Any> {

    private val componentManagerLock = Any()

    /**
     * Volatile so the unlocked first read in componentManager sees a manager that another thread
     * published.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            // Set before injecting, so a later context-available callback skips injection.
            if (!injected) {
                injected = true
                (generatedComponent() as VerificationActivityInjector).injectVerificationActivity(this as VerificationActivity)
            }
        }
    }

    fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        // Rechecked under the lock, so two threads that both missed the fast path still build only
        // one manager.
        synchronized(componentManagerLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun onNextStep()

    abstract fun release()

    /**
     * The base screen's hooks forward to the subclass's abstract methods.
     */
    override fun cancelPendingTasks() = onNextStep()

    override fun releaseResources() = release()
}
