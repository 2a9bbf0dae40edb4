package pl.calnenex.carsharing.ui.promotions

import androidx.lifecycle.ViewModelProvider
import app.maintenance.BaseToolbarActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** generatedComponent() is cast to this to inject PromotionActivity. */
interface PromotionActivityInjector {
    fun injectPromotionActivity(activity: PromotionActivity)
}

/**
 * Hilt base of PromotionActivity: builds the activity's component on the app's and injects the
 * activity once, as soon as its context is available.
 */
abstract class PromotionHiltActivity : BaseToolbarActivity(), GeneratedComponentManager<Any> {

    private val componentManagerLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as PromotionActivityInjector).injectPromotionActivity(this as PromotionActivity)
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
}
