package verification

import android.content.Context
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [DeviceVerificationFragment]: builds its fragment component on demand and is injected through
 * it on the first attach. It names the base screen's hooks as DeviceVerificationFragment implements them.
 */
abstract class TripDestinationPresenterImpl : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as DeviceVerificationFragmentInjector).injectDeviceVerificationFragment(this as DeviceVerificationFragment)
        }
    }

    abstract val layoutId: Int

    /** Reads the screen's arguments and starts the verification once the view exists. */
    abstract fun readArguments()

    /** Drops the presenter's running calls when the screen stops. */
    abstract fun onCleanup()

    /** Lets go of the presenter when the screen is destroyed. */
    abstract fun onBackPressed()

    override fun getLayoutResId(): Int = layoutId

    override fun onViewReady() = readArguments()

    override fun onStopCleanup() = onCleanup()

    override fun releaseResources() = onBackPressed()
}
