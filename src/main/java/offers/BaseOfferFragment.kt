package offers

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [OfferFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as OfferFragment implements them.
 */
abstract class BaseOfferFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as OfferFragmentInjector).injectOfferFragment(this as OfferFragment)
        }
    }

    abstract fun getLayoutId(): Int

    /** Binds the presenter and loads the offers once the view exists. */
    abstract fun loadOffers()

    /** Lets go of the presenter when the screen is destroyed. */
    abstract fun reloadOffers()

    /** Runs when the screen stops. */
    abstract fun releaseViews()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = loadOffers()

    override fun onStopCleanup() = releaseViews()

    override fun releaseResources() = reloadOffers()
}
