/*
 * Handles clicks for three owners, chosen by the index given at construction. Index 0 treats the
 * owner as EditProfileFragment and submits its address, 1 dismisses a BottomSheetDialog, and any
 * other index runs a LoaderDialogFragment's first-button callback if one is set. The index must
 * match the owner's real type, or the cast throws ClassCastException. On submit, the presenter's
 * current address is checked field by field, errors are sent to the presenter's view, and only a
 * fully filled address reaches accountLogic.
 */
package address

import android.view.View
import pl.express.traficar.R
import app.ui.dialog.LoaderDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.kotlin.addTo

class AddressClickListener(private val owner: Any, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                with(owner as EditProfileFragment) {
                    (presenter as EditProfilePresenter).analyticsManager.trackAddressSubmitted()
                }
                (owner as EditProfileFragment).let {
                    val presenter = it.presenter as EditProfilePresenter
                    val address = presenter.address
                    val provider = presenter.resProvider
                    val view = presenter.view as AddressFormView?
                    address.apply {
                        // Every field is checked so that each one shows its own error
                        val isStreetValid = !this@apply.street.isNullOrBlank().apply {
                            if (this) view?.showStreetError(provider.getString(R.string.cv_empty_field_error))
                        }
                        val isStreetNoValid =
                            !this@apply.streetNo.isNullOrBlank().apply {
                                if (this) view?.showStreetNoError(provider.getString(R.string.cv_empty_field_error))

                            }

                        val isPostCodeValid = !this@apply.postCode.isNullOrBlank().apply {
                            // The post code has its own message string but is checked only for
                            // blank input, like the other fields.
                            if (this) view?.showPostCodeError(provider.getString(R.string.cv_postal_code_error))
                        }
                        val isCityValid = !this@apply.city.isNullOrBlank().apply {
                            if (this) view?.showCityError(provider.getString(R.string.cv_empty_field_error))
                        }

                        if (isStreetValid && isStreetNoValid && isPostCodeValid && isCityValid) {
                            // The returned subscription is added to presenter.disposables, so it
                            // is disposed together with the presenter's other subscriptions.
                            presenter.accountLogic
                                .updateAddress(address, presenter.view, ProfileUpdateAction(presenter, 0))
                                .addTo(presenter.disposables)
                        }
                    }
                }
            }

            1 -> (owner as BottomSheetDialog).dismiss()

            else -> {
                with(owner as LoaderDialogFragment) {
                    this.firstButtonCallback?.invoke()
                }
            }
        }
    }
}
