/*
 * Extends NavigationRouter with one further method, onMapReady, which takes no arguments.
 */
package app.map

import app.maintenance.NavigationRouter

interface MapInteractor: NavigationRouter {

    fun onMapReady()

}
