/*
 * Lists the severity levels that ErrorBody.type can carry.
 */
package pl.calnenex.carsharing.data.api.errors

enum class ErrorType {
    ERROR,
    WARNING,
    INFO,
}
