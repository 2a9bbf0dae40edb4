/*
 * Registration screen for driving licence and identity data, acting as both the photo-capture view
 * and the driving-licence view of an injected presenter. setupViews binds this fragment to the
 * presenter as view and router, then wires each input, date and photo widget to small listener
 * objects, several of which write straight into presenter.drivingData. The presenter then drives
 * the screen through the overridden view methods, which swap citizen and foreigner inputs, show
 * field errors, and add or remove photos and files. Photo and PDF capture go through
 * launchForResult with result contracts, and upload subscriptions are tied to the presenter's
 * disposables.
 */
package app.drivinglicence

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.content.Intent
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.carsharing.support.hide
import app.carsharing.support.launchForResult
import app.carsharing.support.requestStoragePermission
import app.carsharing.support.show
import app.carsharing.support.showShortToast
import contracts.PhotoContract
import app.dialogs.DialogButtonListener
import app.errormap.FailureKind
import app.listeners.PhotoDeleteListener
import app.maintenance.viewBinding
import io.reactivex.rxjava3.kotlin.addTo as disposeWith
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.onSuccess
import app.ui.binding.FileTypeSelectorBinding
import pl.calnenex.carsharing.databinding.FragmentFillDataDrivingLicenceBinding
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import account.delete.ActionLambda
import account.delete.LoadOrCheckLambda
import address.AddressClickListener
import address.AddressFormListener
import address.PanelClickListener
import app.auth.TaskCompletionListener
import app.core.CallbackAdapter

class FillDrivingLicenceFragment : BaseFragment(), PhotoCaptureView, DrivingLicenseView {

    companion object

    /**
     * Field-injected; setupViews, every listener built there and the capture callbacks all read
     * it, so it must be set before any of them run.
     */
    @Inject
    lateinit var presenter: DrivingLicensePresenter

    override val layoutId: Int = R.layout.fragment_fill_data_driving_licence
    val binding by viewBinding(FragmentFillDataDrivingLicenceBinding::bind)

    override fun onSaveClicked() {
        presenter.release()
    }

