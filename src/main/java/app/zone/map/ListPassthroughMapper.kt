/*
 * Returns the given list itself, neither copied nor changed, as an RxJava Function.
 */
package app.zone.map

import io.reactivex.rxjava3.functions.Function

object ListPassthroughMapper : Function<List<*>, List<*>> {
  override fun apply(nonNullList: List<*>): List<*> {
    return nonNullList
  }
}
