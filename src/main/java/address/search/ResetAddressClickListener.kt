/*
 * On click, logs the search click and, when a view is bound, returns it to search mode with its
 * empty state.
 */
package address.search

import android.view.View

class ResetAddressClickListener(val owner: SearchAddressFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(owner) {
            val searchPresenter = presenter as HotSpotPresenter
            searchPresenter.analyticsManager.logAddressSearchClicked()
            searchPresenter.view?.let {
                it.showAddressSearchMode()
                it.showEmptyState()
            }
        }
    }
}
