package pl.calnenex.carsharing.util.api.customerService

import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.data.api.customerService.HelpRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CustomerService {

    @GET("/eaw-fault/api/help")
    fun getHelpOptions(): Single<List<HelpOption>>

    /**
     * The report is the one annotated HelpRequest argument, and the call returns Completable rather than a
     * Single of data.
     */
    @POST("/eaw-fault/api/help-report")
    fun sendHelpRequest(@Body helpRequest: HelpRequest): Completable
}
