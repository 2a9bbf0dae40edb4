/*
 * Declares the calls for reading car support actions, service history, program status and
 * relocation zones, for declaring and confirming service jobs, and for joining or leaving the
 * program. Each method takes a nullable DialogHost. Reads return a Single, and actions return a
 * Completable.
 */
package pl.calnenex.carsharing.util.api.solveto

import app.maintenance.DialogHost
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import pl.calnenex.carsharing.data.api.solveto.ProCarSupportResponse
import pl.calnenex.carsharing.data.api.solveto.SolveToHistoryResponse
import pl.calnenex.carsharing.data.api.solveto.SolveToResponse

interface SolveToRequest {

    fun getCarSupport(view: DialogHost?, carVin: String): Single<ProCarSupportResponse>

    /**
     * The photo list is sent as the request body, wrapped in SendPhotosRequest by the
     * implementation.
     */
    fun declareCleaningWithPhotos(view: DialogHost?, jobId: Int, photos: List<String>): Completable

    fun declareServiceJob(view: DialogHost?, jobId: Int): Completable

    fun getHistoryService(view: DialogHost?): Single<SolveToHistoryResponse>

    fun getProgramDetails(view: DialogHost?): Single<SolveToResponse>

    fun getProRelocationShape(view: DialogHost?, cityId: Int): Single<ZonesWithGroupResponse>

    fun joinToProgram(view: DialogHost?): Completable

    fun leaveProgram(view: DialogHost?): Completable

    fun confirmServiceJob(view: DialogHost?, id: Int): Completable
}
