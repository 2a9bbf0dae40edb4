/*
 * Gives map cluster items a shared integer position, set through the constructor.
 */
package pl.calnenex.carsharing.data.common.maps

abstract class BaseClusterItem(val pos: Int)
