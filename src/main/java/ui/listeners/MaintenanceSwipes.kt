package ui.listeners

import app.maintenance.BottomSheetController
import maintenance.MaintenanceView

/**
 * What a vertical swipe on the maintenance screen does: up opens its sheet fully, down collapses
 * it. A view that is no bottom sheet ignores the swipe.
 */
fun MaintenanceView.onSwipedUp() {
    (this as? BottomSheetController)?.openSheet()
}

fun MaintenanceView.onSwipedDown() {
    (this as? BottomSheetController)?.collapseSheet()
}
