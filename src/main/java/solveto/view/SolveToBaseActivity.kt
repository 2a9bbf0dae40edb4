package solveto.view

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.maintenance.BaseToolbarActivity
import pl.calnenex.carsharing.ui.pro.SolveToPresenter
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.pro.ProActivity

/**
 * Hilt base of ProActivity: builds the activity's component on the app's and injects the activity
 * once, as soon as its context is available. It names the base screen's hooks as ProActivity implements them; the presenter is released
 * with the screen.
 */
abstract class SolveToBaseActivity : BaseToolbarActivity(), GeneratedComponentManager<Any> {

    private val componentManagerLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ProActivityInjector).injectProActivity(this as ProActivity)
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

    abstract var presenter: SolveToPresenter

    abstract fun getViewBinding(): ViewBinding

    abstract fun onViewReady()

    override fun getBinding(): ViewBinding = getViewBinding()

    override fun cancelPendingTasks() = onViewReady()

    override fun releaseResources() = presenter.release()
}
