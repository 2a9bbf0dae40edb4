/*
 * Enumerates the two kinds of promotion: a banner or a promotion code.
 */
package pl.calnenex.carsharing.data.api.promotions

enum class PromotionType {
    BANNER,
    PROMOTION_CODE
}
