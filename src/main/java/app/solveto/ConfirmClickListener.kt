/*
 * Handles the primary ("confirm") button taps for several screens, picking the behaviour by an
 * integer type code. On the join-program dialog the first tap starts the join and later taps close
 * the progress and proceed. Other codes show the car-info loader, cancel radar editing, or reset
 * the hot-spot time to its default.
 */
package app.solveto

import android.view.View
import androidx.fragment.app.Fragment
import app.carinfo.listeners.CarInfoPresenter
import app.hotspot2.HotSpotDialog
import app.hotspot2.HotSpotPresenter
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment
import radar2.RadarFragment
import rx.RxUtils

/**
 * As with the action listener, each type code needs its matching fragment class or the cast
 * throws.
 */
class ConfirmClickListener(private val fragment: Fragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (fragment as InitProgramFragment).run {
                    if (presenter.needsLoad) {
                        // The flag is cleared before the join request, so the next tap goes to the
                        // proceed path instead of joining again.
                        presenter.needsLoad = false
                        RxUtils.addTo(
                            presenter.solveToLogic.joinProgram(
                                presenter.view,
                                DeferredAction(presenter, 0)
                            ),
                            presenter.disposables
                        )
                    } else {
                        presenter.view?.hideProgress()
                        presenter.router?.onProceed()
                    }
                }
            }

            1 -> {
                (fragment as CarInfoFragment).run {
                    (presenter as CarInfoPresenter).view?.showLoading()
                }
            }

            2 -> {
                (fragment as RadarFragment).run {
                    mPresenter.run {
                        // A cancel is tracked only when the radar is not in edit mode.
                        if (!isEdit) analyticsManager.trackCancel()
                        radarLogic.onBackPressed()
                    }
                }
            }

            else -> {
                (fragment as HotSpotDialog).run {
                    val hotSpotPresenter = presenter as HotSpotPresenter
                    // This ignores any planned time and always uses the default time.
                    hotSpotPresenter.view?.setDateTime(hotSpotPresenter.defaultTime)
                }
            }
        }
    }
}
