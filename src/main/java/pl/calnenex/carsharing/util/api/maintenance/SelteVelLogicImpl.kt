/*
 * Turns the maintenance and file backend calls into screen-level operations, each returning a
 * Disposable. Every network method moves its result to the Android main thread and hands the
 * stream to asyncCall along with the view and callbacks. Most of them also show the view's loading
 * indicator on subscribe and hide it when the stream terminates. Photo upload and delete change
 * the photo list of one entry in the caller's maintenanceItems list, then save that whole list in
 * config under the maintenance id and item id. getMaintenanceData later merges those saved photos
 * into the items it builds from the server response.
 */
package pl.calnenex.carsharing.util.api.maintenance

import core.Config
import core.ResourceProvider

import errors.ApiError

import extensions.asyncCall

import pl.calnenex.carsharing.data.api.maintenance.MaintenanceAction
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceStatus
import pl.calnenex.carsharing.data.common.MaintenanceComment
import pl.calnenex.carsharing.data.common.MaintenanceData
import pl.calnenex.carsharing.data.common.MaintenanceItem
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.util.api.file.FileRequest
import pl.calnenex.carsharing.util.api.reportIssue.ReportIssueRequest
import pl.express.traficar.R

import views.BaseView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate

class CarMaintenanceLogicImpl(
    private val carMaintenanceRequest: CarMaintenanceRequest,
    private val reportIssueRequest: ReportIssueRequest,
    private val fileRequest: FileRequest,
    private val resourceProvider: ResourceProvider,
    internal val config: Config,
) : CarMaintenanceLogic {

    override fun setMaintenanceDone(
        vin: String,
        comment: String,
        odometer: Float?,
        maintenanceActions: List<MaintenanceAction>,
        view: BaseView?,
        onSuccessCallback: () -> Unit,
    ): Disposable {
        // The four arguments go out as one MaintenanceDoneRequest. Unlike the photo and fetch
        // calls, this one does not show or hide the view's loading indicator.
        return carMaintenanceRequest.setMaintenanceDone(MaintenanceDoneRequest(vin, comment, odometer, maintenanceActions))
            .observeOn(AndroidSchedulers.mainThread())
            .asyncCall(view, onSuccessCallback)
    }

    override fun uploadPhoto(
        photoObject: PhotoObject,
        maintenanceId: Int,
        maintenancePos: Int,
        maintenanceItems: MutableList<MaintenanceItem>,
        view: BaseView?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (ApiError) -> Unit,
    ): Disposable {
        // The map step runs before observeOn, so the list change and the config save happen on the
        // thread the upload emits on, not on the main thread.
        return fileRequest.uploadPhotos(photoObject.path)
            .map { uploadedId ->
                val item = photoObject.copy(id = uploadedId)
                // maintenancePos must be a valid index into maintenanceItems. Otherwise the lookup
                // throws and the stream ends in the error path.
                maintenanceItems[maintenancePos].photos.add(item)
                // The item's full photo list is saved, not just the new photo. The returned value
                // is then dropped by ignoreElement, so the callbacks see only completion or an
                // error.
                config.savePhotos(maintenanceId, maintenanceItems[maintenancePos].id, maintenanceItems[maintenancePos].photos)
            }
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading() }
            .doAfterTerminate { view?.hideLoading() }
            .asyncCall(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun deletePhoto(
        photoId: String,
        maintenanceId: Int,
        maintenancePos: Int,
        maintenanceItems: MutableList<MaintenanceItem>,
        view: BaseView?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (ApiError) -> Unit,
    ): Disposable {
        // andThen runs the local removal only after the server delete completes. If the delete
        // fails, the caller's list and config stay unchanged.
        return fileRequest.deletePhoto(photoId)
            .andThen(Completable.fromCallable {
                // If no photo has this id, indexOfFirst gives -1, removeAt(-1) throws, and the
                // Completable ends with an error.
                val positionOfRemoved = maintenanceItems[maintenancePos].photos.indexOfFirst { photo ->
                    photo.id == photoId
                }
                maintenanceItems[maintenancePos].photos.removeAt(positionOfRemoved)
                config.savePhotos(maintenanceId, maintenanceItems[maintenancePos].id, maintenanceItems[maintenancePos].photos)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading() }
            .doAfterTerminate { view?.hideLoading() }
            .asyncCall(view, onSuccessCallback, onSpecificErrorCallback)
    }

    /**
     * SingleDoAfterTerminate wraps the whole chain, so hideLoading runs after either success or
     * failure. Saved photos are looked up by the id in the server response, not by the VIN.
     */
    override fun getMaintenanceData(
        vin: String,
        view: BaseView?,
        onSuccessCallback: (MaintenanceData?) -> Unit,
    ): Disposable {
        // The loading indicator is hidden again once the request ends
        return SingleDoAfterTerminate(
            carMaintenanceRequest.getMaintenance(vin)
                .flatMap { response ->
                    val savedPhotoObjects = config.getMaintenancePhotos(response.id)

                    // A null reasons list gives MaintenanceData with empty items. For example, a
                    // reason with status DONE and photoRequired null becomes an item with isDone
                    // true and isRequired false. Saved photos are copied into a new ArrayList, and
                    // a missing saved entry gives an empty list.
                    Observable.fromIterable(response.reasons.orEmpty())
                        .map { maintenance ->
                            MaintenanceItem(
                                maintenanceId = maintenance.id,
                                description = maintenance.reason.orEmpty(),
                                isRequired = maintenance.photoRequired ?: false,
                                isDone = maintenance.status == MaintenanceStatus.DONE,
                                numberOfPhotosRequired = maintenance.numberOfPhotosRequired,
                                photos = ArrayList(savedPhotoObjects?.photos?.get(maintenance.id).orEmpty())
                            )
                        }
                        .toList()
                        .map { list ->
                            MaintenanceData(
                                maintenanceId = response.id,
                                maintenanceComment = MaintenanceComment(response.comment.orEmpty()),
                                items = list
                            )
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() },
            Action { view?.hideLoading() }
        ).asyncCall(view, onSuccessCallback)
    }

    /**
     * Emits the server comment if present. Otherwise it emits the localized empty-comment string,
     * so the callback never receives null.
     */
    override fun getMaintenanceComment(
        vin: String,
        view: BaseView?,
        onSuccessCallback: (String) -> Unit,
    ): Disposable {
        // The loading indicator is hidden again once the request ends
        return SingleDoAfterTerminate(
            carMaintenanceRequest.getMaintenance(vin)
                .map { response ->
                    if (response.comment != null) {
                        response.comment
                    } else {
                        resourceProvider.getString(R.string.car_maintenance_empty_comment)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() },
            Action { view?.hideLoading() }
        ).asyncCall(view, onSuccessCallback)
    }

    /**
     * Writes only to local config; no network call is made.
     */
    override fun saveMaintenanceComment(maintenanceComment: MaintenanceComment) {
        config.saveMaintenanceComment(maintenanceComment)
    }

    override fun getMaintenanceComment(): MaintenanceComment {
        return config.getMaintenanceComment()
    }

    /**
     * Unlike the other config writes in this class, removal is followed by an explicit commit.
     */
    override fun removeMaintenance(maintenanceId: Int) {
        config.removeMaintenance(maintenanceId)
        config.commit()
    }
}
