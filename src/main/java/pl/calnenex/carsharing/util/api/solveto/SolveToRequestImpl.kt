/*
 * Wraps each SolveToService call in the same Rx pipeline. The call is subscribed on the io
 * scheduler and delivered on the Android main thread. The optional DialogHost shows progress when
 * the chain is subscribed and finishes its flow once the call succeeds or fails. The returned
 * Single or Completable is cold, so nothing is sent and no progress shows until a caller
 * subscribes. Each new subscription repeats both the request and the progress.
 */
package pl.calnenex.carsharing.util.api.solveto

import app.maintenance.DialogHost
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import pl.calnenex.carsharing.data.api.solveto.ProCarSupportResponse
import pl.calnenex.carsharing.data.api.solveto.SolveToHistoryResponse
import pl.calnenex.carsharing.data.api.solveto.SolveToResponse
import pl.calnenex.carsharing.data.api.solveto.SendPhotosRequest

/**
 * This class adds no mapping or error handling, so a failed request reaches the subscriber's error
 * path unchanged.
 */
class SolveToRequestImpl(private val service: SolveToService) :
    SolveToRequest {

    /**
     * The request is subscribed on Schedulers.io() and results arrive on the Android main thread, so
     * subscribers can update views directly.
     */
    override fun getCarSupport(view: DialogHost?, carVin: String): Single<ProCarSupportResponse> =
        service
            .getCarActions(carVin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doAfterTerminate { view?.finishFlow() }

    /**
     * The photo strings go out as the body. An empty list is sent as it is, since nothing here
     * checks it.
     */
    override fun declareCleaningWithPhotos(
        view: DialogHost?,
        jobId: Int,
        photos: List<String>
    ): Completable =
        service
            .declareCleaningWithPhotos(jobId, SendPhotosRequest(photos))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doAfterTerminate { view?.finishFlow() }

    /**
     * As in every chain here, finishFlow runs only after completion or error, and on the main
     * thread because it comes after observeOn. If the subscriber disposes first, doAfterTerminate
     * does not fire, and the host is not told to finish.
     */
    override fun declareServiceJob(view: DialogHost?, jobId: Int): Completable =
        service
            .declareServiceJob(jobId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doAfterTerminate { view?.finishFlow() }

    override fun confirmServiceJob(view: DialogHost?, id: Int): Completable =
        service
            .confirmServiceJob(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doAfterTerminate { view?.finishFlow() }

    /**
     * showProgress runs on the thread that calls subscribe, because subscribeOn passes onSubscribe
     * down before it switches to io. Callers that subscribe from the main thread can therefore
     * touch views there.
     */
    override fun getHistoryService(view: DialogHost?): Single<SolveToHistoryResponse> =
        service
            .getServiceHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doAfterTerminate { view?.finishFlow() }

    /**
     * cityId is passed as the service's shapeId path value. For example, cityId 3 requests
     * zone/relocation/3.
     */
    override fun getProRelocationShape(view: DialogHost?, cityId: Int): Single<ZonesWithGroupResponse> =
        service
            .getRelocationShape(cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doAfterTerminate { view?.finishFlow() }

    override fun getProgramDetails(view: DialogHost?): Single<SolveToResponse> =
        service
            .getProgramStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doAfterTerminate { view?.finishFlow() }

    override fun joinToProgram(view: DialogHost?): Completable =
        service
            .joinProgram()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doAfterTerminate { view?.finishFlow() }

    override fun leaveProgram(view: DialogHost?): Completable =
        service
            .leaveProgram()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doAfterTerminate { view?.finishFlow() }

    companion object {
        /** Ends a declared job's request on its host, as every chain here does after it ends. */
        @JvmStatic
        fun refreshDeclareJobView(view: DialogHost?) {
            // With a null host this does nothing, matching the ?. calls in each chain.
            view?.finishFlow()
        }
    }
}