    override fun setupViews() =
        with(binding) {
            // View and router must be bound first: ClickHandlerLambda reaches
            // showFrontCaptureOptions through presenter.router, and PhotoSelectedLambda shows
            // photos through presenter.view.
            presenter.bindView(this@FillDrivingLicenceFragment)
            presenter.setRouter(this@FillDrivingLicenceFragment)

            ViewCompat.setOnApplyWindowInsetsListener(root, AddressFormListener(this@FillDrivingLicenceFragment))

            presenter.analyticsManager.logDrivingLicenceScreen()
            presenter.analyticsRegistrationManager.onDrivingLicenceScreen()

            val countryPickerListener = CountryPickerListener(this@FillDrivingLicenceFragment, binding)
            fdNationalityCountryCode.setOnCountryChangeListener(countryPickerListener)

            fdPeselInput.setListener(PeselInputListener(this@FillDrivingLicenceFragment))
            fdLicenseNoInput.setListener(LicenseNoInputListener(this@FillDrivingLicenceFragment))
            // A tap here runs ClickHandlerLambda with kind 0, which calls presenter.router (this
            // fragment) to launch front capture and logs the tap to both analytics managers.
            fdAddDrivingLicensePhoto.setOnClick(ClickHandlerLambda(this@FillDrivingLicenceFragment, 0))
            fdAddResidenceCardPhoto.setOnClick(LoadOrCheckLambda(this@FillDrivingLicenceFragment, 1))

            fdAddResidenceCardPhoto.setOnDeletePhotoListener(CallbackAdapter(this@FillDrivingLicenceFragment))
            fdAddResidenceCardPhoto.setOnDeleteFileListener(TaskCompletionListener<Any>(this@FillDrivingLicenceFragment))
            fdAddDrivingLicensePhoto.setOnDeletePhotoListener(PhotoDeleteListener(this@FillDrivingLicenceFragment, 2))

            fdIdNoInput.setListener(IdNoInputListener(this@FillDrivingLicenceFragment))
            // Both date inputs use three groups, and each date they emit goes to the presenter for
            // validation rather than being checked here.
            fdIdExpirationDateInput.groupsCount = 3
            fdIdExpirationDateInput.setDateListener { presenter.expirationDateIsCorrect(it) }
            fdDateOfBirth.groupsCount = 3
            fdDateOfBirth.setDateListener { presenter.birthDateIsCorrect(it) }
            fdCountryLicense.setOnCountryChangeListener(LicenseCountryListener(this@FillDrivingLicenceFragment, binding))
            fdNationalityCountryCode.setOnCountryChangeListener(ResidenceCountryListener(this@FillDrivingLicenceFragment, binding))
            fdSkipButton.setOnClickListener(PanelClickListener(this@FillDrivingLicenceFragment, 1))
            fdSaveButton.setOnClickListener(ActionClickListener(this@FillDrivingLicenceFragment, 0))
            // Marks registration step 3 as finished with the finished icon and neutral text
            // colour.
            binding.progressSteps.step3Icon.setImageDrawable(
                context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_registration_step3_finished_svg) }
            )
            binding.progressSteps.step3Description.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.neutral_08)
            )
        }

    /**
     * Shows the foreigner input group and hides the citizen one; hideForeignCountryHint does the
     * reverse.
     */
    override fun showForeignNotice() =
        with(binding) {
            inputForCitizens.hide()
            inputForForeigners.show()
        }

    /**
     * Switches the licence number field to the series label and hint; showForeignNotice2 switches
     * it back to the number label and hint.
     */
    override fun hideForeignNotice() {
        binding.fdLicenseNoInput.let { cardNumberInput ->
            cardNumberInput.labelText = getString(R.string.av_driving_license_series_label)
            cardNumberInput.hint = getString(R.string.av_driving_license_series_hint)
        }
    }

    override fun showForeignNotice2() {
        binding.fdLicenseNoInput.let { cardNumberInput ->
            cardNumberInput.labelText = getString(R.string.av_driving_license_label)
            cardNumberInput.hint = getString(R.string.av_driving_license_number_hint)
        }
    }

    override fun hideForeignCountryHint() {
        with(binding) {
            inputForCitizens.show()
            inputForForeigners.hide()
        }
    }

    override fun showLicenseError(fileId: String) {
        binding.fdAddResidenceCardPhoto.removeFile(fileId)
    }

    override fun showResidenceCardError() =
        binding.fdAddDrivingLicensePhoto.markError()

    override fun showDrivingLicenseError() =
        binding.fdAddResidenceCardPhoto.markError()

    override fun showIdCardFrontPhoto(photo: PhotoObject) =
        binding.fdAddDrivingLicensePhoto.addPhoto(photo)

    override fun showPeselError(error: String) =
        binding.fdPeselInput.setError(error)

    /**
     * Clears whatever licence number was typed so far.
     */
    override fun updateNationalityHint() {
        binding.fdLicenseNoInput.text = ""
    }

    override fun showBirthDateError(error: String) =
        binding.fdDateOfBirth.setError(error)

    override fun showExpirationDateError(error: String) =
        binding.fdIdExpirationDateInput.setError(error)

    override fun showEmptyFieldError(error: String) =
        binding.fdIdNoInput.setError(error)

    override fun showLicenseSeriesError(error: String) =
        binding.fdLicenseNoInput.setError(error)

    override fun showFileError(fileId: String) =
        binding.fdAddResidenceCardPhoto.addFile(fileId)

    override fun hideEuFields() =
        binding.fdAddResidenceCardPhoto.hide()

    override fun showEuFields() =
        binding.fdAddResidenceCardPhoto.show()

    override fun setLicenseFieldsVisible(visible: Boolean) =
        binding.fdAddResidenceCardPhoto.setEnabledAdd(visible)

    override fun setLoading(loading: Boolean) {
        binding.fdAddResidenceCardPhoto.visibleDescription = loading
    }

    /**
     * Builds a bottom sheet with photo, PDF and close buttons; the photo and PDF listeners get
     * option 0 or 1 plus the dialog, so they can act on the sheet they came from.
     */
    override fun clearPhotoFields() {
        val dialog = BottomSheetDialog(requireContext())
        FileTypeSelectorBinding.inflate(layoutInflater).run {
            photoTypeButton.setOnClickListener(DialogClickListener(0, dialog, this@FillDrivingLicenceFragment))
            pdfTypeButton.setOnClickListener(DialogButtonListener(1, dialog, this@FillDrivingLicenceFragment))
            closeIcon.setOnClickListener(AddressClickListener(dialog, 1))
            dialog.setContentView(root)
        }
        dialog.show()
    }

    override fun showSelectedCountry(countryCode: String) =
        binding.fdCountryLicense.setCountryForNameCode(countryCode)

    /**
     * On grant, OpenPdfPickerAction opens the PDF picker; on denial, ActionLambda runs with kind
     * 1.
     */
    override fun showFilePicker() {
        requestStoragePermission(
            onGranted = OpenPdfPickerAction(this),
            onDenied = ActionLambda(this, 1),
        )
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the current task before MainActivity starts, so this screen
     * does not stay in the back stack; with no context attached, nothing happens.
     */
    override fun showGalleryPicker() {
        context?.let {
            val intent = Intent(it, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            it.startActivity(intent)
        }
    }

    override fun showDrivingLicensePhoto(photo: PhotoObject) =
        binding.fdAddResidenceCardPhoto.addPhoto(photo)

    override fun showResidenceCardPhoto(photo: PhotoObject) =
        binding.fdAddDrivingLicensePhoto.removePhoto(photo)

    override fun showBackPhoto(photo: PhotoObject) =
        binding.fdAddResidenceCardPhoto.removePhoto(photo)

    /**
     * Opens the camera's document scan. Only a successful result reaches PhotoSelectedLambda,
     * which shows the photo and stores it as Base64 in drivingData; failures are ignored here.
     */
    override fun showFrontCaptureOptions() {
        launchForResult(
            input = CameraActivity.IntentBuilder.createDocumentScanIntent(
                context, getString(R.string.av_add_picture_btn)
            ),
            contract = PhotoContract(),
            onBack = { result -> result.onSuccess(PhotoSelectedLambda(this@FillDrivingLicenceFragment)) }
        )
    }

    /**
     * Starts MainActivity with OPEN_VERIFICATION_DIALOG set to true, leaving this screen on the
     * back stack.
     */
    override fun showBackCaptureOptions() {
        Intent(context, MainActivity::class.java).run {
            putExtra("OPEN_VERIFICATION_DIALOG", true)
            startActivity(this)
        }
    }

    /**
     * Opens the camera for a residence card picture. On success the photo at its path is uploaded,
     * and on failure only FailureKind.Primary shows a toast.
     */
    override fun openPhotoPicker() {
        launchForResult(
            input = CameraActivity.IntentBuilder.createIntent(
                requireContext(), getString(R.string.av_add_residence_card_btn), true
            ),
            contract = PhotoContract(),
        ) { result: Either<FailureKind, PhotoObject> ->
            when (result) {
                is Either.Right -> {
                    // The upload reports to UploadSuccessHandler with this photo or to
                    // ShowErrorHandler, and its disposable joins presenter.disposables so it ends
                    // with them.
                    val photo = result.b
                    presenter.fileRequest.uploadPhotos(
                        photo.path,
                        presenter.view,
                        UploadSuccessHandler(presenter, photo),
                        ShowErrorHandler(presenter),
                    ).disposeWith(presenter.disposables)
                }
                is Either.Left -> {
                    // Failures other than Primary end silently, with no message shown.
                    if (result.a == FailureKind.Primary) {
                        showShortToast(R.string.error_transmission_gallery)
                    }
                }
            }
        }
    }

    override fun initObservers() {
    }
}
