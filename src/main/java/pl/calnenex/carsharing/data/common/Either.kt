/*
 * Sealed two-case result type: Left holds one value and Right the other, and fold or mapLeft
 * branch on whichever case is present.
 */
package pl.calnenex.carsharing.data.common

sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    val isRight get() = this is Right<R>
    val isLeft  get() = this is Left<L>

    fun <L> left(a: L) = Left(a)
    fun <R> right(b: R) = Right(b)

    fun <C> fold(
        ifLeft: (left: L) -> C,
        ifRight: (right: R) -> C
    ) =
        when (this) {
            is Right -> ifRight(b)
            is Left -> ifLeft(a)
        }

    /**
     * Only a Left's value is transformed; a Right is rebuilt holding the same value.
     */
    fun <C> mapLeft(f: (left: L) -> C) =
        when (this) {
            is Right -> Right(b)
            is Left -> Left(f(a))
        }
}
