package maintenance

class ResetPhotoCountAction(
    private val presenter: CarMaintenancePresenter,
    private val itemIndex: Int
) : () -> Unit {
    /**
     * itemIndex must be a valid index into items. The counter always shows; deselection happens
     * only below the required photo count.
     */
    override fun invoke() {
        presenter.apply {
            view?.showCounter(itemIndex)
            // Deselect the item once it no longer has the required number of photos
            if ((items[itemIndex].numberOfPhotosRequired <= items[itemIndex].photos.size).not()) {
                items[itemIndex] = items[itemIndex].copy(isSelected = false)
                view?.showMaintenanceItems(items)
                updateCounter()
            }
        }
    }
}
