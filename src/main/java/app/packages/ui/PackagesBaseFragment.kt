package app.packages.ui

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.core.CardsView
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Hilt-style base of [PackagesFragment]: builds its fragment component on demand, is injected
 * through it on the first attach, and names the screen's view binding.
 */
abstract class PackagesBaseFragment<B : ViewBinding> : BaseFragment(), GeneratedComponentManager<Any> {

    abstract val binding: B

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
            (generatedComponent() as CardsView).injectPackagesFragment(this as PackagesFragment)
        }
    }
}
