/*
 * Fault type entry: a numeric id and a name that may be null.
 */
package pl.calnenex.carsharing.data.api.reportIssue

data class FaultTypeData(val id: Int, val name: String?)
