package app.zone.map

/**
 * Pairs zones with mobility points. The same list instances are kept, not copied.
 */
object ZonesWithPointsPairer : pa.b_2<List<*>, List<*>, Pair<List<*>, List<*>>> {
  override fun apply(
    zones: List<*>,
    mobilityPoints: List<*>
  ): Pair<List<*>, List<*>> {
    return zones to mobilityPoints
  }
}
