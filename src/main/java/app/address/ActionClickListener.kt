/*
 * Handles a submit click for one of two screens, chosen by kind. For the address form it checks
 * the presenter's userAddress field by field and shows an error for each field that fails. Only
 * when every check passes does it send the address through accountRequest, keeping the
 * subscription in the presenter's disposables. For the cleaning confirmation it either moves
 * straight on, reopens photo capture for items still lacking ids, or declares the service job with
 * the chosen photo ids.
 */
package app.address

import android.view.View
import app.maintenance.BaseScreenFragment
import app.photo.ConfirmCleaningFragment
import app.photo.ProPhotosPresenter
import rx.RxUtils
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.express.traficar.R

/**
 * A kind of 0 expects owner to be a FillDataFragment. Any other value expects a
 * ConfirmCleaningFragment whose presenter is a ProPhotosPresenter, and an owner of the wrong type
 * fails the cast with a ClassCastException.
 */
class ActionClickListener(private val owner: BaseScreenFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as FillDataFragment
                fragment.mPresenter.let { presenter ->
                    presenter.analyticsManager.trackAddressSubmit()
                    // Any failed check clears this flag, and the request below is sent only if it
                    // stays true.
                    var correct = true
                    val userAddress = presenter.userAddress
                    val resourceProvider = presenter.resProvider

                    // Every field is validated so that all errors are shown at once
                    if (userAddress.street == null || userAddress.street.isNullOrBlank()) {
                        correct = false
                        presenter.view?.showStreetError(resourceProvider.getString(R.string.cv_empty_field_error))
                    }
                    if (userAddress.streetNo == null || userAddress.streetNo!!.isBlank()) {
                        correct = false
                        presenter.view?.showStreetNoError(resourceProvider.getString(R.string.cv_empty_field_error))
                    }
                    // A null or blank post code fails before the pattern is checked, so the non-null
                    // assertion only sees text.
                    if (userAddress.postCode == null || userAddress.postCode.isNullOrBlank() ||
                        !Regex("\\d{2}-?\\d{3}").matches(userAddress.postCode!!)
                    ) {
                        // matches needs the whole text to fit two digits, an optional dash and
                        // three digits, so 12345 and 12-345 pass while 1234 or 12-3456 get the
                        // post code error.
                        correct = false
                        presenter.view?.showPostCodeError(resourceProvider.getString(R.string.cv_postal_code_error))
                    }
                    if (userAddress.city == null || userAddress.city.isNullOrBlank()) {
                        correct = false
                        presenter.view?.showCityError(resourceProvider.getString(R.string.cv_empty_field_error))
                    }
                    // flatNo is never checked, so it may be empty. On success
                    // viewAfterSuccessUpdate runs, and errors go to ErrorResultHandler.
                    if (correct) {
                        RxUtils.subscribe(
                            presenter.accountRequest.fillUserAddressData(
                                userAddress,
                                presenter.view,
                                { presenter.viewAfterSuccessUpdate() },
                                ErrorResultHandler(presenter)
                            ), presenter.disposables
                        )
                    }
                }
            }
            else -> {
                val fragment = owner as ConfirmCleaningFragment
                val p = fragment.presenter as ProPhotosPresenter
                val presenter = p
                // A locked presenter skips every check and goes straight to the next screen.
                if (presenter.isLocked)
                    presenter.openNextScreen()
                else {
                    // Items whose photoObject has no id are sent back to the photo screen by their
                    // types; for example, three items with one id missing pass a one-type list.
                    if (presenter.photoItems.filter { it.photoObject.id == null }.isNotEmpty()) {
                        presenter.router?.showPhotos(
                            ArrayList(presenter.photoItems.filter { it.photoObject.id == null }.map { it.type }),
                            presenter.isReadOnly,
                            presenter.showHints
                        )
                    } else {
                        // The ids come from configuration.photos, with null ids dropped.
                        val chosenPictures = presenter.configuration.photos.mapNotNull { it.id }
                        presenter.view?.setLoading(false)
                        // selectedIndex wins when it is set. Otherwise the id comes from the first
                        // service job of the reserved car whose type suits the mode, and any null
                        // link in the chain gives null.
                        val serviceId = presenter.selectedIndex ?: presenter.rentalLogic.reservation?.reservedCar?.supportDetails?.serviceJobs?.firstOrNull {
                            if (presenter.isCleaningMode) it.type == SolveToServiceType.FUELING else it.type == SolveToServiceType.CLEANING
                        }?.id
                        // Without a service id nothing is sent and neither callback runs.
                        if (serviceId != null) {
                            RxUtils.subscribe(
                                presenter.solveToLogic.declareCleaning(
                                    chosenPictures,
                                    presenter.view,
                                    serviceId,
                                    {
                                        presenter.openNextScreen()
                                    },
                                    {
                                        presenter.view?.setLoading(true)
                                    }
                                ),
                                presenter.disposables
                            )
                        }
                    }
                }
            }
        }
    }
}
