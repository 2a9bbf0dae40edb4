/*
 * A no-op callback, used where a completion action is optional.
 */
package refuel.pin

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
