/*
 * Holds a text comment and optional pricing, both defaulted so the class can be built without
 * arguments.
 */
package pl.calnenex.carsharing.data.common

class MaintenanceComment (
    val comment: String= "",
    val pricing: Float?=null,
){
}
