/*
 * Wraps one boolean flag telling whether holding is enabled.
 */
package pl.calnenex.carsharing.data.api.reservation

class GetHoldEnabledResponse(val holdEnabled: Boolean)
