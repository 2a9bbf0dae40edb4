/*
 * Pairs a named additional service type with a status that can be reassigned after creation; the
 * class is Serializable.
 */
package pl.calnenex.carsharing.data.api.solveto

import pl.calnenex.carsharing.data.common.pro.SolveToAdditionalServiceType
import java.io.Serializable

data class AdditionalJob(
    val name: String,
    val type: SolveToAdditionalServiceType,
    var status: SolveToAdditionalActionState
): Serializable
