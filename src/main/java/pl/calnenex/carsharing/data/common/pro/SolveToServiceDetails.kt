package pl.calnenex.carsharing.data.common.pro

/**
 * A plain class, so equality is by reference, unlike SolveToServiceItem.
 */
class SolveToServiceDetails(
    val type: SolveToServiceType,
    val discount: Double
)
