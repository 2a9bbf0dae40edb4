package app.zone.map

/**
 * Pairs zones with mobility points. The same list instances are kept, not copied.
 */
object ZoneListPairer : pa.b_2<List<*>, List<*>, Pair<List<*>, List<*>>> {
  override fun apply(
    zones: List<*>,
    mobiltyPoints: List<*>
  ): Pair<List<*>, List<*>> {
    return zones to mobiltyPoints
  }
}
