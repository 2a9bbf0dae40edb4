package app.zone.map

/**
 * Pairs area items with mobility points. The same list instances are kept, not copied.
 */
object AreaItemsWithPointsPairer : pa.b_2<List<*>, List<*>, Pair<List<*>, List<*>>> {
  override fun apply(
    areaItems: List<*>,
    mobilityPoints: List<*>
  ): Pair<List<*>, List<*>> {
    return areaItems to mobilityPoints
  }
}
