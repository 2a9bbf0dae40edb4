/*
 * Collects a driver's personal and document data in a dialog and attaches photos or PDF files of
 * the driving license and residence card. setupListeners() registers this dialog with the
 * presenter as router and view, then sends each field's edits and each photo view's add and delete
 * taps to listener objects, presenter handlers or presenter.userData. The presenter answers
 * through the overridden view methods, which set field errors, switch between the citizen and
 * foreigner input groups and add or remove photos and files. Photos come from CameraActivity and
 * files through a storage permission request, and their launchers are kept in fields until
 * releaseLaunchers() unregisters them. The flow ends by opening the next dialog or a confirm
 * dialog and dismissing this one.
 */
package driver.documents

import android.content.Intent
import android.view.View
import app.maintenance.viewBinding
import app.map.callbacks.CityItemClickHandler
import app.map.callbacks.FlatNoInputListener
import app.map.callbacks.PeselInputListener
import app.map.callbacks.StreetInputListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import contracts.PhotoContract
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView
import dialog.LicenseSeriesTipDialog
import app.errormap.FailureKind
import javax.inject.Inject
import app.listeners.ConfirmClickListener
import app.listeners.RadarSheetListener
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.onSuccess
import pl.calnenex.carsharing.databinding.DialogFillDataBinding
import app.ui.binding.FileTypeSelectorBinding
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo
import app.carsharing.support.hide
import app.carsharing.support.launchForResult
import app.carsharing.support.requestStoragePermission
import app.carsharing.support.show
import app.carsharing.support.showShortToast
import verifyaccount.VerifyAccountDialog
import androidx.activity.result.ActivityResultLauncher

class FillDataDialog : DocumentsFragment(), DocumentsView, DocumentsNavigator {
    /**
     * Injected and lateinit, so it must be set before setupListeners() runs, or the first access
     * throws.
     */
    @Inject
    lateinit var presenter: UserDataPresenter

    /**
     * Binds the already inflated dialog view through FillDataBinder rather than inflating a new
     * one.
     */
    private val binding: DialogFillDataBinding by viewBinding(FillDataBinder)

    override val layoutId = R.layout.dialog_fill_data

    /**
     * Holds the camera launcher from showDocumentsLoading() or openFrontPhotoPicker(), whichever
     * ran last.
     */
    private var photoLauncher: ActivityResultLauncher<*>? = null

    /**
     * This class only unregisters it, in releaseLaunchers().
     */
    var documentLauncher: ActivityResultLauncher<*>? = null

    private var pickerLauncher: ActivityResultLauncher<*>? = null

    /**
     * Handed on to the next dialog by showRegistrationSkipped() and closeDocuments(), with
     * EmptyCallback used when it is null.
     */
    var verificationCallback: ((strategy: String, isAccountVerified: Boolean) -> Unit)? = null

    override fun shouldUseFullScreen() = false

