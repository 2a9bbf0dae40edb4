/*
 * Combines area items and mobility points into one Pair, unchanged, as an RxJava BiFunction.
 */
package app.zone.map

import io.reactivex.rxjava3.functions.BiFunction

object AreaItemsWithPointsPairer : BiFunction<List<*>, List<*>, Pair<List<*>, List<*>>> {
  override fun apply(
    areaItems: List<*>,
    mobilityPoints: List<*>
  ): Pair<List<*>, List<*>> {
    return areaItems to mobilityPoints
  }
}
