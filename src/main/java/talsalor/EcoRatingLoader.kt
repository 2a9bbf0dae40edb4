/*
 * Contract for fetching an eco rating; the returned Disposable lets the caller cancel the request.
 */
package talsalor

import app.errormap.Failure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating

interface EcoRatingLoader {
    fun loadEcoRating(
        host: DialogHost?,
        onSuccessCallback: (EcoRating) -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable
}
