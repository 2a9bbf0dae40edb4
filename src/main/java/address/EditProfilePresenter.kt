/*
 * Presenter for the edit-profile screen that loads account data into the view, keeps the address
 * being edited and runs the licence upload and email-change decisions. It must be bound with
 * bindView and setRouter before onViewResumed. Every view call is skipped while view is null, and
 * routing needs the router cast to AddressEditView. Binding and releasing also record open and
 * close analytics events.
 */
package address

import app.maintenance.Presenter
import account.AccountService2
import app.analytics.EventSink
import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import app.format.PhotoConverter
import logging.Logger
import pl.calnenex.carsharing.data.api.VerificationStatus
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.account.Address
import pl.express.traficar.R
import app.resources.ResourceProvider
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo

class EditProfilePresenter @Inject constructor(
    val resProvider: ResourceProvider,
    val analyticsManager: EventSink,
    val accountLogic: AccountService2
) : ScreenPresenter<AddressFormView, Any>(), Presenter {

    /**
     * Working copy edited field by field by the fragment. It is replaced wholesale on each resume
     * when user details exist, and otherwise kept as is.
     */
    var address: Address = Address()

    override fun bindView(view: DialogHost) {
        analyticsManager.trackEditProfileOpened()
        super.bindView(view)
    }

    override fun release() {
        super.release()
        analyticsManager.trackEditProfileClosed()
    }

    fun onViewResumed() {
        view?.showToolbarTitle(accountLogic.getEmail())
        // A null verification or status falls through to else and hides the licence notice.
        when (accountLogic.getAccountVerification()?.drivingLicenseStatus) {
            VerificationStatus.VERIFYING -> view?.showInvalidInput(
                resProvider.getString(R.string.edit_profile_driving_license_verification)
            )
            VerificationStatus.NOT_VERIFIED -> view?.showInvalidInput(
                resProvider.getString(R.string.edit_profile_no_driving_license)
            )
            else -> view?.clearErrors()
        }
        accountLogic.getUserState()?.userDetails?.let { details ->
            address = details.run {
                Address(
                    phoneNo = phoneNo,
                    street = street,
                    streetNo = streetNo,
                    flatNo = flatNo,
                    postCode = postCode,
                    city = city
                )
            }
            view?.showAddressPreview(details.email, address)
        }
    }

    fun resendCode(photo: PhotoObject) {
        // Reads the photo at its path, encodes it as a base64 JPEG and uploads it with the view
        // and a listener holding this presenter. The subscription is added to disposables.
        accountLogic.uploadDrivingLicense(PhotoConverter.toBase64Jpeg(photo.path), view, DrivingLicenseUploadListener(this)).addTo(disposables)
    }

    fun onEmailChangeRequested(isVerified: Boolean) {
        accountLogic.apply {
            // Only an explicit true counts; a null state, null details or null flag take the
            // verification path below.
            if (accountLogic.getUserState()?.userDetails?.deviceVerified == true) {
                if (isVerified) {
                    (router as AddressEditView?)?.showDialog()
                } else (router as AddressEditView?)?.showLoading()
            } else {
                observeBookings(
                    view = view,
                    readyCallback = { _: Any? -> (router as AddressEditView?)?.showSuccess() },
                    errorHandler = { it: Any? -> Logger.log("fetchAccountVerificationStep failure: $it") }
                )
            }
        }
    }
}
