package app.carclass.group

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [CarGroupFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as CarGroupFragment implements them.
 */
abstract class BookingPresenter : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as CarGroupFragmentInjector).injectCarGroupFragment(this as CarGroupFragment)
        }
    }

    abstract fun getLayoutId(): Int

    /** Binds the presenter and loads the vehicle classes once the view exists. */
    abstract fun setupView()

    /** Detaches the presenter when the screen is destroyed. */
    abstract fun releasePresenter()

    /** Drops the screen's running calls when it stops. */
    abstract fun clearPresenter()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = setupView()

    override fun onStopCleanup() = clearPresenter()

    override fun releaseResources() = releasePresenter()
}
