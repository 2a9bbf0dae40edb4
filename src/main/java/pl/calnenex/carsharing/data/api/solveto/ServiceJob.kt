/*
 * Describes one service job: its string dates, discount, VIN, required photo count, state and
 * type.
 */
package pl.calnenex.carsharing.data.api.solveto

import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import java.io.Serializable

/**
 * Dates are kept as unparsed strings.
 */
data class ServiceJob(
    val completionDate: String,
    val declarationDate: String,
    val discountAmount: Double,
    val id: Int,
    val vin: String,
    val name: String,
    val requiredPhotos: Int,
    val state: SolveToActionState,
    val type: SolveToServiceType,
) : Serializable
