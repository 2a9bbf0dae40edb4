/*
 * Action that does nothing, for callers that need a non-null callback.
 */
package ui.activity

/** Represents no-action. */
object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
