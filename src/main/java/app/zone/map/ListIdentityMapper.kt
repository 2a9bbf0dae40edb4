/*
 * Returns its input list itself; ObservableFlattenIterable uses it to iterate each emitted list.
 */
package app.zone.map

import io.reactivex.rxjava3.functions.Function

object ListIdentityMapper : Function<List<*>, List<*>> {
  override fun apply(input: List<*>): List<*> {
    return input
  }
}
