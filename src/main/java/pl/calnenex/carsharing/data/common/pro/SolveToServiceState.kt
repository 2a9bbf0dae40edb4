/*
 * Stages of a service; SolveToService filters its items by these values.
 */
package pl.calnenex.carsharing.data.common.pro

enum class SolveToServiceState {
    INIT, IN_PROGRESS, DONE
}
