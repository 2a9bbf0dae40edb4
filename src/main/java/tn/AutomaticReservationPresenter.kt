/*
 * Holds the automatic reservation screen's state, namely loaded pricing groups, chosen package
 * type, selection and edit flags, beside the radar logic and analytics sink that its views and
 * actions call into.
 */
package tn

import javax.inject.Inject
import app.maintenance.ScreenPresenter
import app.analytics.EventSink
import pl.calnenex.carsharing.data.api.radar.CarModelPricingGroup
import pl.calnenex.carsharing.data.api.reservation.PackageType
import app.radar2.RadarView

class AutomaticReservationPresenter @Inject constructor(
    val radarLogic: RadarView,
    val analyticsManager: EventSink,
) : ScreenPresenter<PackagesView, ViewCallbacks>(), AutomaticReservationContract {

    var pricingGroups: List<CarModelPricingGroup> = emptyList()
    var packageType: PackageType? = null
    var isSelectedPackage = false

    /**
     * Follows the checkbox of the screen; saving with it set needs a package type.
     */
    var isAutomaticReservation = false

    var isEdit = false
}
