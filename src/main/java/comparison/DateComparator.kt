package comparison

import pl.calnenex.carsharing.data.api.solveto.SolveToActionState

/**
 * Orders the driver's service jobs for the list: by state in declaration order, so started jobs
 * come first, then finished ones, then those not declared yet.
 */
object DateComparator {
    fun compareStates(first: SolveToActionState, second: SolveToActionState): Int = first.compareTo(second)
}
