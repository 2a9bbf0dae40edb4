package app.zone.map

/**
 * Returns the same list instance it receives; it neither copies nor transforms.
 */
object ListPassthroughMapper : pa.d_2<List<*>, List<*>> {
  override fun apply(nonNullList: List<*>): List<*> {
    return nonNullList
  }
}
