/*
 * Holds service items, an optional transaction pin and two flags, with filters that select items
 * by their state.
 */
package pl.calnenex.carsharing.data.common.pro

data class SolveToService(
        val services: List<SolveToServiceItem>,
        val transactionPin: String?,
        val pinAvailable: Boolean,
        val hasActiveProgram: Boolean
) {
    /**
     * Recomputed on each access, keeping only IN_PROGRESS items.
     */
    val declaredServices: List<SolveToServiceItem>
        get() = services.filter { it.state == SolveToServiceState.IN_PROGRESS }
    /**
     * Keeps INIT and IN_PROGRESS items, so it always contains every item of declaredServices.
     */
    fun servicesToDo(): List<SolveToServiceItem> = services.filter { it.state != SolveToServiceState.DONE }
}
