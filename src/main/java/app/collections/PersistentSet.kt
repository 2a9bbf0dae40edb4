/*
 * Extends ImmutableSet; unlike the list, add and putAll return a PersistentSetBuilder, not a new
 * set.
 */
package app.collections

import app.runtime.SetElements
import app.setbuilders.PersistentSetBuilder

interface PersistentSet<out E> : ImmutableSet<E> {
    
    public fun add(element: @UnsafeVariance E): PersistentSetBuilder<@UnsafeVariance E>

    
    public fun putAll(elements: SetElements): PersistentSetBuilder<@UnsafeVariance E>
}
