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
    override val layoutResId: Int = R.layout.fragment_fill_data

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
     * The acceptance checkbox state decides whether the submit button can be pressed.
     */
    override fun setCheckboxChecked(isChecked: Boolean) {
        binding.submitButton.isEnabled = isChecked
    }

    override fun onCompleted() {
        // Only valid while hosted by SettingsActivity; any other host throws ClassCastException
        // here.
        val settingsActivity = activity as SettingsActivity
        val fragment = FillDataConfirmationFragment()
        // The step counter is reset and the indicator hidden before the confirmation screen
        // replaces this one.
        settingsActivity.progressStep = 0
        settingsActivity.progressIndicator?.hide()
        settingsActivity.showFragment(fragment, false)
    }

    override fun updatePostCode(formattedPostalCode: String) {
        binding.fifthInput.setText(formattedPostalCode)
    }

    override fun onViewDestroyed() {
    }

    override fun setupViews() {
        // The presenter is wired as view and router before any listener below can call into it.
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        // Keeps the form above the on-screen keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView) { view, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            view.updatePadding(bottom = imeInsets.bottom)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
        binding.checkBox.setOnClickListener {
            mPresenter.updateAcceptancesCheckboxStatus(binding.checkBox.isChecked())
        }
        binding.submitButton.setOnClickListener {
            mPresenter.onSubmit()
        }
        binding.fourthInput.setListener {
            mPresenter.onInputChanged(InputType.Street, it)
        }
        binding.thirdInput.setListener {
            mPresenter.onInputChanged(InputType.StreetNo, it)
        }
        binding.secondInput.setListener {
            mPresenter.onInputChanged(InputType.FlatNo, it)
        }
        binding.fifthInput.setListener {
            mPresenter.onInputChanged(InputType.PostCode, it)
        }
        // Losing focus re-sends the whole current post code, not only the text of each edit.
        binding.fifthInput.setOnFocusChangeListener{ _: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                mPresenter.onInputChanged(InputType.PostCode, binding.fifthInput.getContent())
            }
        }
        binding.firstInput.setListener {
            mPresenter.onInputChanged(InputType.City, it)
        }
    }

    override fun loadData() {
        mPresenter.release()
    }

    companion object
}
