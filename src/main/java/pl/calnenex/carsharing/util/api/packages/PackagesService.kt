package pl.calnenex.carsharing.util.api.packages

import iq.Body
import iq.DeleteRequest
import iq.GetRequest
import iq.Path2
import iq.PostRequest
import iq.PutRequest
import ma.Completable
import ma.Observable
import pl.calnenex.carsharing.data.api.packages.PackagesResponse
import pl.calnenex.carsharing.data.api.packages.PurchasePackageRequest

interface PackagesService {

    @GetRequest("/eaw-settlement/api/product-package/subject")
    fun getPackages(): Observable<PackagesResponse>

    /**
     * The id travels in the PurchasePackageRequest body, not in this path.
     */
    @PostRequest("/eaw-settlement/api/product-package/id")
    fun buyPackage(@Body purchasePackageRequest: PurchasePackageRequest): Completable

    /**
     * PUT and DELETE share this path: PUT marks the package as preferred and DELETE removes that
     * mark.
     */
    @PutRequest("/eaw-settlement/api/product-package/preferred/{id}")
    fun choosePackage(@Path2("id") id: Int): Completable

    @DeleteRequest("/eaw-settlement/api/product-package/preferred/{id}")
    fun removePackage(@Path2("id") id: Int): Completable
}
