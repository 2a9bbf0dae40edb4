/*
 * Retrofit endpoints for listing fault types and posting a fault report. Both paths are full URLs,
 * so Retrofit uses them as given and ignores the client's base URL; sendReport yields only success
 * or failure.
 */
package pl.calnenex.carsharing.util.api.reportIssue

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST


import pl.calnenex.carsharing.data.api.reportIssue.FaultTypeResponse
import pl.calnenex.carsharing.data.api.reportIssue.SendReportRequestData

interface ReportIssueService {

    @GET("https://api-cloud.carsharing.example/eaw-rest-api/carFault/types/get")
    fun getPossibleFaultTypes(): Single<FaultTypeResponse>

    @POST("https://api-cloud.carsharing.example/eaw-rest-api/carFault/faults/add")
    fun sendReport(@Body sendReportRequest: SendReportRequestData): Completable
}