    /**
     * The presenter gets its router and view before any listener is attached, so a listener that
     * calls back into the presenter already has a view to update.
     */
    override fun setupListeners() {
        presenter.setRouter(this)
        presenter.bindView(this)
        binding.apply {
            fdSkipButton.setOnClickListener { presenter.onSkipButtonClicked() }
            fdSaveButton.setOnClickListener { presenter.onSaveButtonClicked() }
            fdLicenseSeriesInfo.setOnClickListener { presenter.onLicenseSeriesInfoClicked() }
            fdPeselInput.setListener(PeselInputListener(this@FillDataDialog))
            fdStreetInput.setListener(StreetInputListener(this@FillDataDialog))
            fdHomeNumberInput.setListener(StreetNumberListener(this@FillDataDialog))
            fdFlatNumberInput.setListener(FlatNoInputListener(this@FillDataDialog))
            // The zip code field gets both a text listener and a focus listener, so it reacts to
            // typing and to losing or gaining focus.
            fdZipCodeInput.let {
                it.setListener(PostCodeListener(this@FillDataDialog))
                it.setOnFocusChangeListener(PostCodeFocusListener(this@FillDataDialog))
            }
            fdCityInput.setListener(RadarSheetListener(this@FillDataDialog))
            fdLicenseNoInput.setListener(CityItemClickHandler(this@FillDataDialog))
            // Adding a license photo asks the presenter to start the flow, and deleting one
            // reports it as the front photo.
            fdAddDrivingLicensePhoto.apply {
                setOnClick {
                    presenter.onAddLicensePhotoClicked(
                    )
                }
                setOnDeletePhotoListener(object : AddFileView.OnDeletePhotoListener {
                    override fun onPhotoDeleted(photo: PhotoObject) = presenter.onFrontLicensePhotoDeleted(photo)
                })
            }

            // This view holds both photos and files: photo deletions go to the back photo handler,
            // while file deletions are passed by id only.
            fdAddResidenceCardPhoto.apply {
                setOnClick { presenter.onAddResidenceCardPhotoClicked() }
                setOnDeletePhotoListener(object : AddFileView.OnDeletePhotoListener {
                    override fun onPhotoDeleted(photo: PhotoObject) = presenter.onBackLicensePhotoDeleted(photo)
                })
                setOnDeleteFileListener(object : AddFileView.OnDeleteFileListener {
                    override fun onFileDeleted(fileId: String) = presenter.onResidenceCardFileDeleted(fileId)
                })
            }
            // The ID number goes straight into presenter.userData, with no presenter handler
            // called on each edit.
            fdIdNoInput.setListener { idNo -> presenter.userData.idNo = idNo }
            // The group count is set before the listener, so the input is split into three groups
            // before any date reaches the listener.
            fdIdExpirationDateInput.groupsCount = 3
            fdIdExpirationDateInput.setDateListener(CardNumberListener(this@FillDataDialog))
            fdDateOfBirth.groupsCount = 3
            fdDateOfBirth.setDateListener { birthDate -> presenter.userData.birthDate = birthDate }
            // Both country pickers get the dialog and the binding, so their listeners can reach
            // the presenter and the other fields.
            fdCountryLicense.setOnCountryChangeListener(LicenseCountryPickerListener(this@FillDataDialog, this))
            fdNationalityCountryCode.setOnCountryChangeListener(CountryPickerListener(this@FillDataDialog, this))
        }
    }

    /**
     * Shows the given error under the date of birth field.
     */
    override fun showCardNumberError(error: String) {
        binding.fdDateOfBirth.setError(error)
    }

    override fun showDeletedFileMessage(fileId: String) {
        binding.fdAddResidenceCardPhoto.removeFile(fileId)
    }

    /**
     * Turns the license number field back into a plain license number field and hides the series
     * info; showPolishLicenseFields() does the reverse.
     */
    override fun showDrivingLicenseNotice() {
        binding.fdLicenseNoInput.apply {
            labelText = getString(R.string.av_driving_license_label)
            hint = getString(R.string.av_driving_license_number_hint)
            this@FillDataDialog.binding.fdLicenseSeriesInfo.hide()
        }
    }

    override fun showDrivingLicensePreview(photo: PhotoObject) {
        binding.fdAddDrivingLicensePhoto.addPhoto(photo)
    }

    override fun setDeleteButtonEnabled(isEnabled: Boolean) {
        binding.fdAddResidenceCardPhoto.setEnabledAdd(isEnabled)
    }

    /**
     * Starts MainActivity only while the fragment has a context; when detached, nothing happens.
     */
    override fun showDocumentsError() {
        context?.let { context -> context.startActivity(Intent(context, MainActivity::class.java)) }
    }

    override fun showCountryFieldError(error: String) {
        binding.fdIdNoInput.setError(error)
    }

    override fun hideDocumentsLoading() {
        // Shown on the child fragment manager, so it belongs to this dialog.
        LicenseSeriesTipDialog().showDialog(childFragmentManager, "LicenseSeriesTipDialog")
    }

    override fun showLicenseNumberError(error: String) {
        binding.fdLicenseNoInput.setError(error)
    }

    override fun showDocumentsLoading() {
        // Both this method and openFrontPhotoPicker store their launcher in photoLauncher. The
        // previous one is unregistered first, and the last one is released in releaseLaunchers().
        photoLauncher?.unregister()
        // Opens the document scan camera. Only the success branch is handled, where the photo goes
        // to DrivingLicensePhotoAction, and a failure shows nothing.
        photoLauncher = launchForResult(
            CameraActivity.IntentBuilder.createDocumentScanIntent(
                context,
                getString(R.string.av_add_picture_btn)
            ),
            PhotoContract()
        ) { either ->
            either.onSuccess(DrivingLicensePhotoAction(this@FillDataDialog))
        }
    }

