/*
 * Carries only the userHasDiscountId value sent in this request body.
 */
package pl.calnenex.carsharing.data.api.promotions

class PreferredDiscountRequest(
        val userHasDiscountId: Int
)
