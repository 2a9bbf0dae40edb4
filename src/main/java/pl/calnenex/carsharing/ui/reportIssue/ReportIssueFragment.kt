/*
 * Drives the report-issue form. During setup, the fragment registers itself as the presenter's
 * router and view, attaches listener objects that forward taps, text edits and photo-strip
 * changes, and asks the data source for the possible fault types. showFaultType fills the spinner
 * from such a response, and spinner selections set the presenter's selected fault type. Photo
 * capture opens the camera activity, uploads a picked photo through the presenter's photo
 * repository, and onPhotoUploaded adds photos to the strip. Both Rx subscriptions started here are
 * added to the presenter's disposables, so their lifetime follows the presenter rather than this
 * fragment.
 */
package pl.calnenex.carsharing.ui.reportIssue

import android.view.View
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.zendavex.TextureViewImpl
import app.carsharing.support.dialPhone
import app.carsharing.support.launchForResult
import app.carsharing.support.showShortToast
import app.errormap.FailureKind
import app.maintenance.viewBinding
import io.reactivex.rxjava3.kotlin.addTo
import app.switchaccount.ActionDispatcher
import app.switchaccount.CallbackDispatcher
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import photo.PickImageContract
import pl.calnenex.carsharing.data.api.reportIssue.FaultTypeResponse
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.databinding.FragmentReportIssueBinding
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.express.traficar.R
import reportissue.AppComponent
import reportissue.ReservationClickListener
import reportissue.DescriptionTextWatcher
import reportissue.ReportIssueLambda
import reportissue.HelplineClickListener
import reportissue.PhotoDeleteListener
import reportissue.PhotoListChangeListener
import reportissue.ReportIssueCallbacks
import reportissue.ReportIssuePresenter
import reportissue.ReportIssueView
import reportissue.ReportIssueActionClickListener
import reportissue.SheetItemAdapter
import reportissue.UploadErrorCallback

