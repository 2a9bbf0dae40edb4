/*
 * Builds on ImmutableList with change methods that each return a PersistentList, plus builder(),
 * which returns a PersistentListBuilder.
 */
package app.collections

import app.listbuilders.Elements
import app.listbuilders.PersistentListBuilder

/**
 * A read-only list whose modifying operations return a new list instead of changing this one.
 */
interface PersistentList<out E> : ImmutableList<E> {
    
    public fun builder(): PersistentListBuilder<@UnsafeVariance E>

    public fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    public fun add(element: @UnsafeVariance E): PersistentList<E>

    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    /**
     * Takes an Elements value rather than a Collection, unlike addAll.
     */
    public fun putAll(elements: Elements): PersistentList<E>

    public fun removeAt(index: Int): PersistentList<E>

    /**
     * Removes by value, while removeAt removes by position.
     */
    public fun remove(element: @UnsafeVariance E): PersistentList<E>

    public fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    public operator fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>
}
