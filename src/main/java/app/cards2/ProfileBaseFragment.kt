package app.cards2

import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Hilt-style base of [SwitchProfilePaymentFragment]: builds its fragment component on demand and is injected through it
 * on the first attach. The screen names its presenter ([basePresenter]) and is told of its injection ([inject]).
 */
abstract class ProfileBaseFragment : BaseFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as SwitchProfilePaymentFragmentInjector).injectSwitchProfilePaymentFragment(this as SwitchProfilePaymentFragment)
            inject()
        }
    }

    /** The screen's presenter. */
    abstract val basePresenter: PaymentSwitchContract

    /** Runs once the screen's fields are injected. */
    open fun inject() {}
}
