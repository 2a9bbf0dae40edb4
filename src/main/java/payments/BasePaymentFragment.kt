package payments

import android.content.Context
import app.core.CardsView
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Hilt-style base of [PaymentPagerFragment]: builds its fragment component on demand and is
 * injected through it on the first attach. [cleanup] runs each time the screen stops.
 */
abstract class BasePaymentFragment : BaseFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as CardsView).injectPaymentPagerFragment(this as PaymentPagerFragment)
        }
    }

    override fun onStopPresenter() {
        cleanup()
    }

    /** Drops the screen's running calls when it stops. */
    open fun cleanup() {}
}
