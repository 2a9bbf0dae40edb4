/*
 * Lets a screen reload its data on demand; CalendarFragment reloads trips of its current type.
 */
package app.calendar2

interface Refreshable {
    fun refresh()
}