    override fun openFrontPhotoPicker() {
        photoLauncher?.unregister()
        // Opens the camera for the residence card, and the result is handled inline.
        photoLauncher = launchForResult(
            CameraActivity.IntentBuilder.createIntent(requireContext(), getString(R.string.av_add_residence_card_btn), false),
            PhotoContract()
        ) { result: Either<FailureKind, PhotoObject> ->
            when (result) {
                is Either.Right -> {
                    // Uploads the residence card photo and keeps the request with the presenter's subscriptions
                    val photo = result.b
                    val path = photo.path
                    // The disposable joins presenter.disposables, so disposeAll() or release() on
                    // the presenter can cancel an upload that is still running.
                    presenter.fileRequest.uploadPhotos(
                        path,
                        presenter.view,
                        UploadFileResultAction(presenter, photo),
                        UploadErrorAction(presenter)
                    ).addTo(presenter.disposables)
                }
                is Either.Left -> if (result.a is FailureKind.Primary) {
                    showShortToast(R.string.error_transmission_gallery)
                }
            }
        }
    }

    override fun notifyPresenterStarted() {
        // Cancels every presenter subscription, including uploads started in
        // openFrontPhotoPicker().
        presenter.disposeAll()
    }

    override fun removePhoto(photo: PhotoObject) {
        binding.fdAddResidenceCardPhoto.removePhoto(photo)
    }

    override fun openDeleteFileDialog() {
        // The launcher is kept so releaseLaunchers() can release it. It stays null until this
        // method runs. A previous launcher is unregistered before it is replaced.
        pickerLauncher?.unregister()
        // PdfPickerAction runs when permission is granted and StoragePermissionDeniedAction when
        // it is refused.
        pickerLauncher = requestStoragePermission(
            PdfPickerAction(this),
            StoragePermissionDeniedAction(this)
        )
    }

    override fun showDocumentWarning(error: String) {
        // Puts the message on the city field as an error.
        binding.fdCityInput.setError(error)
    }

    override fun showDeleteButton() {
        // Re-enables adding to the residence card view, which setDeleteButtonEnabled() can also
        // switch off.
        binding.fdAddResidenceCardPhoto.setEnabledAdd(true)
    }

    override fun hideDeleteButton() {
        // Marks the driving license photo view as being in error.
        binding.fdAddDrivingLicensePhoto.markError()
    }

    override fun showFrontPhotoPreview(photo: PhotoObject) {
        // Removes the given photo from the driving license view.
        binding.fdAddDrivingLicensePhoto.removePhoto(photo)
    }

    override fun showStreetNumberError(error: String) {
        binding.fdIdExpirationDateInput.setError(error)
    }

    override fun showPostCodeError(error: String) {
        binding.fdPeselInput.setError(error)
    }

    override fun showRegistrationSkipped() {
        // A fresh instance is shown on the activity's fragment manager with the same verification
        // callback. This instance is dismissed here.
        FillDataDialog.newInstance(verificationCallback ?: EmptyCallback)
            .showFragment(requireActivity().supportFragmentManager, "FillDataDialog")
        // The new instance is shown before this one is dismissed, so the sheet never goes missing
        // between the two steps.
        dismiss()
    }

    override fun hideDrivingLicenseNotice() {
        // Builds a bottom sheet that lets the user choose a photo or a PDF. Each listener gets the
        // sheet so it can close it once the user makes a choice.
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = FileTypeSelectorBinding.inflate(layoutInflater)
        with(view) {
            photoTypeButton.setOnClickListener(DeleteFrontPhotoClickListener(bottomSheetDialog, this@FillDataDialog))
            pdfTypeButton.setOnClickListener(DeleteFileClickListener(bottomSheetDialog, this@FillDataDialog))
            closeIcon.setOnClickListener(ConfirmClickListener(bottomSheetDialog, 1))
        }
        bottomSheetDialog.setContentView(view.root)
        bottomSheetDialog.show()
    }

    override fun showDocumentMessage(error: String) {
        binding.fdZipCodeInput.setError(error)
    }

    override fun setNextButtonEnabled(isEnabled: Boolean) {
        // Shows the residence card description when true and hides it when false.
        binding.fdAddResidenceCardPhoto.visibleDescription = isEnabled
    }

    override fun closeDocuments() {
        // Opens account verification with the same callback and then closes this dialog.
        VerifyAccountDialog.newInstance(verificationCallback ?: EmptyCallback)
            .showFragment(requireActivity().supportFragmentManager, "VerifyAccountDialog")
        dismiss()
    }

