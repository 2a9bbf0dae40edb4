/*
 * Builds the service-picker screen: it sets up the toolbar, attaches itself to the injected
 * presenter as view and router, and fills two non-scrolling lists, one of service jobs and one of
 * additional jobs. Clicks in those lists go to the two item handlers, which reach the presenter
 * through this fragment. Service jobs arrive from the driver-support request, whose success
 * handler sorts them and may switch the buttons; additional jobs come from the presenter's
 * loadAdditionalServices. tearDown disposes the presenter's work and onBack releases the
 * presenter.
 */
package ui.maintenance.servicePicker

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.AdditionalJobAdapter
import app.ServiceJobAdapter
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.BaseActivity
import app.maintenance.BaseView
import app.maintenance.viewBinding
import app.navigation.clicks.MenuClickListener2
import app.remindpassword.RemindPasswordClickListener
import app.decoration.SpacingItemDecoration
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.solveto.AdditionalJob
import pl.calnenex.carsharing.data.api.solveto.ServiceJob
import pl.calnenex.carsharing.databinding.FragmentMaintenanceServicePickerBinding
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity
import pl.express.traficar.R

class ServicePickerFragment : BaseServicePickerFragment(), ServicePickerView, BaseView {
    @Inject
    lateinit var presenter: ServicePickerPresenter
    val binding: FragmentMaintenanceServicePickerBinding by viewBinding(FragmentMaintenanceServicePickerBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_maintenance_service_picker

    override fun onBack() {
        presenter.release()
    }

    override fun setUpViews() {
        (activity as MaintenanceActivity).setLocationEnabled(false)
        val navigationActivity = activity as BaseActivity
        navigationActivity.toolbar?.visibility = View.VISIBLE
        navigationActivity.setToolbarTitle(navigationActivity.getString(R.string.pro_management_title))
        // View and router must be set before the requests below, because their results reach the
        // screen only through presenter.view.
        presenter.view = this
        presenter.router = this
        // Scrolling is left to the enclosing scroll view
        val serviceLayoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        val additionalLayoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        val serviceJobAdapter = ServiceJobAdapter()
        val additionalJobAdapter = AdditionalJobAdapter()
        // The handlers hold the fragment rather than the presenter and read fragment.presenter
        // again on each click.
        additionalJobAdapter.itemClickListener = AdditionalItemSelectHandler(this)
        serviceJobAdapter.itemClickListener = ServiceItemSelectHandler(this)
        binding.maintenanceList.let {
            it.adapter = serviceJobAdapter
            it.layoutManager = serviceLayoutManager
            it.addItemDecoration(SpacingItemDecoration())
        }
        binding.additionalStepsList.let {
            it.adapter = additionalJobAdapter
            it.layoutManager = additionalLayoutManager
            it.addItemDecoration(SpacingItemDecoration())
        }
        binding.backButton.setOnClickListener(MenuClickListener2(this, 3))
        binding.abandonWorkButton.setOnClickListener(RemindPasswordClickListener(this, 2))
        // The success path goes to DriverSupportHandler, and the failure lambda shows a warning
        // through the view.
        presenter.carMaintenanceLogic.getDriverSupport(presenter.view, DriverSupportHandler(presenter)) {
            presenter.view?.showWarningRes(R.string.driver_fetch_cars_error)
        }
        presenter.loadAdditionalServices()
    }

    override fun tearDown() {
        presenter.disposeAll()
    }

    /**
     * With no adapter set, the nullable cast gives null and the items are not shown.
     */
    override fun showServiceJobs(serviceJobList: List<ServiceJob>) {
        (binding.maintenanceList.adapter as ServiceJobAdapter?)?.setItems(serviceJobList)
    }

    override fun showAdditionalJobs(additionalServiceList: List<AdditionalJob>) {
        (binding.additionalStepsList.adapter as AdditionalJobAdapter?)?.setItems(additionalServiceList)
    }

    /**
     * Shows the back button and hides the abandon-work button; DriverSupportHandler calls this
     * once all services are completed.
     */
    override fun hideButtons() {
        binding.backButton.show()
        binding.abandonWorkButton.hide()
    }

    companion object
}
