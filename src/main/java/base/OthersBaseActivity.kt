package base

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.maintenance.BaseToolbarActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.others.OthersActivity

/**
 * Hilt base of OthersActivity: builds the activity's component on the app's and injects the activity
 * once, as soon as its context is available. It names the base screen's hooks as OthersActivity implements them.
 */
abstract class OthersBaseActivity : BaseToolbarActivity(), GeneratedComponentManager<Any> {

    private val componentManagerLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as OthersActivityInjector).injectOthersActivity(this as OthersActivity)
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

    abstract val viewBinding: ViewBinding

    /** Drops the presenter's running calls. */
    abstract fun disposeResources()

    /** Lets go of the presenter when the screen is destroyed. */
    abstract fun releasePresenter()

    override fun getBinding(): ViewBinding = viewBinding

    override fun cancelPendingTasks() = disposeResources()

    override fun releaseResources() = releasePresenter()
}
