/*
 * Hilt-injected dialog where the user types a reason for abandoning maintenance before confirming.
 * setupViews binds the presenter as view and router, reads two flags from the arguments, and wires
 * the confirm button, the close button and the reason field. The reason watcher writes into the
 * presenter and toggles confirm through setConfirmEnabled. The dialog reports itself as not
 * dismissible, and it calls disposeAll on the presenter on attach and release on detach.
 */
package maintenance.abandon

import app.listeners.DialogActionClickListener
import app.listeners.RadarActionClickListener
import app.maintenance.BaseDialog
import app.maintenance.BottomSheetHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.DialogMaintenanceAbandonBinding
import pl.express.traficar.R
import app.maintenance.ViewBindingDelegates

@AndroidEntryPoint
class MaintenanceAbandonDialog : BaseDialog(), MaintenanceAbandonView, BottomSheetHost {

    @Inject
    lateinit var presenter: MaintenanceAbandonPresenter

    /**
     * Set from the LOGOUT_FLOW argument in setupViews; false when there are no arguments or the
     * key is absent.
     */
    var logoutFlow: Boolean = false

    var cancelWholeServiceFlow: Boolean = false

    override val layoutId: Int
        get() = R.layout.dialog_maintenance_abandon

    private val binding: DialogMaintenanceAbandonBinding by ViewBindingDelegates.create(
        this,
        DialogMaintenanceAbandonBinding::bind
    )

    override fun setupViews() {
        // This must come before the watcher is added; without a bound view, the watcher's
        // setConfirmEnabled calls reach nothing.
        presenter.bindView(this)
        presenter.setRouter(this)

        logoutFlow = arguments?.getBoolean("LOGOUT_FLOW") ?: false
        cancelWholeServiceFlow =
            arguments?.getBoolean("CANCEL_WHOLE_SERVICE_FLOW") ?: false

        binding.apply {

            confirmAbandonButton.setOnClickListener(
                RadarActionClickListener(
                    this@MaintenanceAbandonDialog,
                    1
                )
            )

            closeButton.setOnClickListener(
                DialogActionClickListener(this@MaintenanceAbandonDialog, 1)
            )

            abandonReasonEditText.addTextChangedListener(
                AbandonReasonWatcher(
                    this@MaintenanceAbandonDialog
                )
            )



        }
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.confirmAbandonButton.isEnabled = enabled
    }

    companion object {}

    override fun getTheme(): Int {
        return R.style.DialogGreyTheme
    }

    override fun onPresenterAttached() {
        presenter.disposeAll()
    }

    override fun isDismissible(): Boolean =
        false

    override fun onPresenterDetached() {
        presenter.release()
    }


}
