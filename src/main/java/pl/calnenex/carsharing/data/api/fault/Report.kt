/*
 * Links a defect definition id to a list of photo strings.
 */
package pl.calnenex.carsharing.data.api.fault

data class Report(val defectDefinitionId: String, val photos: List<String>)
