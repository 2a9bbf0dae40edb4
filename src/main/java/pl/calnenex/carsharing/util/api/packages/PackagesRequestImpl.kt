/*
 * Forwards each package operation to the Retrofit service and moves every subscription onto the IO
 * scheduler. For a purchase the id is wrapped in a request body; for choosing and removing it is
 * passed straight through as a path value.
 */
package pl.calnenex.carsharing.util.api.packages

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.calnenex.carsharing.data.api.packages.PackagesResponse
import pl.calnenex.carsharing.data.api.packages.PurchasePackageRequest

class PackagesRequestImpl(private val service: PackagesService) : PackagesRequest {

    /**
     * No observeOn is applied, so results and errors arrive on an IO thread, and callers that
     * touch the UI must switch threads themselves.
     */
    override fun getPackages(): Observable<PackagesResponse> = service.getPackages()
        .subscribeOn(Schedulers.io())

    override fun buyPackage(id: Int): Completable = service.buyPackage(PurchasePackageRequest(id))
        .subscribeOn(Schedulers.io())

    override fun choosePackage(id: Int): Completable = service.choosePackage(id)
        .subscribeOn(Schedulers.io())

    override fun removePackage(id: Int): Completable = service.removePackage(id)
        .subscribeOn(Schedulers.io())
}
