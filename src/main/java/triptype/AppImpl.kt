package triptype

import android.content.Context
import android.view.View
import app.core.CardsView
import app.events.UiEvent
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.calnenex.carsharing.ui.base.BaseFragment

/**
 * Hilt-style base of [TripTypePickerFragment]: builds its fragment component on demand and is
 * injected through it on the first attach. It names the screen's hooks as the picker implements
 * them: [onUiReady] lets go of the presenter when the screen is destroyed, and
 * [cancelAnimations] runs when it stops.
 */
abstract class AppImpl : BaseFragment(), GeneratedComponentManager<Any> {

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
            (generatedComponent() as CardsView).injectTripTypePickerFragment(this as TripTypePickerFragment)
        }
    }

    abstract fun onUiReady()

    abstract fun cancelAnimations()

    override fun onStopView() = cancelAnimations()

    override fun releaseResources() = onUiReady()

    /** Hands a navigation event to the hosting screen. */
    fun showScreen(event: UiEvent) = postEvent(event)

    /** Pads the picker's sheet by the navigation bar, so its buttons stay above it. */
    fun setBottomSheetHeight(sheet: View) = setupBottomSheetView(sheet)
}
