/*
 * Supplies one shared callback that does nothing when invoked, for listeners that require one.
 */
package app.survey.cleanoption

object EmptyClickAction: () -> Unit {
    override fun invoke(): Unit {}
}
