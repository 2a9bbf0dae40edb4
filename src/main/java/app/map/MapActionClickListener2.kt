/*
 * Click handler chosen by actionType: 0 posts a Hidden event through the map presenter's view, and
 * any other value sends the clean survey details from a CleanDescriptionFragment's presenter. The
 * send is an RxJava Completable built step by step and subscribed through completeWithFailure,
 * with its disposable kept in the presenter's disposables.
 */
package app.map

import android.view.View
import cleandescription.CleanDescriptionFragment
import cleandescription.FinishedAction
import app.errormap.Failure
import app.errormap.completeWithFailure
import app.maintenance.BaseScreenFragment
import app.rxview.ViewSubscribeConsumer
import app.rxview.ViewTerminateAction
import pl.calnenex.carsharing.data.api.survey.SurveyDetailsRequest
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.addTo

class MapActionClickListener2(private val target: BaseScreenFragment,
                              private val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> (target as MapFragment).mPresenter.view?.postEvent(MainAction.Hidden)
            else -> (target as CleanDescriptionFragment).mPresenter.run {
                val description = cleanDescription
                val photosId = selectedFileIds
                // The view is taken once, at click time, for the subscribe and terminate hooks;
                // the error lambda reads the presenter's view only when a failure arrives.
                val surveyView = view
                val callback = FinishedAction(this)
                // A failure, too, calls notifyFinished on this presenter's view.
                val onError = { _: Failure -> view?.notifyFinished() ?: Unit }
                val request = SurveyDetailsRequest(description, photosId)
                // The network call is subscribed on the io scheduler, off the main thread.
                val subscribed = cleanSurveyLogic.api.sendCleanSurveyDetails(request).subscribeOn(Schedulers.io())
                // Results are delivered on the main thread, so the steps after this, including the
                // callbacks, run there.
                val observed = CompletableObserveOn(subscribed, AndroidSchedulers.mainThread())
                // Of all the peek hooks, only subscription does something: it calls
                // ViewSubscribeConsumer with the view and 1.
                val completable = CompletablePeek(observed, ViewSubscribeConsumer(surveyView, 1), Functions.emptyConsumer(),
                        Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                        .doAfterTerminate(ViewTerminateAction(surveyView, 1))
                completable.completeWithFailure(surveyView, callback, onError).addTo(disposables)
            }
        }
    }
}
