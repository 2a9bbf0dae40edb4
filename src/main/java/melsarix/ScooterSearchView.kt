/*
 * View contract for the scooter search, combining bottom sheet control with the common screen
 * view.
 */
package melsarix

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface ScooterSearchView : BottomSheetController, ScreenView2 {

}
