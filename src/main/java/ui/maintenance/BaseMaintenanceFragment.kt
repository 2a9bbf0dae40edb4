package ui.maintenance

import android.content.Context
import app.core.CardsView
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [MaintenanceSettingsFragment]: builds its fragment component on demand and is
 * injected through it on the first attach. It names the base screen's hooks as
 * MaintenanceSettingsFragment implements them.
 */
abstract class BaseMaintenanceFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    final override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as CardsView).injectMaintenanceSettingsFragment(this as MaintenanceSettingsFragment)
        }
    }

    abstract fun getLayoutId(): Int

    /** Binds the presenter and the views once the view exists. */
    abstract fun initViews()

    /** Called from [releaseResources], when the screen is destroyed. */
    abstract fun startPresenter()

    /** Called from [onStopCleanup], when the screen stops. */
    abstract fun stopPresenter()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() {
        initViews()
    }

    override fun onStopCleanup() = stopPresenter()

    override fun releaseResources() = startPresenter()
}
