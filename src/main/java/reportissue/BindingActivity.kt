package reportissue

import androidx.lifecycle.ViewModelProvider
import pl.calnenex.carsharing.ui.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueActivity

/**
 * Hilt base of ReportIssueActivity: builds the activity's component on the app's and injects the activity
 * once, as soon as its context is available. It names the base screen's hooks as ReportIssueActivity implements them.
 */
abstract class BindingActivity : BaseActivity(), GeneratedComponentManager<Any> {

    private val componentManagerLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ReportIssueActivityInjector).injectReportIssueActivity(this as ReportIssueActivity)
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

    abstract fun onSetupComplete()

    abstract fun onCleanup()

    override fun cancelPendingTasks() = onSetupComplete()

    override fun releaseResources() = onCleanup()
}
