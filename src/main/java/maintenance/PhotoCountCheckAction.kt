/*
 * Shows the selected item's title, then marks that item selected once its photo count meets the
 * requirement, redrawing the list and counter.
 */
package maintenance

class PhotoCountCheckAction(private val presenter: CarMaintenancePresenter) : () -> Unit {
    override fun invoke() {
        presenter.apply {
            view?.showTitle(selectedIndex)
            if (items[selectedIndex].numberOfPhotosRequired <= items[selectedIndex].photos.size) {
                items[selectedIndex] = items[selectedIndex].copy(isSelected = true)
                view?.showMaintenanceItems(items)
                updateCounter()
            }
        }
    }
}
