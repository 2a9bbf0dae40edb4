/*
 * Maps the package calls to HTTP endpoints. A GET returns the list, and a POST buys a package with
 * its id wrapped in the request body. A PUT and a DELETE on the same preferred path choose and
 * remove a package.
 */
package pl.calnenex.carsharing.util.api.packages

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import pl.calnenex.carsharing.data.api.packages.PackagesResponse
import pl.calnenex.carsharing.data.api.packages.PurchasePackageRequest

/**
 * Each path starts with a slash, so Retrofit resolves it from the host of the base URL and drops
 * any path segment the base URL carries.
 */
interface PackagesService {

    @GET("/eaw-settlement/api/product-package/subject")
    fun getPackages(): Observable<PackagesResponse>

    @POST("/eaw-settlement/api/product-package/id")
    fun buyPackage(@Body purchasePackageRequest: PurchasePackageRequest): Completable

    @PUT("/eaw-settlement/api/product-package/preferred/{id}")
    fun choosePackage(@Path("id") id: Int): Completable

    @DELETE("/eaw-settlement/api/product-package/preferred/{id}")
    fun removePackage(@Path("id") id: Int): Completable
}
