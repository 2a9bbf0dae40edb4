/*
 * Promotion failure singletons built on ApiFailure with a null argument. The nine cases match the
 * nine codes PromotionErrorMapper recognises, and none carries extra data.
 */
package app.errormap

sealed class PromotionState: Failure.ApiFailure(null) {

    object PromotionCodesEnd: PromotionState()

    object DiscountNotFound: PromotionState()

    object PriceListNotFound: PromotionState()

    object InvitationCodeNotFound: PromotionState()

    object NoPromotionCodes: PromotionState()

    object RmsBonusInvalid: PromotionState()

    object RmsBonusUsed: PromotionState()

    object PromotionCodeLocked: PromotionState()

    object NoPromotion: PromotionState()
}
