/*
 * Handles a tap on a package row. It stores the package type that the confirm click later reads,
 * enables confirm and highlights the row. A row that is not a PackageTypeItem throws.
 */
package app.belrerio

import app.zendavex.ListEvent
import app.zendavex.PackageListItem

class PriceSelectionHandler(
    private val boundFragment: SwitchPriceFragment,
) : (ListEvent, Int) -> Unit {

    override fun invoke(type: ListEvent, position: Int) {
        val item = type as PackageListItem.PackageTypeItem
        boundFragment.mPresenter.let { sl ->
            sl.packageType = item.packageType
            sl.view?.enableConfirm()
            sl.view?.selectPackage(position)
        }
    }
}
