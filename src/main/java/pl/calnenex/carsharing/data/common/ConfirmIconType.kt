/*
 * Two-constant enum, SUCCESS or ERROR, for a confirmation icon.
 */
package pl.calnenex.carsharing.data.common

enum class ConfirmIconType {
    SUCCESS, ERROR
}
