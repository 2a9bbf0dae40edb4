/*
 * Holds one required body-work flag, NoRACSheetMetalStandard, for additional maintenance.
 */
package pl.calnenex.carsharing.data.api.maintenance

data class AdditionalMaintenanceBodyWork (
    val NoRACSheetMetalStandard: Boolean
)
