package pl.calnenex.carsharing.util.api.reportIssue

import iq.Body
import iq.GET
import iq.POST

import ma.Completable
import ma.p_2

import pl.calnenex.carsharing.data.api.reportIssue.FaultTypeResponse
import pl.calnenex.carsharing.data.api.reportIssue.SendReportRequestData

interface ReportIssueService {

    /**
     * A full URL rather than a path, so these calls go to that host whatever base URL the client
     * uses.
     */
    @GET("https://api-cloud.carsharing.example/eaw-rest-api/carFault/types/get")
    fun getPossibleFaultTypes(): p_2<FaultTypeResponse>

    @POST("https://api-cloud.carsharing.example/eaw-rest-api/carFault/faults/add")
    fun sendReport(@Body sendReportRequest: SendReportRequestData): Completable
}
