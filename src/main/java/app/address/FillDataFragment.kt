/*
 * Shows the address form inside SettingsActivity and puts the presenter's results on screen
 * through the AddressView and AddressSavedView callbacks. setupViews registers this fragment as
 * both the presenter's view and its router. It then wires each input and the submit button to
 * listeners that hold this fragment. Field errors land on the matching input, the acceptance
 * checkbox gates the submit button, and a successful save swaps in the confirmation screen.
 */
package app.address

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.maintenance.viewBinding
import confirmation.FillDataConfirmationFragment
import javax.inject.Inject
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.express.traficar.R

class FillDataFragment : TripDestinationFragment(), AddressSavedView, AddressView {
    override fun getLayoutResId(): Int = R.layout.fragment_fill_data

    @Inject
    lateinit var mPresenter: FillDataPresenter

    val binding by viewBinding(FillDataBindingFunction)

    override fun showCityError(error: String) {
        binding.firstInput.setError(error)
    }

    override fun showStreetNoError(error: String) {
        binding.thirdInput.setError(error)
    }

    override fun showStreetError(error: String) {
        binding.fourthInput.setError(error)
    }

    override fun showPostCodeError(error: String) {
        binding.fifthInput.setError(error)
    }

    /**
     * The value only enables or disables the submit button. The checkbox's own checked state comes
     * from the user's click.
     */
    override fun setCheckboxChecked(isChecked: Boolean) {
        binding.submitButton.isEnabled = isChecked
    }

    override fun onCompleted() {
        // The cast throws unless the host is a SettingsActivity. The loading counter is zeroed and
        // the indicator hidden before the confirmation screen replaces this one.
        val settingsActivity = activity as SettingsActivity
        val fragment = FillDataConfirmationFragment()
        settingsActivity.loaderCount = 0
        settingsActivity.loadingIndicator?.hide()
        settingsActivity.replaceFragment(fragment, false)
    }

    override fun updatePostCode(formattedPostalCode: String) {
        binding.fifthInput.text = formattedPostalCode
    }

    override fun onViewDestroyed() {
    }

    override fun setupViews() {
        // Both calls must come before any listener below fires. The checkbox handler reaches this
        // fragment through the presenter's view, and onCompleted reaches it through the router.
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        // Keeps the form above the on-screen keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView) { view, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            view.updatePadding(bottom = imeInsets.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // The acceptance checkbox decides whether the form can be sent.
        binding.checkBox.setOnClickListener {
            // The click goes through the presenter's view, so it does nothing while no view is
            // bound.
            mPresenter.view?.setCheckboxChecked(binding.checkBox.isChecked)
        }
        binding.submitButton.setOnClickListener(ActionClickListener(this, 0))
        binding.fourthInput.setListener(StreetInputListener(this))
        // Unlike the other inputs, the street number is written straight into the presenter's
        // userAddress whenever this listener fires.
        binding.thirdInput.setListener { mPresenter.userAddress.streetNo = it }
        binding.secondInput.setListener(FlatNoInputListener(this))
        binding.fifthInput.setListener(PostCodeInputListener(this))
        // Losing focus formats the post code the user typed.
        binding.fifthInput.setOnFocusChangeListener(PostCodeFocusListener(this))
        binding.firstInput.setListener(CityInputListener(this))
    }

    override fun loadData() {
        mPresenter.release()
    }

    companion object
}
