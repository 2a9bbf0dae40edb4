package hotspot

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Hilt-style base of [HotSpotConfirmationFragment]: builds its fragment component on demand and is injected through it
 * on the first attach. It also tells the screen of a back press ([onBackClick]) and, when its views go away, lets it reset the map ([resetMap]).
 */
abstract class BaseBottomSheetFragment : BaseFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as HotSpotConfirmationFragmentInjector).injectHotSpotConfirmationFragment(this as HotSpotConfirmationFragment)
        }
    }

    /** Back pressed while the sheet is shown. */
    open fun onBackClick() {}

    /** The sheet's views are going away: the map drops what the sheet drew on it. */
    open fun resetMap() {}

    override fun onBackPressed() {
        onBackClick()
    }

    /**
     * As the sheet base does (app.maintenance.BaseBottomSheet.openSheet): the sheet
     * expands 200 ms later, once it is laid out, so its callback hears STATE_EXPANDED (a state set
     * before layout reaches no callback). Dropped if the view goes within the 200 ms.
     */
    override fun openSheet() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200L)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewDestroyed() {
        resetMap()
    }
}
