/*
 * Maps a promotion or discount error code to its PromotionState singleton, with exactly one case
 * for each of the nine known codes.
 */
package app.errormap

internal class PromotionErrorMapper(private val code: String) : () -> PromotionState? {
    /**
     * Exact, case-sensitive comparison. For example, "RMS_BONUS_USED" gives
     * PromotionState.RmsBonusUsed, while any code not listed returns null.
     */
    override fun invoke(): PromotionState? {
        return when (code) {
            "PROMOTION_CODES_END" -> PromotionState.PromotionCodesEnd
            "DISCOUNT_NOT_FOUND" -> PromotionState.DiscountNotFound
            "PRICE_LIST_NOT_FOUND" -> PromotionState.PriceListNotFound
            "INVITATION_CODE_NOT_FOUND" -> PromotionState.InvitationCodeNotFound
            "NO_PROMOTION_CODES" -> PromotionState.NoPromotionCodes
            "RMS_BONUS_INVALID" -> PromotionState.RmsBonusInvalid
            "RMS_BONUS_USED" -> PromotionState.RmsBonusUsed
            "PROMOTION_CODE_LOCKED" -> PromotionState.PromotionCodeLocked
            "NO_PROMOTION" -> PromotionState.NoPromotion
            else -> null
        }
    }
}
