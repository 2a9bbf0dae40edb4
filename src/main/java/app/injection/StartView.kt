/*
 * Router operations that the start presenter calls to leave the splash screen. They open the home,
 * map, promotion, referral or package screens, or a dynamic link, which may be null.
 */
package app.injection

import app.maintenance.BaseView
import pl.calnenex.carsharing.util.managers.dynamicLink.DynamicLinkItem

interface StartView : BaseView {

    fun navigateToHome()

    fun navigateToMap()

    fun navigateToPromotion()

    fun navigateToPromotionDiscounts()

    fun navigateToReferralProgram()

    fun navigateToPackages()

    fun openDynamicLink(dynamicLinkItem: DynamicLinkItem?)

    fun hideLoading()

}
