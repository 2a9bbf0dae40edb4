/*
 * The single refresh contract that ViewRefreshFunction calls on its receiver.
 */
package app.welcome

interface Refreshable {
    fun refresh()
}
