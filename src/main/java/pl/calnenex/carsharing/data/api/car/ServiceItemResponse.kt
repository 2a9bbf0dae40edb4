/*
 * Lists the three kinds of service action a response can name.
 */
package pl.calnenex.carsharing.data.api.car

enum class ServiceItemResponse { CLEANING, FUELING, RELOCATION }
