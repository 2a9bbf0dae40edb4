/*
 * Contract through which the pricing sheet, via its presenter's view reference, shows a package's
 * prices or hides that section.
 */
package pricing.details

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

interface PricingDetailsView : BottomSheetController, ScreenView2 {
    fun showPricingPackage(pricingPackage: PricePackageVersion)
    fun hideStandardPackage()
}
