/*
 * Declares a way to get an implementation of an API service interface from its class.
 */
package pl.calnenex.carsharing.util.api

interface ApiServiceGenerator {
    fun <T> createService(serviceClass: Class<T>): T
}
