package app.pelvolin

import app.maintenance.Presenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.maintenance.DialogHost
import app.maintenance.LegacyBasePresenter
import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue
import app.rx.RxHelper
import survey.SurveyRequestHolder

/**
 * logic is public because SendSurveyOptionAction reaches the api through the presenter.
 */
class CleanSurveyPresenter @Inject constructor(
    val logic: SurveyRequestHolder,
    private val rxHelper: RxHelper
) : LegacyBasePresenter<DialogHost, CleanSurveyView>(), Presenter {

    /**
     * The subscription joins disposables, so the dialog's disposeAll on detach cancels a
     * still-pending delay. The clicked view is already hidden before this runs.
     */
    /** The survey loads nothing when its view appears; the options are fixed in the layout. */
    fun onViewCreated() = Unit

    fun submitOption(option: CleanSurveyOptionValue) {
        // Short pause before the chosen option is sent.
        Completable.complete()
            .delay(1000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(SendSurveyOptionAction(this, option))
            .subscribe()
            .addTo(disposables)
    }
}
