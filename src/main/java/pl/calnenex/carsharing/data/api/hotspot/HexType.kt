/*
 * Marks a hex as either selected or proposed, and only these two values exist.
 */
package pl.calnenex.carsharing.data.api.hotspot

enum class HexType { SELECTED, PROPOSED }
