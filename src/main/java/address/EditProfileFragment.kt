/*
 * Fragment screen for editing the account address, showing driving licence status and opening
 * contact and verification screens. It binds itself to the injected EditProfilePresenter as both
 * view and router, and the presenter then pushes data into it on each resume: toolbar title,
 * licence state and address fields. Edits to city, postal code and flat number replace the
 * presenter's address with an updated copy. A scanned document photo travels through
 * PhotoSelectedHandler to the presenter's upload. The presenter decides between the contact screen
 * and the verification dialog; the fragment renders and navigates.
 */
package address

import app.maintenance.Presenter
import android.content.Intent
import app.maintenance.BaseNavigationActivity
import app.maintenance.viewBinding
import editprofile.contact.ProfileContactFragment
import dagger.hilt.android.AndroidEntryPoint
import app.camera.TakePhotoContract
import pl.calnenex.carsharing.data.api.interceptors.CloudHostInterceptor
import pl.calnenex.carsharing.data.common.account.Address
import pl.calnenex.carsharing.data.common.onSuccess
import pl.calnenex.carsharing.databinding.FragmentEditProfileBinding
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.express.traficar.R
import app.carsharing.support.hide
import app.carsharing.support.launchForResult
import app.carsharing.support.show
import verifyaccount.VerifyAccountDialog
import javax.inject.Inject
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf

@AndroidEntryPoint
class EditProfileFragment : ReservationDetailsPresenter<AddressFormView>(), AddressFormView, AddressEditView {

    @Inject
    lateinit var mPresenter: EditProfilePresenter

    /**
     * Exposes the injected presenter under the base Presenter type; call sites here and in
     * PhotoSelectedHandler cast it back to EditProfilePresenter, which holds because the getter
     * returns mPresenter.
     */
    val presenter: Presenter
        get() = mPresenter

    override val layoutId: Int = R.layout.fragment_edit_profile

    private val binding by viewBinding(FragmentEditProfileBinding::bind)

    /**
     * Launcher registered on each scan request in onSaveClicked and kept so that its own result
     * callback can unregister it. Null until the first scan.
     */
    private var loadingDialog: ActivityResultLauncher<Intent>? = null

    /**
     * Must run before any presenter callback reaches the view: it registers this fragment both as
     * the bound view and as the router that onEmailChangeRequested casts to AddressEditView.
     */
    override fun bindListeners() {

        (presenter as EditProfilePresenter).bindView(this)
        (presenter as EditProfilePresenter).setRouter(this)
        binding.apply {
            editProfileCityIV.setListener {
                // Address is an immutable value, so each change swaps in a copy with one field
                // changed; for example, typing a city leaves street, postCode and the rest as they
                // were last loaded in onViewResumed.
                mPresenter.address = mPresenter.address.copy(city = it)
            }
            editProfilePostalCodeIV.setListener {
                mPresenter.address = mPresenter.address.copy(postCode = it)
            }
            editProfileFlatNoIV.setListener { p1 ->
                mPresenter.address = mPresenter.address.copy(flatNo = p1)
            }
            // Street, street number and the buttons below use listener classes that receive this
            // fragment.
            editProfileStreetIV.setListener(AddressFormListener(this@EditProfileFragment))
            editProfileStreetNoV.setListener(AddressFieldListener(this@EditProfileFragment))
            editProfileSaveBtn.setOnClickListener(AddressClickListener(this@EditProfileFragment, 0))
            editProfileDrivingLicenseBtn.setOnClickListener(AddressSaveClickListener(this@EditProfileFragment))
            editProfileChangeEmailTV.setOnClickListener(SheetClickListener(this@EditProfileFragment, 0))
            editProfileChangePhoneTV.setOnClickListener(PanelClickListener(this@EditProfileFragment, 0))
        }
    }

    override fun releaseViews() {
    }

    /**
     * Hides all four driving licence views. The presenter calls this when the licence status is
     * neither VERIFYING nor NOT_VERIFIED, including when no verification data exists.
     */
    override fun clearErrors() {
        binding.apply {
            editProfileNoDrivingLicenseTv.hide()
            editProfileDrivingLicenseBadge.hide()
            profileDrivingLicenseTv.hide()
            editProfileDrivingLicenseBtn.hide()
        }
    }

