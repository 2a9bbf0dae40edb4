/*
 * Confirms the data entered in the settings flow and lets the user leave in either direction. On
 * setup it registers itself with its presenter as both view and router and records that the screen
 * was shown. The back button returns to the driving-licence form and the continue button opens
 * MainActivity; onConfirm releases the presenter.
 */
package confirmation

import android.content.Intent
import app.drivinglicence.FillDrivingLicenceFragment
import javax.inject.Inject
import app.maintenance.viewBinding
import pl.calnenex.carsharing.databinding.FragmentFillDataConfirmationBinding
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.express.traficar.R

class FillDataConfirmationFragment : DaggerBase(), FillDataConfirmationView {

    @Inject lateinit var mPresenter: FillDataConfirmationPresenter

    override val layoutId: Int = R.layout.fragment_fill_data_confirmation

    private val binding by viewBinding(FragmentFillDataConfirmationBinding::bind)

    override fun setupViews() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)

        mPresenter.analyticsManager.trackFillDataConfirmationShown()

        binding.backButton.setOnClickListener { openSettings() }
        binding.continueButton.setOnClickListener { openMainActivity() }
    }

    override fun openSettings() {
        // The cast throws unless the fragment is attached to a SettingsActivity, so this screen
        // must only be hosted there.
        val settingsActivity = activity as SettingsActivity
        val fragment = FillDrivingLicenceFragment()
        // reset the settings flow before showing the licence form
        settingsActivity.loaderCount = 0
        settingsActivity.loadingIndicator?.hide()
        // No back-stack entry is added, so pressing back on the licence form does not come back to
        // this confirmation.
        settingsActivity.replaceFragment(fragment, addToBackStack = false)
    }

    override fun openMainActivity() {
        // Does nothing once the fragment is detached and context is null.
        context?.let{
            it.startActivity(Intent(it, MainActivity::class.java))
        }
    }

    override fun setupObservers() {}

    override fun onConfirm() {
        mPresenter.release()
    }

    companion object
}
