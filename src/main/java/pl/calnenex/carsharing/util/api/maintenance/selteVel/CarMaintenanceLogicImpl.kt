/*
 * Loads a car's maintenance reasons and merges them with photos held in the MapViewState config,
 * uploads and deletes photos while keeping the caller's item lists and config in step, and marks
 * maintenance as done. It also drives driver-support requests: driver location, reservations,
 * cancellations, failures and additional services. Each network method subscribes right away,
 * hands back the Disposable, and reports results through DialogHost and the callbacks via
 * subscribeWithFailureDefaults or completeWithFailure. State shared between calls sits in config
 * (photos per maintenance, comment, filters) and in firstService and secondService, which only
 * getDriverSupport fills.
 */
package pl.calnenex.carsharing.util.api.maintenance.selteVel

import pl.calnenex.carsharing.data.api.maintenance.AdditionalMaintenanceBodyWork
import pl.calnenex.carsharing.data.api.maintenance.AdditionalMaintenanceWashing
import pl.calnenex.carsharing.data.api.maintenance.DriverLocation
import pl.calnenex.carsharing.data.api.maintenance.DriverSupport
import pl.calnenex.carsharing.data.api.maintenance.Maintenance
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceAction
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceStatus
import pl.calnenex.carsharing.data.api.maintenance.SecondServiceCar
import pl.calnenex.carsharing.data.api.solveto.AdditionalJob
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.common.MaintenanceComment
import pl.calnenex.carsharing.data.common.MaintenanceData
import pl.calnenex.carsharing.data.common.MaintenanceItem
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.pro.SolveToAdditionalServiceType
import pl.calnenex.carsharing.util.api.file.FileRequest
import pl.calnenex.carsharing.util.api.reportIssue.ReportIssueRequest
import pl.express.traficar.R
import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import app.resources.MapViewState
import app.resources.ResourceProvider
import app.maintenance.DialogHost
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Every request goes through the injected request objects, while config holds local maintenance
 * state that stays across calls.
 */
