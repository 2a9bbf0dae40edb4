package app.pelvolin

import app.maintenance.BaseView
import pl.calnenex.carsharing.data.common.PelvoLinOptionValue

/**
 * The presenter's router reaches this, whether or not sending succeeded.
 */
interface PelvoLinView : BaseView {
    fun onPelvoLinOptionSelected(pelvoLinOptionValue: PelvoLinOptionValue)
}
