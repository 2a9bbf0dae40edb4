package cytador

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import app.maintenance.BaseScreenFragment
import app.maintenance.BottomSheetController
import app.maintenance.InsetsPaddingListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [InteractionSheetFragment]: builds its fragment component on demand and is injected
 * through it on the first attach. The sheet names its layout ([getLayoutId]); once its view exists
 * it sets up its views, then what observes them; when it is destroyed it calls [onConfirm]. The
 * sheet assigns [sheetBehavior] in [setupViews].
 */
abstract class BaseSheetFragment : BaseScreenFragment(), GeneratedComponentManager<Any>, BottomSheetController {

    lateinit var sheetBehavior: BottomSheetBehavior<*>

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
            (generatedComponent() as InteractionSheetFragmentInjector).injectInteractionSheetFragment(this as InteractionSheetFragment)
        }
    }

    /** Layout of the sheet. */
    abstract fun getLayoutId(): Int

    open fun setupViews() {}

    open fun setupObservers() {}

    /** The sheet is being destroyed. */
    open fun onConfirm() {}

    override fun getLayoutResId(): Int = getLayoutId()

    /**
     * Pads the sheet by the navigation bar, so its bottom views stay above it.
     */
    fun setupSheetLayout(sheet: View) {
        ViewCompat.setOnApplyWindowInsetsListener(sheet, InsetsPaddingListener())
    }

    override fun collapse() {
        if (!::sheetBehavior.isInitialized) return
        // Hiding only takes effect on a hideable sheet, so the flag is set first.
        sheetBehavior.isHideable = true
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun openSheet() {
        if (!::sheetBehavior.isInitialized) return
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun collapseSheet() {
        if (!::sheetBehavior.isInitialized) return
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewReady() {
        setupViews()
        setupObservers()
    }

    override fun onStopCleanup() {}

    override fun releaseResources() {
        onConfirm()
    }
}
