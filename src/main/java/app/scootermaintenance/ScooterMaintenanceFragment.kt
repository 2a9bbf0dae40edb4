package app.scootermaintenance

import android.content.Context
import app.core.CardsView
import app.format.BottomSheetSetup
import app.maintenance.BaseBottomSheet
import app.maintenance.viewBinding
import app.ui.binding.FragmentConfirmScooterRelocationMaintenanceBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import pl.express.traficar.R

/**
 * The sheet that confirms opening a scooter's battery flap during maintenance. The scooter comes
 * as the "vehicleVin" argument; the confirm button asks the presenter to open the flap. Injected
 * through its fragment component on the first attach.
 */
class ScooterMaintenanceFragment : BaseBottomSheet(), GeneratedComponentManager<Any> {

    @Inject
    lateinit var presenter: ScooterMaintenancePresenter

    private val binding: FragmentConfirmScooterRelocationMaintenanceBinding by viewBinding(
        FragmentConfirmScooterRelocationMaintenanceBinding::bind
    )

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    final override fun generatedComponent(): Any {
        // Double-checked, so one manager is built per fragment.
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Marked first, so a later attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as CardsView).injectScooterMaintenanceFragment(this)
        }
    }

    override fun getLayoutResId() = R.layout.fragment_confirm_scooter_relocation_maintenance

    override fun onViewReady() {
        presenter.attachView(this)
        binding.carEndRentalBottomSheet.apply {
            bottomSheetBehavior = BottomSheetSetup.setupBottomSheet(this)
            installInsetsListener(this)
        }
        // Without the argument the button has no scooter to act on and stays without a listener.
        val vehicleVin = arguments?.getString("vehicleVin")
        binding.title.text = getString(R.string.scooter_maintenance_battery_flap_title)
        binding.subtitle.text = getString(R.string.scooter_maintenance_battery_flap_subtitle)
        binding.scooterNumber.text = getString(R.string.scooter_number_prefix) + (vehicleVin ?: "")
        binding.button.text = getString(R.string.action_confirm)
        if (vehicleVin != null) {
            binding.button.setOnClickListener { presenter.openBatteryFlap(vehicleVin) }
        }
    }

    override fun onStopCleanup() {
        presenter.disposeAll()
    }

    override fun releaseResources() {
        presenter.release()
    }
}
