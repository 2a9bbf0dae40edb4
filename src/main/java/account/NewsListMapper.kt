/*
 * Turns a news response into a one-item Observable holding its news list. When the list is null or
 * empty it returns an error Observable carrying
 * FailureException(LocationIntentState.LocationDenied) instead.
 */
package account

import pl.calnenex.carsharing.data.api.news.NewsResponse
import app.errormap.FailureException
import app.errormap.LocationIntentState
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

object NewsListMapper : Function<NewsResponse, Observable<*>> {
    override fun apply(t: NewsResponse): Observable<*> {
        val news = t.news
        return if (news == null || news.isEmpty()) {
            Observable.error<Any>(FailureException(LocationIntentState.LocationDenied))
        } else Observable.just(t.news)
    }
}
