package app.confirm

import android.content.Context
import app.maintenance.BaseDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [ConfirmFragment]: builds its fragment component on demand and is injected
 * through it on the first attach. The dialog names its layout through [getLayoutRes], attaches its
 * presenter once the content is ready and stops it with the dialog.
 */
abstract class BookingFragment : BaseDialogFragment(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    abstract fun getLayoutRes(): Int

    open fun attachPresenter() {}

    open fun stopPresenter() {}

    /** Closes the dialog. */
    fun closeView() = dismissIfShowing()

    override val layoutId: Int
        get() = getLayoutRes()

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
            (generatedComponent() as ConfirmFragmentInjector).injectConfirmFragment(this as ConfirmFragment)
        }
    }

    override fun onContentReady() {
        attachPresenter()
    }

    override fun releaseBehavior() {
        stopPresenter()
    }
}
