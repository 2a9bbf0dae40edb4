package app.registration

import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Hilt-style base of [BeforeRegistrationSheetFragment]: builds its fragment component on demand and is injected through it
 * on the first attach. When its views go away it calls [dismissSheet], then [releaseView].
 */
abstract class BaseRegistrationSheet : BaseFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as BeforeRegistrationSheetFragmentInjector).injectBeforeRegistrationSheetFragment(this as BeforeRegistrationSheetFragment)
        }
    }

    /** The sheet goes away. */
    open fun dismissSheet() {}

    /** The sheet's views are going away, after [dismissSheet]. */
    open fun releaseView() {}

    override fun releasePresenter() {
        dismissSheet()
    }

    override fun disposeViews() {
        releaseView()
    }
}
