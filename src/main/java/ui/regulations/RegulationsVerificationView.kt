/*
 * Callbacks the presenter uses to drive the regulations screen: toggle submit, show a promo label
 * or error, and deliver the confirmed model.
 */
package ui.regulations

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.common.RegulationsModel

interface RegulationsVerificationView: BottomSheetController, ScreenView2 {
    fun setSubmitEnabled(enabled: Boolean)
    fun showPromoCodeLabel(label: String?)
    fun notifyRegulationsConfirmed(regulations: RegulationsModel)
    fun showPromoCodeError(error: String)
}
