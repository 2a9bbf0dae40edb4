/*
 * Cancelable dialog that shows the scooter relocation maintenance error layout. Once its view is
 * ready, the return button gets a FragmentClickListener built from this dialog and the value 1.
 */
package scooter.relocation

import app.map.FragmentClickListener
import app.maintenance.BaseDialogFragment2
import app.maintenance.viewBinding
import pl.express.traficar.R

class RelocationMaintenanceErrorDialog : BaseDialogFragment2() {
    private val binding by viewBinding(RelocationErrorBindingFunction)

	override fun getTheme(): Int = R.style.DialogTheme
    override fun isDialogCancelable(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.dialog_scooter_relocation_maintenance_error

    override fun onViewReady() {
        with(binding) {
            button.setOnClickListener(
                FragmentClickListener(
                    this@RelocationMaintenanceErrorDialog,
                    1
                )
            )
        }
    }

    companion object
}
