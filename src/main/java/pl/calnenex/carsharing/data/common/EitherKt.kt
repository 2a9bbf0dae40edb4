/*
 * Extension helpers for Either: lifting values into either side, a default on Left, chainable
 * side-effect hooks, and map built on flatMap.
 */
package pl.calnenex.carsharing.data.common

/**
 * Composes left to right: (f c g)(x) is g(f(x)).
 */
infix fun <A, B, C> ((A) -> B).c(f: (B) -> C): (A) -> C = { x: A -> f(this(x)) }

fun <L, R> Either<L, R>.getOrElse(value: R) = when (this) {
    is Either.Right<R> -> b
    is Either.Left<L> -> value
}

fun <L, R> Either<L, R>.onSuccess(fn: (R) -> Unit) = when (this) {
    is Either.Right<R> -> {
        fn(b)
        this
    }
    else -> this
}

fun <L, R> Either<L, R>.onFailure(fn: (L) -> Unit) = when (this) {
    is Either.Left<L> -> {
        fn(a)
        this
    }
    else -> this
}

fun <A> A.right(): Either<Nothing, A> = Either.Right(this)
fun <A> A.left(): Either<A, Nothing>  = Either.Left(this)

/**
 * Composes fn with right() so that its result is wrapped back into a Right; a Left passes through
 * unchanged.
 */
fun <T, L, R> Either<L, R>.map(fn: (R) -> T) = this.flatMap(fn c { it.right() })
fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> =
    when (this) {
        is Either.Right<R> -> fn(b)
        is Either.Left<L> -> Either.Left(a)
    }
