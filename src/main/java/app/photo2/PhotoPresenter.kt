/*
 * Drives a photo capture screen through an ordered list of camera types or faults. setCameraTypes
 * and setFaults set the guideline and the n/total title for currentIndex, which both lists share.
 * Each captured bitmap is saved off the main thread and filed under the current type or fault.
 * After the last one the filled map goes to the view, and without a stored list each saved photo
 * is simply added to the view. Camera types take precedence when both lists are set.
 */
package app.photo2

import android.graphics.Bitmap
import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.pro.SolveToCameraType
import app.express.traficar.R
import app.files.ImageStorage
import app.maintenance.LegacyBasePresenter
import app.resources.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import javax.inject.Inject

class PhotoPresenter @Inject constructor(
    val resourceProvider: ResourceProvider,
    val fileManager: ImageStorage
) : LegacyBasePresenter<CameraScreen, CameraView>(), PhotoContract {

    /**
     * Latest captured bitmap. submitPhotos(false) drops it with showNoCamera, and it stays set
     * after a save.
     */
    var photo: Bitmap? = null
    var flashOn = false
    var photoIndex = 0
    /**
     * Set once either setter gets a total and never reset here; onPhotoSaved files by camera type
     * only after this is set.
     */
    var totalKnown = false
    /**
     * Shared position in cameraTypes or faults; only onPhotoSaved advances it, and nothing here
     * resets it.
     */
    var currentIndex = 0
    var faultsReceived = false
    var documentScan = false
    /**
     * Insertion-ordered, so the view gets photos in capture order; a repeated key replaces its
     * photo.
     */
    val cameraTypePhotos = LinkedHashMap<SolveToCameraType, PhotoObject>()
    val faultPhotos = LinkedHashMap<Fault, PhotoObject>()
    val helpOptionPhotos = LinkedHashMap<HelpOption, PhotoObject>()
    var cameraTypes = emptyList<SolveToCameraType>()
    var faults = emptyList<Fault>()

    /**
     * Chooses the guideline for the type at currentIndex, not for the first entry. Pick-up photos
     * keep the empty-car placeholder. Otherwise cargo cars get cargo drawings where they exist,
     * and an index past the end gives null and the front guideline.
     */
    fun setCameraTypes(type: List<SolveToCameraType>, totalCount: Int?, isCargoCar: Boolean, isPickUpPhoto: Boolean) {
        cargoCar = isCargoCar
        pickUpPhoto = isPickUpPhoto
        var imageResId: Int = R.drawable.ic_empty_car_placeholder

        if (!isPickUpPhoto) {
            when (type.getOrNull(currentIndex)) {
                SolveToCameraType.FRONT -> imageResId = if (isCargoCar) {
                    R.drawable.ic_guideline_cargo_camera_front
                } else {
                    R.drawable.ic_guideline_camera_front
                }
                SolveToCameraType.LEFT_SIDE -> imageResId = if (isCargoCar) {
                    R.drawable.ic_guideline_cargo_camera_left_side
                } else {
                    R.drawable.ic_guideline_camera_left_side
                }
                SolveToCameraType.RIGHT_SIDE -> imageResId = if (isCargoCar) {
                    R.drawable.ic_guideline_cargo_camera_right_side
                } else {
                    R.drawable.ic_guideline_camera_right_side
                }
                SolveToCameraType.BACK -> imageResId = if (isCargoCar) {
                    R.drawable.ic_guideline_cargo_camera_back
                } else {
                    R.drawable.ic_guideline_camera_back
                }
                SolveToCameraType.TRUNK -> imageResId = if (isCargoCar) {
                    R.drawable.ic_guideline_cargo_camera_trunk
                } else {
                    R.drawable.ic_guideline_camera_trunk
                }
                SolveToCameraType.LEFT_BACK -> imageResId = R.drawable.ic_guideline_camera_left_back
                SolveToCameraType.RIGHT_BACK -> imageResId = R.drawable.ic_guideline_camera_right_back
                SolveToCameraType.REFUELING -> imageResId = R.drawable.ic_empty_car_placeholder
                SolveToCameraType.HANDLEBAR -> imageResId = if (isCargoCar) {
                    R.drawable.ic_guideline_cargo_camera_inside_driver
                } else {
                    R.drawable.ic_guideline_camera_handlebar
                }
                SolveToCameraType.PASSENGER -> imageResId = if (isCargoCar) {
                    R.drawable.ic_guideline_cargo_camera_inside_passenger
                } else {
                    R.drawable.ic_guideline_camera_passenger
                }
                SolveToCameraType.DOCUMENT_SCAN -> imageResId = R.drawable.ic_guideline_documents
                SolveToCameraType.DEFAULT -> imageResId = R.drawable.ic_empty_car_placeholder
                null -> imageResId = R.drawable.ic_guideline_camera_front
            }
        }

        view?.showGuideline(imageResId)
        // Follows the current type even for pick-up photos: a document scan clears the view's
        // photos, and any other type finishes the capture.
        documentScan = type.getOrNull(currentIndex) == SolveToCameraType.DOCUMENT_SCAN
        if (documentScan) {
            view?.clearPhotos()
        } else {
            view?.finishCapture()
        }
        // Without a total the list is not stored and the title is unchanged. With currentIndex 2
        // and a total of 5, the title reads 3/5.
        if (totalCount != null) {
            totalKnown = true
            this.cameraTypes = type
            view?.showTitle("${(currentIndex) + 1}/$totalCount")
        }
    }

    /**
     * faultsReceived is set on every call, but the fault list and the title change only when a
     * total is given.
     */
    fun setFaults(faults: List<Fault>, totalCount: Int?) {
        faultsReceived = true
        if (totalCount != null) {
            totalKnown = true
            this.faults = faults
            view?.showTitle("${(currentIndex) + 1}/$totalCount")
        }
    }

    /**
     * Branches are tried in order. A kept photo is dropped when not uploading. Otherwise the first
     * non-empty map goes to the view, camera types before faults before help options, and if all
     * are empty the router shows the camera error. onPhotoSaved passes true, so it skips the first
     * branch.
     */
    fun submitPhotos(isUpload: Boolean) {
        when {
            photo != null && !isUpload -> {
                view?.showNoCamera()
                photo = null
            }
            cameraTypePhotos.isNotEmpty() -> view?.showPhotoGrid(cameraTypePhotos)
            faultPhotos.isNotEmpty() -> view?.showPhotoChecklist(faultPhotos)
            helpOptionPhotos.isNotEmpty() -> view?.showHelpPhotos(helpOptionPhotos)
            else -> router?.showCameraError()
        }
    }

    fun toggleFlash() {
        flashOn = !flashOn
        if (flashOn) {
            view?.showOverlay(resourceProvider.getDrawable(R.drawable.ic_flash_on_24), flashOn)
        } else {
            view?.showOverlay(resourceProvider.getDrawable(R.drawable.ic_flash_off_24), flashOn)
        }
    }

    // The flags of the last setCameraTypes call, kept for the next camera type.
    private var cargoCar = false
    private var pickUpPhoto = false

    /** The screen takes the picture and hands it back through onPhotoCaptured. */
    override fun onTakePhotoClick() {
        view?.hideLoading()
    }

    /**
     * Saves the captured picture off the main thread. photoIndex carries the rotation BitmapSaveTask
     * undoes, so the saved photo is upright.
     */
    override fun onPhotoCaptured(bitmap: Bitmap, rotationDegrees: Int) {
        photo = bitmap
        // A rotation of 90 is stored as -90.
        photoIndex = -rotationDegrees
        // The save runs on the io scheduler and returns on the main thread. Retry shows on
        // subscribe, and ViewRefreshTask runs when the save ends, whether it succeeds or fails.
        Single.fromCallable(BitmapSaveTask(bitmap, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ViewRefreshConsumer(this))
            .doFinally(ViewRefreshTask(this))
            .subscribe({ onPhotoSaved(it) }, {
                // On failure currentIndex does not advance, so the same type or fault is still
                // awaited.
                Logger.logError(it, "savePhoto")
                router?.showCameraError()
            })
            .addTo(disposables)
    }

    /**
     * A photo for a camera type or a fault goes to its map and the next one is asked for; once
     * every one is taken the map is returned. Without types or faults the single photo is returned.
     */
    private fun onPhotoSaved(photoObject: PhotoObject) {
        // With three camera types, saves at index 0 and 1 advance to 1 and 2 and reload the
        // guideline. At index 2, 2 + 1 >= 3 sends the grid.
        when {
            totalKnown && cameraTypes.isNotEmpty() -> {
                cameraTypes.getOrNull(currentIndex)?.let { cameraTypePhotos[it] = photoObject }
                view?.showPhotoPreview(photoObject)
                if (currentIndex + 1 >= cameraTypes.size) {
                    submitPhotos(true)
                } else {
                    // The list's size is passed as the total so the title moves on, and the stored
                    // cargo and pick-up flags are reused.
                    currentIndex++
                    setCameraTypes(cameraTypes, cameraTypes.size, cargoCar, pickUpPhoto)
                }
            }
            faultsReceived && faults.isNotEmpty() -> {
                faults.getOrNull(currentIndex)?.let { faultPhotos[it] = photoObject }
                view?.showPhotoPreview(photoObject)
                if (currentIndex + 1 >= faults.size) {
                    submitPhotos(true)
                } else {
                    currentIndex++
                    view?.showErrorMessage(faults[currentIndex].name)
                    setFaults(faults, faults.size)
                }
            }
            else -> view?.addPhoto(photoObject)
        }
    }

    override fun onGalleryClick() {
        router?.showRationale()
    }
}
