/*
 * Contract for something that reports whether it is expanded and can collapse.
 */
package app.carinfo.listeners

interface Expandable {
    val isExpanded: Boolean

    fun collapse()
}
