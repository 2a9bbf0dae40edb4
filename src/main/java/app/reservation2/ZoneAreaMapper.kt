/*
 * Handles two unrelated jobs chosen by kind. Kind 0 wraps a stream so each item is delayed by one
 * second, and the stream stops at the first delayed item that finds the reservation suspended.
 * Other kinds turn a zone's coordinates into map areas drawn in the primary color.
 */
package app.reservation2

import app.lanravia.SolveToRepositoryImpl
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTakeWhile
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.express.traficar.R
import java.util.concurrent.TimeUnit
import androidx.core.graphics.ColorUtils

/**
 * Kind 0 needs a ReservationManager2 target and a Flowable input. Other kinds need a
 * SolveToRepositoryImpl and a Zone, or the casts throw.
 */
class ZoneAreaMapper(
    private val target: Any,
    private val kind: Int,
) : Function<Any, Any> {
    override fun apply(obj: Any): Any {
        return when (kind) {
            0 -> {
                // The predicate runs after the delay, so it sees the suspension status as it is
                // one second later.
                val delayed = (obj as Flowable<Any>).delay(1000L, TimeUnit.MILLISECONDS)
                val predicate = NotSuspendedPredicate(target as ReservationManager2)
                FlowableTakeWhile(delayed, predicate)
            }
            else -> {
                val zone = obj as Zone
                val coordinates = zone.geo?.coordinates
                // A zone with no geo or no coordinates yields an empty Observable rather than an
                // empty list.
                if (coordinates == null) {
                    ObservableEmpty.INSTANCE
                } else {
                    val provider = (target as SolveToRepositoryImpl).resourceProvider
                    // Only area[0] of each entry is read, so point [21.0, 52.2] becomes
                    // LatLng(52.2, 21.0). The fill uses the primary color at alpha 25 of 255, and
                    // the stroke uses it fully opaque with width 8.
                    val areas = coordinates.map { area ->
                        AreaItem(
                            // points are stored as [longitude, latitude]
                            area[0].map { point -> LatLng(point[1].toDouble(), point[0].toDouble()) },
                            ColorUtils.setAlphaComponent(provider.getColor(R.color.colorPrimary), 25),
                            provider.getColor(R.color.colorPrimary),
                            8f,
                            null,
                        )
                    }
                    // The whole list goes out as a single item.
                    Observable.just(areas)
                }
            }
        }
    }
}
