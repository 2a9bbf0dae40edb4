/*
 * Injection runs from the context-available listener registered in init, which reaches the
 * component manager through generatedComponent; that manager is built lazily on first use and
 * reused afterwards. The base screen's cancelPendingTasks and releaseResources are forwarded to
 * refresh and resetScan.
 */
package scanning

import androidx.lifecycle.ViewModelProvider
import pl.calnenex.carsharing.ui.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.registration.verification.documentScan.DocumentScanActivity

/**
 * Hilt base of DocumentScanActivity: builds the activity's component on the app's and injects the activity
 * once, as soon as its context is available. It names the base screen's hooks as DocumentScanActivity implements them.
 */
abstract class BaseMvpActivity : BaseActivity(), GeneratedComponentManager<Any> {

    private val componentManagerLock = Any()

    /**
     * Volatile so the unlocked read in componentManager sees a manager that another thread
     * published under the lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            // Set before injecting, so a second context-available callback does not inject the
            // activity again.
            if (!injected) {
                injected = true
                (generatedComponent() as DocumentScanActivityInjector).injectDocumentScanActivity(this as DocumentScanActivity)
            }
        }
    }

    fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            // Checked again under the lock, so two threads that both saw null still build only one
            // manager.
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the base factory with Hilt's activity factory, so view models obtained through it can
     * be injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun refresh()

    abstract fun resetScan()

    override fun cancelPendingTasks() = refresh()

    override fun releaseResources() = resetScan()
}