class CarMaintenanceLogicImpl(
    private val carMaintenanceRequest: CarMaintenanceRequest,
    private val reportIssueRequest: ReportIssueRequest,
    private val fileRequest: FileRequest,
    private val resourceProvider: ResourceProvider,
    internal val config: MapViewState
) : CarMaintenanceLogic {

    /**
     * Null until a getDriverSupport response arrives, then replaced by each later response,
     * including with null.
     */
    override var firstService: Reservation? = null
        private set
    /**
     * Set together with firstService inside getDriverSupport, from the same response.
     */
    override var secondService: SecondServiceCar? = null
        private set
    override var carsLeftToServiceAmount: SecondServiceCar? = null
        private set
    override var additionalServiceList: List<AdditionalJob> = emptyList()

    /**
     * Fetches the maintenance for the vin, then builds one MaintenanceItem per reason, attaching
     * photos stored in config for response.id under each reason's id. For example, stored photos
     * {7: [p1, p2]} and reasons with ids 7 and 8 give item 7 a list of p1 and p2 and item 8 an
     * empty list.
     */
    override fun getMaintenanceData(vin: String, view: DialogHost?, onSuccessCallback: (MaintenanceData) -> Unit): Disposable {

        return carMaintenanceRequest.getMaintenance(vin)
                .flatMap { response ->
                    val maintenanceDone = config.getMaintenancePhotos(response.id)

                    // A null reasons list becomes empty, so toList still emits and the result is a
                    // MaintenanceData with no items rather than an error.
                    Observable.fromIterable<Maintenance>(response.reasons ?: listOf())
                            .map { maintenance: Maintenance ->
                                val pictureList = maintenanceDone?.photos?.get(maintenance.id) ?: listOf()
                                // A null reason becomes "" and a null photoRequired becomes false;
                                // the item counts as done only for DONE, so any other status, null
                                // included, is not done. The photos go into a new ArrayList
                                // because uploadPhoto and deletePhoto later add to and remove from
                                // it.
                                return@map MaintenanceItem(
                                    maintenance.id,
                                    maintenance.reason ?: "",
                                    maintenance.photoRequired ?: false,
                                    maintenance.status == MaintenanceStatus.DONE,
                                    maintenance.numberOfPhotosRequired,
                                    ArrayList<PhotoObject>(pictureList)
                                )
                            }
                            .toList()
                            .map {
                                // A null server comment is wrapped as an empty MaintenanceComment.
                                return@map MaintenanceData(response.id, MaintenanceComment(response.comment
                                    ?: ""), it)
                            }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showRetry() }
                .doAfterTerminate { view?.finishFlow() }
                .subscribeWithFailureDefaults(view, onSuccessCallback)
    }

    /**
     * Calls the same endpoint as getMaintenanceData but keeps only the comment; vin may be null
     * here.
     */
    override fun getMaintenanceComment(vin: String?, view: DialogHost?, onSuccessCallback: (String) -> Unit): Disposable {
        return carMaintenanceRequest.getMaintenance(vin)
                .map { response ->
                    return@map if (response.comment != null) response.comment else {
                        // Used only when the server comment is null; an empty string from the
                        // server is passed through unchanged.
                        resourceProvider.getString(R.string.car_maintenance_empty_comment)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showRetry() }
                .doAfterTerminate { view?.finishFlow() }
                .subscribeWithFailureDefaults(view, onSuccessCallback)

    }

    /**
     * Sends all arguments in one MaintenanceDoneRequest, with a null suggestedPrice passed as is;
     * unlike the photo methods it does not call showRetry or finishFlow.
     */
    override fun setMaintenanceDone(vin: String, comment: String, suggestedPrice: Float?, actions: List<MaintenanceAction>, view: DialogHost?, onSuccessCallback: () -> Unit): Disposable {
        return carMaintenanceRequest.setMaintenanceDone(MaintenanceDoneRequest(vin, comment, suggestedPrice, actions))
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, onSuccessCallback)
    }

    /**
     * The local change runs only after the server delete completes, so a failed delete leaves the
     * item list and config untouched. maintenancePos picks the item in maintenanceItems, and
     * maintenanceId is only passed on to config.
     */
    override fun deletePhoto(photoId: String, maintenanceId: Int, maintenancePos: Int, maintenanceItems: List<MaintenanceItem>, view: DialogHost?, onSuccessCallback: () -> Unit, onSpecificErrorCallback: (Failure) -> Unit): Disposable {
        return fileRequest.deletePhoto(photoId).andThen(Completable.fromCallable {
            // If no photo has this id, indexOfFirst gives -1 and removeAt throws, which fails the
            // Completable and reaches the error callbacks.
            val index = maintenanceItems[maintenancePos].photos.indexOfFirst { item -> item.id == photoId }
            maintenanceItems[maintenancePos].photos.removeAt(index)
            // Passes the item's whole remaining photo list, not just the removed photo, to config
            // with maintenanceId and the item id.
            config.addItemsRange(maintenanceItems[maintenancePos].photos, maintenanceId, maintenanceItems[maintenancePos].id)
        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showRetry() }
                .doAfterTerminate { view?.finishFlow() }
                .completeWithFailure(view, onSuccessCallback, onSpecificErrorCallback)

    }

    /**
     * Uploads the file at photoObject.path and changes local state only after the upload succeeds;
     * ignoreElement turns the single result into a Completable for completeWithFailure.
     */
    override fun uploadPhoto(photoObject: PhotoObject, maintenanceId: Int, maintenancePos: Int, maintenanceItems: List<MaintenanceItem>, view: DialogHost?, onSuccessCallback: () -> Unit, onSpecificErrorCallback: (Failure) -> Unit): Disposable {
        return fileRequest.uploadPhotos(photoObject.path)
                .map { uploadedId ->
                    // the upload returns the id under which the photo is stored
                    val newObject = photoObject.copy(id = uploadedId)
                    // copy keeps every other field of photoObject, and the photo is appended at
                    // the end of the item's list.
                    maintenanceItems[maintenancePos].photos.add(newObject)
                    // As in deletePhoto, the full current list is handed to config, so config
                    // matches the mutated in-memory item.
                    config.addItemsRange(maintenanceItems[maintenancePos].photos, maintenanceId, maintenanceItems[maintenancePos].id)
                }.ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showRetry() }
                .doAfterTerminate { view?.finishFlow() }
                .completeWithFailure(view, onSuccessCallback, onSpecificErrorCallback)

    }


    override fun saveMaintenanceComment(maintenanceComment: MaintenanceComment) {
        config.saveMaintenanceComment(maintenanceComment)
    }

    /**
     * The maintenance is removed before the filters are reset.
     */
    override fun removeMaintenance(maintenanceId: Int) {
        config.removeMaintenance(maintenanceId)
        config.resetFilters()
    }

    /**
     * Read from config on every access; nothing is cached here.
     */
    override val maintenanceComment: MaintenanceComment?
        get() = config.maintenanceComment

    /**
     * Adds no observeOn, showRetry or finishFlow, unlike the maintenance methods; the view is
     * passed to the request itself.
     */
    override fun getDriverLocation(
        view: DialogHost?,
        onSuccessCallback: (DriverLocation) -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable {
        return carMaintenanceRequest.getDriverAddress(view)
            .map {
                // Copies address, lat and lon into a DriverLocation.
                return@map DriverLocation(it.address, it.lat, it.lon)
            }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onFailure)
    }

    override fun editDriverAddress(
        view: DialogHost?,
        address: DriverLocation,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable {
        // Completes through completeWithFailure; there is no mapping or thread switch here.
        return carMaintenanceRequest.editDriverAddress(view, address)
            .completeWithFailure(view, onSuccessCallback, onFailure)
    }

    /**
     * Besides building the DriverSupport result, stores both service cars in the properties before
     * onSuccessCallback runs. carsLeftToServiceAmount goes only into the result, not into the
     * property of that name.
     */
    override fun getDriverSupport(
        view: DialogHost?,
        onSuccessCallback: (DriverSupport) -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable {
        return carMaintenanceRequest.getDriverServiceSupport(view)
            .map {
                // These assignments run on whatever thread the request emits on.
                firstService = it.firstServiceCarDto
                secondService = it.secondServiceCarDto
                return@map DriverSupport(
                    it.firstServiceCarDto,
                    it.secondServiceCarDto,
                    it.carsLeftToServiceAmount
                )
            }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onFailure)
    }

    override fun postDriverServiceCancelWithComment(
        view: DialogHost?,
        comment: String,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable {
        // The comment is passed to the request unchanged.
        return carMaintenanceRequest.postDriverServiceCancelWithComment(view, comment)
            .completeWithFailure(view, onSuccessCallback, onFailure)
    }

    override fun postDriverReservation(
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable {
        // Takes no data besides the view; success or failure goes straight to the callbacks.
        return carMaintenanceRequest.postDriverReservation(view)
            .completeWithFailure(view, onSuccessCallback, onFailure)
    }

    override fun postDriverSecondReservation(
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable {
        // Same as postDriverReservation but calls the second reservation endpoint.
        return carMaintenanceRequest.postDriverSecondReservation(view)
            .completeWithFailure(view, onSuccessCallback, onFailure)
    }

    override fun postDriverSupportFailureWithComment(
        view: DialogHost?,
        comment: String,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable {
        // Calls postDriverServiceSupportFailureWithComment, a different request from the cancel in
        // postDriverServiceCancelWithComment.
        return carMaintenanceRequest.postDriverServiceSupportFailureWithComment(view, comment)
            .completeWithFailure(view, onSuccessCallback, onFailure)
    }

    override fun postAdditionalService(
        mView: DialogHost?,
        carVin: String,
        additionalJob: SolveToAdditionalServiceType,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable {
        // Only BODY_WORK and WASHING send a request; both branches share the same main-thread,
        // retry and finish handling.
        return when (additionalJob) {
            SolveToAdditionalServiceType.BODY_WORK -> {
                // The request always carries true.
                val request = AdditionalMaintenanceBodyWork(true)
                val observable = carMaintenanceRequest.postAdditionalServicesBodyWork(carVin, request)
                observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { mView?.showRetry() }
                    .doAfterTerminate { mView?.finishFlow() }
                    .completeWithFailure(mView,onSuccessCallback, onFailure)

            }
            SolveToAdditionalServiceType.WASHING -> {
                // Built the same way as the body work request, but for the washing endpoint.
                val request = AdditionalMaintenanceWashing(true)
                val observable = carMaintenanceRequest.postAdditionalServicesWashing(carVin, request)
                observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { mView?.showRetry() }
                    .doAfterTerminate { mView?.finishFlow() }
                    .completeWithFailure(mView,onSuccessCallback, onFailure)
            }
            else -> {
                // Any other type sends nothing and calls neither callback, so the caller gets no
                // success or failure for it.
                Disposable.empty()
            }
        }
    }


}
