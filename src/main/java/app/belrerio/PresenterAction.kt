/*
 * Success callback. Discriminator 0 needs a SwitchRentalPresenter: it hides the loader, fetches
 * user state on an IO thread and delivers the mapped email on the main thread. Any other value
 * needs a RadarTimePresenter: it closes the view and stops analytics.
 */
package app.belrerio

import app.maintenance.ScreenPresenter
import app.errors.ErrorCallback
import radar.time.RadarTimePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

// Callback shared by two presenters; the discriminator selects which one.
class PresenterAction(
    private val functionInstance: ScreenPresenter<*, *>,
    private val discriminator: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (discriminator) {
            0 -> {
                val p = functionInstance as SwitchRentalPresenter
                p.view?.dismissLoader()
                // The fetch is added to the presenter's disposables, the same set that holds the
                // rental change request.
                p.accountLogic.fetchUserState()
                    .map(UserEmailMapper.instance)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(ErrorCallback(p, 1), EmailCallback(p))
                    .addTo(p.disposables)
            }
            else -> {
                val p = functionInstance as RadarTimePresenter
                p.view?.close()
                p.analyticsManager.stop()
            }
        }
    }
}
