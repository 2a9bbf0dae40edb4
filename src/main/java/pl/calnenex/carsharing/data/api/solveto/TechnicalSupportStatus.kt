/*
 * Declares four technical support status values; their ordinals follow declaration order.
 */
package pl.calnenex.carsharing.data.api.solveto

enum class TechnicalSupportStatus {
    ASSIGNED, ACCEPTED, STARTED, FINISHED
}
