/*
 * Builds the contact-details binding from an inflated root view by looking up six child views in a
 * fixed order. Each lookup runs only if the previous one succeeded. The first missing view stops
 * the chain and produces a NullPointerException that names that view's resource. The shared
 * instance is passed to the fragment's viewBinding delegate.
 */
package editprofile.contact

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FragmentEditProfileContactDetailsBinding
import views.ViewLookup
import com.hbb20.CountryCodePicker
import pl.calnenex.carsharing.util.views.InputView
import pl.express.traficar.R

class ProfileContactBinder : (View) -> FragmentEditProfileContactDetailsBinding {

	override fun invoke(p1: View): FragmentEditProfileContactDetailsBinding {
		// Tracks the id looked up last so a missing view can be reported by name
		var missingId = R.id.editProfileContactIV
		val phoneInput = ViewLookup.findChildView(R.id.editProfileContactIV, p1) as InputView?
		if (phoneInput != null) {
			// Set before each lookup, so if the button is missing the error names
			// editProfileContactUpdateBtn rather than the input.
			missingId = R.id.editProfileContactUpdateBtn
			val submitButton = ViewLookup.findChildView(R.id.editProfileContactUpdateBtn, p1) as Button?
			if (submitButton != null) {
				missingId = R.id.iconInfo
				val flagIcon = ViewLookup.findChildView(R.id.iconInfo, p1) as ImageView?
				if (flagIcon != null) {
					missingId = R.id.phoneNumberPrefixPicker
					val countryCodePicker = ViewLookup.findChildView(R.id.phoneNumberPrefixPicker, p1) as CountryCodePicker?
					if (countryCodePicker != null) {
						missingId = R.id.profileEditContactTitleTv
						val hintText = ViewLookup.findChildView(R.id.profileEditContactTitleTv, p1) as TextView?
						if (hintText != null) {
							missingId = R.id.profileEditContactTooltipTv
							val errorText = ViewLookup.findChildView(R.id.profileEditContactTooltipTv, p1) as TextView?
							if (errorText != null) {
								// The root itself must be a ConstraintLayout; any other root type
								// fails this cast with ClassCastException.
								return FragmentEditProfileContactDetailsBinding(
									p1 as ConstraintLayout,
									phoneInput,
									submitButton,
									flagIcon,
									countryCodePicker,
									hintText,
									errorText
								)
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null, and missingId then holds that lookup's id.
		val resourceName = p1.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	companion object
	{
		val instance = ProfileContactBinder()
	}
}
