/*
 * Models the kinds of rows a sheet can list, each carrying its own data; every subclass gets its
 * Parcelable code from @Parcelize, so lists of them fit in a Bundle.
 */
package pl.calnenex.carsharing.data.common.sheetInfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.calnenex.carsharing.data.api.radar.DetailedGroupPricing

/**
 * Because the class is sealed, a when over items can cover every case without an else branch.
 */
sealed class SheetItem : Parcelable {

    @Parcelize
    data class Info(
        val title: String?,
        val description: String?
    ) : SheetItem()


    @Parcelize
    data class Checkbox(
        val description: String?
    ) : SheetItem()


    @Parcelize
    data class Cost(
        val costTxt: String?,
        val cost: String?
    ) : SheetItem()

    @Parcelize
    data class CarGroupDetailedPricing(
        val item: DetailedGroupPricing
    ) : SheetItem()

}
