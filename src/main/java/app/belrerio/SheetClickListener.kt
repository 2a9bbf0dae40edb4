/*
 * Handles clicks for three screens. On the price screen it posts a reset action. On the radar
 * screen it tracks edit or create and starts the matching radar request. On the maintenance dialog
 * it hands the typed comment and price to the listener and closes the dialog.
 */
package app.belrerio

import android.view.View
import androidx.fragment.app.Fragment
import app.callbacks.PresenterCallbackError
import app.callbacks.PresenterFailureCallback
import app.callbacks.PresenterResultCallback
import maintenance.MaintenanceCommentDialog
import radar.time.RadarTimeFragment
import radar.time.RadarTimePresenter
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.common.MaintenanceComment
import pl.calnenex.carsharing.ui.main.MainAction

// Click handler shared by three screens; the discriminator selects which one.
class SheetClickListener(
    private val boundFragment: Fragment,
    private val discriminator: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Value 0 expects SwitchPriceFragment, 1 RadarTimeFragment, and anything else
        // MaintenanceCommentDialog; a wrong fragment type throws.
        when (discriminator) {
            0 -> {
                val frag = boundFragment as SwitchPriceFragment
                val sl = frag.mPresenter.view
                // If the presenter has no view, nothing is posted.
                sl?.postEvent(MainAction.Reset)
            }
            1 -> {
                val frag = boundFragment as RadarTimeFragment
                val p = frag.getPresenter() as RadarTimePresenter
                val isEdit = p.isEditMode
                val cd = p.disposables
                val radar = p.radarLogic
                val analytics = p.analyticsManager

                // Edit mode observes updates to an existing radar, using shared success action 1,
                // which closes the screen and stops analytics. Otherwise filters are observed for
                // a new radar.
                if (isEdit) {
                    analytics.trackEdit()

                    radar.observeRadarUpdates(p.view, PresenterAction(p, 1), PresenterCallbackError(p, 2))
                        .addTo(cd)
                } else {
                    analytics.trackCreate()

                    radar.observeFilters(p.view, PresenterResultCallback(p, 1), PresenterFailureCallback(p, 2))
                        .addTo(cd)
                }
            }
            else -> {
                val frag = boundFragment as MaintenanceCommentDialog
                val listener = frag.listener

                // toFloatOrNull turns an empty or non-numeric price, such as "12,5", into null
                // instead of throwing. The dialog is dismissed even when no listener is set.
                listener?.onCommentSaved(
                    MaintenanceComment(
                        frag.commentBinding.maintenanceCommentET.text.toString(),
                        frag.commentBinding.maintenancePricingET.text.toString().toFloatOrNull()
                    )
                )

                frag.dismiss()
            }
        }
    }
}