    override fun refreshFormState() {
        // Clears the license number field.
        binding.fdLicenseNoInput.text = ""
    }

    override fun showUploadProgress() {
        binding.fdAddResidenceCardPhoto.markError()
    }

    override fun showRegistrationHint() {
        // Shows the loader's secondary progress, which hideLoadingIndicator() hides again.
        binding.loader.secondaryProgress.show()
    }

    override fun showPolishLicenseFields() {
        binding.apply {
            fdLicenseNoInput.let {
                it.labelText = getString(R.string.av_driving_license_series_label)
                it.hint = getString(R.string.av_driving_license_series_hint)
            }
            fdLicenseSeriesInfo.show()
        }
    }

    override fun showSkipRegistrationDialog(
        title: String,
        description: String,
        positiveButton: String,
        negativeButton: String,
        actionOnPositiveButton: () -> Unit,
        actionOnNegativeButton: () -> Unit
    ) {
        (activity as? BaseActivity)?.showConfirmDialog(
            title, description, positiveButton, negativeButton, actionOnPositiveButton, actionOnNegativeButton
        )
        dismiss()
    }

    override fun showNonPolishLicenseFields() {
        // Shows the foreigner inputs and hides the citizen inputs; showPolishCountryFields() swaps
        // them back, so only one group is visible at a time.
        binding.apply {
            inputForCitizens.hide()
            inputForForeigners.show()
        }
    }

    override fun setPostCodeValue(formattedCode: String) {
        // Replaces the zip code text with the formatted value from the presenter.
        binding.fdZipCodeInput.text = formattedCode
    }

    override fun hideLoadingIndicator() {
        binding.loader.secondaryProgress.hide()
    }

    override fun showPostCodeHint() {
        // Shows the residence card view, and hideCountryNotice() hides it again.
        binding.fdAddResidenceCardPhoto.show()
    }

    override fun showFrontPhotoName(error: String) {
        // Puts the message on the home number field as an error.
        binding.fdHomeNumberInput.setError(error)
    }

    override fun showPolishCountryFields() {
        binding.apply {
            inputForCitizens.show()
            inputForForeigners.hide()
        }
    }

    override fun releaseLaunchers() {
        // The presenter is released before the launchers. Each launcher is null-checked, so a
        // launcher that never opened is skipped.
        presenter.release()
        pickerLauncher?.unregister()
        documentLauncher?.unregister()
        photoLauncher?.unregister()
    }

    override fun showIssueDateError(fileId: String) {
        // Adds a file entry with this id to the residence card view, and showDeletedFileMessage()
        // removes it.
        binding.fdAddResidenceCardPhoto.addFile(fileId)
    }

    override fun showSelectedCountry(countryCode: String) {
        // Selects the license country picker entry that matches the given name code.
        binding.fdCountryLicense.setCountryForNameCode(countryCode)
    }

    override fun showBackPhotoName(error: String) {
        // Puts the message on the street field as an error.
        binding.fdStreetInput.setError(error)
    }

    override fun showBackPhotoPreview(photo: PhotoObject) {
        // Adds the photo to the residence card view, the same view that also holds files.
        binding.fdAddResidenceCardPhoto.addPhoto(photo)
    }

    override fun hideCountryNotice() {
        binding.fdAddResidenceCardPhoto.hide()
    }

    /**
     * Used by the viewBinding delegate to bind the dialog's root view.
     */
    private object FillDataBinder : Function1<View, DialogFillDataBinding> {
        override fun invoke(p1: View): DialogFillDataBinding = DialogFillDataBinding.bind(p1)
    }

    // Used when no verification callback was set
    private object EmptyCallback : Function2<String, Boolean, Unit> {
        /**
         * Ignores both arguments, so the dialogs that follow always have a non-null callback to
         * call.
         */
        override fun invoke(p1: String, p2: Boolean) = Unit
    }

    /**
     * newInstance() sets the callback on the new instance's field, not through fragment arguments.
     */
    companion object {
        /** The dialog hands the verification strategy the user picks to [verificationCallback]. */
        fun newInstance(verificationCallback: (strategy: String, isAccountVerified: Boolean) -> Unit): FillDataDialog =
            FillDataDialog().apply { this.verificationCallback = verificationCallback }
    }
}
