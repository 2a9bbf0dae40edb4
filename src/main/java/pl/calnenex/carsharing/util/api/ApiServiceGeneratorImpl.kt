/*
 * Builds API services by passing each requested interface class straight to the injected Retrofit
 * instance.
 */
package pl.calnenex.carsharing.util.api

import retrofit2.Retrofit

class ApiServiceGeneratorImpl(private val retrofit: Retrofit) : ApiServiceGenerator {

    override fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }
}
