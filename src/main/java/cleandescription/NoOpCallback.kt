/*
 * A shared callback that does nothing, used as the default value of
 * CleanDescriptionFragment.finishedCallback.
 */
package cleandescription

object NoOpCallback : () -> Unit {

    override fun invoke() {

    }

}
