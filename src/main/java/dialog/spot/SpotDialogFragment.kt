/*
 * Sets up a dialog whose action button is enabled only while the info checkbox is checked.
 * onContentReady wires the checkbox, the description and both buttons. It then binds the fragment
 * to the presenter as both view and router, logs that the spot dialog was shown and turns
 * notifications on in the shared map state.
 */
package dialog.spot

import android.text.method.LinkMovementMethod
import app.listeners.CancelClickListener
import app.listeners.ScheduleClickListener
import app.maintenance.BottomSheetHost
import app.maintenance.viewBinding
import app.ui.binding.CheckBoxFormBinding
import javax.inject.Inject
import pl.express.traficar.R

class SpotDialogFragment : HiltListFragment(), BottomSheetHost {

    @Inject
    lateinit var presenter: SpotPresenter

    private val binding: CheckBoxFormBinding by viewBinding(CheckBoxFormBinding::bind)

    override val layoutId: Int get() {
        return R.layout.dialog_traficar_spot
    }

    /**
     * A touch outside the dialog does not dismiss it.
     */
    override fun isCancelableOnTouch(): Boolean {
        return false
    }

    override fun releaseBehavior() {
    }

    override fun releaseBindings() {
    }

    override fun onContentReady() {
        with(binding) {
            infoCheckBox.setOnCheckedChangeListener(ToggleEnabledListener(this))
            // Makes links in the description text respond to taps.
            descriptionCheckbox.movementMethod = LinkMovementMethod.getInstance()
            actionButton.setOnClickListener(ScheduleClickListener(this@SpotDialogFragment, 1))
            closeBtn.setOnClickListener(CancelClickListener(this@SpotDialogFragment, 1))
        }

        presenter.bindView(this)
        presenter.router = this
        presenter.analyticsManager.logTraficarSpotShown()

        presenter.config.isNotificationsEnabled = true

        // The OK button follows the current state of the info checkbox
        with(binding) {
            // The checked-change listener fires only on later toggles, so this sets the starting
            // state.
            actionButton.isEnabled = infoCheckBox.isChecked
        }
    }

    companion object
}
