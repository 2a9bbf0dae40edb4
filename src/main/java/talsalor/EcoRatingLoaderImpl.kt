/*
 * Fetches the eco rating through EcoRatingRequestImpl and subscribes with the app's failure
 * defaults, passing along the host and both callbacks.
 */
package talsalor

import app.errormap.subscribeWithFailureDefaults
import app.errormap.Failure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating
import pl.calnenex.carsharing.util.api.talsaLor.EcoRatingRequestImpl

class EcoRatingLoaderImpl(
    private val request: EcoRatingRequestImpl) : EcoRatingLoader {

    override fun loadEcoRating(
        host: DialogHost?,
        onSuccessCallback: (EcoRating) -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable {

        // Results arrive on the Android main thread, so the callbacks are free to touch views.
        val fetchEcoResponse = request.getEcoRating()
            .observeOn(AndroidSchedulers.mainThread())

        return fetchEcoResponse.subscribeWithFailureDefaults(
            host,
            onSuccess = onSuccessCallback,
            onFailure = onSpecificErrorCallback)
    }
}
