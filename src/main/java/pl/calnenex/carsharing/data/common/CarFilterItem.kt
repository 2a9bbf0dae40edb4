/*
 * Defines filter rows for car types and car models. Both kinds carry a nullable id and a copyItem
 * that returns a new row with only its visibility flag set to the given value.
 */
package pl.calnenex.carsharing.data.common

import android.content.res.ColorStateList

sealed class CarFilterItem(val id: Long?) {
    /**
     * The type id also serves as the base id, and copyItem changes only showCars.
     */
    data class Types(val typeId: Long?, val type: String, val isModelHidden: Boolean, var showCars: Boolean = true) : CarFilterItem(typeId){
        override fun copyItem(isChecked: Boolean): CarFilterItem {
            return this.copy(showCars = isChecked)
        }
    }

    /**
     * The base id comes from the non-null carModelId, so a model row's id is never null, and
     * copyItem changes only showOnMap.
     */
    data class Models(val name: String?, val carTypeId: Long?, var showOnMap: Boolean = true, val carModelId: Long, val isElectric: Boolean?, val isHidden: Boolean?, val trackColorStateList: ColorStateList?, val thumbColorStateList: ColorStateList?) : CarFilterItem(carModelId){
        override fun copyItem(isChecked: Boolean): CarFilterItem {
            return this.copy(showOnMap = isChecked)
        }
    }

    abstract fun copyItem(isChecked: Boolean): CarFilterItem
}
