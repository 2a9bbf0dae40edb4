package pl.calnenex.carsharing.ui.settings

import androidx.lifecycle.ViewModelProvider
import app.maintenance.BaseToolbarActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of SettingsActivity: builds the activity's component on the app's, which the screens
 * it hosts (the profile and its pages, the forms) are injected from. The activity itself has
 * nothing injected.
 */
abstract class SettingsHiltActivity : BaseToolbarActivity(), GeneratedComponentManager<Any> {

    private val componentManagerLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
