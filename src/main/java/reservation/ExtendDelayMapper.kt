/*
 * Maps a location to an Observable counter that emits 0, 1, 2 and so on once a minute, the first
 * after one minute; the location itself is never read.
 */
package reservation

import java.util.concurrent.TimeUnit
import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ExtendDelayMapper : Function<LatLng, Observable<Long>> {
    override fun apply(location: LatLng): Observable<Long> {
        return Observable.interval(MINUTE_DELAY, TimeUnit.MINUTES)
    }
    private val MINUTE_DELAY = 1L
}
