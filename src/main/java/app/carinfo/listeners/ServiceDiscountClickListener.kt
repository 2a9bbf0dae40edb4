/*
 * Handles two clicks by kind. Kind 0 sends the prosumer service discounts from the car info
 * screen. Any other kind tracks the event and opens the main activity from the fill-data
 * confirmation screen. Target and presenter are cast in each branch.
 */
package app.carinfo.listeners

import android.view.View
import app.maintenance.BaseScreenFragment
import confirmation.FillDataConfirmationFragment
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.calnenex.carsharing.ui.main.PriceAction
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment

class ServiceDiscountClickListener(
        val target: BaseScreenFragment, val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as CarInfoFragment) {
                with(presenter as CarInfoPresenterImpl) {
                    // Users outside the prosumer program get PriceAction.Unavailable instead.
                    if (userInProsumerProgram) {
                        val serviceJobList = vehicleInfo?.prosumerSupport?.serviceJobList
                        // Each discount is the discountAmount of the first job with that type, in
                        // fueling, cleaning, relocation order. A missing list, job or amount
                        // yields null for that slot.
                        view?.sendAction(
                                PriceAction.PriceRange(
                                        serviceJobList?.firstOrNull {
                                            it.type == SolveToServiceType.FUELING
                                        }?.discountAmount,
                                        serviceJobList?.firstOrNull {
                                            it.type == SolveToServiceType.CLEANING
                                        }?.discountAmount,
                                        serviceJobList?.firstOrNull {
                                            it.type == SolveToServiceType.RELOCATION
                                        }?.discountAmount
                                )
                        )
                    } else {
                        view?.sendAction(PriceAction.Unavailable)
                    }
                }
            }
            else -> with(target as FillDataConfirmationFragment) {
                with(mPresenter) {
                    analyticsManager.trackMainActivityOpened()
                    // Analytics is tracked even when router is null and nothing opens.
                    router?.openMainActivity()
                }
            }
        }
    }
}
