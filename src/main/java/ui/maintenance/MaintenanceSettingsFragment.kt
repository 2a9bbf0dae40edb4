/*
 * Settings screen that shows the driver's work address and lets the user change it through an
 * address search dialog. It serves as both the presenter's view and its router, and initViews
 * connects them. Search results go straight to the presenter's listener methods, which submit the
 * change. On each resume the screen reloads the stored driver location and displays it.
 * Subscriptions are added to the presenter's disposables, so stopPresenter cancels them.
 */
package ui.maintenance

import address.search.SearchAddressFragment
import app.maintenance.fragmentViewBinding
import androidx.core.os.bundleOf as createBundle
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentMaintenanceSettingsBinding
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class MaintenanceSettingsFragment : BaseMaintenanceFragment(), DriverAddressView, StartAddressView {

    private val binding by fragmentViewBinding(FragmentMaintenanceSettingsBinding::bind)

    @Inject
    lateinit var presenter: DriverAddressPresenter

    override fun getLayoutId() = R.layout.fragment_maintenance_settings

    override fun showAddressOrEmpty(address: String?) {
        binding.workAddressTV.setText(address)
    }

    override fun showAddress(address: String) {
        binding.workAddressTV.setText(address)
    }

    override fun initViews() {
        presenter.view = this
        presenter.router = this
        binding.preferredWorkAddressEditButton.setOnClickListener { showAddressSearch() }
    }

    override fun startPresenter() = presenter.release()

    override fun stopPresenter() = presenter.disposeAll()

    override fun showAddressSearch() {
        val title = resources.getString(R.string.car_maintenance_start_address)

        val extras = createBundle(
            "TOOLBAR_TITLE" to title
        )

        SearchAddressFragment().apply {
            arguments = extras
            // These method references are bound to this fragment's presenter, so whichever result
            // the search produces is handled by the presenter.
            onAddressSelected = this@MaintenanceSettingsFragment.presenter::onAddressChosen
            onConfirmedAddressSelected = this@MaintenanceSettingsFragment.presenter::onAddressConfirmed
        }.showFragment(childFragmentManager, "SearchAddressFragment")
    }

    override fun onResume() {
        super.onResume()
        // Inside run, view and disposables belong to the presenter, so the reload is tied to the
        // presenter's lifecycle and display goes through its attached view.
        presenter.run {
            maintenanceLogic.getDriverLocation(
                view,
                { location -> view?.showAddress(location.address) },
                { view?.showWarningRes(R.string.driver_address_error) }
            ).addTo(disposables)
        }
    }

    companion object
}
