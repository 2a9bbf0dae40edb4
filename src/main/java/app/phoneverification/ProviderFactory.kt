package app.phoneverification

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.maintenance.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [TwoFactorCodeFragment]: builds its fragment component on demand and is
 * injected through it on the first attach. It names the base screen's hooks as
 * TwoFactorCodeFragment implements them.
 */
abstract class ProviderFactory : BaseScreenFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as TwoFactorCodeFragmentInjector).injectTwoFactorCodeFragment(this as TwoFactorCodeFragment)
        }
    }

    abstract fun getLayoutId(): Int

    /** Runs once the view exists. */
    abstract fun onViewCreated()

    /** Drops the presenter's running calls when the screen stops. */
    abstract fun disposePresenter()

    /** Lets go of the presenter when the screen goes away. */
    abstract fun releasePresenter()

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewReady() = onViewCreated()

    override fun onStopCleanup() = disposePresenter()

    override fun releaseResources() = releasePresenter()

    /** Shows the keyboard for the view that has the focus. */
    fun showKeyboard() {
        val focused: View = view?.findFocus() ?: return
        val keyboard = requireContext().getSystemService(InputMethodManager::class.java)
        keyboard.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT)
    }
}
