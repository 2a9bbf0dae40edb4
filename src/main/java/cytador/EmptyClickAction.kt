/*
 * No-op callback; when onRightClick is this object, the fragment does not show the two-button row.
 */
package cytador

object EmptyClickAction : () -> Unit {
    override fun invoke() {
    }
}
