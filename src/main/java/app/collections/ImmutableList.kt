/*
 * A read-only list type whose nested SubList is a window onto another list: it keeps the source
 * and a start offset, checks the range once, and shifts each read index by that offset.
 */
package app.collections

import app.checks.Preconditions

interface ImmutableList<out E> : List<E> {
    class SubList<E>(
        private val source: ImmutableList<E>,
        private val fromIndex: Int,
        toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {
        override val size: Int

        init {
            Preconditions.checkRangeIndexes(fromIndex, toIndex, source.size)
            this.size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            Preconditions.checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            Preconditions.checkRangeIndexes(fromIndex, toIndex, this.size)
            // Offsets add, so nested views never chain.
            return SubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
