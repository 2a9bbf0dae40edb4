package app.photo

import app.zendavex.ListEvent
import app.maintenance.ScreenPresenter
import app.maintenance.BaseScreenFragment
import app.address.ActionClickListener
import app.lanravia.SolveToRepository
import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.resources.ResourceProvider
import io.reactivex.rxjava3.kotlin.addTo as subscribe
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.pro.SolveToCameraType
import pl.calnenex.carsharing.data.common.pro.SolveToPhotoItem
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.calnenex.carsharing.ui.pro.ProEvent
import pl.calnenex.carsharing.util.api.file.FileRequestImpl
import pl.express.traficar.R
import javax.inject.Inject

/**
 * Presenter for Pro Consument photos.
 */
class ProPhotosPresenter @Inject constructor(
    val resourceProvider: ResourceProvider,
    val configuration: MapViewState,
    val solveToLogic: SolveToRepository,
    val fileRequest: FileRequestImpl,
    val rentalLogic: ReservationManager
) : ScreenPresenter<CleaningPhotoListView, CleaningPhotoView>(), CleaningPhotoClickListener {

    var isMaintenance = false
    var showHints = false
    var isCleaningMode = false
    var isReadOnly = false

    var isLocked = false
    var selectedIndex: Int? = null

    var pendingUploads = 0;
    /**
     * Every camera type except REFUELING, DEFAULT and DOCUMENT_SCAN, in enum order, each starting
     * with an empty PhotoObject. List positions are the indexes that onPhotoClick receives.
     */
    var photoItems: ArrayList<SolveToPhotoItem> =
        ArrayList<SolveToPhotoItem>(
            SolveToCameraType.entries
                .filter {
                    it != SolveToCameraType.REFUELING
                            && it != SolveToCameraType.DEFAULT
                            && it != SolveToCameraType.DOCUMENT_SCAN
                }
                .sorted()
                .map { SolveToPhotoItem(it, PhotoObject()) }
        )

    /**
     * Same as photoItems but also without RIGHT_BACK and LEFT_BACK.
     */
    val otherPhotoItems = ArrayList<SolveToPhotoItem>(
        SolveToCameraType.entries
            .filter {
                it != SolveToCameraType.REFUELING
                        && it != SolveToCameraType.RIGHT_BACK
                        && it != SolveToCameraType.LEFT_BACK
                        && it != SolveToCameraType.DEFAULT
                        && it != SolveToCameraType.DOCUMENT_SCAN
            }
            .sorted()
            .map { SolveToPhotoItem(it, PhotoObject()) }
    )

    /**
     * REFUELING is kept apart from both lists above as a single-item list.
     */
    val refuelingPhotoItems: List<SolveToPhotoItem> =
        listOf(SolveToPhotoItem(SolveToCameraType.REFUELING, PhotoObject()))

    /**
     * Refreshes the displayed photos after a photo was uploaded or removed.
     * Resets the pending uploads, updates the confirm button title, shows the photos
     * and stores the current photos in the configuration.
     */
    fun submitPhotos() {
        pendingUploads = 0
        updateConfirmButton()
        view?.showPhotoItems(photoItems, isReadOnly, showHints)
        configuration.photos = photoItems.map { it.photoObject }
        // In this class setLoading(false) comes before each request and setLoading(true) after it
        // ends or fails.
        view?.setLoading(true)
    }

    override fun onPhotoClick(type: ListEvent, index: Int) {
        // An index outside the list is ignored.
        val solveToPhotoItem = photoItems.getOrNull(index) ?: return
        val photoObject = solveToPhotoItem.photoObject
        // A photo with an id is already uploaded, so a click deletes it. Without an id the camera
        // opens instead.
        if (photoObject.id != null) {
            photoObject.id?.let { id ->
                view?.setLoading(false)
                fileRequest.deletePhoto(id, view, {
                    // The slot is put back empty at the same index, so order and total count stay
                    // fixed for updateConfirmButton.
                    photoItems.removeAt(index)
                    photoItems.add(
                        index,
                        solveToPhotoItem.copy(photoObject = PhotoObject())
                    )
                    submitPhotos()
                }, {
                    view?.setLoading(true)
                }).subscribe(disposables)
            }
        } else {
            router?.showCameraType(solveToPhotoItem.type, isReadOnly, showHints)
        }
    }

    /** A click on a photo item, as the list reports it. */
    fun onElementClicked(type: ListEvent, index: Int) = onPhotoClick(type, index)

    fun replacePhoto(type: SolveToCameraType, photoObject: PhotoObject) {
        // Only the first item of this type is replaced. A type missing from photoItems is ignored.
        val oldItem = photoItems.firstOrNull { it.type == type } ?: return
            // The index is taken before the upload, and the callback writes the result back at
            // that position.
            val index = photoItems.indexOf(oldItem)
            view?.setLoading(false )
            fileRequest.uploadPhotos(photoObject.path, view, { response ->
                pendingUploads --
                photoItems.removeAt(index)
                photoItems.add(index, oldItem.copy(
                    photoObject = photoObject.copy(
                        id = response.fileId
                    )
                ))
                //submit when all photos are uploaded
                if(pendingUploads<=0){
                    submitPhotos()
                }
            }, {
                // On failure the item keeps its previous photo.
                view?.showWarningRes(R.string.car_maintenance_photo_upload_error)
                view?.setLoading(true)
            })
                .subscribe(disposables)
        }

    /**
     * The confirm button, as its listener (app.address.ActionClickListener, kind 1, on this
     * presenter's ConfirmCleaningFragment) handles it: once every item has an uploaded photo the
     * photos go out as the job's confirmation and the flow moves on; otherwise the camera opens
     * for all the types still missing a photo.
     */
    fun proceed() {
        (router as? BaseScreenFragment)?.let { ActionClickListener(it, 1).onClick(null) }
    }

    fun openNextScreen() {
        // Maintenance mode goes back to maintenance; otherwise the Pro flow moves forward.
        if (isMaintenance) view?.navigate(MaintenanceEvent.Back)
        else view?.navigate(ProEvent.Next)
    }

    /**
     * This will update title for confirm button with current number of submitted photos.
     */
    fun updateConfirmButton() {
        val total = photoItems.size
        val current = photoItems.filter { it.photoObject.id != null }.size
        // The complete case is checked first, so the cleaning title shows only while a photo is
        // missing. For example, 3 of 7 uploaded formats with current 3 and total 7.
        when {
            total == current -> view?.showTitle(resourceProvider.getString(R.string.confirm_and_continue))
            isCleaningMode -> view?.showTitle(resourceProvider.getString(R.string.pro_cleaning_confirm_button_photo))
            else -> view?.showTitle(
                resourceProvider.getFormattedString(
                    R.string.pro_cleaning_confirm_button_photos, current, total
                )
            )
        }
    }
}
