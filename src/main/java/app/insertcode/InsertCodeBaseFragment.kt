package app.insertcode

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.CardsView
import app.maintenance.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [InsertCodeFragment], the sheet for typing a vehicle code: builds its
 * fragment component on demand, is injected through it on the first attach, and runs the screen's
 * hooks: [setupViews] once the view exists, [releasePresenter] and [onViewDestroyed] when it goes.
 */
abstract class InsertCodeBaseFragment : BaseBottomSheet(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    private var hasSheetBehavior = false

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
            (generatedComponent() as CardsView).injectInsertCodeFragment(this as InsertCodeFragment)
        }
    }

    abstract fun getLayoutId(): Int

    override fun getLayoutResId(): Int = getLayoutId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet behaviour is the one of the container the host shows this screen in, if any.
        val container = view.parent as? View
        ((container?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>)?.let {
            bottomSheetBehavior = it
            hasSheetBehavior = true
        }
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStopCleanup() {
        // Without a sheet behaviour there is nothing to collapse.
        if (hasSheetBehavior) collapse()
    }

    override fun onDestroyView() {
        releasePresenter()
        onViewDestroyed()
        super.onDestroyView()
    }

    override fun releaseResources() {}

    open fun setupViews() {}

    open fun releasePresenter() {}

    open fun onViewDestroyed() {}
}
