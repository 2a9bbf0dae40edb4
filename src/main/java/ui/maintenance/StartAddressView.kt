/*
 * Contract for a view that can open the address search when requested.
 */
package ui.maintenance

import app.maintenance.BaseView

interface StartAddressView : BaseView {
    fun showAddressSearch()
}
