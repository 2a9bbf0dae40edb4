/*
 * Bottom sheet dialog that shows one additional maintenance service and lets the user declare it.
 * setupViews attaches itself to the presenter as view and router and wires the buttons. It then
 * passes the service type from its arguments to initView, which fills the title and description
 * through setScreenStrings. The confirm button calls declareService, and the close button
 * dismisses the dialog.
 */
package additionalservice

import android.view.View
import app.maintenance.BaseDialog
import app.maintenance.BottomSheetHost
import javax.inject.Inject
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.common.pro.SolveToAdditionalServiceType
import pl.calnenex.carsharing.databinding.DialogMaintenanceAdditionalServiceBinding
import pl.express.traficar.R

class MaintenanceAdditionalServiceDialog : BaseDialog(), AdditionalServiceView, BottomSheetHost {
    @Inject lateinit var presenter: AdditionalServicePresenter
    private val binding by viewBinding(DialogMaintenanceAdditionalServiceBinding::bind)

    override val layoutId = R.layout.dialog_maintenance_additional_service

    override fun setScreenStrings(screenStrings: Pair<String, String>) {
        with(binding) {
            title.setText(screenStrings.first)
            description.setText(screenStrings.second)
        }
    }

    override fun getTheme(): Int {
        return R.style.DialogGreyTheme
    }

    override fun onPrimaryAction() {
        presenter.release()
    }

    override fun onSecondaryAction() {
        presenter.disposeAll()
    }

    /**
     * The dialog can't be dismissed by the usual means, so it closes only through the close button
     * or after a successful declaration.
     */
    override fun isDismissible(): Boolean = false

    override fun setupViews() {
        // Attaching comes before initView, so the strings it produces reach this dialog.
        presenter.attachView(this)
        presenter.setRouter(this)
        // The arguments must hold a SolveToAdditionalServiceType under SERVICE_TYPE, since a
        // missing value makes the non-null cast throw.
        val type = arguments?.get(SERVICE_TYPE) as SolveToAdditionalServiceType
        binding.confirmButton.setOnClickListener(::buttonPositiveClickListener)
        binding.closeButton.setOnClickListener { dismiss() }
        presenter.initView(type)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun buttonPositiveClickListener(view: View) {
        presenter.declareService()
    }

    companion object {
        private const val SERVICE_TYPE = "SERVICE_TYPE"
    }
}
