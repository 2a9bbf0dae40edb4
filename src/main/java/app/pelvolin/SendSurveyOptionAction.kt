/*
 * Sends the chosen option when the presenter's delayed chain subscribes to it, running the request
 * on the io scheduler and its callbacks on the main thread. The view's progress is shown on
 * subscribe and hidden after the request ends. Success and failure both notify the router and
 * complete the observer, so the chain finishes either way.
 */
package app.pelvolin

import errors.subscribeWithErrorHandling
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue

class SendSurveyOptionAction(
    private val presenter: CleanSurveyPresenter,
    private val option: CleanSurveyOptionValue
) : CompletableSource {
    override fun subscribe(observer: CompletableObserver) {
        val view = presenter.view
        // The router is told about the chosen option whether sending succeeds or fails.
        presenter.logic.api.sendCleanSurvey(option)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doAfterTerminate { view?.hideProgress() }
            .doOnSubscribe { observer.onSubscribe(it) }
            .subscribeWithErrorHandling(
                view,
                { presenter.router?.onCleanSurveyOptionSelected(option); observer.onComplete() },
                { presenter.router?.onCleanSurveyOptionSelected(option); observer.onComplete() }
            )
    }
}
