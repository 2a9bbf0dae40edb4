package app.zone.map

/**
 * Returns the same list instance it receives; it neither copies nor transforms.
 */
object ListIdentityMapper : pa.d_2<List<*>, List<*>> {
  override fun apply(input: List<*>): List<*> {
    return input
  }
}
