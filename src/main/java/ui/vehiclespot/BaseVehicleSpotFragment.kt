package ui.vehiclespot

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [VehicleSpotFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as VehicleSpotFragment implements them.
 */
abstract class BaseVehicleSpotFragment : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as VehicleSpotFragmentInjector).injectVehicleSpotFragment(this as VehicleSpotFragment)
        }
    }

    abstract val layoutRes: Int

    abstract fun initData()

    /** Binds the presenter and builds the tabs once the view exists. */
    abstract fun initViews()

    abstract fun initListeners()

    override fun getLayoutResId(): Int = layoutRes

    override fun onViewReady() {
        initData()
        initViews()
        initListeners()
    }

    override fun onStopCleanup() = Unit

    override fun releaseResources() = Unit
}
