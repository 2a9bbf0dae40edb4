/*
 * Enumerates the three subrating categories: speed, brake and technique.
 */
package pl.calnenex.carsharing.data.api.reservation

enum class SubratingCode {
    SPEED, BRAKE, TECHNIQUE
}
