/*
 * Shows the user's logged-in devices in two lists, the current device and all others, and lets the
 * user end the other sessions. Setup gives this fragment to the presenter as both view and router,
 * then wires the lists and the button. The presenter pushes data back through showDevices and
 * setEndSessionsVisible. The dialog's positive button hands off to EndSessionsClickListener.
 */
package devicesettings

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.app.AlertDialog
import android.content.Intent
import androidx.core.view.isVisible
import databinding.FragmentDevicesBinding
import devices.DeviceSessionAdapter
import javax.inject.Inject
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.api.devices.UserDevice
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.calnenex.carsharing.ui.start.StartActivity
import pl.express.traficar.R

class DevicesFragment : BaseFragment(), DevicesView, DevicesNavigator {

    /**
     * EndSessionsClickListener reaches the presenter, its fields and its disposables through this
     * property.
     */
    @Inject
    lateinit var presenter: DevicesPresenter
    val binding by viewBinding(FragmentDevicesBinding::bind)

    override val layoutId = R.layout.fragment_devices

    override fun setupViews() {
        presenter.attachView(this)
        presenter.setRouter(this)

        // Each list gets its own adapter, and showDevices casts these back to
        // DeviceSessionAdapter, so a different adapter type here would fail there.
        binding.activeSessionsList.adapter = DeviceSessionAdapter()
        binding.allSessionsList.adapter = DeviceSessionAdapter()

        binding.endAllSessionsButton.setOnClickListener {
            showDevicesPopup()
        }
    }

    override fun onScreenStop() {
        presenter.disposeAll()
    }

    override fun onScreenStart() {
        presenter.release()
    }

    override fun setEndSessionsVisible(endSessionsVisible: Boolean) {
        // The button and its tooltip share one flag, so they always show and hide together.
        binding.endAllSessionsButton.isVisible = endSessionsVisible
        binding.deviceSessionTooltipTV.isVisible = endSessionsVisible
    }

    override fun showDevices(currentDevice: ArrayList<UserDevice>, otherDevices: ArrayList<UserDevice>) {
        (binding.activeSessionsList.adapter as DeviceSessionAdapter).submitItems(currentDevice)
        (binding.allSessionsList.adapter as DeviceSessionAdapter).submitItems(otherDevices)
    }

    override fun showDevicesPopup() {
        AlertDialog.Builder(requireContext(), R.style.DialogBlackText)
            .setTitle(R.string.devices_popup_title)
            .setMessage(R.string.devices_popup_subtitle)
            .setNegativeButton(R.string.cancel, SheetItemAdapter())
            .setPositiveButton(R.string.close, EndSessionsClickListener(this))
            .show()
    }

    override fun openStartScreen() {
        (activity as BaseActivity).run {
            startActivity(Intent(this, StartActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK drops the activities of the current task, so
                // Back cannot return to this screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    companion object {
        fun newInstance(): DevicesFragment = DevicesFragment()
    }
}
