/*
 * Another stateless no-op () -> Unit, with the same behaviour as EmptyUnitAction.
 */
package radar

object EmptyUnitCallback : () -> Unit {

    override fun invoke() {}

}
