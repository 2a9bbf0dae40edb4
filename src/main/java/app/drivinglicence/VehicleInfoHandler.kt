/*
 * Dispatches a callback result by the type given at construction. Type 0 treats the result as a
 * Failure and shows a generic error on a DrivingLicensePresenter. Any other type reads the price
 * list version from VehicleInfoData for a SwitchRentalPresenter.
 */
package app.drivinglicence

import app.maintenance.ScreenPresenter
import app.errormap.Failure
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.express.traficar.R
import app.belrerio.SwitchRentalPresenter

class VehicleInfoHandler(private val owner: ScreenPresenter<*, *>, private val type: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // A result or owner of the wrong class for its type throws ClassCastException.
        when(type) {
            0 -> {
                val error = result as Failure
                with(owner as DrivingLicensePresenter) {
                    view?.showInfoRes(R.string.error_something_went_wrong) }
            }
            else -> {
                val priceInfo = result as VehicleInfoData
                with(owner as SwitchRentalPresenter) {
                    view?.showPricePackages(priceInfo.priceList.priceListPackageVersion)
                }
            }
        }
    }
}
