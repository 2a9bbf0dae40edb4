package hotspot

import pl.calnenex.carsharing.ui.main.fragment.map.hotspot.alnoZoForm.AlnoZoReason

/**
 * Callback for the end reason the user picks for a hot spot.
 */
interface EndReasonListener {
    fun onSelectedReason(selectedReason: AlnoZoReason)
}
