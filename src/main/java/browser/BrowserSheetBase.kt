package browser

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.LayoutRes
import app.core.CardsView
import app.maintenance.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.base.BaseActivity

/**
 * Hilt-style base of [BrowserBottomSheet]: a dialog that is a screen of its own (the dialog host
 * of [BaseDialogFragment]), injected through its fragment component on the first attach, holding
 * the sheet's [behavior]. It names the dialog's hooks as BrowserBottomSheet implements them.
 */
abstract class BrowserSheetBase : BaseDialogFragment(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    /** The bottom sheet inside the dialog; set up in [onViewReady]. */
    lateinit var behavior: BottomSheetBehavior<View>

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
            (generatedComponent() as CardsView).injectAppInfo(this as BrowserBottomSheet)
        }
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override val layoutId: Int
        get() = getLayoutResId()

    /** Sets the view up once it exists; the observers follow. */
    open fun onViewReady() = Unit

    open fun initObservers() = Unit

    /** The user cancelled the dialog (back or a touch outside). */
    open fun onDialogCancel() = Unit

    /** Stops what the screen still has running; nothing by default. */
    open fun cancelPendingTasks() = Unit

    override fun onContentReady() {
        onViewReady()
        initObservers()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogCancel()
    }

    /** A sheet that was hidden closes the dialog. */
    fun View.setupSheetCallbacks() {
        BottomSheetBehavior.from(this).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) dismissAllowingStateLoss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    fun close() {
        dismiss()
    }

    fun finishScreen() {
        (activity as BaseActivity).finish()
    }

    fun showLoading() {
        (activity as? BaseActivity)?.showRetry()
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.finishFlow()
    }
}
