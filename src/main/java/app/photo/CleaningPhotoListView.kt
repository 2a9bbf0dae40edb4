package app.photo

import app.maintenance.ScreenView2

import pl.calnenex.carsharing.data.common.pro.SolveToPhotoItem

/**
 * The subtitle may be null. showEmptyState covers a list with no photo items.
 */
interface CleaningPhotoListView : ScreenView2 {
    fun showTitle(title: String)
    fun showSubtitle(subtitle: String?)
    override fun hideProgress()
    fun showPhotoItems(items: List<SolveToPhotoItem>, cargo: Boolean, defaultType: Boolean)
    fun setLoading(isLoading: Boolean)
    override fun showEmptyState()
    /** The list is the refueling photos: the header tells about refueling. */
    fun showRefuelingInfo()
}
