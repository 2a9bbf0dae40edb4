/*
 * Hosts the help-request screen by acting as both view and router of the injected presenter. It
 * reads the chosen help option from its arguments and makes the icon open the camera. A captured
 * photo is uploaded through the presenter's file request. On success, the returned file id is
 * stored on the presenter and the labels and thumbnail are updated; on failure, UploadErrorHandler
 * type 0 takes over.
 */
package app.help

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.camera.TakePhotoContract
import app.carsharing.support.launchForResult
import app.carsharing.support.loadPhotoThumbnail
import app.mapitem.ParkingActionListener
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.databinding.FragmentSubmitHelpDataBinding
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import app.maintenance.viewBinding

class SubmitHelpFragment : BaseFragment(), HelpOptionNavigator, SubmitHelpView {

    @Inject
    lateinit var presenter: SubmitHelpPresenter

    private val binding by viewBinding(FragmentSubmitHelpDataBinding::bind)
    /**
     * Null until the camera is first opened; onCancel unregisters whichever launcher is current.
     */
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    override val layoutId = R.layout.fragment_submit_help_data

    override fun setupViews() {
        // These must come first, because the presenter.view call below and the icon's listener
        // both reach this fragment through them.
        presenter.bindView(this)
        presenter.router = this

        // API 33 added the typed getParcelable; older versions fall back to the untyped get
        // followed by a cast.
        val option: HelpOption? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("HELP_OPTION", HelpOption::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.get("HELP_OPTION") as HelpOption?
        }

        // Without an option, the text stays unset and tapping the icon does nothing, since
        // ActionClickListener needs a selected option.
        if (option != null) {
            presenter.selectedHelpOption = option
            presenter.view?.setHelpText(option.title, option.body)
        }

        // Type 0 makes the icon open the camera through the presenter's router.
        binding.iconIv.setOnClickListener(ActionClickListener(this, 0))
        binding.button.setOnClickListener(ParkingActionListener(this, 1))
    }

    override fun navigateToMain() {
        context?.let { ctx ->
            val intent = Intent(ctx, MainActivity::class.java).apply {
                // Clearing the task leaves the main activity alone in a fresh task, so pressing
                // back does not return to this screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            ctx.startActivity(intent)
        }
    }

    override fun showPhoto(photo: PhotoObject) {
        binding.iconIv.loadPhotoThumbnail(photo)
    }

    override fun setHelpText(title: String?, subtitle: String?) {
        binding.apply {
            // A null title or subtitle shows the empty-string resource instead.
            titleTV.text = title ?: getString(R.string.empty_string)
            subtitleTV.text = subtitle ?: getString(R.string.empty_string)
        }
    }

    override fun openCamera(helpOption: HelpOption) {
        val intent = Intent(context, CameraActivity::class.java)
        // Asks for exactly one photo with no gallery access, and passes the help option along as
        // an extra.
        intent.putExtras(
            bundleOf(
                "EXTRA_PHOTO_COUNT" to 1,
                "EXTRA_HELP_ITEM" to helpOption,
                "EXTRA_GALLERY_ACCESS" to false
            )
        )
        // Only the latest launcher is kept; a Left result is ignored.
        cameraLauncher = launchForResult(intent, TakePhotoContract()) { result ->
            when (result) {
                is Either.Right<*> -> {
                    val photo = result.b as PhotoObject
                    // Submit stays disabled while the upload runs; both the success callback and
                    // UploadErrorHandler type 0 turn it back on.
                    presenter.view?.setSubmitEnabled(false)
                    presenter.disposables.add(
                        presenter.fileRequest.uploadFaultPhotos(
                            photo.path,
                            presenter.view,
                            onSuccessCallback = { photoId ->
                                presenter.view?.setSubmitEnabled(true)
                                val fileId = photoId.fileId
                                presenter.uploadedFileId = fileId
                                val (actionText, descriptionText) = if (fileId.isNullOrEmpty()) {
                                    // A null or empty file id puts the take-photo text on both
                                    // labels; otherwise the button reads send and the tooltip
                                    // offers changing the image.
                                    R.string.action_take_photo to R.string.action_take_photo
                                } else {
                                    R.string.action_send to R.string.change_fault_image_text
                                }
                                presenter.view?.setLabels(
                                    buttonLabel = presenter.resProvider.getString(actionText),
                                    tooltipLabel = presenter.resProvider.getString(descriptionText)
                                )
                                presenter.view?.showPhoto(photo)
                            },
                            onSpecificErrorCallback = UploadErrorHandler(
                                presenter,
                                0
                            )
                        )
                    )
                }
                is Either.Left<*> -> Unit
            }
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    override fun setLabels(buttonLabel: String, tooltipLabel: String) {
        binding.apply {
            button.text = buttonLabel
            iconLabel.text = tooltipLabel
        }
    }

    override fun onCancel() {
        presenter.release()
        cameraLauncher?.unregister()
    }

    override fun onScreenStopped() {
        presenter.disposeAll()
    }

    companion object
}
