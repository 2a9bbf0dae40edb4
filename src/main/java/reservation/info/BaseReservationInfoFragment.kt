package reservation.info

import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Hilt-style base of [SecondReservationInfoFragment]: builds its fragment component on demand and is injected through it
 * on the first attach. Once the views are set up it calls [onContentReady]; when they go away, [releaseBindings].
 */
abstract class BaseReservationInfoFragment : BaseFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as SecondReservationInfoFragmentInjector).injectSecondReservationInfoFragment(this as SecondReservationInfoFragment)
        }
    }

    /** The screen's views are set up. */
    open fun onContentReady() {}

    /** The screen's views are going away. */
    open fun releaseBindings() {}

    override fun onInitialized() {
        onContentReady()
    }

    override fun clearViews() {
        releaseBindings()
    }
}
