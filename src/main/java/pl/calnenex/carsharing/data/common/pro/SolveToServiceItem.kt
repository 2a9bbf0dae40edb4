/*
 * Describes one service by type, state and discount; as a data class, equality compares all three.
 */
package pl.calnenex.carsharing.data.common.pro

data class SolveToServiceItem(
        val type: SolveToServiceType,
        val state: SolveToServiceState,
        val discount: Double
)
