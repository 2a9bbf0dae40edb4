/*
 * Declares the package operations callers use: fetching the package list and buying, choosing or
 * removing a package by its numeric id.
 */
package pl.calnenex.carsharing.util.api.packages

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import pl.calnenex.carsharing.data.api.packages.PackagesResponse

interface PackagesRequest {
    fun getPackages(): Observable<PackagesResponse>
    fun buyPackage(id: Int): Completable
    fun choosePackage(id: Int): Completable
    fun removePackage(id: Int): Completable
}
