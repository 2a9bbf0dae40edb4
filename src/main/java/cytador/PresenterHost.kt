package cytador

/**
 * Receiver of a sheet row's event [T] together with the row's position.
 */
typealias PresenterHost<T> = (T, Int) -> Unit
