package pl.calnenex.carsharing.data.api.car

import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import java.io.Serializable

/**
 * Serializing this also requires the actions list and its SolveToServiceType elements to be
 * serializable.
 */
data class SupportDetails(
    val actions: List<SolveToServiceType>,
    val discountAmount: Double,
    val userInProsumerProgram: Boolean
): Serializable
