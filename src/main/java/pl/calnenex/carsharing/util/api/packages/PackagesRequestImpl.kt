package pl.calnenex.carsharing.util.api.packages

import kb.Schedulers
import ma.Completable
import ma.Observable
import pl.calnenex.carsharing.data.api.packages.PackagesResponse
import pl.calnenex.carsharing.data.api.packages.PurchasePackageRequest

/**
 * Every call is subscribed on the IO scheduler with no observeOn, so callers get results on an IO
 * thread and must switch threads before touching views.
 */
class PackagesRequestImpl(private val service: PackagesService) : PackagesRequest {

    override fun getPackages(): Observable<PackagesResponse> = service.getPackages()
        .subscribeOn(Schedulers.IO)

    /**
     * Buying sends the id in the request body, while choosing and removing put it in the URL path.
     */
    override fun buyPackage(id: Int): Completable = service.buyPackage(PurchasePackageRequest(id))
        .subscribeOn(Schedulers.IO)

    override fun choosePackage(id: Int): Completable = service.choosePackage(id)
        .subscribeOn(Schedulers.IO)

    override fun removePackage(id: Int): Completable = service.removePackage(id)
        .subscribeOn(Schedulers.IO)
}
