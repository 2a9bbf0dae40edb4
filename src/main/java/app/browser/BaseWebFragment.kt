package app.browser

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [BrowserFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as BrowserFragment implements them.
 */
abstract class BaseWebFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as BrowserFragmentInjector).injectBrowserFragment(this as BrowserFragment)
        }
    }

    abstract fun getLayoutId(): Int

    /** Binds the presenter and loads the page once the view exists. */
    abstract fun setupViews()

    /** Drops the page's running calls when the view goes away. */
    abstract fun onViewDestroyed()

    /** Lets go of the presenter when the screen is destroyed. */
    abstract fun onBackClicked()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = setupViews()

    override fun onDestroyView() {
        onViewDestroyed()
        super.onDestroyView()
    }

    override fun onStopCleanup() = Unit

    override fun releaseResources() = onBackClicked()
}
