/*
 * An action that does nothing, for callers that need a callback but no reaction.
 */
package app.auth

object NoOpAction : Function0<Unit> {
  override fun invoke() {
  }
}
