/*
 * Lists the kinds of action that SolveToActionResponse.action can hold.
 */
package pl.calnenex.carsharing.data.api.solveto

enum class SolveToActionType {
    CLEANING,
    FUELING,
    RELOCATION,
    DEFAULT
}
