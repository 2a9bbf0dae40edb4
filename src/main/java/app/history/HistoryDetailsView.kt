/*
 * Declares what the history details screen can render: loading, progress and empty states, errors
 * and messages, the trip route or a single location, the history overview, lost items for a
 * reservation, and the grade and sub-grade panels.
 */
package app.history

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.talsaLor.GradeData
import pl.calnenex.carsharing.data.api.talsaLor.SubGradeData
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import pl.calnenex.carsharing.data.common.HistoryOverview
import pl.calnenex.carsharing.data.common.maps.LatLng

interface HistoryDetailsView : ScreenView2 {

    fun showNoData()

    fun showProgress2()

    fun setLoading(enabled: Boolean)

    fun showRoute(route: List<LatLng>)

    fun showLocation(latitude: Double?, longitude: Double?)

    fun showError(code: Int, content: String?)

    fun showHistory(data: HistoryOverview)

    /**
     * The reservation id comes from LostItemsHandler, which captures it when the lookup starts.
     */
    fun showLostItems(response: LostItemsResponse, reservationId: Long)

    fun showGrade(grade: GradeData?)

    fun showSubGrade(subGrade: SubGradeData?)

    fun showMessage(message: String)
}
