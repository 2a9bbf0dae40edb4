/*
 * Data holder for one discount entry, with mostly nullable fields; isPreferred and icon are var,
 * so they can change after construction while the rest stay fixed.
 */
package pl.calnenex.carsharing.data.common

import android.graphics.drawable.Drawable
import pl.calnenex.carsharing.data.api.promotions.DiscountValueType

data class DiscountItem(
    val id: Int,
    val discount: String?,
    val title: String?,
    val expirationDateStr: String?,
    val usagesLeft: String?,
    var isPreferred: Boolean,
    var icon: Drawable?,
    val maxValue: String?,
    val valueType: DiscountValueType?,
    val carGroupClusterName: String?,
    val regulationsUrl: String?
)
