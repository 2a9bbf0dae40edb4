package pl.calnenex.carsharing.util.api.customerService

import pl.calnenex.carsharing.data.api.customerService.HelpOption
import ma.a_2
import ma.p_2

interface CustomerRequest {
    fun getHelpOptions(): p_2<List<HelpOption>>

    /**
     * helpPhotoId may be null, so a report can be sent without a photo.
     */
    fun sendHelpRequest(
        helpOptionId: String,
        helpPhotoId: String?,
    ): a_2

}
