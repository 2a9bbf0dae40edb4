/*
 * Shows one screen that edits either the email or the phone number, chosen by the
 * IS_CHANGE_MAIL_FLOW argument. On view creation it registers itself with the presenter as view
 * and router, sends typed text to the presenter and wires the update button. Navigation methods
 * here are called back through the presenter's router, and each replaces the screen through the
 * host activity.
 */
package editprofile.contact

import pl.calnenex.carsharing.ui.base.BaseFragment
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.BaseNavigationActivity
import app.maintenance.viewBinding
import app.navigation.clicks.EditProfileClickListener
import app.phoneverification.TwoFactorCodeFragment
import javax.inject.Inject
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.express.traficar.R
import verification.DeviceVerificationFragment

class ProfileContactFragment : BaseFragment(), ProfileContactNavigator, ProfileContactView {

	@Inject lateinit var mPresenter: ProfileContactPresenter

	val binding by viewBinding(ProfileContactBinder.instance)

	@LayoutRes
	override val layoutId = R.layout.fragment_edit_profile_contact_details

    override fun onViewCreated() {
	    mPresenter.bindView(this)

	    mPresenter.setRouter(this)

	    binding.editProfileContactIV.setListener(InputChangeListener(this))

	    binding.editProfileContactUpdateBtn.setOnClickListener(
	    	EditProfileClickListener(this, 2)
	    )

		// A missing argument bundle or key gives false, so the phone form is the default here even
		// though the presenter's own default is true.
		val isChangeMailFlow = arguments?.getBoolean("IS_CHANGE_MAIL_FLOW") ?: false

		mPresenter.isChangeMailFlow = isChangeMailFlow

	    if (isChangeMailFlow) {
	    	// Goes through the presenter's view reference, so nothing changes if that reference is
	    	// null.
	    	mPresenter.view?.showEmailFields()
	    } else {
		    mPresenter.view?.showPhoneFields()
	    }
    }


	override fun showPhoneFields() {
		with (binding) {
			phoneNumberPrefixPicker.show()
			profileEditContactTooltipTv.show()
			iconInfo.show()
			profileEditContactTooltipTv.text = getString(
					R.string.edit_profile_contact_tooltip_phone
			)

			profileEditContactTitleTv.text = getString(R.string.edit_profile_contact_title_phone)

			editProfileContactIV.labelText =
					getString(R.string.edit_profile_contact_label_phone)
			editProfileContactIV.hint =
					getString(R.string.edit_profile_contact_hint_phone)
		}
	}


	override fun showEmailFields() {
		with (binding) {
			// The email form hides the country code picker; the rest mirrors showPhoneFields with
			// email strings.
			phoneNumberPrefixPicker.hide()
			profileEditContactTooltipTv.show()
			iconInfo.show()

			profileEditContactTooltipTv.text = getString(
					R.string.edit_profile_contact_tooltip_email
			)

			profileEditContactTitleTv.text = getString(R.string.edit_profile_contact_title_email)

			editProfileContactIV.labelText =
					getString(R.string.edit_profile_contact_label_email)
			editProfileContactIV.hint =
					getString(R.string.edit_profile_contact_hint_email)
		}
	}


	override fun getSelectedCountryCode(): String = binding.phoneNumberPrefixPicker.selectedCountryCode


	override fun showError(@StringRes messageRes: Int) {
		binding.editProfileContactIV.setError(getString(messageRes))
	}


	/**
	 * Takes the new address from the input's current text rather than from a parameter; the host
	 * activity must be a SettingsActivity or the cast throws.
	 */
	override fun openEmailVerification() {
		(activity as SettingsActivity).showScreen(
			TwoFactorCodeFragment.newInstance(
				isChangeMailFlow = true,
				newContactString = binding.editProfileContactIV.text
			),
			getString(R.string.empty_string)
		)
	}


	override fun openPhoneVerification(newPhoneNumber: String) {
		(activity as SettingsActivity).showScreen(
			TwoFactorCodeFragment.newInstance(
				isChangePhoneFlow = true,
				newContactString = newPhoneNumber
			),
			getString(R.string.empty_string)
		)
	}


	/**
	 * Unlike the verification screens, this casts the host to BaseNavigationActivity and opens
	 * DeviceVerificationFragment with both flags false.
	 */
	override fun showProfileUpdated() {
		(activity as BaseNavigationActivity).showScreen(
			DeviceVerificationFragment.newInstance(
				false,
				false
			),
			getString(R.string.empty_string)
		)
	}

	override fun initObservers() {
	}

	/**
	 * Asks the presenter to drop this fragment as its view.
	 */
	override fun releasePresenter() {
		mPresenter.detachView()
	}

	companion object
}
