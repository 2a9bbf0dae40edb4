/*
 * A single stateless Failure case; as a data object it equals only itself.
 */
package app.errormap

data object FailureSingleton : Failure()
