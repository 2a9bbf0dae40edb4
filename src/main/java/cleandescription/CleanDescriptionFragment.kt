/*
 * A screen where the user types a cleaning description, attaches photos and sends them. The
 * presenter holds the typed text and the uploaded file ids, and this fragment acts as both its
 * view and its photo-picking router. Typed text flows through CleanInputWatcher into the
 * presenter. Each photo goes from the camera activity through an upload, after which its returned
 * file id is stored and the photo is shown. finishedCallback lets the host react when sending
 * ends; until it is assigned, it does nothing.
 */
package cleandescription

import pl.calnenex.carsharing.ui.base.BaseFragment
import androidx.activity.result.ActivityResultLauncher
import app.map.MapActionClickListener2
import contracts.PhotoContract
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.express.traficar.R
import rx.RxUtils.subscribe
import app.carsharing.support.launchForResult
import app.carsharing.support.showShortToast

class CleanDescriptionFragment : BaseFragment(), CleanDescriptionView, PhotoPicker {

    override val layoutId = R.layout.fragment_clean_description

    @Inject
    lateinit var mPresenter: CleanDescriptionPresenter

    private val binding by viewBinding(CleanDescriptionBinder)

    /**
     * Held so that onPauseView can unregister the result callback. Each call to openPhotoPicker
     * replaces this reference with a new launcher.
     */
    private var photoPickerLauncher: ActivityResultLauncher<*>? = null

    /**
     * Defaults to NoOpCallback, so notifyFinished does nothing if the host never assigns a
     * callback.
     */
    var finishedCallback: () -> Unit = NoOpCallback

    override fun getLayoutResId() = layoutId

    /**
     * router and view are set before any listener is attached, because the photo button and the
     * upload callbacks reach this fragment only through the presenter.
     */
    override fun onViewCreated() {
        mPresenter.router = this
        mPresenter.view = this

        // Each edit goes through the watcher to mPresenter.cleanDescription, so the presenter
        // holds the latest text when send is pressed.
        binding.cleanInput.addTextChangedListener(CleanInputWatcher(this))

        // The click is routed through the presenter's router, which is this fragment, and ends in
        // openPhotoPicker.
        binding.addPhoto.setOnClick { mPresenter.router?.openPhotoPicker() }

        // The description and the photos' ids go to the backend; then notifyFinished reaches
        // finishedCallback through mPresenter.view, so it needs the assignment above.
        binding.sendBtn.setOnClickListener(MapActionClickListener2(this, 1))
    }

    override fun openPhotoPicker() {
        // Starts CameraActivity and registers a callback that PhotoContract feeds with an Either
        // result.
        photoPickerLauncher = launchForResult(
                context = this,
                intent = CameraActivity.IntentBuilder.createIntent(requireContext(), ""),
                callbackContract = PhotoContract(),
                callback = { result ->
                    when (result) {
                        is Either.Right -> {
                            // On a Right result the photo is uploaded by its path. On success, a
                            // copy of it takes the fileId from the upload result, that id is added
                            // to selectedFileIds for sending, and the view shows the copy.
                            val photo = result.b
                            // The upload's subscription is handed to mPresenter.disposables, which
                            // ties it to the presenter's disposeAll on stop.
                            subscribe(
                                    singler = mPresenter.fileRequest.uploadPhotos(
                                            photoPath = photo.path,
                                            view = mPresenter.view,
                                            onSuccessCallback = {
                                                val newPhoto = photo.copy(id = it.fileId)
                                                mPresenter.selectedFileIds.add(it.fileId)
                                                mPresenter.view?.showPhoto(newPhoto)
                                            },
                                            onSpecificErrorCallback = {
                                                mPresenter.view?.showInfoRes(R.string.report_issue_add_photo_error)
                                            }
                                    ),
                                    subscriber = mPresenter.disposables
                            )
                        }
                        is Either.Left -> {
                            // Any Left result shows only a generic error toast; nothing is
                            // uploaded or stored.
                            showShortToast(R.string.error_something_went_wrong)
                        }
                    }
                }
        )
    }

    override fun showPhoto(photo: PhotoObject) {
        binding.addPhoto.addPhoto(photo)
    }

    /**
     * Runs the callback assigned by the host, or nothing if it is still NoOpCallback.
     */
    override fun notifyFinished() {
        finishedCallback.invoke()
    }

    /**
     * Both steps run on every pause, so a camera result that arrives after the pause no longer
     * reaches the callback registered in openPhotoPicker.
     */
    override fun onPauseView() {
        mPresenter.release()
        photoPickerLauncher?.unregister() // unregister the activity callback
    }

    /**
     * disposeAll runs on stop, after release has already run on pause.
     */
    override fun onStopView() {
        mPresenter.disposeAll()
    }

    companion object

}
