/*
 * Steps the car-opened flow can navigate to: the clean description, and a confirmation with an
 * icon type.
 */
package carsharing.ui.caropened

import app.maintenance.BottomSheetHost
import pl.calnenex.carsharing.data.common.ConfirmIconType

interface CarOpenedView : BottomSheetHost {
    fun showCleanDescription()
    fun showConfirm(iconType: ConfirmIconType)
}
