/*
 * A shared no-op, usable wherever a () -> Unit function is required.
 */
package radar

object EmptyUnitAction : () -> Unit {

    override fun invoke() {}

}
