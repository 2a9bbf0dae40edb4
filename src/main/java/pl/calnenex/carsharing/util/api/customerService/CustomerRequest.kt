/*
 * Declares the help-request calls: fetching the help options as a list, and sending a report that
 * completes without data.
 */
package pl.calnenex.carsharing.util.api.customerService

import pl.calnenex.carsharing.data.api.customerService.HelpOption
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CustomerRequest {
    fun getHelpOptions(): Single<List<HelpOption>>

    fun sendHelpRequest(
        helpOptionId: String,
        helpPhotoId: String?,
    ): Completable

}
