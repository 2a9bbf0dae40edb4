/*
 * Driver profile screen in the maintenance flow, built from fragment_driver_profile through
 * ThreeLayoutsBinding. When the view is ready, it shows the host toolbar with its title. It also
 * registers itself as the presenter's view and router, wires two click handlers and turns location
 * off. Stopping disposes the presenter's subscriptions, and releaseResources releases the
 * presenter.
 */
package app.driverprofile

import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity
import app.maintenance.BaseActivity
import app.maintenance.BaseView
import app.maintenance.ViewBindingDelegates
import app.ui.binding.ThreeLayoutsBinding
import start.StartNavClickListener
import javax.inject.Inject
import pl.express.traficar.R

class DriverProfileFragment : DaggerBase(), BaseView {
    private val binding: ThreeLayoutsBinding by ViewBindingDelegates.viewBinding(this, ThreeLayoutsBinding::bind)

    @Inject
    lateinit var presenter: DriverProfilePresenter
    override fun getLayoutResId(): Int {
        return R.layout.fragment_driver_profile
    }

    override fun onViewReady() {
        // The host must be a BaseActivity here, and a MaintenanceActivity for the location call
        // below, or the casts throw.
        val baseActivity = activity as BaseActivity
        val toolbar2 = baseActivity.toolbar
        if (toolbar2 != null) {
            // 0 = View.VISIBLE
            toolbar2.setVisibility(0)
        }
        baseActivity.setToolbarTitle(baseActivity.getString(R.string.car_maintenance_driver_profile))
        // The presenter is injected, so injection must happen before this point or the lateinit
        // access throws.
        this.presenter.view = this
        this.presenter.router = this
        this.binding.thirdLayout.setOnClickListener(DriverProfileClickListener(this))
        this.binding.secondLayout.setOnClickListener(StartNavClickListener(this, 1))
        (getActivity() as MaintenanceActivity).setLocationEnabled(false)
    }

    override fun onStopCleanup() {
        this.presenter.disposeAll()
    }

    override fun releaseResources() {
        this.presenter.release()
    }

    companion object {
    }
}
