/*
 * Router contract that lets the presenter signal that the search has finished.
 */
package searchdestination

import presentation.MvpFragmentView

interface SearchDestinationNavigator : MvpFragmentView {

    fun onSearchClosed()
}