    /**
     * Shows the driving licence notice, whatever the name suggests: infoText becomes the label,
     * and the badge, label and licence button appear together, reversing clearErrors.
     */
    override fun showInvalidInput(infoText: String,) {
        binding.apply {
            editProfileNoDrivingLicenseTv.text = infoText
            editProfileNoDrivingLicenseTv.show()
            editProfileDrivingLicenseBtn.show()
            editProfileDrivingLicenseBadge.show()
            profileDrivingLicenseTv.show()
        }
    }

    override fun showCityError(messageId: String) {
        binding.editProfileCityIV.setError(messageId)
    }

    override fun showPostCodeError(messageId: String) {
        binding.editProfilePostalCodeIV.setError(messageId)
    }

    override fun showStreetError(messageId: String) {
        binding.editProfileStreetIV.setError(messageId)
    }

    override fun showStreetNoError(messageId: String) {
        binding.editProfileStreetNoV.setError(messageId)
    }

    /**
     * Fills every field from one Address, and email may be null. The presenter assigns its own
     * address before calling, so the fields and presenter.address start out equal.
     */
    override fun showAddressPreview(
        email: String?,
        address: Address
    ) {
        binding.apply {
            editProfileEmailTv.text = email
            editProfileCityIV.text = address.city
            editProfilePostalCodeIV.text = address.postCode
            editProfileFlatNoIV.text = address.flatNo
            editProfileStreetIV.text = address.street
            editProfileStreetNoV.text = address.streetNo
            editProfilePhoneTV.text = address.phoneNo
        }
    }

    /**
     * Starts a document scan in CameraActivity with TakePhotoContract. A new launcher is
     * registered on every call and unregistered inside its own callback once the result arrives.
     * Only a successful result reaches PhotoSelectedHandler, which passes the photo on for upload.
     */
    override fun onSaveClicked() {
        loadingDialog = launchForResult(
            CameraActivity.IntentBuilder.createDocumentScanIntent(context, ""),
            TakePhotoContract()
        ) {
            it.onSuccess(PhotoSelectedHandler(this))
            loadingDialog?.unregister()
        }
    }

    /**
     * Reached when the device is not verified and the presenter's observeBookings call reports
     * ready; the dialog calls back into makeVerificationPayment with a strategy name and payment
     * flag.
     */
    override fun showSuccess() {
        VerifyAccountDialog.newInstance(this::makeVerificationPayment)
            .showFragment(childFragmentManager, TAG_VERIFY_ACCOUNT_DIALOG)
    }

    /**
     * Opens the contact screen in email-change mode; the presenter picks this when the device is
     * verified and isVerified is true.
     */
    override fun showDialog() {
        (activity as BaseNavigationActivity).showScreen(
            ProfileContactFragment().apply { arguments = bundleOf("IS_CHANGE_MAIL_FLOW" to true) },
            getString(R.string.empty_string)
        )
    }

    /**
     * Opens the same screen with IS_CHANGE_MAIL_FLOW false, chosen when the device is verified but
     * isVerified is false.
     */
    override fun showLoading() {
        (activity as BaseNavigationActivity).showScreen(
            ProfileContactFragment().apply { arguments = bundleOf("IS_CHANGE_MAIL_FLOW" to false) },
            getString(R.string.empty_string)
        )
    }

    /**
     * Refreshing on every resume reloads the address from the account whenever user details exist,
     * replacing any edits held in the presenter's address.
     */
    override fun onResume() {
        super.onResume()
        (presenter as EditProfilePresenter).onViewResumed()
    }

    override fun showToolbarTitle(title: String?) {
        (activity as BaseNavigationActivity).setToolbarTitle(title)
    }

    /**
     * Releasing the presenter also records the edit-profile-closed analytics event.
     */
    override fun onVerificationRetry() {
        (presenter as EditProfilePresenter).release()
    }

    /**
     * Appends strategyName to COMPLETE_STRATEGY_URL, so strategy X gives a query ending in
     * STRATEGY=X. It resolves that through CloudHostInterceptor.CARSHARE.page and opens
     * SettingsActivity with the page and the payment flag.
     */
    private fun makeVerificationPayment(strategyName: String, isPaymentNeeded: Boolean) {
        val strategy = CloudHostInterceptor.CARSHARE.page("$COMPLETE_STRATEGY_URL$strategyName")
        startActivity(SettingsActivity.IntentFactory.createIntent(context, strategy, isPaymentNeeded))
    }

    companion object {
        private const val COMPLETE_STRATEGY_URL = "https://api-cloud.carshare.example/eaw-rest-api/user/verification/strategy?STRATEGY="
        private const val TAG_VERIFY_ACCOUNT_DIALOG = "VerifyAccountDialog"
    }
}
