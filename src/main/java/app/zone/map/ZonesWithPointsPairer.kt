/*
 * Combines zones and mobility points into one Pair, unchanged, as an RxJava BiFunction.
 */
package app.zone.map

import io.reactivex.rxjava3.functions.BiFunction

object ZonesWithPointsPairer : BiFunction<List<*>, List<*>, Pair<List<*>, List<*>>> {
  override fun apply(
    zones: List<*>,
    mobilityPoints: List<*>
  ): Pair<List<*>, List<*>> {
    return zones to mobilityPoints
  }
}
