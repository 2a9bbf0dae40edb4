package app.reservation5

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Hilt-style base of [CarReservationFragment]: builds its fragment component on demand and is
 * injected through it on the first attach. The reservation sheet's behavior is reached as
 * [sheetBehavior] or [bottomSheet], both the screen's [bottomSheetBehavior].
 */
abstract class ReservationDetailsPresenter : BaseFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as CarReservationFragmentInjector).injectCarReservationFragment(this as CarReservationFragment)
        }
    }

    /**
     * The reservation sheet's behavior. Reading it before a sheet is assigned throws, as
     * [bottomSheetBehavior] does.
     */
    @Suppress("UNCHECKED_CAST")
    var sheetBehavior: BottomSheetBehavior<View>
        get() = bottomSheetBehavior as BottomSheetBehavior<View>
        set(value) {
            bottomSheetBehavior = value
        }

    /** Same as [sheetBehavior]. */
    val bottomSheet: BottomSheetBehavior<View>
        get() = sheetBehavior
}