class ReportIssueFragment(
    ) : SheetItemAdapter(), AdapterView.OnItemSelectedListener,
    ReportIssueCallbacks, ReportIssueView {
    private val binding by viewBinding(FragmentReportIssueBinding::bind)
    /**
     * Assigned only in showFaultType, so reading it before fault types have arrived throws.
     */
    private lateinit var faultSpinnerAdapter: TextureViewImpl
    /**
     * Must be injected before setupViews runs, since that method uses it first.
     */
    @Inject
    lateinit var mPresenter: ReportIssuePresenter

    /** The injected presenter, as the form's click actions reach it. */
    val presenter: ReportIssuePresenter
        get() = mPresenter
    /**
     * Stored only so the result callback can unregister the launcher; stays null until showLoading
     * runs.
     */
    private var photoPickerLauncher: ActivityResultLauncher<*>? = null

    override fun onCancelClicked() {
        mPresenter.release()
    }

    override fun onSendClicked() {
        mPresenter.disposeAll()
    }

    /**
     * Router and view are set before the fault-type request because that request is given
     * mPresenter.view and must receive this fragment.
     */
    override fun setupViews() {
        mPresenter.router = this
        mPresenter.view = this
        binding.reportIssueSendBtn.setOnClickListener(ReportIssueActionClickListener(this, 0))
        binding.reportIssueCancelTv.setOnClickListener(ReservationClickListener(this, 0))
        binding.reportIssueAddPhoto.setOnClick(ActionDispatcher(this, 1))
        binding.reportIssueAddPhoto.setOnDeletePhotoListener(PhotoDeleteListener(this))
        binding.reportIssueAddPhoto.setOnPhotoListChangeListener(PhotoListChangeListener(this))
        binding.reportIssueDescriptionDetailsET.addTextChangedListener(DescriptionTextWatcher(this, binding))
        binding.reportIssuePhoneIv.setOnClickListener(HelplineClickListener(this, 0))

        // The returned subscription joins the presenter's disposables, so the fragment never
        // disposes it itself.
        mPresenter.dataSource.getPossibleFaultTypes(mPresenter.view,
            CallbackDispatcher(mPresenter, 1), ReportIssueLambda(mPresenter, 0))
            .addTo(mPresenter.disposables)
    }

    override fun getLayoutId() = R.layout.fragment_report_issue

    // Opens the camera; a picked photo is uploaded, the launcher is released afterwards.
    override fun showLoading() {
        photoPickerLauncher = launchForResult(
            this,
            CameraActivity.IntentBuilder.createIntent(requireContext()),
            PickImageContract()) { either ->
            when (either) {
                is Either.Right -> {
                    // A Right result holds the captured photo, and its path is what gets uploaded.
                    val photo = either.b as PhotoObject
                    // One callback object receives both the presenter and the photo, while
                    // UploadErrorCallback receives the presenter alone; this subscription is also
                    // added to the presenter's disposables.
                    mPresenter.photoRepository.uploadPhotos(photo.path, mPresenter.view,
                        AppComponent(
                            mPresenter,
                            photo
                        ), UploadErrorCallback(mPresenter)
                    ).addTo(mPresenter.disposables)
                }
                is Either.Left -> {
                    // Only a gallery transfer failure shows a toast; every other Left result is
                    // dropped without notice.
                    if (either.a == FailureKind.GalleryTransferFailed) {
                        showShortToast(this, R.string.error_transmission_gallery)
                    }
                }
            }
            // Runs after either branch, so each registered launcher handles a single result.
            photoPickerLauncher?.unregister()
        }
    }

    override fun onPhotoUploaded(photo: PhotoObject) {
        binding.reportIssueAddPhoto.addPhoto(photo)
    }

    /**
     * Only the photo strip changes here; no repository call is made.
     */
    override fun onPhotoDeleted(photo: PhotoObject) {
        binding.reportIssueAddPhoto.removePhoto(photo)
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    override fun returnToParent() {
        (activity as? BaseActivity)?.refreshHost()
    }

    /**
     * Each call builds a new adapter, replacing any earlier one, and this fragment becomes the
     * selection listener only once fault types exist.
     */
    override fun showFaultType(faultsList: FaultTypeResponse) {
        val faultTypesAdapter = TextureViewImpl()
        faultTypesAdapter.faultTypes = faultsList.carFaultTypes
        faultSpinnerAdapter = faultTypesAdapter
        binding.reportIssueSpinner.adapter = faultSpinnerAdapter
        binding.reportIssueSpinner.onItemSelectedListener = this
    }

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    override fun closeScreen() {
        (activity as ReportIssueActivity).finish()
    }

    /**
     * Each call builds a new dialog, storing the message under the key the dialog reads, so a null
     * message leaves its subtitle empty.
     */
    override fun showDescriptionError(errorMess: String?) {
        ReportIssueDialog().apply {
            arguments = bundleOf(
                ARGUMENT_DESCRIPTION_TITLE to errorMess)
        }
            .show(childFragmentManager, REPORT_ISSUE_DIALOG_TAG)
    }

    override fun showDescriptionRequired() {
        // Shows an inline error on the description field instead of opening a dialog.
        binding.reportIssueDescriptionDetailsET.error = getString(R.string.cv_empty_field_error)
    }

    /**
     * The item at the chosen position is read as an Int, so position 2 stores whatever Int the
     * adapter returns for item 2.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val faultType = parent?.getItemAtPosition(position) as Int
        mPresenter.selectedFaultType = faultType
    }

    /**
     * Clearing the selection leaves the presenter's last selected fault type as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun callHelpline(phoneNumber: String) {
        // Skipped when the fragment has no context, for example after it has been detached.
        context?.let { it.dialPhone(phoneNumber) }
    }

    companion object
}

private const val REPORT_ISSUE_DIALOG_TAG = "ReportIssueDialog"
